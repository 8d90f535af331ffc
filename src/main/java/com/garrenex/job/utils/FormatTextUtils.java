package com.garrenex.job.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Shows several values in one TextView, the empty ones left out.
 */
public class FormatTextUtils {
    public static void formatText(TextView textView, String... texts) {
        StringBuilder builder = new StringBuilder();
        for (String text : texts) {
            if (!TextUtils.isEmpty(text)) {
                // The separator goes only between kept values: ("a", "", "b") gives "a | b", and
                // all empty clears the view.
                builder.append(builder.length() > 0 ? " | " : "").append(text);
            }
        }
        textView.setText(builder);
    }
}
