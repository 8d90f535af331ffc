package com.garrenex.zhxl.videoplay.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import butterknife.BindView;
import butterknife.OnClick;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.R2;
import com.garrenex.zhxl.videoplay.utils.BottomDialog;
import com.garrenex.zhxl.videoplay.utils.ChangeEvent;
import com.garrenex.zhxl.videoplay.utils.DateUtil;
import com.garrenex.zhxl.videoplay.utils.LiveControl;
import com.garrenex.zhxl.videoplay.utils.PhotoSave;
import java.util.ArrayList;

public class VideoFragment extends Fragment {
    @BindView(R2.id.back_ll1)
    LinearLayout mBackLl1;
    @BindView(R2.id.back_ll2)
    LinearLayout mBackLl2;
    @BindView(R2.id.back_ll3)
    LinearLayout mBackLl3;
    @BindView(R2.id.back_ll4)
    LinearLayout mBackLl4;
    @BindView(R2.id.iv_collection1)
    ImageView mIvCollection1;
    @BindView(R2.id.iv_collection2)
    ImageView mIvCollection2;
    @BindView(R2.id.iv_collection3)
    ImageView mIvCollection3;
    @BindView(R2.id.iv_collection4)
    ImageView mIvCollection4;


    @BindView(R2.id.iv_del1)
    ImageView mIvDel1;
    @BindView(R2.id.iv_del2)
    ImageView mIvDel2;
    @BindView(R2.id.iv_del3)
    ImageView mIvDel3;
    @BindView(R2.id.iv_del4)
    ImageView mIvDel4;
    @BindView(R2.id.ll_video_grid)
    LinearLayout mLlVideoGrid;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.v1)
    View view1;
    @BindView(R2.id.v2)
    View view2;
    @BindView(R2.id.v3)
    View view3;
    @BindView(R2.id.v4)
    View view4;

    /**
     * 1-视频1
     * 2-视频2
     * 3-视频3
     * 4-视频4
     */
    private int mStatus = -1;
    /**
     * Set when actions should target every tile that has an id rather than the single selected
     * tile. It is cleared once a preset dialog opens.
     */
    private boolean mFlag = false;
    /**
     * 当前正在视频播放的视频地址
     */
    private String code;
    /**
     * URL of the stream the preset dialog is operating on. It is set together with code.
     */
    private String url = "";
    private String mId1, mName1, mUrl1;
    private String mId2, mName2, mUrl2;
    private String mId3, mName3, mUrl3;
    private String mId4, mName4, mUrl4;
    private LiveControl mLiveControl1;
    private LiveControl mLiveControl2;
    private LiveControl mLiveControl3;
    private LiveControl mLiveControl4;
    /**
     * Whether each tile's source is currently in the user's collection. This chooses between
     * collecting and cancelling.
     */
    private boolean mCollect1 = false;
    private boolean mCollect2 = false;
    private boolean mCollect3 = false;
    private boolean mCollect4 = false;
    /**
     * Cascaded sources reject preset control.
     */
    private boolean mIsCasCade1 = false;
    private boolean mIsCasCade2 = false;
    private boolean mIsCasCade3 = false;
    private boolean mIsCasCade4 = false;
    private String presetId = "";
    private String presetName = "";
    private String presetStatus = "";
    private BottomDialog mBottomDialog;
    private PopupWindow mPwMenu;

    private ChangeEvent changeEvent;

    @OnClick({R2.id.back,
            R2.id.iv_collect1, R2.id.iv_collect2, R2.id.iv_collect3, R2.id.iv_collect4,
            R2.id.ll7, R2.id.ll8, R2.id.ll9,
            R2.id.ll3, R2.id.ll4, R2.id.ll5, R2.id.ll6,
            R2.id.iv_del1, R2.id.iv_del2, R2.id.iv_del3, R2.id.iv_del4,
            R2.id.sv1, R2.id.sv2, R2.id.sv3,R2.id.sv4,
            R2.id.rv1, R2.id.rv2, R2.id.rv3,R2.id.rv4,
            R2.id.iv_add1, R2.id.iv_add2, R2.id.iv_add3,R2.id.iv_add4})
    void onClick(View view) {
        // Back closes the whole host activity, not just this fragment.
        if (view.getId() == R.id.back) {
            getActivity().finish();

        } else if (view.getId() == R.id.iv_del1) {
            closeLive(1);
        } else if (view.getId() == R.id.iv_del2) {
            closeLive(2);
        } else if (view.getId() == R.id.iv_del3) {
            closeLive(3);
        } else if (view.getId() == R.id.iv_del4) {
            closeLive(4);
        }
        //收藏 1
        else if (view.getId() == R.id.iv_collect1) {
            // When a tile is not yet collected, tapping opens the path picker to collect it. When
            // it is already collected, tapping cancels the collection directly.
            if (!mCollect1) {
                Intent intent = new Intent(getActivity(), VideoCollectionPathActiviy.class);
                intent.putExtra("code", mId1);
                intent.putExtra("name", mName1);
                // The target screen is opened in collect mode with this tile's id, name and the
                // current user.
                intent.putExtra("type", "collect");
                intent.putExtra("userId", getUserInfoId());
                startActivity(intent);
            } else {
                cancelCollectVideo(mId1, false);
            }
        }
        //收藏 2
        else if (view.getId() == R.id.iv_collect2) {
            if (!mCollect2) {
                Intent intent = new Intent(getActivity(), VideoCollectionPathActiviy.class);
                intent.putExtra("code", mId2);
                intent.putExtra("name", mName2);
                intent.putExtra("type", "collect");
                intent.putExtra("userId", getUserInfoId());
                startActivity(intent);
            } else {
                cancelCollectVideo(mId2, false);
            }
        }
        //收藏 3
        else if (view.getId() == R.id.iv_collect3) {
            if (!mCollect3) {
                Intent intent = new Intent(getActivity(), VideoCollectionPathActiviy.class);
                intent.putExtra("code", mId3);
                intent.putExtra("name", mName3);
                intent.putExtra("type", "collect");
                intent.putExtra("userId", getUserInfoId());
                startActivity(intent);
            } else {
                cancelCollectVideo(mId3, false);
            }
        }
        //收藏 4
        else if (view.getId() == R.id.iv_collect4) {
            if (!mCollect4) {
                Intent intent = new Intent(getActivity(), VideoCollectionPathActiviy.class);
                intent.putExtra("code", mId4);
                intent.putExtra("name", mName4);
                intent.putExtra("type", "collect");
                intent.putExtra("userId", getUserInfoId());
                startActivity(intent);
            } else {
                cancelCollectVideo(mId4, false);
            }
        }
        //抓拍
        else if (view.getId() == R.id.ll3) {
            // A tile is targeted when it is the selected one (mStatus 1..4), or when nothing is
            // selected (-1), mFlag is set and the tile has an id. With mStatus -1 and mFlag true,
            // every tile with an id matches, so all of them are captured. The same target test is
            // repeated for preset and full screen.
            if (mStatus == -1 && !TextUtils.isEmpty(mId1) && mFlag || mStatus == 1) {
                mLiveControl1.getmPlayerHandler().capturePicture(PhotoSave.saveImageToGallery1(getActivity()));
            }
            if (mStatus == -1 && !TextUtils.isEmpty(mId2) && mFlag || mStatus == 2) {
                mLiveControl2.getmPlayerHandler().capturePicture(PhotoSave.saveImageToGallery1(getActivity()));
            }
            if (mStatus == -1 && !TextUtils.isEmpty(mId3) && mFlag || mStatus == 3) {
                mLiveControl3.getmPlayerHandler().capturePicture(PhotoSave.saveImageToGallery1(getActivity()));
            }
            if (mStatus == -1 && !TextUtils.isEmpty(mId4) && mFlag || mStatus == 4) {
                mLiveControl4.getmPlayerHandler().capturePicture(PhotoSave.saveImageToGallery1(getActivity()));
            }
        }
        //预置位
        else if (view.getId() == R.id.ll4) {
            // A second tap on the preset button while the popup is open closes it and clears the
            // chosen preset. It returns without opening a dialog.
            if (mPwMenu != null && mPwMenu.isShowing()) {
                mPwMenu.dismiss();
                presetId = "";
                presetName = "";
                presetStatus = "";
                return;
            }

            // Target test as for capture. Several tiles can match when nothing is selected, but
            // the first match clears mFlag. Once mFlag is false, a later tile only matches if
            // mStatus equals its number, so at most one preset dialog opens.
            if (mStatus == -1 && !TextUtils.isEmpty(mId1) && mFlag || mStatus == 1) {
                // Cascaded sources show a toast and return before mFlag, code or url change, so
                // the remaining tiles are not checked.
                if (mIsCasCade1) {
                    Toast.makeText(getActivity(), "级联不支持该操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                // mFlag is cleared before changeVideo() runs, so that call sees the cleared state.
                // The fields set after it then name this tile as the active stream for the preset
                // dialog.
                mFlag = false;
                changeVideo();
                code = mId1;
                url = mUrl1;
                showDashboardDialog(code);

                mBackLl1.setVisibility(View.GONE);
                mIvCollection1.setVisibility(View.GONE);
                mIvDel1.setVisibility(View.GONE);
            }

            if (mStatus == -1 && !TextUtils.isEmpty(mId2) && mFlag || mStatus == 2) {
                if (mIsCasCade2) {
                    Toast.makeText(getActivity(), "级联不支持该操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                mFlag = false;
                changeVideo();
                code = mId2;
                url = mUrl2;
                showDashboardDialog(code);

                mBackLl2.setVisibility(View.GONE);
                mIvCollection2.setVisibility(View.GONE);
                mIvDel2.setVisibility(View.GONE);
            }

            if (mStatus == -1 && !TextUtils.isEmpty(mId3) && mFlag || mStatus == 3) {
                if (mIsCasCade3) {
                    Toast.makeText(getActivity(), "级联不支持该操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                mFlag = false;
                changeVideo();
                code = mId3;
                url = mUrl3;
                showDashboardDialog(code);

                mBackLl3.setVisibility(View.GONE);
                mIvCollection3.setVisibility(View.GONE);
                mIvDel3.setVisibility(View.GONE);
            }

            if (mStatus == -1 && !TextUtils.isEmpty(mId4) && mFlag || mStatus == 4) {
                if (mIsCasCade4) {
                    Toast.makeText(getActivity(), "级联不支持该操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                mFlag = false;
                changeVideo();
                code = mId4;
                url = mUrl4;
                showDashboardDialog(code);

                mBackLl4.setVisibility(View.GONE);
                mIvCollection4.setVisibility(View.GONE);
                mIvDel4.setVisibility(View.GONE);
            }

        }
        //视频切换
        else if (view.getId() == R.id.ll6) {
            // isFastClick1 returns false while taps are too close together. Those taps show a
            // toast and do not switch the video.
            if (!DateUtil.isFastClick1()) {
                Toast.makeText(getActivity(), "点击过快，请稍后重试", Toast.LENGTH_SHORT).show();
                return;
            }
            changeVideo();
        }
        //全屏
        else if (view.getId() == R.id.ll5) {
            if (mStatus == -1 && !TextUtils.isEmpty(mId1) && mFlag || mStatus == 1) {
                // The collect flag is passed as the string "true" or "false". When several tiles
                // match, full screen is requested for each of them in order.
                switchFullScreen(mId1, mUrl1, String.valueOf(mCollect1), mName1, mIsCasCade1);
            }
            if (mStatus == -1 && !TextUtils.isEmpty(mId2) && mFlag || mStatus == 2) {
                switchFullScreen(mId2, mUrl2, String.valueOf(mCollect2), mName2, mIsCasCade2);
            }
            if (mStatus == -1 && !TextUtils.isEmpty(mId3) && mFlag || mStatus == 3) {
                switchFullScreen(mId3, mUrl3, String.valueOf(mCollect3), mName3, mIsCasCade3);
            }
            if (mStatus == -1 && !TextUtils.isEmpty(mId4) && mFlag || mStatus == 4) {
                switchFullScreen(mId4, mUrl4, String.valueOf(mCollect4), mName4, mIsCasCade4);
            }
        }
        else if (view.getId() == R.id.ll7) {
            // 无操作
        }
        //收藏
        else if (view.getId() == R.id.ll8) {
            // An empty argument opens the collection list without a preset folder. All tile
            // overlays are hidden while it shows.
            showCollectionList("");
            mBackLl1.setVisibility(View.GONE);
            mIvCollection1.setVisibility(View.GONE);
            mIvDel1.setVisibility(View.GONE);
            mBackLl2.setVisibility(View.GONE);
            mIvCollection2.setVisibility(View.GONE);
            mIvDel2.setVisibility(View.GONE);
            mBackLl3.setVisibility(View.GONE);
            mIvCollection3.setVisibility(View.GONE);
            mIvDel3.setVisibility(View.GONE);
            mBackLl4.setVisibility(View.GONE);
            mIvCollection4.setVisibility(View.GONE);
            mIvDel4.setVisibility(View.GONE);
        }
        //资源列表
        else if (view.getId() == R.id.ll9) {
            // Opens the resource tree from its root node id. The per-tile overlays are hidden so
            // they do not sit on top of the list.
            showResourceList("root000000");
            mBackLl1.setVisibility(View.GONE);
            mIvCollection1.setVisibility(View.GONE);
            mIvDel1.setVisibility(View.GONE);
            mBackLl2.setVisibility(View.GONE);
            mIvCollection2.setVisibility(View.GONE);
            mIvDel2.setVisibility(View.GONE);
            mBackLl3.setVisibility(View.GONE);
            mIvCollection3.setVisibility(View.GONE);
            mIvDel3.setVisibility(View.GONE);
            mBackLl4.setVisibility(View.GONE);
            mIvCollection4.setVisibility(View.GONE);
            mIvDel4.setVisibility(View.GONE);
        } else if (view.getId() == R.id.iv_add1) {
            // Selects the tile first, so the resource picked from the list is bound to this slot.
            mStatus = 1;
            setLine();
            showResourceList("root000000");
        } else if (view.getId() == R.id.iv_add2) {
            mStatus = 2;
            setLine();
            showResourceList("root000000");
        } else if (view.getId() == R.id.iv_add3) {
            mStatus = 3;
            setLine();
            showResourceList("root000000");
        } else if (view.getId() == R.id.iv_add4) {
            mStatus = 4;
            setLine();
            showResourceList("root000000");
        } else if (view.getId() == R.id.sv1 || view.getId() == R.id.rv1) {
            // While mFlag is set, tapping a tile does not change the selection. The other actions
            // then target all tiles that have an id instead of a single tile.
            if (mFlag) {
                return;
            }
            mStatus = 1;
            setLine();
            // changeStatus is told whether the tapped tile's stream is in live state 2.
            changeStatus(mLiveControl1.getLiveState() == 2);
        } else if (view.getId() == R.id.sv2 || view.getId() == R.id.rv2) {
            if (mFlag) {
                return;
            }
            mStatus = 2;
            setLine();
            changeStatus(mLiveControl2.getLiveState() == 2);
        } else if (view.getId() == R.id.sv3 || view.getId() == R.id.rv3) {
            if (mFlag) {
                return;
            }
            mStatus = 3;
            setLine();
            changeStatus(mLiveControl3.getLiveState() == 2);
        }else if (view.getId() == R.id.sv4 || view.getId() == R.id.rv4) {
            if (mFlag) {
                return;
            }
            mStatus = 4;
            setLine();
            changeStatus(mLiveControl4.getLiveState() == 2);
        }
    }

    private void showDashboardDialog(String code) {
        // The dialog is placed using the combined bottom edges of the video grid and the toolbar,
        // measured in their parents. Before layout both are 0, which gives an offset of 0. The
        // dialog starts with an empty item list.
        mBottomDialog = new BottomDialog(getActivity(), 5, mLlVideoGrid.getBottom()+mToolbar.getBottom(), mLlVideoGrid, mToolbar)
                .title("云台控制")
                .addItems(new ArrayList<>());
        mBottomDialog.show();
    }


    /**
     * Each tile is outlined by two of the four lines, one of view1/view2 and one of view3/view4.
     * For example, tile 1 is view1 and view3, and tile 4 is view2 and view4. The selected tile's
     * pair is painted red and the rest black. For any other mStatus, such as -1, the colours are
     * left unchanged.
     */
    private void setLine() {
        if (mStatus == 1) {
            view1.setBackgroundColor(Color.RED);
            view2.setBackgroundColor(Color.BLACK);
            view3.setBackgroundColor(Color.RED);
            view4.setBackgroundColor(Color.BLACK);
        }
        if (mStatus == 2) {
            view1.setBackgroundColor(Color.BLACK);
            view2.setBackgroundColor(Color.RED);
            view3.setBackgroundColor(Color.RED);
            view4.setBackgroundColor(Color.BLACK);
        }
        if (mStatus == 3) {
            view1.setBackgroundColor(Color.RED);
            view2.setBackgroundColor(Color.BLACK);
            view3.setBackgroundColor(Color.BLACK);
            view4.setBackgroundColor(Color.RED);
        }
        if (mStatus == 4) {
            view1.setBackgroundColor(Color.BLACK);
            view2.setBackgroundColor(Color.RED);
            view3.setBackgroundColor(Color.BLACK);
            view4.setBackgroundColor(Color.RED);
        }
    }
    /**
     * Hides every tile's back, delete and collect controls first, so at most the selected tile's
     * overlay is shown afterwards.
     */
    private void setToolbar() {
        mIvDel4.setVisibility(View.GONE);
        mIvDel3.setVisibility(View.GONE);
        mIvDel1.setVisibility(View.GONE);
        mIvDel2.setVisibility(View.GONE);

        mIvCollection1.setVisibility(View.GONE);
        mIvCollection2.setVisibility(View.GONE);
        mIvCollection3.setVisibility(View.GONE);
        mIvCollection4.setVisibility(View.GONE);

        mBackLl1.setVisibility(View.GONE);
        mBackLl2.setVisibility(View.GONE);
        mBackLl3.setVisibility(View.GONE);
        mBackLl4.setVisibility(View.GONE);

        // Overlay buttons show only on the selected tile while its stream reports live state 2.
        // They stay hidden if the last ChangeEvent selected this tile, or if the bottom dialog is
        // open.
        if (mStatus == 1 && mLiveControl1.getLiveState() == 2) {
            if (changeEvent == null || !"select1".equals(changeEvent.getMsg())) {
                // Here mBottomDialog is always non-null in the second operand, so the test reduces
                // to "no dialog, or dialog not showing".
                if (mBottomDialog == null || (mBottomDialog != null && !mBottomDialog.isShowing())) {
                mBackLl1.setVisibility(View.VISIBLE);
                mIvDel1.setVisibility(View.VISIBLE);
                mIvCollection1.setVisibility(View.VISIBLE);
                } else {
                    mBackLl1.setVisibility(View.GONE);
                    mIvDel1.setVisibility(View.GONE);
                    mIvCollection1.setVisibility(View.GONE);
                }
            } else {
                mBackLl1.setVisibility(View.GONE);
                mIvDel1.setVisibility(View.GONE);
                mIvCollection1.setVisibility(View.GONE);
            }
        }
        if (mStatus == 2 && mLiveControl2.getLiveState() == 2) {
            if (changeEvent == null || !"select2".equals(changeEvent.getMsg())) {
                if (mBottomDialog == null || (mBottomDialog != null && !mBottomDialog.isShowing())) {
                mBackLl2.setVisibility(View.VISIBLE);
                mIvDel2.setVisibility(View.VISIBLE);
                mIvCollection2.setVisibility(View.VISIBLE);
                } else {
                    mBackLl2.setVisibility(View.GONE);
                    mIvDel2.setVisibility(View.GONE);
                    mIvCollection2.setVisibility(View.GONE);
                }
            } else {
                mBackLl2.setVisibility(View.GONE);
                mIvDel2.setVisibility(View.GONE);
                mIvCollection2.setVisibility(View.GONE);
            }
        }
        if (mStatus == 3 && mLiveControl3.getLiveState() == 2) {
            if (changeEvent == null || !"select3".equals(changeEvent.getMsg())) {
                if (mBottomDialog == null || (mBottomDialog != null && !mBottomDialog.isShowing())) {
                mBackLl3.setVisibility(View.VISIBLE);
                mIvDel3.setVisibility(View.VISIBLE);
                mIvCollection3.setVisibility(View.VISIBLE);
                } else {
                    mBackLl3.setVisibility(View.GONE);
                    mIvDel3.setVisibility(View.GONE);
                    mIvCollection3.setVisibility(View.GONE);
                }
            } else {
                mBackLl3.setVisibility(View.GONE);
                mIvDel3.setVisibility(View.GONE);
                mIvCollection3.setVisibility(View.GONE);
            }
        }
        if (mStatus == 4 && mLiveControl4.getLiveState() == 2) {
            if (changeEvent == null || !"select4".equals(changeEvent.getMsg())) {
                if (mBottomDialog == null || (mBottomDialog != null && !mBottomDialog.isShowing())) {
                    mBackLl4.setVisibility(View.VISIBLE);
                    mIvDel4.setVisibility(View.VISIBLE);
                    mIvCollection4.setVisibility(View.VISIBLE);
                } else {
                    mBackLl4.setVisibility(View.GONE);
                    mIvDel4.setVisibility(View.GONE);
                    mIvCollection4.setVisibility(View.GONE);
                }
            } else {
                mBackLl4.setVisibility(View.GONE);
                mIvDel4.setVisibility(View.GONE);
                mIvCollection4.setVisibility(View.GONE);
            }
        }
    }
}
