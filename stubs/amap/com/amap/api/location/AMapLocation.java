// Stand-in for the AMap location SDK (the location device): one fix, or an error when
// getErrorCode() != 0. Latitude, longitude and accuracy come from android.location.Location.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;
    private final String address;
    private final String adCode;

    AMapLocation(int errorCode, String errorInfo, String address, String adCode) {
        super("stand-in");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.address = address;
        this.adCode = adCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getAdCode() {
        return adCode;
    }
}
