/*
 * Shared OkHttp media types: JSON request bodies sent as UTF-8, and PNG image bodies.
 */
package com.telvodex.gssmart.okhttp;

import okhttp3.MediaType;

public class OkHttpCons {
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    public static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
}
