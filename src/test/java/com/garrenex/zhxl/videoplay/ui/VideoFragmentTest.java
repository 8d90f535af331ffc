/*
 * Drives the video screen inside JkVideoMainActivity against the stub video server, checking both
 * the views and the stub store's tables after each action. open() starts the stub, signs in user
 * u1001 from its maUser row and waits for the history list, so every test starts from the same
 * loaded screen. The helpers tap views found by their text in the picker panel, in the latest
 * popup or in a started activity. They also feed raw touch events to the press-driven controls,
 * and play() puts a camera from the tree into tile 1.
 */
package com.garrenex.zhxl.videoplay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.utils.BottomDialog;
import com.raltaro.wisdomcity.entity.user.UserEntity;
import com.raltaro.wisdomcity.ui.activity.jkVideo.JkVideoMainActivity;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.zhstz.Ui;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The video screen in its host, against the stub video server. */
@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {
  private ActivityController<JkVideoMainActivity> host;
  private Activity activity;

  @Before
  public void open() {
    StubServer.start();
    // USER_INFO is a static field, so it is set before the host is built. The Gson round trip
    // turns the store's row map into a UserEntity by matching its keys to the entity's JSON names.
    PublicVariable.USER_INFO = StubServer.GSON.fromJson(StubServer.GSON.toJson(rows("maUser", "userId", "u1001").get(0)), UserEntity.class);
    host = Robolectric.buildActivity(JkVideoMainActivity.class).setup();
    activity = host.get();
    // 中山广场 showing in the history list marks the first load as done.
    Ui.await(() -> Ui.texts(view(R.id.rv)).contains("中山广场"));
  }

  /** Closes the screen, so that it leaves EventBus and the next test's events reach only its own. */
  @After
  public void close() {
    host.destroy();
  }

  private View view(int id) {
    return activity.findViewById(id);
  }

  private static void tap(View view) {
    view.performClick();
    // Idling runs the work that the click posted, so the next check sees its result.
    Ui.idle();
  }

  /** Taps the view showing the text under root, or the row that holds it. */
  private static void tap(View root, String text) {
    Ui.awaitText(root, text);
    TextView found = find(root, text);
    // Clicks the text itself when it has a listener and otherwise its parent, which works only
    // when the parent is the clickable row.
    tap(found.hasOnClickListeners() ? found : (View) found.getParent());
  }

  /**
   * Depth-first search in child order that returns the first TextView whose whole text equals
   * text, or null when none does.
   */
  private static TextView find(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return (TextView) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      TextView found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** The row of the panel that shows the text. */
  private static View row(String text) {
    Ui.awaitText(panel(), text);
    // Looks the panel up again after the wait, since panel() picks whichever bottom dialog is
    // showing at that moment.
    return (View) find(panel(), text).getParent();
  }

  private static View panel() {
    BottomDialog panel = null;
    // Keeps the last showing BottomDialog in the shown order. With none showing, panel stays null
    // and the return throws a NullPointerException.
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog instanceof BottomDialog && dialog.isShowing()) {
        panel = (BottomDialog) dialog;
      }
    }
    return panel.getWindow().getDecorView();
  }

  private static PopupWindow popup() {
    // Returns null until some popup has been shown, which is why the tests that need one wait for
    // it to appear.
    return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
  }

  private static void press(View view, int action) {
    // The event has down time 0, event time now, position (1, 1) and no meta state. The controls
    // react to these raw events rather than to clicks.
    view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1, 1, 0));
    Ui.idle();
  }

  private static List<Map<String, Object>> rows(String table, String column, String value) {
    // Returns the rows of the stub store's table whose column equals value.
    return StubServer.get().store.find(table, Collections.singletonMap(column, value));
  }

  /** Picks the camera from the tree into tile 1 and waits until it plays. */
  private void play(String folder, String camera) {
    tap(view(R.id.iv_add1));
    tap(panel(), folder + " >");
    tap(panel(), camera);
    // ll3, the snapshot control, becomes clickable only once the tile plays, so it serves as the
    // signal that playback started.
    Ui.await(() -> view(R.id.ll3).isClickable());
  }

  @Test
  public void opensWithTheHistoryAndTheControlsOff() {
    tap(view(R.id.ll_video_grid));
    // Nothing plays yet, so the three camera controls are off and tile 1 still offers its add
    // button.
    assertFalse(view(R.id.ll3).isClickable());
    assertFalse(view(R.id.ll4).isClickable());
    assertFalse(view(R.id.ll5).isClickable());
    assertEquals(View.VISIBLE, view(R.id.iv_add1).getVisibility());
  }

  @Test
  public void playsACameraPickedFromTheTreeAndRecordsIt() {
    tap(view(R.id.iv_add1));
    tap(panel(), "中山区 >");
    Ui.awaitText(panel(), "港湾桥");
    // Going back out of 中山区 and in again checks that the tree can be walked back before a camera
    // is picked.
    tap(panel(), "返回");
    tap(panel(), "中山区 >");
    tap(panel(), "人民路口");
    Ui.await(() -> view(R.id.ll3).isClickable());
    assertEquals(View.GONE, view(R.id.pb_loading).getVisibility());
    assertEquals(View.GONE, view(R.id.iv_add1).getVisibility());
    Ui.await(() -> "人民路口".equals(Ui.texts(view(R.id.rv)).get(0)));
    // Playing adds exactly one history row for CAM001.
    assertEquals(1, rows("video_history", "CODE", "CAM001").size());
  }

  @Test
  public void refusesACameraWithoutRightsAndClosesOneThatFails() {
    tap(view(R.id.iv_add1));
    tap(panel(), "西岗区 >");
    tap(panel(), "北京街");
    // 北京街 is refused for lack of rights. 港湾桥 is let through but its player fails, and the tile
    // falls back to its add button with the controls off.
    Ui.await(() -> "您暂无权限观看此视频".equals(Ui.toast()));
    tap(panel(), "返回");
    tap(panel(), "中山区 >");
    tap(panel(), "港湾桥");
    Ui.await(() -> "播放器发生异常，错误码：1f4".equals(Ui.toast()));
    assertEquals(View.VISIBLE, view(R.id.iv_add1).getVisibility());
    assertFalse(view(R.id.ll3).isClickable());
  }

  @Test
  public void keepsAFrameWithTheHistoryOfACascadeCamera() {
    play("西岗区", "西岗市场");
    File temp = new File(Environment.getExternalStorageDirectory(), "zhxly");
    // Waits until CAM101's history row exists and the zhxly folder under external storage is gone,
    // then expects the row's PICTURE column to hold raw bytes.
    Ui.await(() -> !rows("video_history", "CODE", "CAM101").isEmpty() && !temp.exists());
    assertTrue(rows("video_history", "CODE", "CAM101").get(0).get("PICTURE") instanceof byte[]);
    // For this camera, ll4 answers with a toast instead of opening.
    tap(view(R.id.ll4));
    assertEquals("级联不支持该操作", Ui.toast());
  }

  @Test
  public void findsACameraByPartOfItsNameAndPlaysItInTheSelectedTile() {
    tap(view(R.id.iv_add2));
    tap(panel(), "搜索");
    // The search screen is built from the intent that the panel's 搜索 entry started, so the picked
    // camera has to reach the fragment without any help from the test.
    Activity search = Robolectric.buildActivity(SearchCameraActivity.class,
        shadowOf(activity).getNextStartedActivity()).setup().get();
    View root = search.getWindow().getDecorView();
    ((EditText) search.findViewById(R.id.filter_edit1)).setText("广场");
    tap(root, "搜索");
    Ui.awaitText(root, "中山广场");
    // Of the stub cameras, only 中山广场 contains 广场.
    assertEquals(Collections.singletonList("中山广场"), Ui.texts(search.findViewById(R.id.rv)));
    tap(root, "中山广场");
    assertTrue(search.isFinishing());
    Ui.await(() -> view(R.id.ll3).isClickable());
    // The pick lands in tile 2, where the search was opened, and tile 1 stays empty.
    assertEquals(View.GONE, view(R.id.iv_add2).getVisibility());
    assertEquals(View.VISIBLE, view(R.id.iv_add1).getVisibility());
  }

  @Test
  public void closesATileAndStopsItAfterFiveMinutes() {
    play("中山区", "人民路口");
    tap(view(R.id.iv_del1));
    assertEquals(View.VISIBLE, view(R.id.iv_add1).getVisibility());
    assertEquals(View.INVISIBLE, view(R.id.sv1).getVisibility());
    play("中山区", "中山广场");
    // Five minutes of looper time stop the second camera without a tap, returning tile 1 to its
    // add button.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
    assertEquals(View.VISIBLE, view(R.id.iv_add1).getVisibility());
    assertFalse(view(R.id.ll3).isClickable());
  }

  @Test
  public void selectsATile() {
    tap(view(R.id.rv2));
    // Tapping tile 2 turns view2 and view3 opaque red while view1 stays opaque black.
    assertEquals(0xffff0000, ((ColorDrawable) view(R.id.view2).getBackground()).getColor());
    assertEquals(0xffff0000, ((ColorDrawable) view(R.id.view3).getBackground()).getColor());
    assertEquals(0xff000000, ((ColorDrawable) view(R.id.view1).getBackground()).getColor());
  }

  @Test
  public void snapsAndSwitchesPanes() {
    play("中山区", "人民路口");
    File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    tap(view(R.id.ll3));
    // The snapshot writes one file into the public Pictures directory.
    assertEquals(1, pictures.listFiles().length);
    tap(view(R.id.ll6));
    assertEquals("画面切换(4)", ((TextView) view(R.id.tv4)).getText().toString());
    assertEquals(View.GONE, view(R.id.rv2).getVisibility());
    tap(view(R.id.ll6));
    // A second pane switch straight after the first is rejected as too fast.
    assertEquals("点击过快，请稍后重试", Ui.toast());
  }

  @Test
  public void stopsTheStreamWhileHiddenAndPlaysItAgain() {
    play("中山区", "人民路口");
    File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    // While the host is stopped a snapshot writes nothing. After restart and resume, the loading
    // bar hides again and a snapshot writes one file.
    host.pause().stop();
    tap(view(R.id.ll3));
    assertEquals(0, pictures.listFiles().length);
    host.restart().resume();
    Ui.await(() -> view(R.id.pb_loading).getVisibility() == View.GONE);
    tap(view(R.id.ll3));
    assertEquals(1, pictures.listFiles().length);
  }

  @Test
  public void showsTheSelectedCameraFullScreen() {
    play("中山区", "人民路口");
    tap(view(R.id.ll5));
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals("CAM001", intent.getStringExtra("code"));
    // collect is true because CAM001 is among the stub favourites, as the 常用 folder shows in the
    // favourite test.
    assertTrue(intent.getBooleanExtra("collect", false));
    Activity player = Robolectric.buildActivity(RtspPlayerActivity.class, intent).setup().get();
    Ui.await(() -> player.findViewById(R.id.pb_loading).getVisibility() == View.GONE);
    assertNull(Ui.toast());
    assertTrue(Ui.texts(player.getWindow().getDecorView()).contains("人民路口：球机"));
  }

  @Test
  public void playsAndUncollectsAFavourite() {
    tap(view(R.id.ll8));
    tap(panel(), "常用 >");
    tap(panel(), "人民路口");
    tap(panel(), "关闭");
    Ui.await(() -> view(R.id.iv_collect1).getVisibility() == View.VISIBLE);
    // The first tap removes the favourite. The second tap, with nothing collected, opens the
    // folder picker.
    tap(view(R.id.iv_collect1));
    Ui.await(() -> "已取消收藏".equals(Ui.toast()));
    assertTrue(rows("video_collections", "CODE", "CAM001").isEmpty());
    tap(view(R.id.iv_collect1));
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(VideoCollectionPathActiviy.class.getName(), intent.getComponent().getClassName());
    assertEquals("collect", intent.getStringExtra("type"));
  }

  @Test
  public void collectsACameraIntoAFolder() {
    play("中山区", "中山广场");
    tap(panel(), "关闭");
    tap(view(R.id.iv_collect1));
    Activity path = Robolectric.buildActivity(VideoCollectionPathActiviy.class,
        shadowOf(activity).getNextStartedActivity()).setup().get();
    View root = path.getWindow().getDecorView();
    ((EditText) path.findViewById(R.id.et_folder)).setText("路口");
    // Creates the folder 路口, picks it and collects into it. The new collection row's TYPE must
    // equal that folder's ID.
    tap(root, "新建");
    Ui.await(() -> "文件夹新建成功".equals(Ui.toast()));
    tap(root, "路口");
    tap(root, "收藏");
    Ui.await(path::isFinishing);
    Object folder = rows("video_collection_types", "NAME", "路口").get(0).get("ID");
    assertEquals(folder, rows("video_collections", "CODE", "CAM002").get(0).get("TYPE"));
    // Tapping the icon once more removes the favourite just made.
    tap(view(R.id.iv_collect1));
    Ui.await(() -> "已取消收藏".equals(Ui.toast()));
  }

  @Test
  public void addsRenamesAndDeletesFavouriteFolders() {
    tap(view(R.id.ll8));
    tap(panel(), "新建文件夹");
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.et_folder)).setText("夜间");
    // Each folder dialog is fetched as the latest dialog, and the rename dialog opens prefilled
    // with the current name.
    tap(dialog.findViewById(R.id.ll_ok));
    tap(row("夜间 >").findViewById(R.id.iv_edit));
    dialog = ShadowDialog.getLatestDialog();
    assertEquals("夜间", ((EditText) dialog.findViewById(R.id.et_folder)).getText().toString());
    ((EditText) dialog.findViewById(R.id.et_folder)).setText("夜班");
    tap(dialog.findViewById(R.id.ll_ok));
    tap(row("夜班 >").findViewById(R.id.iv_del));
    tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
    Ui.await(() -> "删除分类成功".equals(Ui.toast()));
    // No folder of u1001 whose name starts with 夜 may remain, which covers both the created name
    // and the renamed one.
    assertTrue(rows("video_collection_types", "APP_USER_ID", "u1001").stream().noneMatch(row -> row.get("NAME").toString().startsWith("夜")));
  }

  @Test
  public void steersTheCamera() {
    play("中山区", "人民路口");
    tap(view(R.id.ll4));
    View left = panel().findViewById(R.id.ll_left);
    press(left, MotionEvent.ACTION_DOWN);
    // Pressing shows the direction marker. Releasing hides it and moves the camera, which the stub
    // records as PAN -30.
    assertEquals(View.VISIBLE, view(R.id.iv_direction7).getVisibility());
    press(left, MotionEvent.ACTION_UP);
    Ui.await(() -> "-30".equals(rows("video_items", "CODE", "CAM001").get(0).get("PAN")));
    assertEquals(View.INVISIBLE, view(R.id.iv_direction7).getVisibility());
  }

  @Test
  public void savesCallsAndDeletesPresets() {
    play("中山区", "人民路口");
    tap(view(R.id.ll4));
    View flag = panel().findViewById(R.id.ll_flag);
    press(flag, MotionEvent.ACTION_DOWN);
    press(flag, MotionEvent.ACTION_UP);
    // The wheel popup is ready once its call button tv_dy is enabled.
    Ui.await(() -> popup() != null && popup().getContentView().findViewById(R.id.tv_dy).isEnabled());
    // The wheel is kept in a local because popup() returns the latest popup, and that becomes the
    // editor and then the confirm once they open.
    PopupWindow wheelPopup = popup();
    View wheel = wheelPopup.getContentView();
    tap(wheel.findViewById(R.id.tv_dy));
    Ui.await(() -> "30".equals(rows("video_items", "CODE", "CAM001").get(0).get("PAN")));

    scroll(wheel.findViewById(R.id.loopView));
    // After a one-row drag, delete is off for the shown slot. tv_sz then names the slot 大门, and it
    // is stored at PRESET_INDEX 2.
    assertFalse(wheel.findViewById(R.id.tv_sc).isEnabled());
    tap(wheel.findViewById(R.id.tv_sz));
    PopupWindow editor = popup();
    ((EditText) editor.getContentView().findViewById(R.id.et_folder)).setText("大门");
    tap(editor.getContentView().findViewById(R.id.ll_ok));
    Ui.await(() -> !editor.isShowing());
    assertEquals("大门", rows("video_presets", "PRESET_INDEX", "2").get(0).get("PRESET_NAME"));

    tap(wheel.findViewById(R.id.tv_sc));
    tap(popup().getContentView().findViewById(R.id.ll_ok));
    // Confirming the delete turns delete off again and removes the stored preset.
    Ui.await(() -> !wheel.findViewById(R.id.tv_sc).isEnabled());
    assertTrue(rows("video_presets", "PRESET_INDEX", "2").isEmpty());
  }

  @Test
  public void callsThePresetShownAfterTheWheelIsOpenedAgain() {
    play("中山区", "人民路口");
    tap(view(R.id.ll4));
    View flag = panel().findViewById(R.id.ll_flag);
    // Only ACTION_UP is sent here, since a release alone opens the wheel, closes it and opens it
    // again.
    press(flag, MotionEvent.ACTION_UP);
    Ui.await(() -> popup() != null && popup().isShowing());
    PopupWindow wheelPopup = popup();
    scroll(wheelPopup.getContentView().findViewById(R.id.loopView));
    press(flag, MotionEvent.ACTION_UP);
    Ui.await(() -> !wheelPopup.isShowing());
    press(flag, MotionEvent.ACTION_UP);
    // The reopened wheel's call must still move the camera to PAN 30.
    Ui.await(() -> wheelPopup.isShowing() && wheelPopup.getContentView().findViewById(R.id.tv_dy).isEnabled());
    tap(wheelPopup.getContentView().findViewById(R.id.tv_dy));
    Ui.await(() -> "30".equals(rows("video_items", "CODE", "CAM001").get(0).get("PAN")));
  }

  /** Drags the preset wheel one row on. */
  private static void scroll(View loop) {
    press(loop, MotionEvent.ACTION_DOWN);
    // The move to y -40 drags 41 pixels up from the down point at (1, 1).
    loop.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 1, -40, 0));
    press(loop, MotionEvent.ACTION_UP);
  }

  @Test
  public void playsTodaysRecording() {
    play("中山区", "人民路口");
    tap(view(R.id.ll4));
    View play = panel().findViewById(R.id.ll_play);
    press(play, MotionEvent.ACTION_DOWN);
    press(play, MotionEvent.ACTION_UP);
    // Waits because the playback screen starts asynchronously after the release.
    Ui.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertTrue(intent.getStringExtra("url").contains("code=CAM001"));
    Activity playback = Robolectric.buildActivity(PlaybackActivity.class, intent).setup().get();
    Ui.await(() -> playback.findViewById(R.id.pb_loading).getVisibility() == View.GONE);
    assertNull(Ui.toast());
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    // The time label must show the intent's start and end times formatted as yyyy-MM-dd HH:mm:ss
    // and joined by " - ".
    assertEquals(format.format(new Date(intent.getLongExtra("startTime", 0))) + " - " + format.format(new Date(intent.getLongExtra("endTime", 0))),
        ((TextView) playback.findViewById(R.id.tv_time)).getText().toString());
  }
}
