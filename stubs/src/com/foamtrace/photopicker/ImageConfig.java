// Replacement for the photopicker library's image filter: the smallest size and the MIME types the gallery lists.
package com.foamtrace.photopicker;

import java.io.Serializable;

public class ImageConfig implements Serializable {
    public int minWidth;
    public int minHeight;
    public String[] mimeType;
}
