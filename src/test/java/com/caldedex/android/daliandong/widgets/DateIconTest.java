/*
 * Builds DateIcon badges in a Robolectric context and checks the label and background drawable
 * chosen for each period type and shape. The first test walks types 0 to 5 against shapes 0 and 1
 * through the four-argument constructor, comparing the results against two parallel tables indexed
 * [type][shape]. The second test sets the badge from XML attributes and then replaces it through
 * setTypeAndShape. It also checks that the label set by the type wins over a plain setText.
 */
package com.caldedex.android.daliandong.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.caldedex.android.daliandong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The period badge: a label and a background for each type and shape. */
@RunWith(RobolectricTestRunner.class)
public class DateIconTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void eachTypeAndShapeHasItsLabelAndBackground() {
    // Row index is the type passed to the constructor and column index is the shape; column 0
    // holds the one-character label and column 1 the longer one, so labels[3][1] is the month
    // label for the rectangle.
    String[][] labels = {{"年", "年任务"}, {"半", "半年任务"}, {"季", "季任务"}, {"月", "月任务"}, {"周", "周任务"}, {"日", "日任务"}};
    // Indexed the same way as labels; each background is compared by the resource id that
    // Robolectric's shadow records for the drawable.
    int[][] backgrounds = {{R.drawable.shape_date_year_cricle_bg, R.drawable.shape_date_year_rect_bg},
        {R.drawable.shape_date_half_year_cricle_bg, R.drawable.shape_date_half_year_rect_bg},
        {R.drawable.shape_date_season_cricle_bg, R.drawable.shape_date_season_rect_bg},
        {R.drawable.shape_date_month_cricle_bg, R.drawable.shape_date_month_rect_bg},
        {R.drawable.shape_date_week_cricle_bg, R.drawable.shape_date_week_rect_bg},
        {R.drawable.shape_date_day_cricle_bg, R.drawable.shape_date_day_rect_bg}};
    for (int type = 0; type < labels.length; type++) {
      // Only two shapes are tried, matching the two columns in each table.
      for (int shape = 0; shape < 2; shape++) {
        DateIcon icon = new DateIcon(context, null, type, shape);
        assertEquals(labels[type][shape], icon.getText().toString());
        assertEquals(backgrounds[type][shape], shadowOf(icon.getBackground()).getCreatedFromResId());
      }
    }
  }

  @Test
  public void theAttributesSetTheBadgeAndALaterTypeReplacesIt() {
    DateIcon icon = new DateIcon(context, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.type, "month").addAttribute(R.attr.shape, "rectangle").build());
    assertEquals("月任务", icon.getText().toString());
    icon.setTypeAndShape(DateIcon.Type.week, DateIcon.Shape.circle);
    // Switching to the circle shape brings back the one-character label, as in column 0 of the
    // first test.
    assertEquals("周", icon.getText().toString());
    assertEquals(R.drawable.shape_date_week_cricle_bg, shadowOf(icon.getBackground()).getCreatedFromResId());
    icon.setText("其他");
    // setText leaves the label unchanged; it stays the one for week in the circle shape.
    assertEquals("周", icon.getText().toString());
    // A badge built with no attributes shows an empty label.
    assertEquals("", new DateIcon(context).getText().toString());
  }
}
