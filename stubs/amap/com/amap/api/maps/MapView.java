// Stand-in for the AMap map SDK's MapView (its renderer is native code): no tiles; draws a plain
// background by map type and each marker's icon at its LatLng (Web Mercator, 256 dp tiles) around
// the camera target, lowest zIndex first.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.Collections;
import java.util.List;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    // There is no renderer to create, pause, resume or free, and no state of its own to save.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int type = map == null ? AMap.MAP_TYPE_NORMAL : map.getMapType();
        canvas.drawColor(type == AMap.MAP_TYPE_NIGHT ? Color.rgb(40, 44, 60)
                : type == AMap.MAP_TYPE_SATELLITE ? Color.rgb(150, 170, 130) : Color.rgb(236, 234, 226));
        CameraPosition camera = map == null ? null : map.getCameraPosition();
        if (camera == null) {
            return;
        }
        double scale = 256 * getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
        double[] c = project(camera.target, scale);
        List<Marker> markers = map.getMapScreenMarkers();
        Collections.sort(markers, (a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        for (Marker m : markers) {
            Bitmap icon = m.getIcon() == null ? null : m.getIcon().getBitmap();
            if (m.getPosition() == null || icon == null) {
                continue;
            }
            double[] p = project(m.getPosition(), scale);
            float x = (float) (getWidth() / 2.0 + p[0] - c[0]);
            float y = (float) (getHeight() / 2.0 + p[1] - c[1]);
            canvas.save();
            canvas.scale(m.getScaleX(), m.getScaleY(), x, y);
            canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
            canvas.restore();
        }
    }

    private static double[] project(LatLng p, double scale) {
        double s = Math.sin(Math.toRadians(p.latitude));
        return new double[]{(p.longitude + 180) / 360 * scale,
                (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * scale};
    }
}
