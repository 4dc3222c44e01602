/*
 * Single-method listener through which LiveControl reports its MSG_ codes.
 */
package com.telvodex.gssmart.view.playvideo;

/**
 * 预览过程中的消息回调（消息码见 LiveControl 的常量），可能在子线程中调用
 */
public interface LiveCallBack {
    void onMessageCallback(int message);
}
