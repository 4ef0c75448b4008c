// Stand-in for the AMap location SDK (the location device). The place comes from the system
// property "amap.location" = "latitude,longitude,accuracy,adCode,address" (address last, may hold
// commas), read at every fix, e.g. -Damap.location=38.04,114.51,30,130102,Hebei Shijiazhuang.
// After startLocation a fix reaches the listener on the main looper at once and then every
// option interval until stopLocation; without the property (or if it does not parse) each report
// has error code 1 with getErrorInfo saying why.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String PROPERTY = "amap.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(read());
            }
            if (started) { // the listener may have stopped it
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
    }

    private static AMapLocation read() {
        String value = System.getProperty(PROPERTY);
        if (value == null) {
            return new AMapLocation(1, "no place set: system property " + PROPERTY + " is unset", null, null);
        }
        String[] f = value.split(",", 5);
        try {
            AMapLocation fix = new AMapLocation(0, "success", f[4].trim(), f[3].trim());
            fix.setLatitude(Double.parseDouble(f[0].trim()));
            fix.setLongitude(Double.parseDouble(f[1].trim()));
            fix.setAccuracy(Float.parseFloat(f[2].trim()));
            return fix;
        } catch (RuntimeException e) {
            return new AMapLocation(1, PROPERTY + " is not latitude,longitude,accuracy,adCode,address: " + value, null, null);
        }
    }
}
