/*
 * Each getClient call builds a new OkHttp client with a sixty-second connect timeout and library
 * defaults for everything else.
 */
package com.telvodex.gssmart.okhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpUtil {
    public static OkHttpClient getClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
    }
}
