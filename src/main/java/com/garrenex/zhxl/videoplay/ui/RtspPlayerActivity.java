package com.garrenex.zhxl.videoplay.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.utils.LiveControl;

import java.text.MessageFormat;

/**
 * 全屏播放一路视频, opened with the camera's code, name, stream address and user: the name as the
 * title, the stream played as in the video screen's tiles.
 */
public class RtspPlayerActivity extends AppCompatActivity {
    private final LiveControl mLiveControl = new LiveControl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtsp_player);
        setTitle(getIntent().getStringExtra("name"));
        // The stream address comes under "extra_url", unlike the "url" extra of the playback
        // screen.
        play(getIntent().getStringExtra("extra_url"));
    }

    /** Plays the address; the spinner shows until the stream plays or fails. */
    private void play(String url) {
        final View pbLoading = findViewById(R.id.pb_loading);
        // runOnUiThread lets the player call back from any thread. Any callback, success or not,
        // hides the spinner.
        mLiveControl.setLiveCallBack((what, errCode) -> runOnUiThread(() -> {
            pbLoading.setVisibility(View.GONE);
            // Only what values 4 and 5 show a toast, with errCode in hex, so 255 reads as "ff".
            if (what == 4 || what == 5) {
                Toast.makeText(this, MessageFormat.format("播放器发生异常，错误码：{0}", Integer.toHexString(errCode)), Toast.LENGTH_SHORT).show();
            }
        }));
        mLiveControl.setLiveParams(url);
        mLiveControl.startLive(findViewById(R.id.texture_view));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback ends together with the screen.
        mLiveControl.stop();
    }
}
