/*
 * Robolectric tests of the small-venue form. Every test but the first builds the form directly.
 * The first opens it from the venue list's add button and checks that the list grows after saving.
 * pick taps a field, waits for a new dialog whose list has enough rows, clicks the row at the
 * given position and confirms. Saved venues are read back from StubServer's grid_venues table by
 * NAME. One test swaps two routes for failing ones and re-registers CollectRoutes in finally.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.android.daliandong.GridSession;
import com.caldedex.android.daliandong.R;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import stubserver.CollectRoutes;
import stubserver.StubServer;

/**
 * A small venue's form: add one with its picture, edit a stored one, refuse one without name, a
 * failed load, the camera's result after the form was made again.
 */
@RunWith(RobolectricTestRunner.class)
public class VenuesOfFormActivityTest {
  private VenuesOfFormActivity form;

  @Before
  public void setUp() {
    GridSession.start();
    // Runs each test, with GridSession.start, before any form or list is built.
    Ui.forgetSnackbars();
  }

  private View root() {
    return form.getWindow().getDecorView();
  }

  private String text(int id) {
    return ((TextView) form.findViewById(id)).getText().toString();
  }

  /** Taps the field and picks the option at the position in the list that opens. */
  private void pick(int id, int position) {
    // The dialog shown before the tap is kept so the wait can tell the new dialog from an older
    // one.
    Dialog before = ShadowDialog.getLatestDialog();
    form.findViewById(id).performClick();
    // Waits for a new dialog whose list exists and has more rows than position, so the click below
    // hits a real row.
    Ui.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.rv) != null
        && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.rv)).getChildCount() > position);
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((ViewGroup) dialog.findViewById(R.id.rv)).getChildAt(position).performClick();
    dialog.findViewById(R.id.btn_confirm).performClick();
    Ui.idle();
  }

  private Map<String, Object> stored(String name) {
    // Returns the first stored venue with that NAME.
    return StubServer.get().store.first("grid_venues", Collections.singletonMap("NAME", name));
  }

  @Test
  public void addsAVenueWithItsPictureAndTheListShowsIt() throws Exception {
    VenuesOfGridActivity list = Robolectric.buildActivity(VenuesOfGridActivity.class).setup().get();
    Ui.awaitText(list.findViewById(R.id.rv), "张记小吃");
    // The add button starts the form, which is then built from that very intent with whatever
    // extras the list put in.
    list.findViewById(R.id.iv_add).performClick();
    Ui.idle();
    form = Robolectric.buildActivity(VenuesOfFormActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    // A new form is titled 添加九小场所 and filled with the community, grid, worker name and phone.
    assertTrue(Ui.texts(root()).containsAll(Arrays.asList("添加九小场所", "兴隆社区", "兴隆社区第一网格", "张伟", "13800000001")));
    pick(R.id.tv_bigcls, 0);
    pick(R.id.tv_smallcls, 1);
    pick(R.id.et_jyxz, 1);
    pick(R.id.isSafeTv, 1);
    // Positions map to labels: big 0 is 小餐饮, small 1 is 小吃店, 经营性质 1 is 企业经营 and the safety field 1
    // is 否.
    assertEquals(Arrays.asList("小餐饮", "小吃店", "企业经营", "否"),
        Arrays.asList(text(R.id.tv_bigcls), text(R.id.tv_smallcls), text(R.id.et_jyxz), text(R.id.isSafeTv)));
    ((EditText) form.findViewById(R.id.et_csmc)).setText("李记面馆");
    ((EditText) form.findViewById(R.id.et_csdz)).setText("兴隆街20号");

    form.findViewById(R.id.addImg).performClick();
    Ui.idle();
    // The image button opens a popup window, not a dialog; its camera entry starts the capture.
    shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_camera).performClick();
    ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
    // the camera writes through the file provider, whose "pictures" root is the app's external files
    Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    // Drops the /pictures/ prefix from the output URI path and writes bytes at that name under the
    // external files directory, so a file exists where the capture was told to write.
    Files.write(new File(form.getExternalFilesDir(null), output.getPath().replaceFirst("/pictures/", "")).toPath(), "the picture".getBytes());
    // The result has null data; the picture is the file written above.
    shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
    assertEquals(View.VISIBLE, form.findViewById(R.id.fl_image).getVisibility());

    form.findViewById(R.id.tv_save).performClick();
    Ui.awaitText(root(), "保存成功");
    // the form closes itself, and the list shows the new venue
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertTrue(form.isFinishing());
    RecyclerView rows = list.findViewById(R.id.rv);
    // The count reaching 5 shows that the list reloaded after the save.
    Ui.await(() -> rows.getAdapter().getItemCount() == 5);
    // Row 3 is scrolled into view, since only laid-out rows have text to find.
    rows.scrollToPosition(3);
    Ui.awaitText(rows, "李记面馆");
    Map<String, Object> venue = stored("李记面馆");
    // Picks are stored as codes: 小餐饮 is PTYPE 01, 小吃店 is TYPE 0102, 企业经营 is JYXZ 2. The grid,
    // worker and community fields come from the logged-in session.
    assertEquals(Arrays.asList("兴隆街20号", "01", "0102", "2", "否", "g0101", "u01", "兴隆社区", "c01"), Arrays.asList(venue.get("ADDRESS"),
        venue.get("PTYPE"), venue.get("TYPE"), venue.get("JYXZ"), venue.get("IS_AQYH"), venue.get("WG_ID"), venue.get("WGY_ID"),
        venue.get("COMMUNITY"), venue.get("COMMUNITY_ID")));
    assertNotNull(venue.get("PIC"));
    // The picture gets its own row in grid_venue_pics, keyed by the venue's ID.
    assertNotNull(StubServer.get().store.first("grid_venue_pics", Collections.singletonMap("ID", venue.get("ID"))));
  }

  @Test
  public void editLoadsTheStoredVenueAndSavesItBack() {
    // The extras give the id to load and the type codes 01 and 0101.
    Intent intent = new Intent().putExtra("id", "v01").putExtra("pType", "01").putExtra("type", "0101");
    form = Robolectric.buildActivity(VenuesOfFormActivity.class, intent).setup().get();
    Ui.awaitText(root(), "老王饭馆");
    assertTrue(Ui.texts(root()).containsAll(Arrays.asList("编辑九小场所", "小餐饮", "小饭馆", "个体经营", "兴隆街8号", "王强", "13700000001")));
    ((EditText) form.findViewById(R.id.et_csdz)).setText("兴隆街9号");
    form.findViewById(R.id.tv_save).performClick();
    Ui.awaitText(root(), "保存成功");
    assertEquals("兴隆街9号", stored("老王饭馆").get("ADDRESS"));
    // TYPE stays 0101 because only the address was changed.
    assertEquals("0101", stored("老王饭馆").get("TYPE"));
  }

  @Test
  public void aFailedLoadHidesTheWaitDialog() {
    StubServer server = StubServer.get();
    // Both the venue load and the item-list routes throw, so both requests fail.
    for (String path : new String[] {"/xly/app/dysj/getDysjById.html", "/xly/app/sysparam/getItemList.html"}) {
      server.route(path, request -> {
        throw new IOException("down");
      });
    }
    try {
      form = Robolectric.buildActivity(VenuesOfFormActivity.class, new Intent().putExtra("id", "v01")).setup().get();
      // The latest dialog right after setup is the wait dialog shown while loading.
      Dialog wait = ShadowDialog.getLatestDialog();
      Ui.await(() -> !wait.isShowing());
      // Tapping the big-category field requests its items, showing the wait dialog again; that
      // request fails too, and the dialog must hide once more.
      form.findViewById(R.id.tv_bigcls).performClick();
      assertTrue(wait.isShowing());
      Ui.await(() -> !wait.isShowing());
    } finally {
      // Runs even if an assertion fails, so later tests get the routes back.
      CollectRoutes.register(server);
    }
  }

  @Test
  public void theCamerasResultMayReachAFormMadeAgain() {
    form = Robolectric.buildActivity(VenuesOfFormActivity.class).setup().get();
    // onActivityResult is called directly on a freshly built form with request code 2000,
    // RESULT_OK and no data, and no image shows.
    form.onActivityResult(2000, Activity.RESULT_OK, null);
    assertEquals(View.GONE, form.findViewById(R.id.fl_image).getVisibility());
  }

  @Test
  public void aVenueWithoutNameIsRefused() {
    form = Robolectric.buildActivity(VenuesOfFormActivity.class).setup().get();
    form.findViewById(R.id.tv_save).performClick();
    Ui.awaitText(root(), "请填写场所名称");
    // grid_venues still holds 3 rows, so nothing was sent.
    assertEquals(3, StubServer.get().store.rows("grid_venues").size());
  }
}
