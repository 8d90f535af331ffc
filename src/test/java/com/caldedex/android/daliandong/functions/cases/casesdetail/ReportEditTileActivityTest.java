/*
 * Robolectric tests of the case report form. They fill its street, community, grid, categories,
 * address, description, time and position, then check the map each handling button puts into the
 * intent for the next screen. They also check what StubServer stores once a handling screen
 * submits. setUp first waits for the street list the form requests when it opens. send builds a
 * handling screen from an intent and taps submit there. stored finds saved cases by the form's
 * description, so the tests and the closing search agree on which rows came from this form.
 */
package com.caldedex.android.daliandong.functions.cases.casesdetail;

import static com.caldedex.android.daliandong.functions.cases.CaseForms.pick;
import static com.caldedex.android.daliandong.functions.cases.CaseForms.tap;
import static com.caldedex.android.daliandong.functions.cases.CaseForms.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.caldedex.android.daliandong.GridSession;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.cases.viewmodel.ReportEditViewModel;
import com.caldedex.android.daliandong.functions.patrol.location.AcquireLocationTileActivity;
import com.caldedex.android.daliandong.utils.DeviceLocation;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReportEditTileActivityTest {
  private ReportEditTileActivity activity;
  /**
   * Held so a test can wait for a new street list; the first test compares it by reference.
   */
  private LiveData<?> streets;

  @Before
  public void setUp() {
    // Runs before the form is built, so the street request made on open happens inside setup()
    // below.
    GridSession.start();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportEditTileActivity.class).putExtra("title", "上报");
    activity = Robolectric.buildActivity(ReportEditTileActivity.class, intent).setup().get();
    // a street list that comes late would take the place of any list showing in the shared
    // drop-down: the one the screen asks for when it opens must be in first
    streets = new ViewModelProvider(activity).get(ReportEditViewModel.class).getStreetLiveData();
    // Blocks the test until the first street list has a value.
    Ui.await(() -> streets.getValue() != null);
  }

  private void write(int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  /** The screen the button opens, with the form's map. */
  private Intent submit(int button, Class<?> screen) {
    tap(activity, button);
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(screen.getName(), next.getComponent().getClassName());
    return next;
  }

  /** Opens the handling screen, which shows the case, and taps 提交 there. */
  private SelfHandleDetailTileActivity send(Intent intent, Class<? extends SelfHandleDetailTileActivity> screen) {
    // The handling screen is built from the intent alone; the two text checks show that its map
    // carried the address and description over.
    SelfHandleDetailTileActivity detail = Robolectric.buildActivity(screen, intent).setup().get();
    assertEquals("和平路5号", text(detail, R.id.addressTv));
    assertEquals("路边堆放生活垃圾", text(detail, R.id.descriptionTv));
    // The tap does not wait for the answer; callers wait on isFinishing or on a toast.
    tap(detail, R.id.submitTv);
    return detail;
  }

  /** The cases stored with the form's description. */
  private static List<Map<String, Object>> stored() {
    // Matches on description only. The first test relies on the self-handled case being row 0 and
    // the other case row 1.
    return StubServer.get().store.find("grid_cases", Collections.singletonMap("description", "路边堆放生活垃圾"));
  }

  @Test
  public void theFormFillsInTurnAndGoesToEitherHandling() {
    // where the user works, to start with
    assertEquals("上报", text(activity, R.id.title_tv));
    // Before any pick, the grid field shows the user's own grid.
    assertEquals("兴隆社区第一网格", text(activity, R.id.gridTv));
    // opening the street list asks for it again: that answer too must be in before the next list
    // shows
    Object first = streets.getValue();
    pick(activity, R.id.streetTv, "兴隆街道");
    // The reference comparison accepts any new value, even an equal list, so the second street
    // answer is in before the community list opens.
    Ui.await(() -> streets.getValue() != first);
    // Changing the street resets the community to 请选择, and the grid then refuses to open until a
    // community is chosen.
    assertEquals("请选择", text(activity, R.id.commonityTv));
    tap(activity, R.id.gridTv);
    assertEquals("请先选择案件所属居村", Ui.toast());
    // the community and grid of the street before are not sent
    tap(activity, R.id.selfHandleTv);
    // Validation stops at the community first, then at the grid, so the grid shown before the
    // street change is not accepted.
    assertEquals("居村不可以为空", Ui.toast());
    pick(activity, R.id.commonityTv, "和平社区");
    tap(activity, R.id.selfHandleTv);
    assertEquals("网格不可以为空", Ui.toast());
    pick(activity, R.id.gridTv, "和平社区第一网格");
    // The categories go top down, each level needing the one above.
    pick(activity, R.id.propertyTv, "事件");
    pick(activity, R.id.bigCategoryTv, "市容环境");
    pick(activity, R.id.smallCategoryTv, "暴露垃圾");
    pick(activity, R.id.childCategoryTv, "生活垃圾");
    write(R.id.addressEt, "和平路5号");
    write(R.id.describeEt, "路边堆放生活垃圾");
    // the happen time picked: the 1st of this month, 9:05
    Calendar firstDay = Calendar.getInstance();
    firstDay.set(Calendar.DAY_OF_MONTH, 1);
    tap(activity, R.id.happenDateTv);
    DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // updateDate takes a zero-based month, which is what Calendar.MONTH returns.
    date.updateDate(firstDay.get(Calendar.YEAR), firstDay.get(Calendar.MONTH), 1);
    date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Ui.idle();
    // Confirming the date opens a time dialog next, taken as the latest dialog.
    TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
    time.updateTime(9, 5);
    time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Ui.idle();
    String day = new SimpleDateFormat("yyyy-MM-dd").format(firstDay.getTime());
    // The field shows hour and minute unpadded, 9:5 for 9:05, while the map sent later pads them
    // as 09:05:00.
    assertEquals(day + " 9:5", text(activity, R.id.happenDateTv));

    // the device's position opens the map, which hands back the point
    tap(activity, R.id.coordinateTv);
    // The device position is set before the map screen is built from the started intent.
    DeviceLocation.at(38.914, 121.614);
    ShadowActivity.IntentForResult map = shadowOf(activity).getNextStartedActivityForResult();
    AcquireLocationTileActivity picker = Robolectric.buildActivity(AcquireLocationTileActivity.class, map.intent).setup().get();
    picker.findViewById(R.id.confirmTv).performClick();
    // The picker's result intent is handed back with RESULT_OK for the request in map.intent.
    shadowOf(activity).receiveResult(map.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    assertEquals("38.914", text(activity, R.id.latitudeTv));
    assertEquals("121.614", text(activity, R.id.longitudeTv));

    // Both buttons are tapped on the same filled form, so the two maps differ only where the kind
    // of handling differs.
    Intent selfHandle = submit(R.id.selfHandleTv, SelfHandleDetailTileActivity.class);
    Map<?, ?> self = (Map<?, ?>) selfHandle.getSerializableExtra("map");
    assertEquals("102", self.get("workflowId"));
    assertEquals(day + " 09:05:00", self.get("occurTime"));
    // Names picked on screen are sent as codes, position by position: 兴隆街道 becomes s01, 和平社区
    // becomes c02, 和平社区第一网格 becomes g0201, and 事件 through 生活垃圾 become A1, B11, S111 and C1111.
    assertEquals("[s01, c02, g0201, A1, B11, S111, C1111, 和平路5号, 路边堆放生活垃圾, 38.914, 121.614]", "[" + self.get("belongToStreet")
        + ", " + self.get("belongToCommunity") + ", " + self.get("manageNetwork") + ", " + self.get("caseProperty")
        + ", " + self.get("casePrimaryCategory") + ", " + self.get("caseSecondaryCategory") + ", " + self.get("caseChildCategory")
        + ", " + self.get("address") + ", " + self.get("description") + ", " + self.get("lat") + ", " + self.get("lng") + "]");
    Intent unselfHandle = submit(R.id.nonSelfHandleTv, UnselfHandleDetailTileActivity.class);
    Map<?, ?> unself = (Map<?, ?>) unselfHandle.getSerializableExtra("map");
    // Non-self handling uses workflow 101, self handling 102.
    assertEquals("101", unself.get("workflowId"));
    assertEquals(day + " 09:05:00", unself.get("occurTime"));
    assertEquals("", unself.get("leaderApproval"));
    // Both maps carry the same meid, whatever its value.
    assertEquals(self.get("meid"), unself.get("meid"));

    // sent, the self-handled case is found by the search of my self-handled cases, and both the
    // handling screen and the form close
    SelfHandleDetailTileActivity detail = send(selfHandle, SelfHandleDetailTileActivity.class);
    Ui.await(detail::isFinishing);
    assertEquals("上报成功", Ui.toast());
    // The form closes too, although only the handling screen submitted.
    assertEquals(true, activity.isFinishing());
    CaseSearchTileActivity search = Robolectric.buildActivity(CaseSearchTileActivity.class, new Intent().putExtra("title", "案件查询")).setup().get();
    tap(search, R.id.selfcaseSearchTv);
    ViewGroup results = search.findViewById(R.id.resultRecyclerView);
    Ui.await(() -> results.getChildCount() == 1);
    // The row's number must equal the caseNumber the server gave the stored case.
    assertEquals(stored().get(0).get("caseNumber"), ((TextView) results.getChildAt(0).findViewById(R.id.caseNumberTv)).getText().toString());

    // the other one is stored to be verified first, and closes a form too
    ReportEditTileActivity form = Robolectric.buildActivity(ReportEditTileActivity.class).setup().get();
    Ui.await(send(unselfHandle, UnselfHandleDetailTileActivity.class)::isFinishing);
    // The non-self case is stored at the verify node.
    assertEquals("verify", stored().get(1).get("node"));
    assertEquals(true, form.isFinishing());
  }

  @Test
  public void aRefusedCaseKeepsItsScreens() {
    HashMap<String, Object> map = new HashMap<>();
    map.put("address", "和平路5号");
    map.put("description", "路边堆放生活垃圾");
    // Once logged out, the submission is refused with 请先登录.
    UserCenter.get().logout();
    // The map holds only the two fields that send checks on screen.
    SelfHandleDetailTileActivity detail = send(new Intent().putExtra("map", map), SelfHandleDetailTileActivity.class);
    Ui.await(() -> "请先登录".equals(Ui.toast()));
    // A refused submission stores nothing and finishes neither screen.
    assertEquals(0, stored().size());
    assertEquals(false, detail.isFinishing());
    assertEquals(false, activity.isFinishing());
  }

  @Test
  public void anIncompleteFormIsRefused() {
    // The refusals come in order: address first, then property once text is filled, then the
    // coordinate once the categories are set.
    tap(activity, R.id.selfHandleTv);
    assertEquals("地址不能为空", Ui.toast());
    write(R.id.addressEt, "和平路5号");
    write(R.id.describeEt, "路边堆放生活垃圾");
    tap(activity, R.id.nonSelfHandleTv);
    assertEquals("属性不可以空", Ui.toast());
    pick(activity, R.id.propertyTv, "事件");
    pick(activity, R.id.bigCategoryTv, "市容环境");
    pick(activity, R.id.smallCategoryTv, "暴露垃圾");
    pick(activity, R.id.childCategoryTv, "生活垃圾");
    tap(activity, R.id.selfHandleTv);
    assertEquals("请点击地图标记确定坐标", Ui.toast());
    // getNextStartedActivity returns null because no refused tap started a screen.
    assertEquals(null, shadowOf(activity).getNextStartedActivity());
  }
}
