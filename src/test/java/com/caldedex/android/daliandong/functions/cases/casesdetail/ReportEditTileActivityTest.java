package com.caldedex.android.daliandong.functions.cases.casesdetail;

import static com.caldedex.android.daliandong.functions.cases.CaseForms.pick;
import static com.caldedex.android.daliandong.functions.cases.CaseForms.tap;
import static com.caldedex.android.daliandong.functions.cases.CaseForms.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.caldedex.android.daliandong.GridSession;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.cases.viewmodel.ReportEditViewModel;
import com.caldedex.android.daliandong.functions.patrol.location.AcquireLocationTileActivity;
import com.caldedex.android.daliandong.utils.DeviceLocation;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReportEditTileActivityTest {
  private ReportEditTileActivity activity;
  private LiveData<?> streets;

  @Before
  public void setUp() {
    GridSession.start();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportEditTileActivity.class).putExtra("title", "上报");
    activity = Robolectric.buildActivity(ReportEditTileActivity.class, intent).setup().get();
    // a street list that comes late would take the place of any list showing in the shared
    // drop-down: the one the screen asks for when it opens must be in first
    streets = new ViewModelProvider(activity).get(ReportEditViewModel.class).getStreetLiveData();
    Ui.await(() -> streets.getValue() != null);
  }

  private void write(int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  /** The map extra of the screen the button opens. */
  private Map<?, ?> submit(int button, Class<?> screen) {
    tap(activity, button);
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(screen.getName(), next.getComponent().getClassName());
    return (Map<?, ?>) next.getSerializableExtra("map");
  }

  @Test
  public void theFormFillsInTurnAndGoesToEitherHandling() {
    // where the user works, to start with
    assertEquals("上报", text(activity, R.id.title_tv));
    assertEquals("兴隆社区第一网格", text(activity, R.id.gridTv));
    // opening the street list asks for it again: that answer too must be in before the next list
    // shows
    Object first = streets.getValue();
    pick(activity, R.id.streetTv, "兴隆街道");
    Ui.await(() -> streets.getValue() != first);
    assertEquals("请选择", text(activity, R.id.commonityTv));
    tap(activity, R.id.gridTv);
    assertEquals("请先选择案件所属居村", Ui.toast());
    pick(activity, R.id.commonityTv, "和平社区");
    pick(activity, R.id.gridTv, "和平社区第一网格");
    pick(activity, R.id.propertyTv, "事件");
    pick(activity, R.id.bigCategoryTv, "市容环境");
    pick(activity, R.id.smallCategoryTv, "暴露垃圾");
    pick(activity, R.id.childCategoryTv, "生活垃圾");
    write(R.id.addressEt, "和平路5号");
    write(R.id.describeEt, "路边堆放生活垃圾");

    // the device's position opens the map, which hands back the point
    tap(activity, R.id.coordinateTv);
    DeviceLocation.at(38.914, 121.614);
    ShadowActivity.IntentForResult map = shadowOf(activity).getNextStartedActivityForResult();
    AcquireLocationTileActivity picker = Robolectric.buildActivity(AcquireLocationTileActivity.class, map.intent).setup().get();
    picker.findViewById(R.id.confirmTv).performClick();
    shadowOf(activity).receiveResult(map.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    assertEquals("38.914", text(activity, R.id.latitudeTv));
    assertEquals("121.614", text(activity, R.id.longitudeTv));

    Map<?, ?> self = submit(R.id.selfHandleTv, SelfHandleDetailTileActivity.class);
    assertEquals("102", self.get("workflowId"));
    assertEquals("[s01, c02, g0201, A1, B11, S111, C1111, 和平路5号, 路边堆放生活垃圾, 38.914, 121.614]", "[" + self.get("belongToStreet")
        + ", " + self.get("belongToCommunity") + ", " + self.get("manageNetwork") + ", " + self.get("caseProperty")
        + ", " + self.get("casePrimaryCategory") + ", " + self.get("caseSecondaryCategory") + ", " + self.get("caseChildCategory")
        + ", " + self.get("address") + ", " + self.get("description") + ", " + self.get("lat") + ", " + self.get("lng") + "]");
    Map<?, ?> unself = submit(R.id.nonSelfHandleTv, UnselfHandleDetailTileActivity.class);
    assertEquals("101", unself.get("workflowId"));
    assertEquals("", unself.get("leaderApproval"));
    assertEquals(self.get("meid"), unself.get("meid"));
  }

  @Test
  public void anIncompleteFormIsRefused() {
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
    assertEquals(null, shadowOf(activity).getNextStartedActivity());
  }
}
