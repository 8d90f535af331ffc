package com.caldedex.android.daliandong.widget;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

/**
 * Picks a day and then the time of that day. The month is given counted from 0, as Calendar
 * counts it, and handed to the date listener counted from 1.
 */
public class SelectDateDialog extends DatePickerDialog {

    public SelectDateDialog(Context context, int themeResId, OnDateSetListener dateListener,
                            TimePickerDialog.OnTimeSetListener timeListener,
                            int year, int month, int day, int hour, int minute) {
        // Cancelling the date opens no time picker.
        super(context, themeResId, (view, y, m, d) -> {
            dateListener.onDateSet(view, y, m + 1, d);
            // Opens only after a date is set, at the given hour and minute, on the 24-hour clock.
            new TimePickerDialog(context, themeResId, timeListener, hour, minute, true).show();
        }, year, month, day);
    }
}
