// Stand-in for the AMap map SDK: a marker on an AMap.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;

public class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private Animation animation;
    private float scaleX = 1;
    private float scaleY = 1;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public float getZIndex() {
        return options.getZIndex();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    /** The icon's scale, 1 unless a scale animation has run. */
    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Takes the animation's end state at once (seen on the next draw); it is not played over time. */
    public void startAnimation() {
        if (animation instanceof ScaleAnimation) {
            scaleX = ((ScaleAnimation) animation).toX;
            scaleY = ((ScaleAnimation) animation).toY;
        }
    }

    public void destroy() {
        map.remove(this);
    }
}
