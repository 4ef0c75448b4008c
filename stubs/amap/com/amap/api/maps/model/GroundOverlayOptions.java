// Stand-in for the AMap map SDK: an image laid over a LatLng box (nothing is kept: the stand-in map
// draws no ground overlays).
package com.amap.api.maps.model;

public class GroundOverlayOptions {
    public GroundOverlayOptions transparency(float transparency) {
        return this;
    }

    public GroundOverlayOptions zIndex(float zIndex) {
        return this;
    }

    public GroundOverlayOptions image(BitmapDescriptor image) {
        return this;
    }

    public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) {
        return this;
    }
}
