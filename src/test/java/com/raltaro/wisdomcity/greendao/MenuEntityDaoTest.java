/*
 * Checks the greenDAO menu table through the app's shared DAO session under Robolectric. One entry
 * is built with the full constructor and one through setters, and both are inserted. After the
 * cache is cleared, a fresh query must return both with their fields intact, and deleteAll must
 * then leave the table empty.
 */
package com.raltaro.wisdomcity.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.raltaro.wisdomcity.P2P;
import com.raltaro.wisdomcity.entity.menu.MenuEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuEntityDaoTest {

  @Test
  public void menuTableInsertsListsAndDeletes() {
    MenuEntityDao dao = P2P.getInstance().getDaoSession().getMenuEntityDao();
    MenuEntity travel = new MenuEntity(null, "出行", "mob_travel", null, "https://app.example/travel.png", "N");
    MenuEntity more = new MenuEntity();
    more.setMuName("更多");
    more.setMuCode("MORE");
    more.setIconUrl("MORE");
    dao.insert(travel);
    dao.insert(more);
    // Clears the DAO's identity scope, so the query below reads rows back from the database
    // instead of handing back the same inserted objects.
    dao.detachAll();

    List<MenuEntity> menus = dao.queryBuilder().list();
    assertEquals(2, menus.size());
    assertEquals("出行", menus.get(0).getMuName());
    assertEquals("mob_travel", menus.get(0).getMuCode());
    assertEquals("https://app.example/travel.png", menus.get(0).getIconUrl());
    assertEquals("N", menus.get(0).getIsLink());
    assertNull(menus.get(0).getMuUrl());
    assertEquals("MORE", menus.get(1).getMuCode());

    dao.deleteAll();
    assertTrue(dao.queryBuilder().list().isEmpty());
  }
}
