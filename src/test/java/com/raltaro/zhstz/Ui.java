package com.raltaro.zhstz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests share: the paused main looper, answers from other threads, the screen's texts. */
public final class Ui {
  private Ui() {
  }

  public static void idle() {
    // Runs only the tasks due now on the paused main looper; delayed ones wait for its clock.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Idles the main looper until the condition holds, for at most thirty seconds (the machine may be busy). */
  public static void await(BooleanSupplier condition) {
    // The deadline uses the wall clock, because answers come from other threads while the looper's
    // clock stands still.
    long end = System.currentTimeMillis() + 30_000;
    idle();
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      try {
        // Sleeping gives the other threads time to post their answers.
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
      idle();
    }
    // Checks once more after the last idle, so a condition met at the deadline still passes.
    assertTrue("condition not met in time", condition.getAsBoolean());
  }

  /** Waits until the text shows under the view. */
  public static void awaitText(View root, String text) {
    await(() -> texts(root).contains(text));
  }

  /**
   * Forgets the snackbar an earlier test showed: Robolectric drops the main looper's messages
   * between tests, so that one never ends, and Material's manager would queue every later one
   * behind it.
   */
  public static void forgetSnackbars() {
    try {
      // Depends on SnackbarManager's private method and field names; if a Material release renames
      // them, this throws AssertionError.
      Class<?> type = Class.forName("com.google.android.material.snackbar.SnackbarManager");
      Method getInstance = type.getDeclaredMethod("getInstance");
      getInstance.setAccessible(true);
      Object manager = getInstance.invoke(null);
      for (String name : new String[] {"currentSnackbar", "nextSnackbar"}) {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(manager, null);
      }
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** The latest toast's text, or null. */
  public static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  /** Taps what shows the text under a view: the nearest view around it that takes taps. */
  public static void click(View root, String text) {
    View view = find(root, text);
    assertTrue("no " + text, view != null);
    // Some ancestor must take taps.
    while (!view.hasOnClickListeners()) {
      view = (View) view.getParent();
    }
    view.performClick();
    // Runs the work the tap posted before returning.
    idle();
  }

  private static View find(View view, String text) {
    // Invisible or gone subtrees are skipped, so hidden text is never matched.
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    // The whole text must match exactly; the first match in depth-first order wins.
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** The texts of the visible TextViews under a view, in layout order. */
  public static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    if (view.getVisibility() != View.VISIBLE) {
      return texts;
    }
    // Empty texts are left out, so blank views add nothing to the list.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return texts;
  }
}
