// Stand-in for the chart library (com.github.mikephil.charting), written for this app's calls.
package com.github.mikephil.charting.highlight;

/** The entry picked by a tap: its x and y, its data set, and where it sits on screen. */
public class Highlight {

    private final float x, y;
    private final int dataSetIndex;
    private final float xPx, yPx;

    public Highlight(float x, float y, int dataSetIndex, float xPx, float yPx) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
        this.xPx = xPx;
        this.yPx = yPx;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public int getDataSetIndex() { return dataSetIndex; }
    /** Pixel position of the entry in the chart view. */
    public float getXPx() { return xPx; }
    public float getYPx() { return yPx; }
    /** Where the marker is drawn: the entry's pixel position. */
    public float getDrawX() { return xPx; }
    public float getDrawY() { return yPx; }
}
