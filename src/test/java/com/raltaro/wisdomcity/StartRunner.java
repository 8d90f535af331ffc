package com.raltaro.wisdomcity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.raltaro.zhstz.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The start command (README): opens the launcher on Robolectric, prints the texts on screen and
 * writes a screenshot to target/start.png, with the stub server answering for the app's servers.
 * Not named *Test, so the normal test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

  @Test
  public void start() throws Exception {
    StubServer.start();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The server's answers and the pictures come on other threads: give them two seconds.
    for (int i = 0; i < 20; i++) {
      Thread.sleep(100);
      Ui.idle();
    }
    View root = activity.getWindow().getDecorView();
    for (String text : Ui.texts(root)) {
      System.out.println(text);
    }
    // Uses the laid-out size of the decor view. Pixels are drawn only under the NATIVE graphics
    // mode.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The path is relative to the working directory. If target is missing, FileOutputStream throws
    // FileNotFoundException.
    File file = new File("target/start.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screenshot: " + file.getAbsolutePath());
  }
}
