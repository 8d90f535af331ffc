/*
 * Reads InputField views out of two real screens under Robolectric, so the layout attributes those
 * screens set are what gets tested. On the password screen, the new-password field is checked for
 * its title, for a drawable on the title's right side, and for getContent following what is typed.
 * The profile screen, opened after GridSession.start(), is checked for one field shown as
 * read-only next to another that stays editable.
 */
package com.caldedex.android.daliandong.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.caldedex.android.daliandong.GridSession;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.mine.modifypwd.ModifyPasswordTileActivity;
import com.caldedex.android.daliandong.functions.mine.profile.MineProfileTileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The fields as the password and profile screens lay them out. */
@RunWith(RobolectricTestRunner.class)
public class InputFieldTest {

  @Test
  public void aForcedFieldShowsItsTitleWithTheAsteriskAndGivesWhatIsTyped() {
    InputField field = Robolectric.buildActivity(ModifyPasswordTileActivity.class).setup().get().findViewById(R.id.if_new_pwd);
    TextView title = field.findViewById(R.id.tv_title);
    assertEquals("新密码", title.getText().toString());
    // Index 2 of getCompoundDrawables is the right-hand drawable, where the asterisk of a required
    // field sits.
    assertNotNull(title.getCompoundDrawables()[2]);
    // getContent starts empty and then returns exactly the text set in the inner EditText.
    assertEquals("", field.getContent());
    ((EditText) field.findViewById(R.id.et_content)).setText("abc789");
    assertEquals("abc789", field.getContent());
  }

  @Test
  public void aFieldThatIsNotEditableKeepsItsContent() {
    GridSession.start();
    MineProfileTileActivity profile = Robolectric.buildActivity(MineProfileTileActivity.class).setup().get();
    InputField nickname = profile.findViewById(R.id.nickname_if);
    EditText content = nickname.findViewById(R.id.et_content);
    // The nickname field holds the session's value but is disabled, and the disabled EditText is
    // also in the selected state.
    assertEquals("wgy01", content.getText().toString());
    assertFalse(content.isEnabled());
    assertTrue(content.isSelected());
    // A field that is not required has no right-hand drawable on its title.
    assertNull(((TextView) nickname.findViewById(R.id.tv_title)).getCompoundDrawables()[2]);
    EditText name = profile.findViewById(R.id.name_if).findViewById(R.id.et_content);
    // The name field on the same screen stays enabled, so editability is set per field.
    assertTrue(name.isEnabled());
  }
}
