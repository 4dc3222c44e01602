// Stand-in for Hikvision's RTSP stream client (no camera platform is reachable here): clients can be
// made and released, but starting a stream fails with RTSPCLIENT_ERROR_CONNECT, as with an unreachable server.
package com.hik.mcrsdk.rtsp;

import java.util.HashMap;
import java.util.Map;

public class RtspClient {

    public static final int RTSPCLIENT_NO_ERROR = 0;
    public static final int RTSPCLIENT_ERROR_CONNECT = 1;

    private static final RtspClient INSTANCE = new RtspClient();

    private final Map<Integer, RtspClientCallback> clients = new HashMap<>();
    private int nextId;
    private int lastError = RTSPCLIENT_NO_ERROR;

    public static RtspClient getInstance() {
        return INSTANCE;
    }

    /** Returns the new client's engine id. */
    public synchronized int createRtspClient(RtspClientCallback callback) {
        clients.put(nextId, callback);
        return nextId++;
    }

    public synchronized boolean startRtsp(int engineId, String url, String username, String password) {
        lastError = RTSPCLIENT_ERROR_CONNECT;
        return false;
    }

    public synchronized boolean stopRtsp(int engineId) {
        return clients.containsKey(engineId);
    }

    public synchronized boolean releaseRtspClient(int engineId) {
        return clients.remove(engineId) != null;
    }

    public synchronized int getLastError() {
        return lastError;
    }
}
