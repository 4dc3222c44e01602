/*
 * Subclasses FileProvider without adding any behavior, so it serves file URIs as FileProvider
 * does.
 */
package com.telvodex.selectedimg.view;

import android.support.v4.content.FileProvider;

public class ImagePickerProvider extends FileProvider {
    public ImagePickerProvider() {
    }
}
