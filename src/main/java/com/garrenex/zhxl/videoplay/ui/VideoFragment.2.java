package com.garrenex.zhxl.videoplay.ui;

import android.graphics.Color;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.fragment.app.Fragment;
import butterknife.BindView;

import com.baidu.ocr.ui.R;
import com.garrenex.zhxl.videoplay.utils.FlashHelper;
import com.garrenex.zhxl.videoplay.utils.LiveControl;

/**
 * Hosts four video slots in fixed positions. Slot n uses mIdn, mNamen, mUrln, mLiveControln, and
 * its own views: the n-suffixed ones, except that slot 1's loading bar is mPbLoading and slot n's
 * is mPbLoading(n-1) for n from 2 to 4. Keep this mapping in step when adding or renaming fields.
 */
public class VideoFragment extends Fragment {

    private String mId1;
    private String mId2;
    private String mId3;
    private String mId4;
    private String mName1;
    private String mName2;
    private String mName3;
    private String mName4;
    private String mUrl1;
    private String mUrl2;
    private String mUrl3;
    private String mUrl4;
    /**
     * Which slot, 1 to 4, is currently selected. -1 means no slot is selected, so closeLive acts
     * only on the channel it is given.
     */
    private int mStatus = -1;

    @BindView(R.id.pv_1)
    ProgressBar mPbLoading;
    @BindView(R.id.tv_1)
    TextureView mSv1;
    @BindView(R.id.iv_add_1)
    ImageView mIvAdd1;
    @BindView(R.id.iv_del_1)
    ImageView mIvDel1;
    @BindView(R.id.rv_1)
    RelativeLayout mRv1;
    @BindView(R.id.back_ll_1)
    LinearLayout mBackLl1;
    @BindView(R.id.iv_collection_1)
    ImageView mIvCollection1;
    @BindView(R.id.iv_direction_collapse_1)
    ImageView mIvDirection1;
    @BindView(R.id.iv_direction_expand_1)
    ImageView mIvDirection2;
    @BindView(R.id.iv_direction_up_1)
    ImageView mIvDirection3;
    @BindView(R.id.iv_direction_down_1)
    ImageView mIvDirection4;
    @BindView(R.id.iv_direction_left_1)
    ImageView mIvDirection5;
    @BindView(R.id.iv_direction_right_1)
    ImageView mIvDirection6;
    @BindView(R.id.iv_direction_zoomend_1)
    ImageView mIvDirection7;
    @BindView(R.id.iv_direction_zoomout_1)
    ImageView mIvDirection8;
    @BindView(R.id.iv_direction_dawn_1)
    ImageView mIvDirection9;
    @BindView(R.id.iv_direction_lighting_1)
    ImageView mIvDirection10;
    @BindView(R.id.iv_direction_wiper_1)
    ImageView mIvDirection11;
    @BindView(R.id.iv_direction_heater_1)
    ImageView mIvDirection12;

    @BindView(R.id.pv_2)
    ProgressBar mPbLoading1;
    @BindView(R.id.tv_2)
    TextureView mSv2;
    @BindView(R.id.iv_add_2)
    ImageView mIvAdd2;
    @BindView(R.id.iv_del_2)
    ImageView mIvDel2;
    @BindView(R.id.rv_2)
    RelativeLayout mRv2;
    @BindView(R.id.back_ll_2)
    LinearLayout mBackLl2;
    @BindView(R.id.iv_collection_2)
    ImageView mIvCollection2;

    @BindView(R.id.pv_3)
    ProgressBar mPbLoading2;
    @BindView(R.id.tv_3)
    TextureView mSv3;
    @BindView(R.id.iv_add_3)
    ImageView mIvAdd3;
    @BindView(R.id.iv_del_3)
    ImageView mIvDel3;
    @BindView(R.id.rv_3)
    RelativeLayout mRv3;
    @BindView(R.id.back_ll_3)
    LinearLayout mBackLl3;
    @BindView(R.id.iv_collection_3)
    ImageView mIvCollection3;

