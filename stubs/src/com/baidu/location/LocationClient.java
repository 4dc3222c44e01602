// Stand-in for the Baidu location SDK's client (no positioning service here): after start() it reports
// one position, taken from the system properties "location.lat", "location.lng" (default 31.30, 120.60)
// and "location.addr" (default empty), on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = new BDLocation(
                    Double.parseDouble(System.getProperty("location.lat", "31.30")),
                    Double.parseDouble(System.getProperty("location.lng", "120.60")),
                    System.getProperty("location.addr", ""));
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        handler.removeCallbacks(report);
    }
}
