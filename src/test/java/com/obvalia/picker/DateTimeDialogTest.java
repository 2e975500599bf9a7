package com.obvalia.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import classroomtest.AppUnderTest;

import com.obvalia.picker.dialog.DateTimeDialog;
import com.obvalia.picker.view.WheelView;
import com.velraria.utils.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import datepicker.DatePickerOptions;

/** The lesson-time picker (dialog type 2) as the course and booking screens open it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateTimeDialogTest {

    private static Date at(int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2030, Calendar.MARCH, day, hour, minute);
        return calendar.getTime();
    }

    @Test
    public void firstDayOffersHoursFromTheStartAndTheLaterHalfHour() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Date[] picked = new Date[1];
        String[] text = new String[1];
        new DateTimeDialog.Builder(activity)
                .setDateTimeListener((date, time) -> { picked[0] = date; text[0] = time; })
                .setPickerOptions(new DatePickerOptions.Builder().setInitial(at(10, 9, 10))
                        .setMinDate(at(10, 9, 10)).setMaxDate(at(20, 18, 0))
                        .is24Hour(false).showHalfHour(true).build())
                .setDialogType(2).build();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertEquals(View.GONE, dialog.findViewById(ViewIds.datePicker).getVisibility());
        // With no title given, the dialog's default title and its two buttons say what they are for.
        assertEquals("Choose a date and time|Cancel|Confirm", ((TextView) dialog.findViewById(ViewIds.tvTitle)).getText() + "|"
                + ((TextView) dialog.findViewById(ViewIds.tvDialogueButtonCancel)).getText() + "|" + ((TextView) dialog.findViewById(ViewIds.tvDialogueButtonNormal)).getText());
        // it reads its title, the wheels, then cancel and confirm
        AppUnderTest.assertReadDownward(dialog.getWindow().getDecorView(), ViewIds.tvTitle, ViewIds.timePicker, ViewIds.tvDialogueButtonCancel, ViewIds.tvDialogueButtonNormal);
        WheelView days = dialog.findViewById(ViewIds.dateWeek);
        WheelView ampm = dialog.findViewById(ViewIds.ampm);
        WheelView hours = dialog.findViewById(ViewIds.hour);
        WheelView minutes = dialog.findViewById(ViewIds.minute);
        assertEquals(11, days.getAdapter().getItemsCount());
        assertEquals("AM", ampm.getAdapter().getItem(ampm.getCurrentItem()));
        assertEquals(9, hours.getAdapter().getItem(0));
        assertEquals(3, hours.getAdapter().getItemsCount());
        // 09:10 is before the :30 slot only, so :00 is not offered on the first hour.
        assertEquals(1, minutes.getAdapter().getItemsCount());

        dialog.findViewById(ViewIds.tvDialogueButtonNormal).performClick();
        assertEquals("2030-03-10 09:30", text[0]);
        assertEquals(at(10, 9, 30), picked[0]);
    }

    @Test
    public void rangeEndingBeforeItsStartFallsBackToDefaults() {
        DatePickerOptions options = new DatePickerOptions.Builder().setMinDate(at(20, 9, 0))
                .setMaxDate(at(10, 9, 0)).is24Hour(false).build();
        assertNull(options.getStartDate());
        assertEquals(true, options.is24Hour());
    }
}
