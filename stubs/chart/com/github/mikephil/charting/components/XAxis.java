// Stand-in for the chart library (com.github.mikephil.charting), written for this app's calls.
package com.github.mikephil.charting.components;

/** The category axis: along the bottom, down the left side in a horizontal bar chart. */
public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    private XAxisPosition position = XAxisPosition.BOTTOM;
    private float labelRotationAngle;
    private boolean avoidFirstLastClipping;

    public void setPosition(XAxisPosition position) { this.position = position; }
    /** Degrees; negative turns labels counter-clockwise. */
    public void setLabelRotationAngle(float degrees) { labelRotationAngle = degrees; }
    public float getLabelRotationAngle() { return labelRotationAngle; }
    /** Keeps the first and last label inside the view. */
    public void setAvoidFirstLastClipping(boolean enabled) { avoidFirstLastClipping = enabled; }
    public boolean isAvoidFirstLastClippingEnabled() { return avoidFirstLastClipping; }
}
