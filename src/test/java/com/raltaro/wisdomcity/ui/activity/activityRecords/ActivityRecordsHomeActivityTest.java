/*
 * Drives the activity-records screens under Robolectric against a local stub server, checking both
 * what the screens show and the rows the server's store holds afterwards. setUp starts the server,
 * puts a logged-in user into the global PublicVariable.USER_INFO and builds the home screen. Each
 * test then taps a home entry to reach the apply form, the applicant's list, the approval list and
 * detail, the station phones or the rules. Helpers follow each started intent into a built
 * activity, type into fields, click or confirm dialogs and find rows by text. Any route a test
 * replaces is put back with HomeRoutes.register in a finally block.
 */
package com.raltaro.wisdomcity.ui.activity.activityRecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.activityRecords.RecordsApprovalListAdapter;
import com.raltaro.wisdomcity.entity.activityRecords.ActivityRecordsBean;
import com.raltaro.wisdomcity.entity.user.UserEntity;
import com.raltaro.wisdomcity.ui.activity.map.MapLocationActivity;
import com.raltaro.wisdomcity.ui.login.LoginUserActivity;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.HomeRoutes;
import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityRecordsHomeActivityTest {
  private ActivityRecordsHomeActivity home;

  @Before
  public void setUp() {
    StubServer.start();
    // User u1001 named 张三. The form prefills contact and phone from this object, and the stored
    // application's applyUserId must equal its userId.
    PublicVariable.USER_INFO = new Gson().fromJson("{\"userId\":\"u1001\",\"userName\":\"张三\","
        + "\"phone\":\"13800000001\",\"cardId\":\"000000199001010011\"}", UserEntity.class);
    home = Robolectric.buildActivity(ActivityRecordsHomeActivity.class).setup().get();
  }

  /**
   * Taps an entry on the home screen and returns the activity it started, built and set up from
   * the started intent.
   */
  private <T extends Activity> T open(int entry, Class<T> type) {
    home.findViewById(entry).performClick();
    return follow(home, type);
  }

  /**
   * Reads the next intent that from started and fails unless it targets type. It then builds that
   * class with the same intent so its extras arrive. When nothing was started, the null intent
   * makes this throw.
   */
  private static <T extends Activity> T follow(Activity from, Class<T> type) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /**
   * Returns the first applyEvent row in the stub store whose column equals value, or null when
   * none matches; the delete test relies on that null.
   */
  private static Map<String, Object> event(String column, String value) {
    return StubServer.get().store.first("applyEvent", Collections.singletonMap(column, value));
  }

  private static void set(Activity activity, int id, String text) {
    ((TextView) activity.findViewById(id)).setText(text);
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static void click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    Ui.idle();
  }

  /**
   * Clicks the view and presses the positive button of the newest dialog, which must be an
   * androidx AlertDialog or the cast fails.
   */
  private static void confirm(Activity activity, int id) {
    click(activity, id);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
  }

  /**
   * Scans only the row views the RecyclerView currently has as children, not every adapter item.
   * Fails with an AssertionError naming the text when no row contains it.
   */
  private static View row(RecyclerView list, String text) {
    for (int i = 0; i < list.getChildCount(); i++) {
      if (Ui.texts(list.getChildAt(i)).contains(text)) {
        return list.getChildAt(i);
      }
    }
    throw new AssertionError("no row " + text);
  }

  /**
   * Depth-first search that returns the first ListView in the tree, the view itself included, or
   * null when there is none.
   */
  private static ListView listOf(View view) {
    if (view instanceof ListView) {
      return (ListView) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      ListView found = listOf(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** Opens the station picker and returns the stations it offers, picking the first. */
  private static List<String> pickStation(AddActivityRecordsActivity form) {
    click(form, R.id.tvpoliceValue);
    // The picker is taken as the newest dialog, and its ListView is found anywhere under the
    // window's decor view.
    ListView list = listOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    // The offered names are read before the pick, so the caller can check which stations the
    // current head count allows.
    List<String> offered = Ui.texts(list);
    list.performItemClick(list.getChildAt(0), 0, 0);
    Ui.idle();
    return offered;
  }

  /**
   * Waits until the station field has a click listener, since pickStation relies on that listener
   * to open the picker.
   */
  private AddActivityRecordsActivity openForm() {
    AddActivityRecordsActivity form = open(R.id.tvApply, AddActivityRecordsActivity.class);
    Ui.await(() -> form.findViewById(R.id.tvpoliceValue).hasOnClickListeners());
    return form;
  }

  @Test
  public void applyStoresTheFullFormAndCloses() throws Exception {
    AddActivityRecordsActivity form = openForm();
    // the white title on the bar's colour
    assertEquals(form.getColor(R.color.colorPrimary), ((ColorDrawable) form.findViewById(R.id.commonNavigationBar).getBackground()).getColor());
    assertEquals("张三", text(form, R.id.etContact));
    assertEquals("13800000001", text(form, R.id.etPhone));
    // The right-hand bar button opens the applicant's own list. The form stays open, so filling
    // continues below.
    click(form, R.id.iv_right);
    follow(form, ActivityRecordsListActivity.class);

    set(form, R.id.etActivityNameValue, "元宵灯会");
    set(form, R.id.etOrg, "市文化馆");
    set(form, R.id.etPeopleNum, "300");
    pickStation(form);
    // a station picked for another head count is gone with it
    set(form, R.id.etPeopleNum, "600");
    set(form, R.id.dateEidtViewStartTime, "2030-06-01");
    set(form, R.id.dateEidtViewEndTime, "2030-06-02");
    set(form, R.id.etRemarkValue, "夜间活动");

    // The location field starts the map for a result with request code 1001. The map is built from
    // that intent, and its confirmed address is handed back to the form through receiveResult.
    click(form, R.id.tvLocation);
    ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
    assertEquals(1001, pick.requestCode);
    MapLocationActivity map = Robolectric.buildActivity(MapLocationActivity.class, pick.intent).setup().get();
    set(map, R.id.etAddress, "城南公园");
    click(map, R.id.tvSure);
    assertTrue(map.isFinishing());
    shadowOf(form).receiveResult(pick.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    assertEquals("城南公园", text(form, R.id.etEventAddress));
    // Rejected because the station picked for 300 people was cleared when the count became 600.
    click(form, R.id.rlSubmit);
    assertEquals("请选择管辖派出所", Ui.toast());
    // With 600 people, only the city detachment is offered.
    assertEquals(Collections.singletonList("市公安局治安支队"), pickStation(form));

    click(form, R.id.rlSubmit);
    Ui.await(form::isFinishing);
    assertEquals("提交成功", Ui.toast());
    Map<String, Object> stored = event("eventName", "元宵灯会");
    // Every form value must be stored, along with the fixed type M and state C, the user's id, and
    // today's date as applyDate.
    assertEquals(Arrays.asList("M", "2030-06-01", "2030-06-02", "市文化馆", "张三", "600", "p11", "市公安局治安支队",
        "城南公园", "13800000001", "夜间活动", "u1001", "C", LocalDate.now().toString()),
        Arrays.asList(stored.get("eventType"), stored.get("startDate"), stored.get("endDate"), stored.get("hostOrgName"),
            stored.get("hostUserName"), stored.get("eventPersonNum"), stored.get("adminOrgId"), stored.get("adminOrgName"),
            stored.get("address"), stored.get("phone"), stored.get("remark"), stored.get("applyUserId"),
            stored.get("state"), stored.get("applyDate")));
  }

  @Test
  public void peopleCountTiersSetTheStationsAndTheEarliestDates() {
    AddActivityRecordsActivity form = openForm();
    // Each tier lists a head count, the stations offered, and the days from today to the earliest
    // allowed start. 499 people get two local stations and 7 days, 999 get only the detachment and
    // 7 days, and 1000 get the detachment and 20 days.
    Object[][] tiers = {
        {"499", Arrays.asList("城东派出所", "城西派出所"), 7},
        {"999", Collections.singletonList("市公安局治安支队"), 7},
        {"1000", Collections.singletonList("市公安局治安支队"), 20}};
    for (Object[] tier : tiers) {
      set(form, R.id.dateEidtViewStartTime, "2030-06-01");
      set(form, R.id.etPeopleNum, (String) tier[0]);
      // Changing the count must empty a start date that was already filled.
      assertEquals("", text(form, R.id.dateEidtViewStartTime));
      assertEquals(tier[1], pickStation(form));

      // For 1000 people the earliest start is today plus 20 days. The dialog is set to today plus
      // 19, so the toast must name the day after.
      LocalDate earliest = LocalDate.now().plusDays((Integer) tier[2]);
      LocalDate before = earliest.minusDays(1);
      click(form, R.id.dateEidtViewStartTime);
      DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
      // DatePickerDialog months run from zero, hence the minus one.
      dialog.updateDate(before.getYear(), before.getMonthValue() - 1, before.getDayOfMonth());
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      Ui.idle();
      assertEquals("请选择" + earliest + "及以后的日期", Ui.toast());
    }
  }

  @Test
  public void anEndBeforeTheStartIsReset() {
    AddActivityRecordsActivity form = openForm();
    set(form, R.id.dateEidtViewStartTime, "2030-06-10");
    set(form, R.id.dateEidtViewEndTime, "2030-06-05");
    assertEquals("结束日期不能小于开始日期", Ui.toast());
    // An end before the start is refused, and the end takes the start's value rather than being
    // emptied.
    assertEquals("2030-06-10", text(form, R.id.dateEidtViewEndTime));

    set(form, R.id.dateEidtViewStartTime, "2030-06-12");
    // Moving the start past the end is refused the same way, and the start is reset to the end
    // date 2030-06-10.
    assertEquals("开始日期不能大于结束日期", Ui.toast());
    assertEquals("2030-06-10", text(form, R.id.dateEidtViewStartTime));
  }

  @Test
  public void missingFieldsAMissingUserAndARefusalKeepTheForm() {
    AddActivityRecordsActivity form = openForm();
    set(form, R.id.etContact, "");
    set(form, R.id.etPhone, "");
    // Contact and phone are emptied first because the form prefills them from the user; otherwise
    // their refusals would never show.
    int[] fields = {R.id.etActivityNameValue, R.id.etOrg, R.id.etContact, R.id.etPhone, R.id.etPeopleNum,
        R.id.dateEidtViewStartTime, R.id.dateEidtViewEndTime, R.id.etEventAddress};
    String[] values = {"元宵灯会", "市文化馆", "张三", "13800000001", "100", "2030-06-01", "2030-06-02", "城南公园"};
    String[] refusals = {"请输入活动名称", "请输入主办单位", "请输入联系人", "请输入联系电话", "请输入参与人数",
        "请输入开始时间", "请输入结束时间", "请输入活动地点", "请选择管辖派出所"};
    // Each submit must be refused with the message of the first empty field, which is then filled.
    // Round 0 names the activity, round 7 the place, and round 8, past the last field, the missing
    // station.
    for (int i = 0; i < refusals.length; i++) {
      click(form, R.id.rlSubmit);
      assertEquals(refusals[i], Ui.toast());
      if (i < fields.length) {
        set(form, fields[i], values[i]);
      }
    }
    pickStation(form);
    UserEntity user = PublicVariable.USER_INFO;
    // With no user, the submit goes to the login screen instead of sending.
    PublicVariable.USER_INFO = null;
    click(form, R.id.rlSubmit);
    assertEquals(LoginUserActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

    PublicVariable.USER_INFO = user;
    StubServer server = StubServer.get();
    // The insert route answers with a failure and a message for the rest of this try block.
    server.route("/stzdn/base/insertHTMLBackCmCustomCRUDAction.do", r -> StubServer.result(false, "活动时间冲突", ""));
    try {
      click(form, R.id.rlSubmit);
      Ui.await(() -> "活动时间冲突".equals(Ui.toast()));
      // The refusal's message is shown and the wait dialog is down.
      assertFalse(ShadowDialog.getLatestDialog().isShowing());
    } finally {
      HomeRoutes.register(server);
    }
    assertFalse(form.isFinishing());
    // Exactly four applyEvent rows remain; the test expects neither refused submit to have stored
    // one.
    assertEquals(4, StubServer.get().store.rows("applyEvent").size());
  }

  @Test
  public void myApplicationsShowTheirStatesAndDeleteRemovesAPendingOneOnly() {
    ActivityRecordsListActivity list = open(R.id.tvMyRecords, ActivityRecordsListActivity.class);
    RecyclerView rows = list.findViewById(R.id.recyclerView);
    // Waits until the last expected title is shown before reading the rows.
    Ui.awaitText(rows, "夏季音乐节");
    // Three applications with their state labels, newest date first. Only the pending one carries
    // 删除.
    assertEquals(Arrays.asList("社区广场舞比赛", "2024-05-01", "待审核", "删除", "迎新长跑", "2024-04-02", "已接收",
        "夏季音乐节", "2024-03-01", "予以安全许可"), Ui.texts(rows));

    // Deleting the pending row, confirmed in the dialog, must remove it from the screen and its e1
    // row from the store.
    row(rows, "社区广场舞比赛").findViewById(R.id.rlDelete).performClick();
    Ui.idle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Ui.await(() -> !Ui.texts(rows).contains("社区广场舞比赛"));
    assertEquals(null, event("eventId", "e1"));
    // a decided one, in the pending one's row now, offers no 删除
    assertEquals(Arrays.asList("迎新长跑", "2024-04-02", "已接收", "夏季音乐节", "2024-03-01", "予以安全许可"), Ui.texts(rows));
  }

  @Test
  public void theReviewListOffersDeleteOnlyOnPendingOnes() {
    RecordsApprovalListActivity list = open(R.id.tvApproval, RecordsApprovalListActivity.class);
    RecyclerView rows = list.findViewById(R.id.recyclerView);
    Ui.awaitText(rows, "商场周年庆");
    RecordsApprovalListAdapter adapter = (RecordsApprovalListAdapter) rows.getAdapter();
    // Delete is switched on for every row, yet only the two pending applications may show it.
    adapter.setShowDelete(true);
    adapter.notifyDataSetChanged();
    Ui.idle();
    assertEquals(2, Collections.frequency(Ui.texts(rows), "删除"));
    // each row bound again to the next application
    List<ActivityRecordsBean> shifted = new ArrayList<>(adapter.getData());
    // Rotating by -1 moves the first application to the end, as [a, b, c, d] to [b, c, d, a]. Each
    // row view is then rebound to a different item and must not keep the previous item's button.
    Collections.rotate(shifted, -1);
    adapter.setList(shifted);
    Ui.idle();
    assertEquals(2, Collections.frequency(Ui.texts(rows), "删除"));
  }

  @Test
  public void reviewerAcceptsThenGrants() {
    RecordsApprovalListActivity list = open(R.id.tvApproval, RecordsApprovalListActivity.class);
    RecyclerView rows = list.findViewById(R.id.recyclerView);
    Ui.awaitText(rows, "商场周年庆");
    assertEquals(View.VISIBLE, row(rows, "夏季音乐节").findViewById(R.id.ivState).getVisibility());
    row(rows, "社区广场舞比赛").performClick();
    ActivityApprovalDetailActivity detail = follow(list, ActivityApprovalDetailActivity.class);
    View screen = detail.findViewById(android.R.id.content);
    Ui.awaitText(screen, "城东广场");
    // The pending detail shows its fields and both 退回 and 接收.
    assertTrue(Ui.texts(screen).containsAll(Arrays.asList("社区广场舞比赛", "城东社区", "200", "2024-05-20", "待审核", "退回", "接收")));

    // Accepting stores state E, swaps the bar to the refuse and grant buttons, and removes 退回.
    confirm(detail, R.id.rlAccept);
    Ui.await(() -> "已接收".equals(Ui.toast()));
    assertEquals("E", event("eventId", "e1").get("state"));
    assertTrue(Ui.texts(screen).containsAll(Arrays.asList("已接收", "不予安全许可", "予以安全许可")));
    assertFalse(Ui.texts(screen).contains("退回"));

    // Granting stores F, shows the state badge and hides the refuse button.
    confirm(detail, R.id.rlFinish);
    Ui.await(() -> "予以安全许可".equals(Ui.toast()));
    assertEquals("F", event("eventId", "e1").get("state"));
    assertEquals(View.VISIBLE, detail.findViewById(R.id.ivState).getVisibility());
    assertFalse(Ui.texts(screen).contains("不予安全许可"));
  }

  @Test
  public void reviewerRejectsAPendingOneAndRefusesAReceivedOne() {
    RecordsApprovalListActivity list = open(R.id.tvApproval, RecordsApprovalListActivity.class);
    RecyclerView rows = list.findViewById(R.id.recyclerView);
    Ui.awaitText(rows, "商场周年庆");
    row(rows, "商场周年庆").performClick();
    ActivityApprovalDetailActivity detail = follow(list, ActivityApprovalDetailActivity.class);
    // 商场周年庆 is e4. Sending it back stores B and closes the detail.
    confirm(detail, R.id.rlBack);
    Ui.await(detail::isFinishing);
    assertEquals("已驳回", Ui.toast());
    assertEquals("B", event("eventId", "e4").get("state"));

    // The approval list is still open, so a second row can be opened from it.
    row(rows, "迎新长跑").performClick();
    ActivityApprovalDetailActivity received = follow(list, ActivityApprovalDetailActivity.class);
    View screen = received.findViewById(android.R.id.content);
    // An application already received offers no 接收.
    assertFalse(Ui.texts(screen).contains("接收"));
    // Refusing it stores R, shows the badge and hides the grant button.
    confirm(received, R.id.rlNo);
    Ui.await(() -> "不予安全许可".equals(Ui.toast()));
    assertEquals("R", event("eventId", "e2").get("state"));
    assertEquals(View.VISIBLE, received.findViewById(R.id.ivState).getVisibility());
    assertFalse(Ui.texts(screen).contains("予以安全许可"));
  }

  @Test
  public void stationPhonesAndRulesListTheirRowsAndOpenTheirActions() throws Exception {
    RecordsPhoneListActivity phones = open(R.id.tvPolicePhone, RecordsPhoneListActivity.class);
    RecyclerView rows = phones.findViewById(R.id.recyclerView);
    Ui.awaitText(rows, "市公安局治安支队");
    assertTrue(Ui.texts(rows).containsAll(Arrays.asList("城东派出所", "0411-80000001", "市公安局治安支队", "0411-80000011")));
    // In the phone list, the row's rlDelete view starts a dial intent with that station's number
    // rather than deleting anything.
    row(rows, "市公安局治安支队").findViewById(R.id.rlDelete).performClick();
    Intent dial = shadowOf(phones).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:0411-80000011", dial.getDataString());

    ActivityLawsListActivity laws = open(R.id.tvLaws, ActivityLawsListActivity.class);
    RecyclerView rules = laws.findViewById(R.id.recyclerView);
    Ui.awaitText(rules, "大型活动安全许可申请须知");
    assertEquals(Arrays.asList("大型活动安全管理规定", "下载", "大型活动安全许可申请须知", "下载"), Ui.texts(rules));
    // The download button starts a view intent whose URL is fetched here with OkHttp. The body
    // must equal the content the store holds for file rule2.
    row(rules, "大型活动安全许可申请须知").findViewById(R.id.tvDownload).performClick();
    Intent view = shadowOf(laws).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    String file = new OkHttpClient().newCall(new Request.Builder().url(view.getDataString()).build()).execute().body().string();
    assertEquals(Store.text(StubServer.get().store.first("commonFiles", Collections.singletonMap("fileId", "rule2")).get("content")), file);
  }
}
