// Stand-in for Hikvision's RTSP stream client (no camera platform is reachable here): starting a
// stream fails as with an unreachable server.
package com.hik.mcrsdk.rtsp;

public class RtspClient {

    private static final RtspClient INSTANCE = new RtspClient();

    public static RtspClient getInstance() {
        return INSTANCE;
    }

    /** Returns the session handle, or a negative number when the stream can't be opened. */
    public int startRtspProc(String url, String username, String password) {
        return -1;
    }

    public boolean stopRtspProc(int handle) {
        return false;
    }
}
