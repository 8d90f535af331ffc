/*
 * Tests WxNewsListActivity as reached from MainActivity. setUp starts the stub server, puts a 党建信息
 * menu into the local menu table and builds the home screen. open taps a home view and builds the
 * news list from the intent that tap started, checking its class first. The tests cover paging,
 * opening an article in WebviewNavActivity, the list behind the party-news menu, and
 * NewsListAdapter rows for items whose content list is empty or absent.
 */
package com.raltaro.wisdomcity.ui.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.MainActivity;
import com.raltaro.wisdomcity.P2P;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.news.NewsListAdapter;
import com.raltaro.wisdomcity.entity.menu.MenuEntity;
import com.raltaro.wisdomcity.entity.news.WxPageNews;
import com.raltaro.wisdomcity.ui.activity.common.WebviewNavActivity;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WxNewsListActivityTest {
  private MainActivity home;

  @Before
  public void setUp() {
    StubServer.start();
    // The row goes in before MainActivity is built, so the top grid can list it for the party-news
    // test.
    P2P.getInstance().getDaoSession().getMenuEntityDao().insert(new MenuEntity(null, "党建信息", "mob_party_news", "", "", "N"));
    home = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  private WxNewsListActivity open(int tapped) {
    home.findViewById(tapped).performClick();
    // The tap's start may be posted to the main looper, so the looper runs before the next started
    // intent is read.
    Ui.idle();
    Intent intent = shadowOf(home).getNextStartedActivity();
    assertEquals(WxNewsListActivity.class.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(WxNewsListActivity.class, intent).setup().get();
  }

  @Test
  public void theNewsComeAPageAtATimeAndAnArticleOpensTheWebView() {
    WxNewsListActivity news = open(R.id.llWxNews);
    RecyclerView list = news.findViewById(R.id.recyclerView);
    Ui.awaitText(list, "城区新增三条公交线路");
    // Scrolling near the end of the loaded rows is what should pull in the next page, which holds
    // the article awaited next.
    list.scrollToPosition(4);
    Ui.awaitText(list, "老旧小区改造第二批开工");
    // The party-news article must not mix into the general news list.
    assertFalse(Ui.texts(list).contains("党员志愿服务进社区"));

    Ui.click(list, "老旧小区改造第二批开工");
    Intent article = shadowOf(news).getNextStartedActivity();
    assertEquals(WebviewNavActivity.class.getName(), article.getComponent().getClassName());
    // The article's link carries its id n8 on the app's news page, and the web view is titled 新闻.
    assertEquals("https://app.example/#/news?id=n8", article.getStringExtra("webUrl"));
    assertEquals("新闻", article.getStringExtra("title"));
  }

  @Test
  public void thePartyNewsMenuOpensTheNewsOfItsWeekday() {
    Ui.click(home.findViewById(R.id.recyclerViewTopMenu), "党建信息");
    Intent intent = shadowOf(home).getNextStartedActivity();
    Activity news = Robolectric.buildActivity(WxNewsListActivity.class, intent).setup().get();
    Ui.awaitText(news.findViewById(R.id.recyclerView), "党员志愿服务进社区");
    assertFalse(Ui.texts(news.findViewById(R.id.recyclerView)).contains("城区新增三条公交线路"));
  }

  @Test
  public void theSingleArticleListShowsAnItemWithoutArticlesAsAnEmptyRow() {
    WxNewsListActivity news = open(R.id.llWxNews);
    RecyclerView list = news.findViewById(R.id.recyclerView);
    // A fresh adapter replaces the activity's own, so the rows come only from the two items below:
    // one with an empty content list and one with none. Each must still show as a row carrying
    // only its date.
    NewsListAdapter adapter = new NewsListAdapter();
    list.setAdapter(adapter);
    adapter.setList(new Gson().fromJson("[{\"mediaUpdateTime\":\"2026-06-01\",\"content\":[]},{\"mediaUpdateTime\":\"2026-06-02\"}]",
        new TypeToken<List<WxPageNews>>() {}.getType()));
    Ui.idle();
    assertEquals(Arrays.asList("2026-06-01", "2026-06-02"), Ui.texts(list));
  }
}
