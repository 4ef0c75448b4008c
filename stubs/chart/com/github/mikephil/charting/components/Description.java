// Stand-in for the chart library (com.github.mikephil.charting), written for this app's calls.
package com.github.mikephil.charting.components;

/** The chart's description; the app only switches it off, and it holds no text to draw. */
public class Description extends ComponentBase {
}
