package com.garrenex.zhxl.videoplay.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import butterknife.BindView;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.utils.ChangeEvent;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.PhotoSave;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class VideoFragment extends Fragment {

    private boolean mFlag = false;
    private PopupWindow mPwMenu;
    private ArrayList<String> mSelectAvatarPath = new ArrayList<>();

    private String mId1;
    private String mId2;
    private String mId3;
    private String mId4;

    private String mUrl1;
    private String mUrl2;
    private String mUrl3;
    private String mUrl4;

    @BindView(com.raltaro.zhstz.R.layout.activity_add_complaint_advice)
    ImageView mIv1;
    @BindView(com.raltaro.zhstz.R.layout.activity_add_note)
    ImageView mIv2;
    @BindView(com.raltaro.zhstz.R.layout.activity_add_quick_report)
    ImageView mIv3;
    @BindView(com.raltaro.zhstz.R.layout.activity_base_toolbar)
    ImageView mIvCollection1;
    @BindView(com.raltaro.zhstz.R.layout.activity_bind_account)
    ImageView mIvCollection2;
    @BindView(com.raltaro.zhstz.R.layout.activity_bind_party_account)
    ImageView mIvCollection3;
    @BindView(com.raltaro.zhstz.R.layout.activity_bus_route)
    ImageView mIvCollection4;
    @BindView(com.raltaro.zhstz.R.layout.activity_law_msg)
    LinearLayout mLl0;
    @BindView(com.raltaro.zhstz.R.layout.activity_laws_list)
    LinearLayout mLl1;
    @BindView(com.raltaro.zhstz.R.layout.activity_lawyer_main)
    LinearLayout mLl2;
    @BindView(com.raltaro.zhstz.R.layout.activity_lawyer_main2)
    LinearLayout mLl3;
    @BindView(com.raltaro.zhstz.R.layout.activity_lawyers_detaily)
    LinearLayout mLl4;
    @BindView(com.raltaro.zhstz.R.layout.activity_lawyers_list)
    LinearLayout mLl5;

    @BindView(com.raltaro.zhstz.R.layout.activity_self_handle)
    RelativeLayout mRv1;
    @BindView(com.raltaro.zhstz.R.layout.activity_setting)
    RelativeLayout mRv2;
    @BindView(com.raltaro.zhstz.R.layout.activity_single_call)
    RelativeLayout mRv3;
    @BindView(com.raltaro.zhstz.R.layout.activity_ssp_home)
    RelativeLayout mRv4;

    @BindView(com.raltaro.zhstz.R.layout.activity_tile_form_of_person_search)
    TextureView mSv1;
    @BindView(com.raltaro.zhstz.R.layout.activity_tile_form_of_venues)
    TextureView mSv2;
    @BindView(com.raltaro.zhstz.R.layout.activity_tile_login)
    TextureView mSv3;
    @BindView(com.raltaro.zhstz.R.layout.activity_tile_main)
    TextureView mSv4;
    @BindView(com.raltaro.zhstz.R.layout.activity_wisdom_city_mag_home)
    TextView mTv4;

    @BindView(com.raltaro.zhstz.R.layout.brvah_quick_view_load_more)
    View view1;
    @BindView(com.raltaro.zhstz.R.layout.cmp_customer_actionbar)
    View view2;
    @BindView(com.raltaro.zhstz.R.layout.common_navigation_bar)
    View view3;
    @BindView(com.raltaro.zhstz.R.layout.common_progress_dialog)
    View view4;

    private ChangeEvent changeEvent;
    private boolean mCollect1 = false;
    private boolean mCollect2 = false;
    private boolean mCollect3 = false;
    private boolean mCollect4 = false;

    private void changeVideo() {
        mTv4.setText(mFlag ? "画面切换(1)" : "画面切换(4)");
        // Every surface is hidden first so that only those re-enabled below are visible; a surface
        // whose URL is empty stays invisible but keeps its space.
        mSv1.setVisibility(View.INVISIBLE);
        mSv2.setVisibility(View.INVISIBLE);
        mSv3.setVisibility(View.INVISIBLE);
        mSv4.setVisibility(View.INVISIBLE);
        // With mFlag true all four panes and both row containers are shown; otherwise only the row
        // and pane matching mStatus (1 to 4) stay. Any other mStatus, such as the initial -1,
        // hides all of them.
        mLl2.setVisibility(mFlag || mStatus == 3 || mStatus == 4 ? View.VISIBLE : View.GONE);
        mLl1.setVisibility(mFlag || mStatus == 1 || mStatus == 2 ? View.VISIBLE : View.GONE);
        mRv1.setVisibility(mFlag || mStatus == 1 ? View.VISIBLE : View.GONE);
        mRv2.setVisibility(mFlag || mStatus == 2 ? View.VISIBLE : View.GONE);
        mRv3.setVisibility(mFlag || mStatus == 3 ? View.VISIBLE : View.GONE);
        mRv4.setVisibility(mFlag || mStatus == 4 ? View.VISIBLE : View.GONE);
        if (mFlag) {
            setLine();
            mSv1.setVisibility(!TextUtils.isEmpty(mUrl1) ? View.VISIBLE : View.INVISIBLE);
            mSv2.setVisibility(!TextUtils.isEmpty(mUrl2) ? View.VISIBLE : View.INVISIBLE);
            mSv3.setVisibility(!TextUtils.isEmpty(mUrl3) ? View.VISIBLE : View.INVISIBLE);
            mSv4.setVisibility(!TextUtils.isEmpty(mUrl4) ? View.VISIBLE : View.INVISIBLE);
        } else {
            // In single-pane mode the four views get a black background; in four-pane mode
            // setLine() sets their look instead.
            view1.setBackgroundColor(Color.BLACK);
            view2.setBackgroundColor(Color.BLACK);
            view3.setBackgroundColor(Color.BLACK);
            view4.setBackgroundColor(Color.BLACK);
            mSv1.setVisibility(!TextUtils.isEmpty(mUrl1) && mStatus == 1 ? View.VISIBLE : View.INVISIBLE);
            mSv2.setVisibility(!TextUtils.isEmpty(mUrl2) && mStatus == 2 ? View.VISIBLE : View.INVISIBLE);
            mSv3.setVisibility(!TextUtils.isEmpty(mUrl3) && mStatus == 3 ? View.VISIBLE : View.INVISIBLE);
            mSv4.setVisibility(!TextUtils.isEmpty(mUrl4) && mStatus == 4 ? View.VISIBLE : View.INVISIBLE);
        }
        // The flag is flipped after the layout is applied, so the texts above describe the layout
        // the next call will show: with mFlag false this call shows a single pane and the label
        // offers "画面切换(1)".
        mFlag = !mFlag;

    }

    /**
     * Index of the selected pane, 1 to 4, matching the numbered URL, id and surface fields; -1
     * means none is selected.
     */
    private int mStatus = -1;

    /**
     * 重新加载视频
     */
    private void reloadVideo(boolean isStart) {
        if (!TextUtils.isEmpty(mUrl1)) {
            startOrCloseLive(isStart, 1);
        }
        if (!TextUtils.isEmpty(mUrl2)) {
            startOrCloseLive(isStart, 2);
        }
        if (!TextUtils.isEmpty(mUrl3)) {
            startOrCloseLive(isStart, 3);
        }
        if (!TextUtils.isEmpty(mUrl4)) {
            startOrCloseLive(isStart, 4);
        }
    }

    /**
     * Status is the pane number 1 to 4 passed on to startLive or closeLive.
     */
    private void startOrCloseLive(boolean isStart, int status) {
        if (isStart) {
            startLive(status);
        } else {
            closeLive(status);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Streams are started again on every resume, and the history list is refreshed.
        reloadVideo(true);
        getHistoryList();
        // A pending "collect2" event clears the collected state, and "collect1" sets it, on every
        // pane whose id equals getMsg2(). Several panes can match the same id. getMsg2() is
        // dereferenced without a null check.
        if (changeEvent != null && "collect2".equals(changeEvent.getMsg())) {//取消收藏
            if (changeEvent.getMsg2().equals(mId1)) {
                mCollect1 = false;
                mIvCollection1.setImageResource(R.drawable.ic_collection1);
            }
            if (changeEvent.getMsg2().equals(mId2)) {
                mCollect2 = false;
                mIvCollection2.setImageResource(R.drawable.ic_collection1);
            }
            if (changeEvent.getMsg2().equals(mId3)) {
                mCollect3 = false;
                mIvCollection3.setImageResource(R.drawable.ic_collection1);
            }
            if (changeEvent.getMsg2().equals(mId4)) {
                mCollect4 = false;
                mIvCollection4.setImageResource(R.drawable.ic_collection1);
            }
        } else if (changeEvent != null && "collect1".equals(changeEvent.getMsg())) {//添加收藏
            if (changeEvent.getMsg2().equals(mId1)) {
                mCollect1 = true;
                mIvCollection1.setImageResource(R.drawable.ic_collected1);
            }
            if (changeEvent.getMsg2().equals(mId2)) {
                mCollect2 = true;
                mIvCollection2.setImageResource(R.drawable.ic_collected1);
            }
            if (changeEvent.getMsg2().equals(mId3)) {
                mCollect3 = true;
                mIvCollection3.setImageResource(R.drawable.ic_collected1);
            }
            if (changeEvent.getMsg2().equals(mId4)) {
                mCollect4 = true;
                mIvCollection4.setImageResource(R.drawable.ic_collected1);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * type=false 时禁用抓拍、云台和全屏按钮
     */
    private void changeStatus(boolean type) {
        mIv1.setImageResource(R.drawable.ic_catch_camera2);
        mIv2.setImageResource(R.drawable.ic_cloud2);
        mIv3.setImageResource(R.drawable.ic_all_screen);
        mLl3.setClickable(true);
        mLl4.setClickable(true);
        mLl5.setClickable(true);
        if (!type) {
            mLl3.setClickable(false);
            mLl4.setClickable(false);
            mLl5.setClickable(false);
            mIv1.setImageResource(R.drawable.ic_catch_camera0);
            mIv2.setImageResource(R.drawable.ic_cloud1);
            mIv3.setImageResource(R.drawable.ic_all_screen0);
        }
        // The toolbar is refreshed after each status change.
        setToolbar();
    }

    /**
     * 打印错误信息
     */
    private void printErrCode(int errCode) {
        // The error code is shown in hexadecimal, so 255 is shown as "ff".
        Toast.makeText(getActivity(), MessageFormat.format("播放器发生异常，错误码：{0}", Integer.toHexString(errCode)), Toast.LENGTH_SHORT).show();
    }

    /**
     * @param type        编码
     * @param content     内容
     * @param b           是否有图片
     * @param picturePath 图片路径
     */
    private void insertHistory(String type, String content, boolean b, String picturePath) {
        Map<String, String> params = new HashMap<>();
        params.put("CODE", type);
        params.put("NAME", content);
        params.put("APP_USER_ID", getUserInfoId());
        if (b) {
            final LinkedList<Runnable> taskList = new LinkedList<>();
            final ArrayList newList = new ArrayList<String>();
            final Handler handler = new Handler();
            // The list is cleared and refilled with exactly one path, so one compression task is
            // always queued per call.
            mSelectAvatarPath.clear();
            mSelectAvatarPath.add(picturePath);
            for (String path : mSelectAvatarPath) {
                class CompressTask implements Runnable {
                    String path;

                    CompressTask(String path) {
                        this.path = path;
                    }

                    @Override
                    public void run() {
                        Luban.with(getActivity())
                                .load(new File(path))
                                .putGear(Luban.THIRD_GEAR)
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(final File file) {
                                        newList.add(file.getPath());
                                        // Compressions run one at a time: each success posts the
                                        // next queued task, and only an empty queue starts the
                                        // upload. A compression error stops the chain here without
                                        // uploading or dismissing the progress dialog.
                                        if (!taskList.isEmpty()) {
                                            final Runnable runnable = taskList.pop();
                                            handler.post(runnable);
                                        } else {
                                            final OnCompressListener listener = this;
                                            // Upload happens only after the last compression
                                            // succeeds, so every compressed path in newList is
                                            // sent in one request. The listener itself is passed
                                            // as the request tag.
                                            HttpUtil.postPicture(listener, ServerAddress.INSERT_CADE_HISTORY, params, (String[]) newList.toArray(new String[newList.size()]), new ResultCallback<NewModuleResponse>() {
                                                @Override
                                                public void onDataReceived(NewModuleResponse data) {
                                                    dissmissProgressDialog();
                                                    // Only status 200 counts as success; any other
                                                    // status shows the server's exception text in a
                                                    // toast.
                                                    if (data.getStatus() == 200) {
                                                        getHistoryList();
                                                        // After a successful upload the local "zhxly" folder
                                                        // under external storage is deleted along with its
                                                        // files.
                                                        File saveDir = new File(Environment.getExternalStorageDirectory(), "zhxly");
                                                        PhotoSave.deleteDirWihtFile(saveDir);
                                                    } else {
                                                        Toast.makeText(getActivity(), "" + data.getException(), Toast.LENGTH_SHORT).show();
                                                    }
                                                }

                                                @Override
                                                public void onError(int error) {
                                                    super.onError(error);
                                                    dissmissProgressDialog();
                                                    Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Log.i("compressImage", e.getMessage() + "");
                                    }
                                }).launch();
                    }
                }
                taskList.add(new CompressTask(path));
            }
            // The first task is taken off the queue and posted; the rest are started one by one
            // from onSuccess. With one picture the queue is empty after this pop, so its success
            // goes straight to upload.
            handler.post(taskList.pop());
        } else {
            HttpUtil.post(this, ServerAddress.INSERT_HISTORY, params, new ResultCallback<NewModuleResponse>() {
                @Override
                public void onDataReceived(NewModuleResponse data) {
                    dissmissProgressDialog();
                    if (data.getStatus() == 200) {
                        getHistoryList();
                    } else {
                        Toast.makeText(getActivity(), "" + data.getException(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(int error) {
                    super.onError(error);
                    dissmissProgressDialog();
                    Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * A new popup is built on each call and stored in mPwMenu, replacing the earlier reference.
     * Type is passed unchanged to every camera command.
     */
    public void showDashboard(final String type) {
        LayoutInflater layoutInflater = getLayoutInflater();
        View popupWindow = layoutInflater.inflate(R.layout.pop_video_cloud, null);
        mPwMenu = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // A transparent background drawable, together with focusable and outside-touchable, lets a
        // touch outside the popup dismiss it.
        mPwMenu.setBackgroundDrawable(new ColorDrawable(0));
        mPwMenu.setFocusable(true);
        mPwMenu.setOutsideTouchable(true);
        mPwMenu.setAnimationStyle(R.style.popwin_anim_style);
        //左
        LinearLayout ll_left = (LinearLayout) popupWindow.findViewById(R.id.ll_left);
        //右
        LinearLayout ll_right = (LinearLayout) popupWindow.findViewById(R.id.ll_right);
        //上
        LinearLayout ll_up = (LinearLayout) popupWindow.findViewById(R.id.ll_up);
        //下
        LinearLayout ll_down = (LinearLayout) popupWindow.findViewById(R.id.ll_down);
        LinearLayout ll_zoom_in = (LinearLayout) popupWindow.findViewById(R.id.ll_zoom_in);
        LinearLayout ll_zoom_out = (LinearLayout) popupWindow.findViewById(R.id.ll_zoom_out);

        //左上
        LinearLayout ll_left_up = (LinearLayout) popupWindow.findViewById(R.id.ll_left_up);
        //左下
        LinearLayout ll_left_down = (LinearLayout) popupWindow.findViewById(R.id.ll_left_down);
        //右上
        LinearLayout ll_right_up = (LinearLayout) popupWindow.findViewById(R.id.ll_right_up);
        //右下
        LinearLayout ll_right_down = (LinearLayout) popupWindow.findViewById(R.id.ll_right_down);
        //近
        LinearLayout ll_focus_near = (LinearLayout) popupWindow.findViewById(R.id.ll_focus_near);
        //远
        LinearLayout ll_focus_far = (LinearLayout) popupWindow.findViewById(R.id.ll_focus_far);

        LinearLayout ll_iris_enlarge = (LinearLayout) popupWindow.findViewById(R.id.ll_iris_enlarge);
        LinearLayout ll_iris_reduce = (LinearLayout) popupWindow.findViewById(R.id.ll_iris_reduce);


        // Pan, tilt, focus and iris commands use 8000 as the last argument, while zoom commands
        // use 1500.
        ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "LEFT", 8000);
            }
        });
        ll_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "RIGHT", 8000);
            }
        });
        ll_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "DOWN", 8000);
            }
        });
        ll_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "UP", 8000);
            }
        });
        ll_zoom_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "ZOOM_IN", 1500);
            }
        });
        ll_zoom_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "ZOOM_OUT", 1500);
            }
        });

        ll_left_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "LEFT_UP", 8000);
            }
        });
        ll_left_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "LEFT_DOWN", 8000);
            }
        });
        ll_right_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "RIGHT_UP", 8000);
            }
        });
        ll_right_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "RIGHT_DOWN", 8000);
            }
        });
        ll_focus_far.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "FOCUS_FAR", 8000);
            }
        });
        ll_focus_near.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "FOCUS_NEAR", 8000);
            }
        });
        ll_iris_enlarge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "IRIS_ENLARGE", 8000);
            }
        });
        ll_iris_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlCamera(type, "IRIS_REDUCE", 8000);
            }
        });

        // The popup is anchored below mLl0.
        mPwMenu.showAsDropDown(mLl0);
    }

}
