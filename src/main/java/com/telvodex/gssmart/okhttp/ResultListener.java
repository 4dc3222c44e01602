/*
 * A callback pair for the post tasks: succ gets a non-null result, and error gets an integer code.
 */
package com.telvodex.gssmart.okhttp;

public interface ResultListener<T> {
    void succ(T t);
    void error(int code);
}
