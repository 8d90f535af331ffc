/*
 * Drives the temporary ID card screens under Robolectric against the stub server. setUp signs in
 * user u1001 from the server's store. Each test then taps its way from a start screen into
 * TemporaryIdcardListActivity, using the intent that the tap started. The first test checks that
 * the list reached from the form shows the user's own application with its date and state, and not
 * the other applicant's. The second checks the home screen's two entries, and that a review row
 * opens the approval detail carrying the row's card id and state.
 */
package com.raltaro.wisdomcity.ui.activity.idcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.user.UserEntity;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TemporaryIdcardListActivityTest {

  @Before
  public void setUp() {
    StubServer server = StubServer.start();
    Gson gson = new Gson();
    // Serializing the store's maUser record and parsing the JSON back turns it into a UserEntity,
    // so the activities start with a signed-in user.
    PublicVariable.USER_INFO = gson.fromJson(gson.toJson(server.store.first("maUser", Collections.singletonMap("userId", "u1001"))), UserEntity.class);
  }

  /** Taps the view and opens the screen it starts. */
  private static Activity follow(Activity from, View view) {
    view.performClick();
    // Under Robolectric a started activity is only recorded, so the popped intent is replayed
    // through buildActivity. The built class is always TemporaryIdcardListActivity, whatever the
    // tap targeted.
    Intent intent = shadowOf(from).getNextStartedActivity();
    return Robolectric.buildActivity(TemporaryIdcardListActivity.class, intent).setup().get();
  }

  @Test
  public void formsRightIconListsTheUsersOwnApplicationsWithTheirState() {
    AddTemporaryIdcardActivity form = Robolectric.buildActivity(AddTemporaryIdcardActivity.class).setup().get();
    Activity list = follow(form, form.findViewById(R.id.iv_right));
    View content = list.findViewById(android.R.id.content);
    // The rows come from the stub server after setup, so the check idles until a row text appears
    // instead of asserting at once.
    Ui.awaitText(content, "张三");
    assertTrue(Ui.texts(content).containsAll(Arrays.asList("我的申请", "2026-11-20", "已接收")));
    assertFalse(Ui.texts(content).contains("李四"));
  }

  @Test
  public void homeLeadsToTheFormAndTheReviewListWhoseRowsOpenTheirReview() {
    IdcardHomeActivity home = Robolectric.buildActivity(IdcardHomeActivity.class).setup().get();
    home.findViewById(R.id.tvApply).performClick();
    // The apply entry only needs to target the form, so the test checks the intent's class without
    // building the form.
    assertEquals(AddTemporaryIdcardActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

    Activity list = follow(home, home.findViewById(R.id.tvApproval));
    View content = list.findViewById(android.R.id.content);
    Ui.awaitText(content, "李四");
    assertTrue(Ui.texts(content).containsAll(Arrays.asList("临时身份证审批", "张三", "待审核", "已接收")));
    ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
    // The first child is the top row. The card id and state it passes must match that row's record
    // in the stub store.
    Intent review = shadowOf(list).getNextStartedActivity();
    assertEquals(IdcardApprovalDetailActivity.class.getName(), review.getComponent().getClassName());
    assertEquals("c1", review.getStringExtra("cardId"));
    assertEquals("C", review.getStringExtra("state"));
  }
}
