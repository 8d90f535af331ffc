package com.raltaro.wisdomcity.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.raltaro.wisdomcity.utils.Tips;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date field: a tap opens a date picker, and the picked date is written as "yyyy-MM-dd". A date
 * before the minimum set with {@link #setBigThenMinDate(String)} is refused.
 */
public class DateEidtView extends AppCompatTextView {
    private String minDate;

    public DateEidtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each tap opens a new picker.
        setOnClickListener(v -> showPicker());
    }

    /**
     * The earliest date that may be picked, "yyyy-MM-dd".
     */
    public void setBigThenMinDate(String date) {
        minDate = date;
    }

    private void showPicker() {
        // The picker starts at today, not at the shown text or the minimum.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
            // The picker's month is 0-based, hence +1. Zero padding makes string order match date
            // order: "2024-05-09" < "2024-05-10".
            String date = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
            // minDate must use the same padded form for this comparison to hold. A refused date
            // leaves the text unchanged.
            if (minDate != null && date.compareTo(minDate) < 0) {
                Tips.show("请选择" + minDate + "及以后的日期");
                return;
            }
            setText(date);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
