// Stand-in for the chart library (com.github.mikephil.charting), written for this app's calls.
package com.github.mikephil.charting.data;

/** One point of a data set: x is the position along the category axis, y the value. */
public class Entry {

    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    /** Moved by {@link BarData#groupBars}. */
    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }
}
