/*
 * Robolectric tests of the data-collection page inside the main screen. setUp builds the main
 * activity, finds the ViewPager page whose fragment is a DataCollectFragment, selects it and keeps
 * its view. It then waits for the count 3条. One test switches grids through the picker dialog and
 * checks that every count reloads. The other checks which activity, and which extras, each tile
 * starts.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caldedex.android.daliandong.GridSession;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.main.MainTileActivity;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The data-collection page of the main screen: the current grid and its counts. */
@RunWith(RobolectricTestRunner.class)
public class DataCollectFragmentTest {
  private MainTileActivity activity;
  private View page;

  @Before
  public void setUp() {
    GridSession.start();
    activity = Robolectric.buildActivity(MainTileActivity.class).setup().get();
    ViewPager pager = activity.findViewById(R.id.viewPager);
    FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
    // Every page is scanned instead of assuming a position; if none is a DataCollectFragment, page
    // stays null.
    for (int i = 0; i < pages.getCount(); i++) {
      if (pages.getItem(i) instanceof DataCollectFragment) {
        pager.setCurrentItem(i);
        Ui.idle();
        page = pages.getItem(i).getView();
      }
    }
    Ui.awaitText(page, "3条");
  }

  private View tile(int position) {
    // Child index equals tile position only while the list is not scrolled, as here.
    return ((ViewGroup) page.findViewById(R.id.recyclerView)).getChildAt(position);
  }

  @Test
  public void showsTheGridsCountsAndReloadsThemForAnotherGrid() {
    // The texts come in order: grid name, the switch label, then each tile's label and count.
    assertEquals(Arrays.asList("兴隆社区第一网格", "切换网格", "实有人口", "11人", "九小场所", "3类", "3条"), Ui.texts(page));
    page.findViewById(R.id.gridLayout).performClick();
    Ui.idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((ViewGroup) dialog.findViewById(R.id.rv)).getChildAt(1).performClick();
    // Row 1 of the grid list is selected, then confirmed with btn_confirm.
    dialog.findViewById(R.id.btn_confirm).performClick();
    // 0条 marks the reload for the second grid, whose counts are all zero.
    Ui.awaitText(page, "0条");
    assertEquals(Arrays.asList("兴隆社区第二网格", "切换网格", "实有人口", "0人", "九小场所", "0类", "0条"), Ui.texts(page));
  }

  @Test
  public void aPeopleTileOpensTheHouseholdsAndAKindsTileTheVenues() {
    // The people tile starts GridFirstActivity with the current grid's id and name, role 2 and the
    // tile's label as title.
    tile(0).performClick();
    Intent households = shadowOf(activity).getNextStartedActivity();
    assertEquals(GridFirstActivity.class.getName(), households.getComponent().getClassName());
    assertEquals("g0101", households.getStringExtra("gridId"));
    assertEquals("2", households.getStringExtra("roleId"));
    assertEquals("兴隆社区第一网格", households.getStringExtra("gridName"));
    assertEquals("实有人口", households.getStringExtra("title"));
    // The kinds tile starts VenuesOfGridActivity instead.
    tile(1).performClick();
    Intent venues = shadowOf(activity).getNextStartedActivity();
    assertEquals(VenuesOfGridActivity.class.getName(), venues.getComponent().getClassName());
    assertEquals("九小场所", venues.getStringExtra("title"));
  }
}
