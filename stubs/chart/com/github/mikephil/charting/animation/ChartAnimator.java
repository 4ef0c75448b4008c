// Stand-in for the chart library (com.github.mikephil.charting), written for this app's calls.
package com.github.mikephil.charting.animation;

/** Handed to the renderers; the app starts no chart animations, so it carries no state. */
public class ChartAnimator {
}