    @BindView(R.id.pv_4)
    ProgressBar mPbLoading3;
    @BindView(R.id.tv_4)
    TextureView mSv4;
    @BindView(R.id.iv_add_4)
    ImageView mIvAdd4;
    @BindView(R.id.iv_del_4)
    ImageView mIvDel4;
    @BindView(R.id.rv_4)
    RelativeLayout mRv4;
    @BindView(R.id.back_ll_4)
    LinearLayout mBackLl4;
    @BindView(R.id.iv_collection_4)
    ImageView mIvCollection4;

    /**
     * One player controller per slot. closeLive calls stop() on whichever slots it resets, so each
     * controller must be created before this method can run.
     */
    private LiveControl mLiveControl1;
    private LiveControl mLiveControl2;
    private LiveControl mLiveControl3;
    private LiveControl mLiveControl4;

    /**
     * 关闭播放器
     */
    private void closeLive(int channel) {
        // 关闭指定通道以及当前选中通道的直播
        if ((channel == 1) || mStatus == 1) {
            // Playback is stopped before the views are reset, so the stream no longer draws into a
            // surface that is about to be hidden.
            mLiveControl1.stop();
            mPbLoading.setVisibility(View.GONE);
            // The grey backdrop marks an empty slot behind the now-invisible video surface.
            mRv1.setBackgroundColor(Color.parseColor("#4c4c4c"));
            mIvAdd1.setVisibility(View.VISIBLE);
            mIvDel1.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the TextureView in the layout, so the slot keeps
            // its size while empty.
            mSv1.setVisibility(View.INVISIBLE);
            mIvCollection1.setVisibility(View.GONE);
            mBackLl1.setVisibility(View.GONE);

            // The twelve direction icons are shared by every slot. They are bound only to the "_1"
            // ids, yet each slot's block stops their flashing and hides them. Closing any slot
            // therefore clears the whole control overlay, not just this slot's.
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);

            // Slot data is reset to empty strings, not null. Code that checks whether a slot is
            // free should test for an empty value.
            mId1 = "";
            mUrl1 = "";
            mName1 = "";
        }
        // Same reset as slot 1, using mLiveControl2, mPbLoading1 and the "2" views.
        if ((channel == 2) || mStatus == 2) {
            mLiveControl2.stop();
            mPbLoading1.setVisibility(View.GONE);
            mRv2.setBackgroundColor(Color.parseColor("#4c4c4c"));
            mIvAdd2.setVisibility(View.VISIBLE);
            mIvDel2.setVisibility(View.GONE);
            mSv2.setVisibility(View.INVISIBLE);
            mIvCollection2.setVisibility(View.GONE);
            mBackLl2.setVisibility(View.GONE);

            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);

            mId2 = "";
            mUrl2 = "";
            mName2 = "";
        }
        // Same reset as slot 1, using mLiveControl3, mPbLoading2 and the "3" views.
        if ((channel == 3) || mStatus == 3) {
            mLiveControl3.stop();
            mPbLoading2.setVisibility(View.GONE);
            mRv3.setBackgroundColor(Color.parseColor("#4c4c4c"));
            mIvAdd3.setVisibility(View.VISIBLE);
            mIvDel3.setVisibility(View.GONE);
            mSv3.setVisibility(View.INVISIBLE);
            mIvCollection3.setVisibility(View.GONE);
            mBackLl3.setVisibility(View.GONE);

            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);

            mId3 = "";
            mUrl3 = "";
            mName3 = "";
        }
        // Same reset as slot 1, using mLiveControl4, mPbLoading3 and the "4" views.
        if ((channel == 4) || mStatus == 4) {
            mLiveControl4.stop();
            mPbLoading3.setVisibility(View.GONE);
            mRv4.setBackgroundColor(Color.parseColor("#4c4c4c"));
            mIvAdd4.setVisibility(View.VISIBLE);
            mIvDel4.setVisibility(View.GONE);
            mSv4.setVisibility(View.INVISIBLE);
            mIvCollection4.setVisibility(View.GONE);
            mBackLl4.setVisibility(View.GONE);

            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);

            mId4 = "";
            mUrl4 = "";
            mName4 = "";
        }

        // Runs after every close, even if no block above matched, such as for an out-of-range
        // channel with mStatus at -1.
        changeStatus(false);
    }

}
