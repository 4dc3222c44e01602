// Stand-in for the Baidu location SDK's listener: receives located positions.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
