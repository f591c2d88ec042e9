// Stand-in for the AMap location SDK (com.amap.api.location, not served here): the client's settings, as
// YejiActivity sets them. The stand-in's client always reads the device's last known location and reports
// it once, which is what Hight_Accuracy with setOnceLocation(true) asks for.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.onceLocation = once;
        return this;
    }
}
