/*
 * onDraw repaints from the fields each time: the full background ring, then the progress arc over
 * it, then the centred text. setMax and setProgress only store values and call invalidate to have
 * it redrawn. Text size (14 sp) and stroke width (5 dp) are turned into pixels once, at
 * construction.
 */
package com.xh.stpt.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing a progress out of a max as an arc drawn clockwise from 12 o'clock, with the
 * percentage (or a given text) in the middle.
 */
public class RoundProgressBar extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();
    private int roundColor = Color.LTGRAY;
    private int roundProgressColor = 0xFF2F7CF6;
    private int textColor = Color.DKGRAY;
    private float textSize;
    private float roundWidth;
    private int max = 100;
    private int progress;
    private String text = "";

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        roundWidth = 5 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Keeps half the stroke inside the view: a 200 by 200 px view with a 15 px stroke gives
        // 100 - 7.5 = 92.5, so the ring's outer edge touches the border.
        float radius = Math.min(cx, cy) - roundWidth / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundColor);
        canvas.drawCircle(cx, cy, radius, paint);

        // A max of zero or less draws no arc instead of dividing by zero; progress 30 of max 120
        // sweeps 90 degrees.
        float sweep = max > 0 ? 360f * progress / max : 0;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setColor(roundProgressColor);
        canvas.drawArc(oval, -90, sweep, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // Integer percentage, truncated: 2 of 3 shows 66%. text must be non-null here, and an
        // empty text selects the percentage.
        String shown = text.isEmpty() ? (max > 0 ? progress * 100 / max : 0) + "%" : text;
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically on
        // cy.
        canvas.drawText(shown, cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /**
     * Sets the progress; a non-empty text is shown in the middle instead of the percentage.
     */
    public void setProgress(int progress, String text) {
        this.progress = progress;
        this.text = text;
        invalidate();
    }
}
