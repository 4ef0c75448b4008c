// Stand-in for the chart library (com.github.mikephil.charting), written for this app's calls.
package com.github.mikephil.charting.components;

/** Colour squares with the slice or data set names, in rows below the chart. */
public class Legend extends ComponentBase {

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private float xEntrySpace = 6f;

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) { horizontalAlignment = alignment; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }
    /** Space between two entries of a row, in dp. */
    public void setXEntrySpace(float spaceDp) { xEntrySpace = spaceDp; }
    public float getXEntrySpace() { return xEntrySpace; }
}
