/*
 * Launches MainActivity and checks that both the activity's application and ContextHelper's app
 * context are the P2P singleton, and that the launcher shows the citizen app title.
 */
package com.raltaro.wisdomcity;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.caldedex.android.daliandong.ContextHelper;
import com.raltaro.zhstz.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void launcherOpensThroughTheApplication() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertSame(P2P.getInstance(), activity.getApplication());
    assertSame(P2P.getInstance(), ContextHelper.getAppContext());
    assertTrue(Ui.texts(activity.getWindow().getDecorView()).contains("智慧城市市民版"));
  }
}
