/*
 * Builds a TableView through its Builder from three row kinds. It checks that the texts come out
 * in the order the rows were added. Once measured and laid out at 480 pixels wide, each row must
 * sit below the one before it. An empty Builder must build null rather than an empty table.
 */
package com.caldedex.android.daliandong.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.caldedex.android.daliandong.R;
import com.raltaro.zhstz.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** A built table holds its rows in order, one under another. */
@RunWith(RobolectricTestRunner.class)
public class TableViewTest {

  @Test
  public void theRowsStandInOrderOneUnderAnother() {
    Context context = RuntimeEnvironment.getApplication();
    // A custom view placed in the third row; its text must show up right after that row's title.
    TextView custom = new TextView(context);
    custom.setText("自定义内容");
    TableView table = new TableView.Builder()
        .add(new TableView.LightRow(context, "姓名", "张伟"))
        .add(new TableView.DarkRow(context, "电话"))
        .add(new TableView.DarkCustomizeRow(context, "备注", custom))
        .build();
    // The dark row built with only a title adds just that one text, unlike the light row with its
    // title and value.
    assertEquals(Arrays.asList("姓名", "张伟", "电话", "备注", "自定义内容"), Ui.texts(table));
    // Width is exactly 480 and height is unspecified, so the table takes its full content height
    // before layout places the rows.
    table.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    table.layout(0, 0, 480, table.getMeasuredHeight());
    TableLayout rows = table.findViewById(R.id.table_layout);
    assertEquals(3, rows.getChildCount());
    // Rows may touch but never overlap: each row's top is at or below the previous row's bottom.
    assertTrue(rows.getChildAt(1).getTop() >= rows.getChildAt(0).getBottom());
    assertTrue(rows.getChildAt(2).getTop() >= rows.getChildAt(1).getBottom());

    assertNull(new TableView.Builder().build());
  }
}
