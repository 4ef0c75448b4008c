/*
 * Gives text an outline by drawing it twice at the same spot: first white with a 4 px stroke and
 * fake bold, then grey on top with no stroke width, so a white rim shows around the grey glyphs.
 * onDraw does not call super, so this drawing replaces the TextView's usual text rendering. The
 * other overrides only forward to the parent.
 */
package com.xh.stpt.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

//自定义TextView 绘制描边文字
public class StrokeTextView extends AppCompatTextView {

    /**
     * This is the view's own paint from getPaint(), so the colour and style set in onDraw stay on
     * it after each draw.
     */
    TextPaint m_TextPaint;
    public StrokeTextView(Context context) {
        super(context);
        m_TextPaint = getPaint();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_TextPaint = getPaint();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        m_TextPaint = getPaint();
    }

    /**
     * These overrides add nothing and only pass the call to AppCompatTextView.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }  

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    // 绘制
    @Override
    protected void onDraw(Canvas canvas) {
        // Despite its name, width holds the view height; the baseline is half of it plus 12, e.g.
        // height 60 gives y = 42. Text starts at x = 0, so padding and gravity are ignored.
        int width = getHeight();
        int y = width / 2 + 12;
        m_TextPaint.setColor(Color.WHITE);
        m_TextPaint.setStrokeWidth(4);
        m_TextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        m_TextPaint.setFakeBoldText(true);
        canvas.drawText(getText().toString(), 0, y, m_TextPaint);

        // The second pass paints over the white one; with stroke width 0 the stroke is a hairline,
        // so the grey glyphs stay thin inside the white rim.
        m_TextPaint.setColor(Color.parseColor("#666668"));
        m_TextPaint.setStrokeWidth(0);
        m_TextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        m_TextPaint.setFakeBoldText(true);
        canvas.drawText(getText().toString(), 0, y, m_TextPaint);
    }      
}
