/*
 * Draws each day cell of a month calendar by overriding the base view's drawing hooks, using its
 * cell size, paints and the cell origin x,y. A selected day gets a shadowed rounded rectangle
 * filled with that day's scheme colour, and a day with a scheme gets a half-transparent rounded
 * rectangle in the scheme paint's colour. onDrawText then writes the day number with the scheme
 * string below it. Text colour comes from grading the scheme string with MyDrawUtil.getlevel:
 * grades above 3 give white, others black.
 */
package com.xh.stpt.base.view.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;

public class ColorfulMonthView extends MonthView {

    private int mRadius;
    /**
     * 单元格内圆角矩形的内边距
     */
    private int mPadding = CalendarUtil.dipToPx(getContext(), 4);

    public ColorfulMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division runs before doubling, so a 100x80 cell gives 80/5*2 = 32 pixels.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }


    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = mItemWidth / 2;
        int cy = mItemHeight / 2;
        Log.e("getdata", calendar.getMonth()+calendar.getDay() + "====");

        // A fresh Paint on each call, filled with the day's own scheme colour rather than
        // mSchemePaint, with an 8px blurred shadow centred under the shape.
        Paint paint = new Paint();
        paint.setColor(calendar.getSchemeColor());
        paint.setStyle(Paint.Style.FILL); // 填充
        paint.setAntiAlias(true); // 去锯齿
        paint.setShadowLayer(8f, 0, 0, Color.parseColor("#88000000")); // 设置阴影
        // The cell is inset by mPadding on every side with 8px corner radii; a 100x80 cell at
        // (0,0) with 12px padding spans (12,12) to (88,68).
        canvas.drawRoundRect( new RectF(x + mPadding, y + mPadding,
                x + mItemWidth - mPadding, y + mItemHeight - mPadding), 8, 8, paint);

        return true;
    }


    /**
     *
     * @param colorValue 原颜色值
     * @param newAlpha  透明度
     * @return 新透明度的颜色值
     * @throws IllegalArgumentException newAlpha <0 or >255
     */
    public int setAlphaComponent(int colorValue,int newAlpha) {
        if (newAlpha < 0 || newAlpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Clears the top byte and puts newAlpha there, so 0xFF336699 with alpha 125 (0x7D) becomes
        // 0x7D336699.
        return (colorValue & 0x00FFFFFF) | (newAlpha << 24);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = mItemWidth / 2;
        int cy = mItemHeight / 2;

        RectF rect = new RectF(x+mPadding, y+mPadding,(x+mItemWidth)-mPadding,(y+mItemHeight)-mPadding);
        // 125 of 255 leaves the scheme colour about half opaque.
        int alpha = 125;//透明度
        int color = setAlphaComponent(mSchemePaint.getColor(),alpha);//得到改变 alpha 后的 color 值
        Paint schemePaint = new Paint();//创建新的画笔
        schemePaint.setColor(color);//设置颜色
        canvas.drawRoundRect( rect, 8, 8, schemePaint);
    }

    /**
     * The first name that matches, checked in the order shown, is stripped together with its
     * brackets, and the rest is parsed as a number. A value such as "AQI(120)" therefore works,
     * but any other leftover text throws NumberFormatException. CO is parsed as a decimal and
     * truncated, so "CO(1.6)" is graded as 1. A string matching no name keeps level 0 and gives
     * black.
     */
    private int gettextcolor(String scheme) {
        int level = 0;
        if (scheme.contains("AQI")){
            level = MyDrawUtil.getlevel(Integer.parseInt(scheme.replace("AQI(","").replace(")","")), "aqi");
        }else if (scheme.contains("PM2.5")){
            level = MyDrawUtil.getlevel(Integer.parseInt(scheme.replace("PM2.5(","").replace(")","")), "pm25");
        }else if (scheme.contains("PM10")){
            level = MyDrawUtil.getlevel(Integer.parseInt(scheme.replace("PM10(","").replace(")","")), "pm10");
        }else if (scheme.contains("SO2")){
            level = MyDrawUtil.getlevel(Integer.parseInt(scheme.replace("SO2(","").replace(")","")), "so2");
        }else if (scheme.contains("NO2")){
            level = MyDrawUtil.getlevel(Integer.parseInt(scheme.replace("NO2(","").replace(")","")), "no2");
        }else if (scheme.contains("CO")){
            level = MyDrawUtil.getlevel((int) Double.parseDouble(scheme.replace("CO(","").replace(")","")), "co");
        }else if (scheme.contains("O3")){
            level = MyDrawUtil.getlevel(Integer.parseInt(scheme.replace("O3(","").replace(")","")), "o3");
        }
        if (level >3){
            return Color.WHITE;
        }else{
            return Color.BLACK;
        }

    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // top lifts the day number by an eighth of the cell height, while the scheme text sits a
        // tenth below the base line; in an 80px cell that is 10px up and 8px down.
        int cx = x + mItemWidth / 2;
        int top = y - mItemHeight / 8;
        if (isSelected) {

            // Colours are written into shared paints, so they stay set for later cells drawn with
            // the same paints.
            if (!TextUtils.isEmpty(calendar.getScheme())){
                mSchemeTextPaint.setColor(gettextcolor(calendar.getScheme()));
                mSelectedLunarTextPaint.setColor(gettextcolor(calendar.getScheme()));
            }

            if (!TextUtils.isEmpty(calendar.getScheme())){
                canvas.drawText(calendar.getScheme(), cx, mTextBaseLine + y + mItemHeight / 10, mSelectedLunarTextPaint);
            }

            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    mSchemeTextPaint);

        } else if (hasScheme) {

            if (!TextUtils.isEmpty(calendar.getScheme())){
                mSchemeTextPaint.setColor(gettextcolor(calendar.getScheme()));
                mOtherMonthTextPaint.setColor(gettextcolor(calendar.getScheme()));
                mSchemeLunarTextPaint.setColor(gettextcolor(calendar.getScheme()));
                mCurDayTextPaint.setColor(gettextcolor(calendar.getScheme()));
            }

            // Today is checked first and uses mCurDayTextPaint; days outside the current month use
            // mOtherMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

            if (!TextUtils.isEmpty(calendar.getScheme())){
                canvas.drawText(calendar.getScheme(), cx, mTextBaseLine + y + mItemHeight / 10, mSchemeLunarTextPaint);
            }
        } else {

            if (!TextUtils.isEmpty(calendar.getScheme())){
                mCurMonthLunarTextPaint.setColor(gettextcolor(calendar.getScheme()));
                mCurMonthTextPaint.setColor(gettextcolor(calendar.getScheme()));
                mOtherMonthTextPaint.setColor(gettextcolor(calendar.getScheme()));
                mCurDayTextPaint.setColor(gettextcolor(calendar.getScheme()));
            }

            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

            if (!TextUtils.isEmpty(calendar.getScheme())){
                canvas.drawText(calendar.getScheme(), cx, mTextBaseLine + y + mItemHeight / 10, mCurMonthLunarTextPaint);
            }

        }

    }

}
