/*
 * Opens CustomDatePicker's dialog in a Robolectric activity, works its number pickers and select
 * button, and collects what the callback receives.
 */
package com.xh.stpt.base.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import com.xh.stpt.R;
import com.xh.stpt.base.view.datepicker.CustomDatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void datePickerGivesThePickedTimeWithinItsRange() {
        List<String> picked = new ArrayList<>();
        CustomDatePicker picker = new CustomDatePicker(activity, picked::add, "2024-01-01 00:00", "2024-06-15 12:00");
        // Mode 3 is expected to hide the hour column, which the dialog check below confirms.
        picker.showSpecificTime(3);
        picker.show("2024-02-10 08:30");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.hour_pv).getVisibility());
        NumberPicker month = dialog.findViewById(R.id.month_pv);
        NumberPicker day = dialog.findViewById(R.id.day_pv);
        month.setValue(2);
        // Setting the month to 2 in the leap year 2024 gives February 29 days.
        assertEquals(29, day.getMaxValue());
        dialog.findViewById(R.id.tv_select).performClick();
        // A start time after the range end is clamped, so selecting straight away reports the end,
        // 2024-06-15 12:00.
        picker.show("2024-06-30 00:00");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        assertEquals(Arrays.asList("2024-02-10 08:30", "2024-06-15 12:00"), picked);
    }
}
