/*
 * Tests the notepad list and AddNoteTileActivity against the notes StubServer keeps in grid_notes,
 * which start at three rows. Tests find rows by their content text and drive the note screen
 * through save, which fills the field and taps commit. They then check both the list and the
 * stored rows. back waits for the note screen to finish, then pauses and resumes the notepad so
 * the list can show the change.
 */
package com.caldedex.android.daliandong.functions.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.caldedex.android.daliandong.GridSession;
import com.caldedex.android.daliandong.R;
import com.raltaro.zhstz.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The notepad with its note screen, AddNoteTileActivity. */
@RunWith(RobolectricTestRunner.class)
public class NotepadTileActivityTest {
  /**
   * The controller is kept, not just the activity, so that back can drive pause and resume on it.
   */
  private ActivityController<NotepadTileActivity> notepad;

  @Before
  public void setUp() {
    GridSession.start();
    notepad = Robolectric.buildActivity(NotepadTileActivity.class).setup();
    // Waiting for a known note means every test starts with a loaded list, so row() can find rows
    // at once.
    Ui.awaitText(list(), "核实12号楼住户信息");
  }

  private View list() {
    return notepad.get().findViewById(R.id.noteRecyclerView);
  }

  /** The row that shows the note. */
  private View row(String content) {
    ViewGroup list = (ViewGroup) list();
    for (int i = 0; i < list.getChildCount(); i++) {
      // Matches the whole content text, so a note whose text only contains the argument is not
      // found.
      if (content.equals(((TextView) list.getChildAt(i).findViewById(R.id.contentTv)).getText().toString())) {
        return list.getChildAt(i);
      }
    }
    // A missing row fails the test with the content named, instead of a null pointer later.
    throw new AssertionError("no row " + content);
  }

  /** Writes the note on the screen the intent opens and saves it. */
  private AddNoteTileActivity save(Intent intent, String content) {
    AddNoteTileActivity note = Robolectric.buildActivity(AddNoteTileActivity.class, intent).setup().get();
    ((EditText) note.findViewById(R.id.conditionDescEt)).setText(content);
    note.findViewById(R.id.commitTv).performClick();
    Ui.idle();
    return note;
  }

  /** The saved note's screen closes and the notepad shows again. */
  private void back(AddNoteTileActivity note) {
    Ui.await(note::isFinishing);
    notepad.pause().resume();
  }

  private static List<Map<String, Object>> notes() {
    return StubServer.get().store.rows("grid_notes");
  }

  @Test
  public void aNewNoteIsSavedAndListed() {
    notepad.get().findViewById(R.id.addTv).performClick();
    back(save(shadowOf(notepad.get()).getNextStartedActivity(), "明天检查消防通道"));
    assertEquals("保存记事本成功", Ui.toast());
    Ui.awaitText(list(), "明天检查消防通道");
    // One new note added to the three stored gives four rows.
    assertEquals(4, notes().size());
  }

  @Test
  public void anEditedNoteKeepsItsId() {
    row("周三上午巡查兴隆街沿街商铺").findViewById(R.id.modifyTv).performClick();
    Intent intent = shadowOf(notepad.get()).getNextStartedActivity();
    // Edit opens the note screen with the note's id n01, and saving with that id changes the row
    // instead of adding one, so the count stays three.
    assertEquals("n01", intent.getStringExtra("id"));
    back(save(intent, "周四上午巡查兴隆街沿街商铺"));
    Ui.awaitText(list(), "周四上午巡查兴隆街沿街商铺");
    assertEquals(3, notes().size());
    assertEquals("周四上午巡查兴隆街沿街商铺", StubServer.get().store.first("grid_notes", java.util.Collections.singletonMap("id", "n01")).get("content"));
  }

  @Test
  public void anEmptyNoteIsRefused() {
    // An intent with no extras is the add case; an empty text is refused, the screen stays open
    // and the store still holds three notes.
    AddNoteTileActivity note = save(new Intent(), "");
    assertEquals("请输入内容", Ui.toast());
    assertFalse(note.isFinishing());
    assertEquals(3, notes().size());
  }

  @Test
  public void aDeletedNoteLeavesTheList() {
    row("核实12号楼住户信息").findViewById(R.id.deleteTv).performClick();
    Ui.await(() -> !Ui.texts(list()).contains("核实12号楼住户信息"));
    assertTrue(Ui.texts(list()).contains("周三上午巡查兴隆街沿街商铺"));
    // Deleting removes the row from the store too, leaving two of the three.
    assertEquals(2, notes().size());
  }
}
