/*
 * Stores strings and Serializable objects in one private SharedPreferences file, reached through
 * the application instance. Objects are written with Java serialization, Base64-encoded, and saved
 * as strings in the same key space that putString uses. As a result, getString on an object key
 * returns the encoded text, and getObj on a plain string key returns null when that text does not
 * decode to a serialized object.
 */
package com.telvodex.gssmart.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.telvodex.gssmart.application.XYApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences 存取；对象以 Java 序列化后 Base64 保存（对象须实现 Serializable）
 */
public class SPUtils {

    private static final String FILE_NAME = "gssmart";

    private static SharedPreferences getSp() {
        return XYApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // commit writes synchronously, blocking the calling thread until the file is saved.
        getSp().edit().putString(key, value).commit();
    }

    /**
     * 未保存时返回空字符串
     */
    public static String getString(String key) {
        return getSp().getString(key, "");
    }

    public static void putObj(String key, Object obj) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            oos.close();
            // Base64.DEFAULT inserts line breaks into long output, and decoding with the same flag
            // accepts them.
            putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            Log.e("SPUtils", "putObj: " + key, e);
        }
    }

    /**
     * 未保存或无法读出时返回 null
     */
    public static Object getObj(String key) {
        // A null default, unlike getString's empty default, tells a missing key apart from a
        // stored value.
        String value = getSp().getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object obj = ois.readObject();
            ois.close();
            return obj;
        } catch (Exception e) {
            Log.e("SPUtils", "getObj: " + key, e);
            return null;
        }
    }

    /**
     * Removes every key in this file, strings and objects alike.
     */
    public static void clear() {
        getSp().edit().clear().commit();
    }
}
