/*
 * Shows a period label (year, half year, season, month, week or day) on a drawable background, in
 * a round or a rectangular form. The type and shape are read from XML attributes in the
 * constructor or passed to setTypeAndShape. Each valid pair maps to exactly one label and one
 * background resource. A pair with either value out of range leaves the current label and
 * background as they were.
 */
package com.caldedex.android.daliandong.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.caldedex.android.daliandong.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DateIcon extends AppCompatTextView {
    /**
     * Holds the type codes 0 to 5. The XML type attribute is expected to use the same codes, since
     * the constructor passes its value straight to setTypeAndShape.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Type {
        int year = 0;
        int halfYear = 1;
        int season = 2;
        int month = 3;
        int week = 4;
        int day = 5;
    }

    /**
     * Holds the shape codes, 0 and 1. Any other value matches neither branch in setTypeAndShape,
     * so nothing is applied for that call.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Shape {
        int circle = 0;
        int rectangle = 1;
    }

    public DateIcon(Context context) {
        this(context, null);
    }

    public DateIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DateIcon);
        if (a != null) {
            // When an attribute is absent, -1 is returned. That value matches no type case and
            // neither shape branch, so neither the label nor the background changes.
            int shape = a.getInt(R.styleable.DateIcon_shape, -1);
            int type = a.getInt(R.styleable.DateIcon_type, -1);

            // Type and shape take effect only together. For example, type 3 with no shape
            // attribute reads shape -1, which leaves the text null and res 0, so nothing is set.
            setTypeAndShape(type, shape);

            // The TypedArray must be recycled, and only after every attribute has been read.
            a.recycle();
        }
    }

    /**
     * The delegated constructor has already applied the XML attributes; the type and shape given
     * here then replace their label and background.
     */
    public DateIcon(Context context, AttributeSet attrs, @Type int type, @Shape int shape) {
        this(context, attrs, 0);

        setTypeAndShape(type, shape);
    }

    /**
     * Only the first non-empty text is kept; every later call, including calls made by the
     * framework, is ignored until the text is empty again. Only setTypeAndShape changes the label.
     * Final so subclasses cannot bypass this.
     */
    @Override
    public final void setText(final CharSequence etext, final TextView.BufferType type) {
        if (TextUtils.isEmpty(getText())) {
            super.setText(etext, type);
        }
    }

    /**
     * 设置类型
     */
    public DateIcon setTypeAndShape(@Type int type, @Shape int shape) {
        // Null and 0 mark "no match". They are checked after the switch, so an unknown type or
        // shape skips both updates.
        String text = null;
        int res = 0;
        // Worked example: type month (3) with shape rectangle (1) picks the longer month label and
        // the month rectangle background. The same type with circle (0) picks the one-character
        // label and the round background.
        switch (type) {
            case Type.year:
                if (shape == Shape.circle) {
                    text = "年";
                    res = R.drawable.shape_date_year_cricle_bg;
                } else if (shape == Shape.rectangle) {
                    text = "年任务";
                    res = R.drawable.shape_date_year_rect_bg;
                }
                break;
            case Type.halfYear:
                if (shape == Shape.circle) {
                    text = "半";
                    res = R.drawable.shape_date_half_year_cricle_bg;
                } else if (shape == Shape.rectangle) {
                    text = "半年任务";
                    res = R.drawable.shape_date_half_year_rect_bg;
                }
                break;
            case Type.season:
                if (shape == Shape.circle) {
                    text = "季";
                    res = R.drawable.shape_date_season_cricle_bg;
                } else if (shape == Shape.rectangle) {
                    text = "季任务";
                    res = R.drawable.shape_date_season_rect_bg;
                }
                break;
            case Type.month:
                if (shape == Shape.circle) {
                    text = "月";
                    res = R.drawable.shape_date_month_cricle_bg;
                } else if (shape == Shape.rectangle) {
                    text = "月任务";
                    res = R.drawable.shape_date_month_rect_bg;
                }
                break;
            case Type.week:
                if (shape == Shape.circle) {
                    text = "周";
                    res = R.drawable.shape_date_week_cricle_bg;
                } else if (shape == Shape.rectangle) {
                    text = "周任务";
                    res = R.drawable.shape_date_week_rect_bg;
                }
                break;
            case Type.day:
                if (shape == Shape.circle) {
                    text = "日";
                    res = R.drawable.shape_date_day_cricle_bg;
                } else if (shape == Shape.rectangle) {
                    text = "日任务";
                    res = R.drawable.shape_date_day_rect_bg;
                }
                break;
            default:
                break;
        }

        // A null label is skipped so an unmatched pair does not pass null into setText. The label
        // goes past the first-text guard, so it always matches the background.
        if (!TextUtils.isEmpty(text)) {
            super.setText(text, TextView.BufferType.NORMAL);
        }

        // A res of 0 means no pair matched, so the view keeps whatever background it already had.
        if (res != 0) {
            setBackgroundResource(res);
        }

        // Returns the same view so that calls can be chained after construction.
        return this;
    }
}
