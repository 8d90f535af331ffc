/*
 * Checks the home screen that MainActivity shows in fl_content, and where each tap on it leads.
 * Each test starts StubServer and clears the signed-in user. Tests sign in by parsing USER plus
 * extra fields into a UserEntity, and menus writes MenuEntity rows before home builds the
 * activity. tap and click press a view and then take the next started activity from the shadow,
 * which assertOpens compares by class name. Banners, notices, menus and news arrive from the
 * server asynchronously, so those assertions wait with Ui.await or Ui.awaitText.
 */
package com.raltaro.wisdomcity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldedex.android.daliandong.GridSession;
import com.caldedex.android.daliandong.functions.login.LoginTileTileActivity;
import com.caldedex.android.daliandong.functions.main.MainTileActivity;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.garrenex.job.ui.ResumeListActivity;
import com.garrenex.law.ui.LawMainActivity;
import com.garrenex.person.ui.PersonJobsActivity;
import com.garrenex.zhxl.common.ui.TravelWayActivity;
import com.google.gson.Gson;
import com.raltaro.wisdomcity.MainActivity;
import com.raltaro.wisdomcity.P2P;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.common.HomeFactory;
import com.raltaro.wisdomcity.entity.menu.MenuEntity;
import com.raltaro.wisdomcity.entity.user.UserEntity;
import com.raltaro.wisdomcity.ui.activity.activityRecords.ActivityRecordsHomeActivity;
import com.raltaro.wisdomcity.ui.activity.authInfo.AuthInfoActivity;
import com.raltaro.wisdomcity.ui.activity.common.WebviewNavActivity;
import com.raltaro.wisdomcity.ui.activity.idcard.IdcardHomeActivity;
import com.raltaro.wisdomcity.ui.activity.jkVideo.JkVideoMainActivity;
import com.raltaro.wisdomcity.ui.activity.message.MessageListActivity;
import com.raltaro.wisdomcity.ui.activity.more.MoreMenuActivity;
import com.raltaro.wisdomcity.ui.activity.news.WxNewsListActivity;
import com.raltaro.wisdomcity.ui.activity.notice.NoticeListActivity;
import com.raltaro.wisdomcity.ui.activity.search.SearchMenuListActivity;
import com.raltaro.wisdomcity.ui.activity.service.ExpandActivity;
import com.raltaro.wisdomcity.ui.activity.ssp.SspHomeActivity;
import com.raltaro.wisdomcity.ui.login.LoginUserActivity;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
  /**
   * Left without its closing brace: signIn appends extra fields and then "}", so signIn("") yields
   * the plain user and signIn(",\"refGovUser\":\"g01\"") adds one field.
   */
  private static final String USER = "{\"userId\":\"u1001\",\"phone\":\"13800000001\",\"cardId\":\"000000199001010011\"";
  private MainActivity activity;

  @Before
  public void setUp() {
    StubServer.start();
    // A static field that outlives each test; null means signed out.
    PublicVariable.USER_INFO = null;
  }

  private static void signIn(String more) {
    PublicVariable.USER_INFO = new Gson().fromJson(USER + more + "}", UserEntity.class);
  }

  private View home() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    return activity.findViewById(R.id.fl_content);
  }

  private View list(int id) {
    return activity.findViewById(id);
  }

  /** Taps what shows the text and gives the screen it started, if any. */
  private Intent tap(View root, String text) {
    Ui.click(root, text);
    // getNextStartedActivity consumes the intent and returns null when the tap started nothing.
    return shadowOf(activity).getNextStartedActivity();
  }

  private static void assertOpens(Class<?> screen, Intent intent) {
    assertEquals(screen.getName(), intent.getComponent().getClassName());
  }

  @Test
  public void homeShowsBannerNoticesMenusFromTheServerThenTheTableTilesNewsAndTitle() {
    signIn(",\"refGovUser\":\"g01\"");
    View root = home();
    // The last item appearing means the whole top menu has arrived.
    Ui.awaitText(list(R.id.recyclerViewTopMenu), "更多");
    assertEquals(Arrays.asList("临时身份证", "大型活动", "视频监控", "网格管理", "智慧出行", "党建信息", "交管12123", "更多"),
        Ui.texts(list(R.id.recyclerViewTopMenu)));
    // The server's eight menus are written to the table, in order, with the MORE entry last.
    List<MenuEntity> stored = P2P.getInstance().getDaoSession().getMenuEntityDao().queryBuilder().list();
    assertEquals(8, stored.size());
    assertEquals("MORE", stored.get(7).getMuCode());
    Ui.await(() -> Ui.texts(root).containsAll(Arrays.asList("智慧城市政务版", "五一假期政务大厅照常开放",
        "市政府召开全市营商环境工作会议", "城区新增三条公交线路", "夏季防汛工作全面展开", "找工作", "找人才", "律师咨询", "便民导航")));
    // One marquee child for each notice the server returned.
    assertEquals(2, ((ViewGroup) list(R.id.marqueeView)).getChildCount());
    ImageView banner = (ImageView) ((ViewGroup) ((ViewGroup) list(R.id.banner)).getChildAt(0)).getChildAt(0);
    // The first banner page's image is loaded asynchronously, so the test waits for a drawable.
    Ui.await(() -> banner.getDrawable() != null);
    ViewGroup tiles = (ViewGroup) list(R.id.recyclerViewMoreMenu);
    for (int i = 0; i < 4; i++) {
      ImageView icon = tiles.getChildAt(i).findViewById(R.id.ivNavImage);
      // The first four tiles use local resources from HomeFactory, checked by the resource id each
      // drawable was created from.
      assertEquals(HomeFactory.imageUrlsMoreMenu[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    // Later the menu comes from the table, whatever the server holds.
    StubServer.get().store.rows("appComMenus").clear();
    // A fresh activity still shows eight menus, read from the table filled above.
    home();
    Ui.idle();
    assertEquals(8, Ui.texts(list(R.id.recyclerViewTopMenu)).size());
  }

  @Test
  public void withoutNoticesTheMarqueeShowsItsTextAndTheLoginFlagAsksForSignIn() {
    // Without NOTICE banners the marquee falls back to its fixed text.
    StubServer.get().store.delete("appBanner", Collections.singletonMap("groupCode", "NOTICE"));
    // commit writes the login flag synchronously, before the activity reads it and opens the
    // sign-in screen at launch.
    P2P.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("login", true).commit();
    home();
    assertOpens(LoginUserActivity.class, shadowOf(activity).getNextStartedActivity());
    Ui.awaitText(list(R.id.marqueeView), "全新智慧双台子APP4.0上线了，更多功能敬请期待！");
    assertEquals("智慧城市市民版", ((TextView) list(R.id.tvAppName)).getText().toString());
  }

  private void menus(String... rows) {
    // Rows come in triples of name, code and link; a non-null link marks the row "Y", so "外链",
    // "x", a URL becomes a link menu.
    for (int i = 0; i < rows.length; i += 3) {
      boolean link = rows[i + 2] != null;
      P2P.getInstance().getDaoSession().getMenuEntityDao().insert(new MenuEntity(null, rows[i], rows[i + 1], rows[i + 2], "", link ? "Y" : "N"));
    }
  }

  @Test
  public void eachTopMenuOpensItsScreen() {
    menus("身份证", "mob_idcard", null, "活动", "mob_act_records", null, "随手拍", "mob_ssp", null, "视频", "mob_spjk", null,
        "出行", "mob_travel", null, "党建", "mob_party_news", null, "更多", "MORE", null, "外链", "x", "https://app.example/#/a",
        "支付宝", "x", "https://ds.alipay.com/?x=1", "交管", "mob_jg123", null, "辽事通", "mob_lst", null, "新功能", "mob_new", null);
    // govEnabled and refGovUser shape the link and screen checks below.
    signIn(",\"govEnabled\":\"Y\",\"refGovUser\":\"g01\"");
    View grid = home().findViewById(R.id.recyclerViewTopMenu);
    assertOpens(IdcardHomeActivity.class, tap(grid, "身份证"));
    assertOpens(ActivityRecordsHomeActivity.class, tap(grid, "活动"));
    assertOpens(SspHomeActivity.class, tap(grid, "随手拍"));
    assertOpens(JkVideoMainActivity.class, tap(grid, "视频"));
    assertOpens(TravelWayActivity.class, tap(grid, "出行"));
    Intent party = tap(grid, "党建");
    assertOpens(WxNewsListActivity.class, party);
    // The party news screen receives weekday "4".
    assertEquals("4", party.getStringExtra("weekday"));
    assertOpens(MoreMenuActivity.class, tap(grid, "更多"));
    Intent web = tap(grid, "外链");
    assertOpens(WebviewNavActivity.class, web);
    // The user's refGovUser is appended to the link as a query parameter.
    assertTrue(web.getStringExtra("webUrl").startsWith("https://app.example/#/a?refGovUser=g01"));
    // The second link row is opened with ACTION_VIEW instead of the in-app web screen.
    assertEquals(Intent.ACTION_VIEW, tap(grid, "支付宝").getAction());
    tap(grid, "交管");
    // An app that is not installed gives a toast and starts nothing.
    assertEquals("没有安装交管APP", Ui.toast());
    tap(grid, "辽事通");
    assertEquals("没有安装辽事通APP", Ui.toast());
    tap(grid, "新功能");
    // An unknown menu code only shows a toast.
    assertEquals("将请期待!", Ui.toast());
  }

  @Test
  public void topMenusCheckSignInIdentityVideoRightAndTheGridSession() {
    menus("身份证", "mob_idcard", null, "视频", "mob_spjk", null, "网格", "mob_wgt", null, "出行", "mob_travel", null);
    View grid = home().findViewById(R.id.recyclerViewTopMenu);
    // Signed out, the identity menu sends the user to sign in, while travel opens directly.
    assertOpens(LoginUserActivity.class, tap(grid, "身份证"));
    assertOpens(TravelWayActivity.class, tap(grid, "出行"));

    // This user has no phone field.
    PublicVariable.USER_INFO = new Gson().fromJson("{\"userId\":\"u1001\",\"cardId\":\"000000199001010011\"}", UserEntity.class);
    // For this user the identity menu starts nothing and shows a tips dialog instead; its confirm
    // button leads to AuthInfoActivity and closes the dialog.
    assertNull(tap(grid, "身份证"));
    Dialog tips = ShadowDialog.getLatestDialog();
    assertTrue(tips.isShowing());
    tips.findViewById(R.id.tvSure).performClick();
    assertOpens(AuthInfoActivity.class, shadowOf(activity).getNextStartedActivity());
    assertFalse(tips.isShowing());

    tap(grid, "视频");
    // The video menu refuses this user with a toast.
    assertEquals("暂无权限", Ui.toast());

    UserCenter.get().logout();
    Ui.click(grid, "网格");
    // The grid check completes asynchronously; peek waits without consuming the intent that the
    // next line takes.
    Ui.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
    assertOpens(LoginTileTileActivity.class, shadowOf(activity).getNextStartedActivity());
    assertTrue(GridSession.login("wgy01", "123456"));
    Ui.click(grid, "网格");
    Ui.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
    // After GridSession.login the same grid menu opens the main tile screen instead of its login.
    assertOpens(MainTileActivity.class, shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void moreTilesOpenJobsTalentsLawWithThePhoneOnceSignedInAndTheConveniencePage() {
    View tiles = home().findViewById(R.id.recyclerViewMoreMenu);
    // The law tile requires sign-in.
    assertOpens(LoginUserActivity.class, tap(tiles, "律师咨询"));
    signIn("");
    assertOpens(PersonJobsActivity.class, tap(tiles, "找工作"));
    assertOpens(ResumeListActivity.class, tap(tiles, "找人才"));
    Intent law = tap(tiles, "律师咨询");
    assertOpens(LawMainActivity.class, law);
    // The signed-in user's phone from USER is passed to the law screen.
    assertEquals("13800000001", law.getStringExtra("mPhoneNumber"));
    Intent expand = tap(tiles, "便民导航");
    assertOpens(ExpandActivity.class, expand);
    assertEquals("便民导航", expand.getStringExtra("title"));
    // The convenience page is opened with a fixed title and id.
    assertEquals("5de78a1e6acf4cc5a8ba0e689f466a76", expand.getStringExtra("id"));
  }

  private Intent click(int id) {
    activity.findViewById(id).performClick();
    // Idling lets any posted work start its activity before the shadow is read.
    Ui.idle();
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void headerNewsNoticesAndBanner() {
    View root = home();
    // The message icon also requires sign-in.
    assertOpens(LoginUserActivity.class, click(R.id.ivMessage));
    signIn("");
    assertOpens(MessageListActivity.class, click(R.id.ivMessage));
    assertOpens(SearchMenuListActivity.class, click(R.id.et_content));
    assertOpens(SearchMenuListActivity.class, click(R.id.ll_search));
    Intent news = click(R.id.tvNewsTitle2);
    assertOpens(WxNewsListActivity.class, news);
    // The news title opens the news list with type GZH.
    assertEquals("GZH", news.getStringExtra("type"));
    Ui.awaitText(root, "五一假期政务大厅照常开放");
    assertOpens(NoticeListActivity.class, tap(root, "五一假期政务大厅照常开放"));

    View page = ((ViewGroup) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0);
    page.performClick();
    // Without the target app installed, the banner page shows a toast.
    assertEquals("没有安装辽事通APP", Ui.toast());
    ComponentName lst = new ComponentName("llbt.ccb.lnga", "llbt.ccb.lnga.Main");
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    shadowOf(activity.getPackageManager()).addActivityIfNotPresent(lst);
    // Registering the component with a MAIN/LAUNCHER filter in the shadow package manager makes
    // the same tap start that component.
    shadowOf(activity.getPackageManager()).addIntentFilterForActivity(lst, launcher);
    page.performClick();
    assertEquals(lst, shadowOf(activity).getNextStartedActivity().getComponent());
  }
}
