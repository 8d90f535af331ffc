/*
 * Opens PersonageResumeActivity against a stub server with the extras isDetail and resumeId, and
 * checks what each mode shows. With isDetail true, the resume is shown with its contact masked, a
 * favourite action and no edit action. With false, the owner sees the contact, the edit action and
 * the resume switch. The controller is kept in a field so that one test can pause and resume the
 * same activity and watch its lists load again. Resume R99 must end in a failure toast, and the
 * back area must finish the activity.
 */
package com.garrenex.job.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.job.R;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PersonageResumeActivityTest {
  /**
   * Set by open; the training test uses it to pause and resume the same activity.
   */
  private ActivityController<PersonageResumeActivity> controller;

  @Before
  public void setUp() {
    // Runs before each test so that the screens opened afterwards can load from the stub server.
    StubServer.start();
  }

  private PersonageResumeActivity open(boolean isDetail, String resumeId) {
    Intent intent = new Intent().putExtra("isDetail", isDetail).putExtra("resumeId", resumeId);
    controller = Robolectric.buildActivity(PersonageResumeActivity.class, intent).setup();
    return controller.get();
  }

  @Test
  public void detailShowsTheResumeWithItsContactMasked() {
    // Detail mode, the same mode a row in the resume list starts.
    View root = open(true, "R1").getWindow().getDecorView();
    // each part of the resume comes with an answer of its own
    Ui.await(() -> Ui.texts(root).containsAll(Arrays.asList("李明", "男", "群众", "3-5年", "踏实肯干", "***********",
        "Android开发工程师", "互联网 | 兴隆县 | 8-10K | 全职",
        "承德软件园", "2016-07 - 2020-12", "开发工程师 | 互联网 | 8K", "负责App开发",
        "河北大学", "本科 | 计算机科学", "Android高级培训", "2018-03 - 2018-06", "收藏")));
    List<String> texts = Ui.texts(root);
    // In detail mode, both the real phone number and the edit action must be absent.
    assertFalse(texts.contains("13800000001"));
    assertFalse(texts.contains("编辑"));
  }

  @Test
  public void ownerSeesTheContactAndTheSwitch() {
    PersonageResumeActivity activity = open(false, "R1");
    View root = activity.getWindow().getDecorView();
    // The owner view counts as loaded once the unmasked phone number shows.
    Ui.awaitText(root, "13800000001");
    List<String> texts = Ui.texts(root);
    assertTrue(texts.containsAll(Arrays.asList("user1@example.com", "编辑")));
    assertFalse(texts.contains("收藏"));
    // The switch is read straight from the view and must start checked for resume R1.
    assertTrue(((Switch) activity.findViewById(R.id.resumeSwitch)).isChecked());
  }

  @Test
  public void aTrainingThatLostItsCertificatesShowsNoPicture() {
    RecyclerView trainings = open(true, "R1").findViewById(R.id.trainExpRcv);
    // The starting point is one training row whose certificate image has loaded.
    Ui.await(() -> trainings.getChildCount() == 1
        && ((ImageView) trainings.findViewById(R.id.cerPhotoImg)).getDrawable() != null);
    // Empties the stored certificate list for R1 on the stub server, which changes what the next
    // load returns without touching the screen.
    StubServer.get().store.update("hr_resume_training", Collections.singletonMap("RESUME_ID", "R1"),
        Collections.singletonMap("zsList", new ArrayList<>()));
    // back on the screen, its lists load again into the rows they had
    controller.pause().resume();
    // The same row, loaded again, must now drop its image rather than keep the old one.
    Ui.await(() -> ((ImageView) trainings.findViewById(R.id.cerPhotoImg)).getDrawable() == null);
  }

  @Test
  public void aFailedLoadSaysSo() {
    open(true, "R99");
    // ShadowToast.showedToast looks through every toast shown so far, so the check holds even if
    // another toast came after it.
    Ui.await(() -> ShadowToast.showedToast("基本信息获取失败"));
  }

  @Test
  public void backCloses() {
    PersonageResumeActivity activity = open(true, "R1");
    // The click on the back area must leave the activity finishing once the looper has run.
    activity.findViewById(R.id.backLl).performClick();
    Ui.idle();
    assertTrue(activity.isFinishing());
  }
}
