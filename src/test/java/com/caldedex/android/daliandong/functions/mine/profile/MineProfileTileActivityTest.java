/*
 * Tests the profile screen against the grid_users and grid_avatars rows in StubServer. The first
 * test checks the stored fields, saves two edits and reopens the screen to read them back.
 * pickAPicture walks the avatar flow through the dialog, the gallery pick and the crop intent that
 * follows. The avatar test then writes a PNG where the activity expects the crop and checks both
 * the upload and the reopened image. The last test sends camera and crop results to a newly built
 * page and expects nothing more to start.
 */
package com.caldedex.android.daliandong.functions.mine.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.caldedex.android.daliandong.GridSession;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.widgets.InputField;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import javax.imageio.ImageIO;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineProfileTileActivityTest {
  private MineProfileTileActivity activity;

  @Before
  public void setUp() {
    GridSession.start();
    activity = open();
  }

  /**
   * Returns a new activity on each call; tests use it to reopen the screen and read what was
   * saved.
   */
  private static MineProfileTileActivity open() {
    return Robolectric.buildActivity(MineProfileTileActivity.class).setup().get();
  }

  private String field(int id) {
    return ((InputField) activity.findViewById(id)).getContent();
  }

  @Test
  public void showsTheStoredProfileAndASaveIsWhatTheNextReadReturns() {
    assertEquals("wgy01", field(R.id.nickname_if));
    assertEquals("兴隆街道办事处", field(R.id.department_if));
    assertEquals("210202199001011234", field(R.id.id_card_if));
    assertEquals("89860000000000000101", field(R.id.sim_if));
    ((InputField) activity.findViewById(R.id.modile_phone_if)).setContent("13811112222");
    ((InputField) activity.findViewById(R.id.address_if)).setContent("兴隆街15号");
    activity.findViewById(R.id.tv_save_profile).performClick();
    Ui.await(activity::isFinishing);
    assertEquals("保存成功", Ui.toast());
    // The store is read directly, so the saved address is shown to reach the server and not only
    // the screen.
    assertEquals("兴隆街15号", StubServer.get().store.first("grid_users", Collections.singletonMap("username", "wgy01")).get("address"));
    activity = open();
    assertEquals("13811112222", field(R.id.modile_phone_if));
    assertEquals("兴隆街15号", field(R.id.address_if));
    // The name was not edited and keeps its stored value after the save.
    assertEquals("张伟", field(R.id.name_if));
  }

  /** Picks a picture from the gallery, and returns the crop that it starts. */
  private Intent pickAPicture() {
    activity.findViewById(R.id.fl_edit_avatar).performClick();
    Ui.idle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The dialog's positive button is the gallery choice here, since it leads to an ACTION_PICK
    // intent.
    Ui.idle();
    Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    // The content URI plays the picked image, and handling this result makes the activity start
    // the crop.
    shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
    Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals("com.android.camera.action.CROP", crop.getAction());
    return crop;
  }

  @Test
  public void aNewAvatarIsUploadedAndShown() throws Exception {
    Intent crop = pickAPicture();

    // A 32 by 24 image gives a known width to check on the reopened avatar.
    BufferedImage image = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(image, "png", png);
    // The crop's output is written to cropTempFile before its result is delivered, so the file
    // exists when the activity handles the result.
    Files.write(activity.cropTempFile.toPath(), png.toByteArray());
    shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
    Ui.await(() -> activity.findViewById(R.id.cv_edit_avatar).getVisibility() == View.GONE);
    // The stored bytes equal the written PNG, so the file is uploaded unchanged.
    assertArrayEquals(png.toByteArray(), (byte[]) StubServer.get().store.first("grid_avatars", Collections.singletonMap("username", "wgy01")).get("image"));

    ImageView avatar = open().findViewById(R.id.avatar_iv);
    Ui.await(() -> avatar.getDrawable() instanceof BitmapDrawable);
    // Width 32 shows that the reopened page decoded the uploaded image.
    assertEquals(32, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
  }

  @Test
  public void theCropNeedsNoStorageRootAndItsResultMayReachAPageMadeAgain() {
    // a storage root that the app may not write, as under scoped storage
    ShadowEnvironment.setExternalStorageDirectory(Paths.get("/no-storage-root"));
    pickAPicture();
    // the camera's and the crop's results reach a page made again meanwhile, which has no files
    MineProfileTileActivity again = open();
    // These results with null data reach a page that made no temp files; the assertion asks that
    // no crop starts, and the test fails if either call throws.
    again.onActivityResult(MineProfileTileActivity.TAKE_PICTURE, Activity.RESULT_OK, null);
    again.onActivityResult(MineProfileTileActivity.CROP_PICTURE, Activity.RESULT_OK, null);
    assertNull(shadowOf(again).getNextStartedActivityForResult());
  }
}
