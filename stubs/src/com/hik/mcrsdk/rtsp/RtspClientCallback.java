// Stand-in for Hikvision's RTSP client callback: stream data and stream messages for one client.
package com.hik.mcrsdk.rtsp;

public interface RtspClientCallback {
    void onDataCallBack(int engineId, int dataType, byte[] data, int length);

    void onMessageCallBack(int engineId, int message, int param1, int param2);
}
