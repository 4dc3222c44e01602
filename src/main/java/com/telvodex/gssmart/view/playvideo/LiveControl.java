/*
 * Wraps one RTSP streaming session. setLiveParams stores the URL and credentials, startLive opens
 * the session through the RtspClient singleton and reports the outcome to the LiveCallBack, and
 * stop closes it. liveState goes from 0 through 1 to 2 on success and back to 0 on failure or
 * stop. The synchronized methods share liveState and rtspHandle under one lock, and startLive
 * reads whatever parameters and listener were set before it runs.
 */
package com.telvodex.gssmart.view.playvideo;

import android.util.Log;
import android.view.SurfaceView;

import com.hik.mcrsdk.rtsp.RtspClient;
import com.telvodex.gssmart.tools.Constant;

/**
 * 实时预览控制：通过 RtspClient 建立和关闭取流会话，结果经 LiveCallBack 通知。
 * 状态：0 未预览，1 取流中，2 预览中
 */
public class LiveControl {

    public static final int LIVE_INIT = 0;
    public static final int LIVE_STREAM = 1;
    public static final int LIVE_PLAY = 2;

    /** 开启播放库失败 */
    public static final int MSG_PLAYER_START_FAIL = 10001;
    /** 预览成功 */
    public static final int MSG_LIVE_START_SUCCESS = 10002;
    /** RTSP 链接失败 */
    public static final int MSG_RTSP_START_FAIL = 10006;

    private int liveState = LIVE_INIT;
    private LiveCallBack liveCallBack;
    private String url;
    private String username;
    private String password;
    private RtspClient rtspClient;
    /**
     * -1 means no open session; stop closes only handles of 0 or above.
     */
    private int rtspHandle = -1;

    public void setLiveCallBack(LiveCallBack liveCallBack) {
        this.liveCallBack = liveCallBack;
    }

    public void setLiveParams(String url, String username, String password) {
        this.url = url;
        this.username = username;
        this.password = password;
    }

    public synchronized int getLiveState() {
        return liveState;
    }

    /**
     * 建立取流会话；在子线程中调用。替代的取流端没有解码器，画面不绘制到 surfaceView 上
     */
    public synchronized void startLive(SurfaceView surfaceView) {
        // A call in any state other than 0 returns at once and sends no message.
        if (liveState != LIVE_INIT) {
            return;
        }
        rtspClient = RtspClient.getInstance();
        if (rtspClient == null) {
            Log.e(Constant.LOG_TAG, "startLive: RtspClient is null");
            sendMessage(MSG_PLAYER_START_FAIL);
            return;
        }
        liveState = LIVE_STREAM;
        // startLive holds the lock for this whole call, so getLiveState on another thread waits
        // and then sees 0 or 2, never 1.
        rtspHandle = rtspClient.startRtspProc(url, username, password);
        if (rtspHandle < 0) {
            Log.e(Constant.LOG_TAG, "startLive: rtsp failed " + url);
            liveState = LIVE_INIT;
            sendMessage(MSG_RTSP_START_FAIL);
            return;
        }
        liveState = LIVE_PLAY;
        sendMessage(MSG_LIVE_START_SUCCESS);
    }

    /**
     * 关闭取流会话，回到未预览状态
     */
    public synchronized void stop() {
        if (rtspClient != null && rtspHandle >= 0) {
            rtspClient.stopRtspProc(rtspHandle);
        }
        // These are reset even when no session was open, so stop may be called in any state.
        rtspHandle = -1;
        liveState = LIVE_INIT;
    }

    /**
     * The listener runs on the caller's thread while startLive still holds the lock; with no
     * listener set, the message is dropped.
     */
    private void sendMessage(int message) {
        if (liveCallBack != null) {
            liveCallBack.onMessageCallback(message);
        }
    }
}
