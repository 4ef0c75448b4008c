// Stand-in for the chart library (com.github.mikephil.charting), written for this app's calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/** Slices, each in its own colour, with the look of their value labels. */
public class PieDataSet extends DataSet<PieEntry> {

    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private float sliceSpace;
    private float selectionShift = 12f;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;
    private int valueLineColor = Color.BLACK;
    private boolean usingSliceColorAsValueLineColor;
    private boolean valueLineVariableLength;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /** Gap between slices, in dp. */
    public void setSliceSpace(float spaceDp) { sliceSpace = spaceDp; }
    public float getSliceSpace() { return sliceSpace; }
    /** How far a highlighted slice moves out, in dp. */
    public void setSelectionShift(float shiftDp) { selectionShift = shiftDp; }
    public float getSelectionShift() { return selectionShift; }
    /** Radial part of an outside label's line, as a share of the radius. */
    public void setValueLinePart1Length(float part) { valueLinePart1Length = part; }
    public float getValueLinePart1Length() { return valueLinePart1Length; }
    /** Horizontal part of an outside label's line, as a share of the radius. */
    public void setValueLinePart2Length(float part) { valueLinePart2Length = part; }
    public float getValueLinePart2Length() { return valueLinePart2Length; }
    public void setValueLineColor(int color) { valueLineColor = color; }
    public void setUsingSliceColorAsValueLineColor(boolean use) { usingSliceColorAsValueLineColor = use; }

    public int getValueLineColor(int sliceIndex) {
        return usingSliceColorAsValueLineColor ? getColor(sliceIndex) : valueLineColor;
    }

    /** When true the horizontal part shrinks for slices near the top or bottom. */
    public void setValueLineVariableLength(boolean variable) { valueLineVariableLength = variable; }
    public boolean isValueLineVariableLength() { return valueLineVariableLength; }
    public void setYValuePosition(ValuePosition position) { yValuePosition = position; }
    public ValuePosition getYValuePosition() { return yValuePosition; }
}
