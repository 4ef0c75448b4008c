// Stand-in for the AMap location SDK (the location device): how often to report a fix.
package com.amap.api.location;

public class AMapLocationClientOption {
    /** The stand-in reports the same fix in every mode. */
    public enum AMapLocationMode { Hight_Accuracy }

    private long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
