// Replacement for the photopicker library's selection mode.
package com.foamtrace.photopicker;

public enum SelectModel {
    MULTI
}
