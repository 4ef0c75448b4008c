// Stand-in for the AMap map SDK (its renderer is native code): keeps the markers, overlays, camera
// and map type it is given and hands them back; draws no tiles. A host or test delivers a marker
// click with clickMarker, the way the renderer would on a tap.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NIGHT = 3;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final ArrayList<Marker> markers = new ArrayList<>();
    private final ArrayList<Object> overlays = new ArrayList<>();
    private CameraPosition camera;
    private int mapType = MAP_TYPE_NORMAL;
    private OnMarkerClickListener markerClickListener;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** moveToCenter is not followed: the camera stays where it is (every caller passes false). */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        for (MarkerOptions o : options) {
            added.add(new Marker(this, o));
        }
        markers.addAll(added);
        view.invalidate();
        return added;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(this, options);
        overlays.add(circle);
        return circle;
    }

    public void addPolygon(PolygonOptions options) {
        overlays.add(options);
    }

    public void addGroundOverlay(GroundOverlayOptions options) {
        overlays.add(options);
    }

    /** Takes a marker or overlay off the map (Marker.destroy, Circle.remove). */
    public void remove(Object markerOrOverlay) {
        markers.remove(markerOrOverlay);
        overlays.remove(markerOrOverlay);
        view.invalidate();
    }

    public void clear() {
        markers.clear();
        overlays.clear();
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Every marker on the map, oldest first. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** The polygons (PolygonOptions), circles (Circle) and ground overlays (GroundOverlayOptions). */
    public List<Object> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    public int getMapType() {
        return mapType;
    }

    /** No tiles are drawn, so there is nothing to style. */
    public void setCustomMapStyle(CustomMapStyleOptions options) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Delivers a tap on the marker; returns whether the listener consumed it. */
    public boolean clickMarker(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }
}
