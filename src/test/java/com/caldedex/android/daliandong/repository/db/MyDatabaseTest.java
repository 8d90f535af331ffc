/*
 * Tests the DAOs of MyDatabase through the LiveData they return. emissions attaches one observer
 * that appends each value to a shared list, and pumps the main looper until the list holds the
 * asked count. A test can then read value n by index after its n-th change. The user test traces
 * null, save, update, a second save of the same id, and clear. The kv test reads a missing key and
 * a stored one.
 */
package com.caldedex.android.daliandong.repository.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.caldedex.android.daliandong.repository.pojo.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyDatabaseTest {

  /** Observes the LiveData and waits, with a bound, until it has emitted {@code count} values. */
  private static <T> List<T> emissions(LiveData<T> data, List<T> seen, int count) throws Exception {
    // The observer is added only once per LiveData, so repeated calls keep collecting into the
    // same list without double entries.
    if (!data.hasObservers()) {
      data.observeForever(seen::add);
    }
    // At most 200 rounds of 25 ms, about five seconds, before the count assertion fails.
    for (int i = 0; i < 200 && seen.size() < count; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(25);
    }
    assertEquals(count, seen.size());
    return seen;
  }

  private static User user(long id, String name) {
    User user = new User();
    user.setId(id);
    user.setName(name);
    user.setAvatarUrl("a/" + id + ".png");
    return user;
  }

  @Test
  public void userDaoEmitsWhatIsSavedUpdatedAndCleared() throws Exception {
    MyDatabase db = MyDatabase.getInstance();
    LiveData<User> live = db.userDao().get();
    List<User> seen = new ArrayList<>();
    // An empty table emits null as the first value.
    assertNull(emissions(live, seen, 1).get(0));

    db.userDao().save(user(7, "张三"));
    User saved = emissions(live, seen, 2).get(1);
    assertEquals(7, saved.getId());
    assertEquals("张三", saved.getName());
    assertEquals("a/7.png", saved.getAvatarUrl());

    db.userDao().update(user(7, "李四"));
    assertEquals("李四", emissions(live, seen, 3).get(2).getName());
    // Saving the same id again replaces the row and emits the new name.
    db.userDao().save(user(7, "王五"));
    assertEquals("王五", emissions(live, seen, 4).get(3).getName());

    db.userDao().clear();
    assertNull(emissions(live, seen, 5).get(4));
  }

  @Test
  public void kvDaoGivesTheValueStoredUnderTheKey() throws Exception {
    MyDatabase db = MyDatabase.getInstance();
    assertNull(emissions(db.kvDao().getInt("a"), new ArrayList<>(), 1).get(0));

    // The row is inserted with raw SQL, outside the DAO, and a fresh query sees it.
    db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO kv (`key`, `value`) VALUES (?, ?)", new Object[] {"a", 5});
    assertEquals(Integer.valueOf(5), emissions(db.kvDao().getInt("a"), new ArrayList<>(), 1).get(0));
    // A different key stays null even with a row in the table.
    assertNull(emissions(db.kvDao().getInt("count"), new ArrayList<>(), 1).get(0));
  }
}
