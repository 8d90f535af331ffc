/*
 * Opens the main screen with a grid session and checks two of its buttons: the notepad button
 * starts NotepadTileActivity, and the back button finishes the main screen.
 */
package com.caldedex.android.daliandong.functions.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.caldedex.android.daliandong.GridSession;
import com.caldedex.android.daliandong.R;
import com.raltaro.zhstz.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTileActivityTest {

  @Test
  public void opensAndItsNotepadButtonOpensTheNotesAndBackCloses() {
    GridSession.start();
    MainTileActivity activity = Robolectric.buildActivity(MainTileActivity.class).setup().get();
    activity.findViewById(R.id.notepadImg).performClick();
    // Ui.idle lets the click's work run before the started intent is read.
    Ui.idle();
    assertEquals(NotepadTileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    activity.findViewById(R.id.backImg).performClick();
    assertTrue(activity.isFinishing());
  }
}
