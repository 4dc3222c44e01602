// Stand-in for Hikvision's VMS platform SDK (no camera platform is reachable here).
package com.hikvision.vmsnetsdk;

public class VMSNetSDK {

    private static final VMSNetSDK INSTANCE = new VMSNetSDK();

    public static VMSNetSDK getInstance() {
        return INSTANCE;
    }
}
