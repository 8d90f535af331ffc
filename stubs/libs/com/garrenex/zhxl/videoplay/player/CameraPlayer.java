package com.garrenex.zhxl.videoplay.player;

import android.view.TextureView;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the vendor's camera video player, which can't be had here (a native library that
 * decodes the camera's stream onto a surface). It opens the stream address over HTTP on a thread
 * of its own and keeps the picture the stream answers with; it draws nothing on the view.
 */
public class CameraPlayer {
    /** Answer of {@link #start}: started, or not with the HTTP status (-1 when unreachable). */
    public interface Callback {
        void onStatus(boolean playing, int errorCode);
    }

    private volatile byte[] mFrame;
    private volatile Thread mThread;

    public void start(final String url, TextureView view, final Callback callback) {
        final Thread thread = new Thread() {
            @Override
            public void run() {
                int code = -1;
                byte[] frame = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    code = connection.getResponseCode();
                    if (code == 200) {
                        try (InputStream in = connection.getInputStream()) {
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            byte[] buffer = new byte[8192];
                            for (int n; (n = in.read(buffer)) > 0; ) {
                                out.write(buffer, 0, n);
                            }
                            frame = out.toByteArray();
                        }
                    }
                } catch (IOException e) {
                    code = -1;
                }
                if (mThread != this) {
                    return;
                }
                mFrame = frame;
                callback.onStatus(frame != null, frame != null ? 0 : code);
            }
        };
        mThread = thread;
        thread.start();
    }

    /** Stops the stream; an answer still on its way is dropped. */
    public void stop() {
        mThread = null;
        mFrame = null;
    }

    /** Writes the current picture to the path; false while nothing plays. */
    public boolean capturePicture(String path) {
        byte[] frame = mFrame;
        if (frame == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(frame);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
