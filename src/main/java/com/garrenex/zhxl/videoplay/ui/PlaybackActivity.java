/*
 * Plays one recording through LiveControl. onCreate shows the span from the startTime and endTime
 * extras, hooks up the player callback, then starts the url extra on the texture view; onDestroy
 * stops playback.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.utils.LiveControl;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 回看, opened with the playback address, the time span, the user and the camera's code: the
 * recording played as in the video screen's tiles, over the time span it covers.
 */
public class PlaybackActivity extends AppCompatActivity {
    private final LiveControl mLiveControl = new LiveControl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playback);
        // A missing extra reads as 0 and prints as the epoch start in local time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ((TextView) findViewById(R.id.tv_time)).setText(sdf.format(new Date(getIntent().getLongExtra("startTime", 0)))
                + " - " + sdf.format(new Date(getIntent().getLongExtra("endTime", 0))));
        final View pbLoading = findViewById(R.id.pb_loading);
        // Every callback, whatever its kind, hides the spinner; views and toasts are touched only
        // inside runOnUiThread.
        mLiveControl.setLiveCallBack((what, errCode) -> runOnUiThread(() -> {
            pbLoading.setVisibility(View.GONE);
            if (what == 4 || what == 5) {
                // The code is shown in hex, so 255 prints as ff.
                Toast.makeText(this, MessageFormat.format("播放器发生异常，错误码：{0}", Integer.toHexString(errCode)), Toast.LENGTH_SHORT).show();
            }
        }));
        mLiveControl.setLiveParams(getIntent().getStringExtra("url"));
        mLiveControl.startLive(findViewById(R.id.texture_view));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping here ends playback together with the screen.
        mLiveControl.stop();
    }
}
