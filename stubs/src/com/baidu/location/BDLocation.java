// Stand-in for the Baidu location SDK's located position.
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String addrStr;

    BDLocation(double latitude, double longitude, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        // Fixed at 30 in this stub; the SDK reports each fix's own accuracy radius.
        return 30f;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
