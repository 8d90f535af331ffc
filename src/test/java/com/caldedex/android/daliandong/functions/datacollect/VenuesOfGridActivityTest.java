/*
 * Drives VenuesOfGridActivity under Robolectric with the grid session that setUp starts, and reads
 * the venue list as rows of name and address text. Every test opens the screen through open(),
 * which passes a title extra and waits for the last venue's name, so assertions see a loaded list.
 * The first test filters by keyword and opens a row's form. The second switches the list into sort
 * mode, moves rows through the adapter, saves, and checks the order on a screen opened again.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.android.daliandong.GridSession;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.VenuesOfGridAdapter;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The venues of the current grid: search, no data, a row's form, and the order. */
@RunWith(RobolectricTestRunner.class)
public class VenuesOfGridActivityTest {
  private VenuesOfGridActivity activity;
  private RecyclerView rv;

  @Before
  public void setUp() {
    // The session is started before open() builds the activity, because the list loads while the
    // activity is set up.
    GridSession.start();
    Ui.forgetSnackbars();
    activity = open();
    rv = activity.findViewById(R.id.rv);
  }

  private VenuesOfGridActivity open() {
    VenuesOfGridActivity list = Robolectric.buildActivity(VenuesOfGridActivity.class, new Intent().putExtra("title", "九小场所")).setup().get();
    Ui.awaitText(list.findViewById(R.id.rv), "张记小吃");
    return list;
  }

  private void search(String keyword) {
    EditText keywords = activity.findViewById(R.id.et_keywords);
    keywords.setText(keyword);
    // The text is set first and then the keyboard's search action is sent on the field, the way a
    // user submits a search.
    keywords.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
  }

  private void click(int id) {
    activity.findViewById(id).performClick();
    Ui.idle();
  }

  @Test
  public void listsSearchesAndOpensARow() {
    assertEquals("九小场所", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    assertEquals(Arrays.asList("老王饭馆", "详细地址：兴隆街8号", "兴隆便利店", "详细地址：兴隆街10号", "张记小吃", "详细地址：兴隆街15号"),
        Ui.texts(rv));
    search("小吃");
    // Filtering by "小吃" keeps only the third venue, so the list shrinks from three name and
    // address pairs to one.
    Ui.await(() -> Ui.texts(rv).equals(Arrays.asList("张记小吃", "详细地址：兴隆街15号")));
    List<Integer> taps = new ArrayList<>();
    ((VenuesOfGridAdapter) rv.getAdapter()).setListener(taps::add);
    rv.getChildAt(0).performClick();
    assertEquals(Arrays.asList(0), taps);
    Intent edit = shadowOf(activity).getNextStartedActivity();
    assertEquals(VenuesOfFormActivity.class.getName(), edit.getComponent().getClassName());
    assertEquals(Arrays.asList("v03", "01", "0102"), Arrays.asList(edit.getStringExtra("id"), edit.getStringExtra("pType"), edit.getStringExtra("type")));
    search("花店");
    // A keyword that matches nothing shows the no-data layout and leaves the list with no text at
    // all.
    Ui.await(() -> activity.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
    assertEquals(Arrays.asList(), Ui.texts(rv));
  }

  @Test
  public void reordersAndSavesTheOrder() {
    click(R.id.iv_save);
    assertEquals("保存", ((TextView) activity.findViewById(R.id.iv_save)).getText().toString());
    assertEquals(View.GONE, activity.findViewById(R.id.iv_add).getVisibility());
    // In sort mode each row gains a drag label, and a row click starts nothing, as the null next
    // activity below shows.
    assertEquals(Arrays.asList("老王饭馆", "详细地址：兴隆街8号", "拖动排序"), Ui.texts(rv.getChildAt(0)));
    rv.getChildAt(0).performClick();
    assertNull(shadowOf(activity).getNextStartedActivity());
    ((VenuesOfGridAdapter) rv.getAdapter()).onItemMove(0, 1);
    // a drag across two rows at once
    ((VenuesOfGridAdapter) rv.getAdapter()).onItemMove(2, 0);
    // Moving 0 to 1 turns [老王, 兴隆, 张记] into [兴隆, 老王, 张记], and moving 2 to 0 inserts 张记 at the
    // front to give [张记, 兴隆, 老王], the order the reopened screen must show.
    click(R.id.iv_save);
    Ui.awaitText(activity.getWindow().getDecorView(), "保存成功");
    assertEquals("排序", ((TextView) activity.findViewById(R.id.iv_save)).getText().toString());
    // open() builds a second activity, so this order comes from what the save stored and not from
    // the first screen's adapter.
    assertEquals(Arrays.asList("张记小吃", "详细地址：兴隆街15号", "兴隆便利店", "详细地址：兴隆街10号", "老王饭馆", "详细地址：兴隆街8号"),
        Ui.texts(open().findViewById(R.id.rv)));
  }
}
