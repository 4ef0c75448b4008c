// Stand-in for the AMap map SDK: a marker animation; the stand-in shows its end state at once, so
// its timing is not kept.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {
    public void setDuration(long duration) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }
}
