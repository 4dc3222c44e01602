/*
 * Wraps one shared OkHttp client in static helpers for GET, POST, PUT and DELETE. The blocking
 * helpers (getStringFromURL, getBytesFromURL, getStreamFromURL, postKeyValuePair) run on the
 * calling thread and return null for a non-2xx status. The async helpers enqueue the call and pass
 * the raw response or failure to the caller's Callback. Request bodies come from a string map,
 * either form-encoded by buildRequestBody or turned into JSON by buildPostJson. The numbered
 * variants add one caller-given header. postKeyValuePairAsync2 sends PUT and
 * postKeyValuePairAsync4 sends DELETE.
 */
package com.telvodex.gssmart.okhttp;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.InputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpUtils {
    private static final String TAG = "OKHttpUtils";
    public static final int WRITE_TIMEOUT = 20; // 写入超时时间
    public static final int CONNECT_TIMEOUT = 20; // 连接超时时间
    public static final int READ_TIMEOUT = 20; // 读取超时时间
    /**
     * Content type for the JSON bodies from buildPostJson; its utf-8 charset makes OkHttp encode
     * the body text as UTF-8.
     */
    public static final MediaType mParse = MediaType.parse("application/json;charset=utf-8");
    /**
     * Built once when the class loads and shared by every helper below, so all requests share one
     * connection pool and the 20-second limits. retryOnConnectionFailure lets OkHttp retry some
     * failed connection attempts on its own.
     */
    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build();
    /**
     * Returns the body only for a 2xx status and leaves the response open, so the caller must read
     * or close it. Any other status closes the response and yields null. Network errors still
     * throw IOException.
     */
    private static ResponseBody buildResponseBody(String str) throws IOException {
        Response response = buildResponse(str);
        if (response.isSuccessful()) {
            return response.body();
        }else {
            response.close();
            return null;
        }
    }
    /**
     * execute() blocks until headers arrive, so on Android this must run off the main thread.
     */
    private static Response buildResponse(String str) throws IOException {
        Request request = buildGetRequest(str);
        return okHttpClient.newCall(request).execute();
    }
    private static Request buildGetRequest(String str){
        return new Request.Builder().url(str).build();
    }

    /**
     * Adds the key/value pair as one extra request header; the header may have any name, not only
     * a media type.
     */
    private static Request buildGetRequest2(String url,String mediaTypeKey,String mediaTypeValue){
        return new Request.Builder()
                .url(url)
                .addHeader(mediaTypeKey,mediaTypeValue)
                .build();
    }
    /**
     * string() reads the whole body into memory and closes it, which also frees the connection;
     * null means the status was not 2xx.
     */
    public static String getStringFromURL(String str) throws IOException {
        ResponseBody responseBody = buildResponseBody(str);
        if (responseBody != null) {
            return responseBody.string();
        }else {
            return null;
        }
    }
    /**
     * bytes() also buffers the whole body and closes it, so it suits small downloads only.
     */
    public static byte[] getBytesFromURL(String str) throws IOException {
        ResponseBody responseBody = buildResponseBody(str);
        if (responseBody != null) {
            return responseBody.bytes();
        }else {
            return null;
        }
    }
    /**
     * The stream stays tied to the open response, so the caller must close it to give the
     * connection back.
     */
    public static InputStream getStreamFromURL(String str) throws IOException {
        ResponseBody responseBody = buildResponseBody(str);
        if (responseBody != null) {
            return responseBody.byteStream();
        }else
            return null;
    }
    /**
     * The Callback runs on an OkHttp dispatcher thread, not the Android main thread, so UI work
     * inside it must be posted back.
     */
    public static void getDataAsync(String url, Callback callback){
        Request request = buildGetRequest(url);
        okHttpClient.newCall(request).enqueue(callback);
    }

    public static void getDataAsync2(String url,String mediaTypeKey,String mediaTypeValue, Callback callback){

        Request request = buildGetRequest2(url,mediaTypeKey,mediaTypeValue);

        okHttpClient.newCall(request).enqueue(callback);
    }


    private static Request buildPostRequest(String url, RequestBody requestBody){
        Request.Builder builder = new Request.Builder();
        builder.url(url).post(requestBody);
        return builder.build();
    }


    private static Request buildPostRequest3(String url, RequestBody requestBody,String mediaTypeKey,String mediaTypeValue){
        Request.Builder builder = new Request.Builder();
        builder.url(url).addHeader(mediaTypeKey,mediaTypeValue).post(requestBody);
        return builder.build();
    }

    /**
     * PUT with one extra header.
     */
    private static Request buildPutRequest(String url, RequestBody requestBody,String mediaTypeKey,String mediaTypeValue){
        Request.Builder builder = new Request.Builder();
        builder.url(url).addHeader(mediaTypeKey,mediaTypeValue).put(requestBody);
        return builder.build();
    }

    /**
     * DELETE carrying the form body, with one extra header.
     */
    private static Request buildDeleteRequest(String url, RequestBody requestBody,String mediaTypeKey,String mediaTypeValue){
        Request.Builder builder = new Request.Builder();
        builder.url(url).addHeader(mediaTypeKey,mediaTypeValue).delete(requestBody);
        return builder.build();
    }

    /**
     * The POST version of buildResponseBody: string() consumes and closes a 2xx body, and a failed
     * status closes the response and returns null.
     */
    private static String postRequestBody(String url, RequestBody requestBody) throws IOException {
        Request request = buildPostRequest(url, requestBody);
        Response response = okHttpClient.newCall(request).execute();
        if (response.isSuccessful()) {
            return response.body().string();
        }else {
            response.close();
            return null;
        }
    }
    /**
     * A null or empty map still gives a valid empty form body, so the POST can go out. For
     * example, {a=1, b=2} becomes the URL-encoded text a=1&b=2, in the map's iteration order.
     */
    private static RequestBody buildRequestBody(Map<String, String> paramsMap) {
        FormBody.Builder builder = new FormBody.Builder();
        if (paramsMap != null && !paramsMap.isEmpty()) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    public static String postKeyValuePair(String url, Map<String, String> paramsMap) throws IOException {
        RequestBody body = buildRequestBody(paramsMap);
        return postRequestBody(url, body);
    }

    /**
     * Looks up a content type from the file name's extension in the JDK's table. When the table
     * has no entry, it falls back to application/octet-stream.
     */
    private static String getMimeType(String filename) {
        FileNameMap filenameMap = URLConnection.getFileNameMap();
        String contentType = filenameMap.getContentTypeFor(filename);
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        return contentType;
    }
    private static void postRequestBodyAsync(String url, RequestBody requestBody, Callback callback) {
        Request request = buildPostRequest(url, requestBody);
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Same as postRequestBodyAsync, except that one extra header is added before the request is
     * queued.
     */
    private static void postRequestBodyAsync3(String url, RequestBody requestBody,String mediaTypeKey,String mediaTypeValue, Callback callback) {
        Request request = buildPostRequest3(url, requestBody,mediaTypeKey,mediaTypeValue);
        okHttpClient.newCall(request).enqueue(callback);
    }

    private static void putRequestBodyAsync(String url, RequestBody requestBody,String mediaTypeKey,String mediaTypeValue, Callback callback) {
        Request request = buildPutRequest(url, requestBody,mediaTypeKey,mediaTypeValue);
        okHttpClient.newCall(request).enqueue(callback);
    }
    private static void deleteRequestBodyAsync(String url, RequestBody requestBody,String mediaTypeKey,String mediaTypeValue, Callback callback) {
        Request request = buildDeleteRequest(url, requestBody,mediaTypeKey,mediaTypeValue);
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Form-encodes the map and POSTs it without waiting; the result reaches the callback.
     */
    public static void postKeyValuePairAsync(String url, Map<String, String> paramsMap, Callback callback) {
        RequestBody body = buildRequestBody(paramsMap);
        postRequestBodyAsync(url, body, callback);
    }

    /**
     * Sends the same form POST as postKeyValuePairAsync, plus one caller-given header.
     */
    public static void postKeyValuePairAsync3(String url, Map<String, String> paramsMap,String mediaTypeKey,String mediaTypeValue, Callback callback) {
        RequestBody body = buildRequestBody(paramsMap);
        postRequestBodyAsync3(url, body,mediaTypeKey,mediaTypeValue, callback);
    }

    /**
     * Sends the form as PUT through buildPutRequest.
     */
    public static void postKeyValuePairAsync2(String url, Map<String, String> paramsMap,String mediaTypeKey,String mediaTypeValue, Callback callback) {
        RequestBody body = buildRequestBody(paramsMap);
        putRequestBodyAsync(url, body,mediaTypeKey,mediaTypeValue, callback);
    }


    /**
     * Sends the form as DELETE through buildDeleteRequest.
     */
    public static void postKeyValuePairAsync4(String url, Map<String, String> paramsMap,String mediaTypeKey,String mediaTypeValue, Callback callback) {
        RequestBody body = buildRequestBody(paramsMap);
        deleteRequestBodyAsync(url, body,mediaTypeKey,mediaTypeValue, callback);
    }


    /**
     * POSTs the map as a JSON object, for example {"a":"1"}, with one extra header; the result
     * reaches the callback.
     */
    public static void postJson(String url,Map<String,String> paramsMap,String mediaTypeKey,String mediaTypeValue,Callback callback) {
        RequestBody body = buildPostJson(paramsMap);
        postRequestBodyAsync3(url, body,mediaTypeKey,mediaTypeValue, callback);
    }

    /**
     * The body text is paramsMap as a JSON object, labelled with mParse.
     */
    private static RequestBody buildPostJson(Map<String, String> paramsMap) {
        return RequestBody.create(mParse,JSON.toJSONString(paramsMap));
    }


    /**
     * Same JSON POST as the overload above, but with no extra header.
     */
    public static void postJson(String url, Map<String, String> paramsMap, Callback callback) {
        postRequestBodyAsync(url,buildPostJson(paramsMap), callback);
    }

    /**
     * Overload that takes no map, so the DELETE request carries no form body.
     */
    public static void postKeyValuePairAsync4(String url, String mediaTypeKey,String mediaTypeValue, Callback callback) {
        deleteRequestBodyAsync(url,mediaTypeKey,mediaTypeValue, callback);
    }

    private static void deleteRequestBodyAsync(String url,String mediaTypeKey,String mediaTypeValue, Callback callback) {
        Request request = buildDeleteRequest(url,mediaTypeKey,mediaTypeValue);
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * With no argument, delete() sends an empty request body.
     */
    private static Request buildDeleteRequest(String url,String mediaTypeKey,String mediaTypeValue){
        Request.Builder builder = new Request.Builder();
        builder.url(url).addHeader(mediaTypeKey,mediaTypeValue).delete();
        return builder.build();
    }
}
