package com.xh.stpt.base.view.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.xh.stpt.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom dialog for picking a time between a start and an end ("yyyy-MM-dd HH:mm"). The fields
 * shown go down to year, month, day or minute (showSpecificTime); those not shown keep the value
 * of the time given to show(). The pick, moved into the range if outside it, goes to the
 * ResultHandler as "yyyy-MM-dd HH:mm".
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private ResultHandler handler;
    private Calendar start;
    private Calendar end;
    private Dialog dialog;
    private TextView tv_title;
    private NumberPicker year_pv, month_pv, day_pv, hour_pv, minute_pv;
    /**
     * The last field shown: 1 year, 2 month, 3 day, 4 minute.
     */
    private int level = 4;
    private boolean noMinute;

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this(context, handler, startDate, endDate, false);
    }

    /**
     * @param noMinute when true the minute is never shown, so level 4 stops at the hour
     */
    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate, boolean noMinute) {
        this.handler = handler;
        this.noMinute = noMinute;
        start = parse(startDate);
        end = parse(endDate);
        View view = LayoutInflater.from(context).inflate(R.layout.custom_date_picker, null);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        year_pv = (NumberPicker) view.findViewById(R.id.year_pv);
        month_pv = (NumberPicker) view.findViewById(R.id.month_pv);
        day_pv = (NumberPicker) view.findViewById(R.id.day_pv);
        hour_pv = (NumberPicker) view.findViewById(R.id.hour_pv);
        minute_pv = (NumberPicker) view.findViewById(R.id.minute_pv);
        year_pv.setMaxValue(end.get(Calendar.YEAR));
        year_pv.setMinValue(start.get(Calendar.YEAR));
        month_pv.setMaxValue(12);
        month_pv.setMinValue(1);
        day_pv.setMaxValue(31);
        day_pv.setMinValue(1);
        hour_pv.setMaxValue(23);
        minute_pv.setMaxValue(59);
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        year_pv.setOnValueChangedListener(dayRange);
        month_pv.setOnValueChangedListener(dayRange);
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CustomDatePicker.this.handler.handle(result());
            }
        });
        dialog = new Dialog(context, R.style.time_dialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Opens the picker at the given time; only its first 16 characters ("yyyy-MM-dd HH:mm") are
     * read.
     */
    public void show(String time) {
        Calendar c = parse(time);
        year_pv.setValue(c.get(Calendar.YEAR));
        month_pv.setValue(c.get(Calendar.MONTH) + 1);
        updateDayRange();
        day_pv.setValue(c.get(Calendar.DAY_OF_MONTH));
        hour_pv.setValue(c.get(Calendar.HOUR_OF_DAY));
        minute_pv.setValue(c.get(Calendar.MINUTE));
        dialog.show();
    }

    /**
     * 1 shows the year, 2 also the month, 3 also the day, 4 also hour and minute.
     */
    public void showSpecificTime(int level) {
        this.level = level;
        showFields();
    }

    /**
     * Shows (true) or hides the hour and minute, keeping the date.
     */
    public void showSpecificTime(boolean show) {
        showSpecificTime(show ? 4 : 3);
    }

    /**
     * false shows only year and month.
     */
    public void showday(boolean show) {
        showSpecificTime(show ? 3 : 2);
    }

    /**
     * The quarter mode is never asked for (show is always false): shows the fields of the level set.
     */
    public void setjidushow(boolean show, int quarter) {
        showFields();
    }

    public void setIsLoop(boolean loop) {
        year_pv.setWrapSelectorWheel(loop);
        month_pv.setWrapSelectorWheel(loop);
        day_pv.setWrapSelectorWheel(loop);
        hour_pv.setWrapSelectorWheel(loop);
        minute_pv.setWrapSelectorWheel(loop);
    }

    public void settitle(String title) {
        tv_title.setText(title);
    }

    private void showFields() {
        month_pv.setVisibility(level >= 2 ? View.VISIBLE : View.GONE);
        day_pv.setVisibility(level >= 3 ? View.VISIBLE : View.GONE);
        hour_pv.setVisibility(level >= 4 ? View.VISIBLE : View.GONE);
        minute_pv.setVisibility(level >= 4 && !noMinute ? View.VISIBLE : View.GONE);
    }

    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year_pv.getValue(), month_pv.getValue() - 1, 1);
        day_pv.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private String result() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year_pv.getValue(), month_pv.getValue() - 1, day_pv.getValue(), hour_pv.getValue(), minute_pv.getValue());
        if (c.before(start)) c = start;
        if (c.after(end)) c = end;
        return format.format(c.getTime());
    }

    private Calendar parse(String time) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(time.substring(0, 16)));
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a yyyy-MM-dd HH:mm time: " + time, e);
        }
        return c;
    }
}
