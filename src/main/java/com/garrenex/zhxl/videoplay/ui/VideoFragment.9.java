package com.garrenex.zhxl.videoplay.ui;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import butterknife.BindView;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.utils.BottomDialog;
import com.garrenex.zhxl.videoplay.utils.ChangeEvent;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.LiveControl;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends Fragment {

    @BindView(com.raltaro.zhstz.R.layout.activity_patrol_search)
    LinearLayout mLlVideoGrid;
    @BindView(com.raltaro.zhstz.R.layout.cmp_customer_actionbar)
    View view2;
    @BindView(com.raltaro.zhstz.R.layout.common_navigation_bar)
    View view3;

    private PopupWindow mPwMenu;                // 展示包中旋转滚轮的弹出框
    private String code;                        //视频code码

    private int mStatus = -1;                   //表示当前选中的状态，1表示选中第一个，2、3、4分别表示2、3、4
    private boolean mFlag = false;              //判断是否右上角第一个按钮视频是否是播放状态，若是播放状态，则不能左右切换视频窗口位置，若不是，则右切换视频窗口位置

    private BottomDialog mBottomDialog;
    private String type = "";                   //目录id
    private String url = "";                    //视频地址
    private String presetId = "";               //预置点的id
    private String presetName = "";             //预置点的名称
    private String presetStatus = "";           //判断当前预置点是否保存过
    private String presetIndex = "1";           //预置点点击第一个
    private List<String> mPresetIdList = new ArrayList<>();
    private List<String> mPresetNameList = new ArrayList<>();
    private List<String> mPresetStatusList = new ArrayList<>();
    private List<String> mPresetIndexList = new ArrayList<>();

    private LiveControl mLiveControl1, mLiveControl2, mLiveControl3, mLiveControl4;

    private ChangeEvent changeEvent;
    private String msg;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void studentEventBus(ChangeEvent event) {
        Log.e("VideoFragment", "msg: " + event.getMsg());
        if (!TextUtils.isEmpty(event.getMsg())) {
            changeEvent = event;
            msg = event.getMsg();

            if ("hiddenSelect".equals(msg)) {
                setToolbar();
            } else if ("backResource".equals(msg)) {
                setToolbar();
            } else if ("select1".equals(msg)) {
                // While the first window's video is playing (mFlag), selecting a window is
                // ignored. mStatus and the highlight line then keep the previous window.
                if (mFlag) {
                    return;
                }
                mStatus = 1;
                setLine();
                // A live state of 2 counts as playing here. That boolean drives changeStatus for
                // the newly selected window.
                changeStatus(mLiveControl1.getLiveState() == 2);
            } else if ("select2".equals(msg)) {
                if (mFlag) {
                    return;
                }
                mStatus = 2;
                setLine();
                changeStatus(mLiveControl2.getLiveState() == 2);
            } else if ("select3".equals(msg)) {
                if (mFlag) {
                    return;
                }
                mStatus = 3;
                setLine();
                changeStatus(mLiveControl3.getLiveState() == 2);
            } else if ("select4".equals(msg)) {
                if (mFlag) {
                    return;
                }
                mStatus = 4;
                setLine();
                changeStatus(mLiveControl4.getLiveState() == 2);
            } else if ("refreshResource".equals(msg)) {
                // Reloads only when the bottom dialog has already been built, using the folder id
                // currently held in type.
                if (mBottomDialog != null) {
                    loadCollectionList(type);
                }
            } else if ("changeCollectCategory".equals(msg)) {
                Intent intent = new Intent(getActivity(), VideoCollectionPathActiviy.class);
                intent.putExtra("code", event.getChannelListBean().getCODE());
                intent.putExtra("name", event.getChannelListBean().getNAME());
                intent.putExtra("type", "change");
                intent.putExtra("userId", getUserInfoId());
                startActivity(intent);
            } else if ("refreshCollection".equals(msg)) {
                compareCollection(event.getMsg1());
            } else if ("deleteCollectItem".equals(msg)) {
                deleteCollectVideo(changeEvent.getChannelListBean(), "deleteCollectItem");
            } else if ("deleteCollectFolder".equals(msg)) {
                deleteCollectVideo(changeEvent.getChannelListBean(), "deleteCollectFolder");
            } else if ("changeCollectFolder".equals(msg)) {
                changeCollectFolder(changeEvent.getChannelListBean().getID(), changeEvent.getChannelListBean().getNAME());
            } else if ("cameraPlay".equals(msg)) {
                // The bean is marked as collected before playback starts, so getVideoPlay sees it
                // as collected.
                changeEvent.getChannelListBean().setIS_COLLECTION("Y");
                getVideoPlay(changeEvent.getChannelListBean());
            } else if ("cameraList".equals(msg)) {
                loadCollectionList(changeEvent.getChannelListBean().getID());
            } else if ("add".equals(msg)) {
                newCollectFolder();
            } else if ("deleteItem".equals(msg)) {
                deleteCollectItem(event.getChannelListBean().getID());
            } else if ("changeItem".equals(msg)) {
                changeCollectItem(event.getChannelListBean().getID(), event.getMsg1());
            } else if ("back".equals(msg)) {
                // An empty type means the dialog is at the top level, so back closes it. Otherwise
                // back clears type and reloads the top-level list instead of closing.
                if (TextUtils.isEmpty(type)) {
                    mBottomDialog.dismiss();
                    setToolbar();
                } else {
                    type = "";
                    loadCollectionList(type);
                }
            } else if ("collect".equals(msg)) {
                cancelCollectVideo(event.getMsg2(), true);
            } else if ("resource".equals(event.getMsg())) {
                Intent intent = new Intent(getActivity(), VideoCollectionPathActiviy.class);
                intent.putExtra("code", event.getMsg2());
                intent.putExtra("name", event.getMsg1());
                intent.putExtra("type", "collect");
                intent.putExtra("userId", getUserInfoId());
                startActivity(intent);
            } else if ("resource1".equals(event.getMsg())) {
                cancelCollectVideo(event.getMsg2(), false);
            } else if ("other".equals(event.getMsg())) {
                Intent intent = new Intent(getActivity(), SearchCameraActivity.class);
                intent.putExtra("userId", getUserInfoId());
                getActivity().startActivity(intent);
            } else if ("play".equals(event.getMsg())) {
                if (changeEvent.getChannelListBean() != null) {
                    getVideoPlay(changeEvent.getChannelListBean());
                }
            } else if ("leftDown".equals(event.getMsg())) {
                // In every camera-control pair the Down message sends "0" and the Up message sends
                // "1". The same direction is sent on press and on release. Keep the two values
                // paired if a direction is added.
                controlCamera(code, "LEFT", "0");
            } else if ("leftUp".equals(event.getMsg())) {
                controlCamera(code, "LEFT", "1");
            } else if ("rightDown".equals(event.getMsg())) {
                controlCamera(code, "RIGHT", "0");
            } else if ("rightUp".equals(event.getMsg())) {
                controlCamera(code, "RIGHT", "1");
            } else if ("smallDown".equals(event.getMsg())) {
                controlCamera(code, "ZOOM_OUT", "0");
            } else if ("smallUp".equals(event.getMsg())) {
                controlCamera(code, "ZOOM_OUT", "1");
            } else if ("largeDown".equals(event.getMsg())) {
                controlCamera(code, "ZOOM_IN", "0");
            } else if ("largeUp".equals(event.getMsg())) {
                controlCamera(code, "ZOOM_IN", "1");
            } else if ("flagDown".equals(event.getMsg())) {

            } else if ("closeCloud".equals(event.getMsg())) {
                setToolbar();
                // The preset selection is cleared only when the popup was actually showing.
                // Otherwise presetId, presetName and presetStatus keep their last values.
                if (mPwMenu != null && mPwMenu.isShowing()) {
                    mPwMenu.dismiss();
                    presetId = "";
                    presetName = "";
                    presetStatus = "";
                }
            } else if ("flagUp".equals(event.getMsg())) {
                //展示预置点
                View contentViewSure = getLayoutInflater().inflate(R.layout.dialog_wheel_view, null);
                TextView mTvDy = contentViewSure.findViewById(R.id.tv_dy);
                TextView mTvSz = contentViewSure.findViewById(R.id.tv_sz);
                TextView mTvSc = contentViewSure.findViewById(R.id.tv_sc);
                ImageView mIvDel = contentViewSure.findViewById(R.id.iv_del);
                final LoopView loopView = (LoopView) contentViewSure.findViewById(R.id.loopView);

                int[] position = new int[2];
                mLlVideoGrid.getLocationOnScreen(position); //视图的左上角在屏幕坐标系中的位置
                // The preset popup is created once and reused on later flagUp events. Its settings
                // are applied only on that first creation.
                if (mPwMenu == null) {
                    mPwMenu = new PopupWindow(contentViewSure, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    mPwMenu.setOutsideTouchable(false);
                    //设置popupwindow弹出和消失动画
                    mPwMenu.setAnimationStyle(R.style.popwin_anim_style);
                    //设置选择框宽高
                    mPwMenu.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    mPwMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    mPwMenu.setFocusable(false);
                    // 以上几个设置必须设置在show之前
                    //刷新popupWindow,代表popupWindow必须更新
                    mPwMenu.update();
                    //设置点击外部是否可见
                    mPwMenu.setBackgroundDrawable(new BitmapDrawable());
                }
                // The four preset lists are parallel: index i in each refers to the same preset.
                // They are cleared together before the reload so they stay the same length and
                // aligned.
                mPresetIdList.clear();
                mPresetNameList.clear();
                mPresetStatusList.clear();
                mPresetIndexList.clear();
                // With no camera code, a toast is shown and the method returns. No request is sent
                // and none of the listeners below are attached.
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(getActivity(), "视频code不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    showProgressDialog("");
                    Map<String, String> params = new HashMap<>();
                    params.put("CODE", code);
                    HttpUtil.post(this, ServerAddress.GET_JKINFO_PRESET_LIST, params, new ResultCallback<DialogListItem>() {
                        @Override
                        public void onDataReceived(DialogListItem response) {
                            dissmissProgressDialog();
                            if (response.getStatus() == 200) {
                                // Each pass appends one field of every preset in response order.
                                // This keeps the four lists index-aligned with the wheel items.
                                for (int i = 0; i < response.getBody().getJkinfopresetList().size(); i++) {
                                    mPresetIdList.add(response.getBody().getJkinfopresetList().get(i).getID());
                                }

                                for (int i = 0; i < response.getBody().getJkinfopresetList().size(); i++) {
                                    mPresetNameList.add(response.getBody().getJkinfopresetList().get(i).getPRESET_NAME());
                                }

                                for (int i = 0; i < response.getBody().getJkinfopresetList().size(); i++) {
                                    mPresetStatusList.add(response.getBody().getJkinfopresetList().get(i).getIS_SAVEED());
                                }

                                for (int i = 0; i < response.getBody().getJkinfopresetList().size(); i++) {
                                    mPresetIndexList.add(response.getBody().getJkinfopresetList().get(i).getPRESET_INDEX());
                                }

                                loopView.setItems(mPresetNameList);
                                // An odd visible count leaves a single centre row, which is the
                                // selected item.
                                loopView.setItemsVisibleCount(7); //奇数
                                // Call and delete start disabled and grey. They are enabled below
                                // only when the selected preset is marked "Y".
                                mTvDy.setEnabled(false);
                                mTvDy.setClickable(false);
                                mTvSc.setEnabled(false);
                                mTvSc.setClickable(false);
                                mTvDy.setTextColor(Color.GRAY);
                                mTvSc.setTextColor(Color.GRAY);

                                loopView.setCurrentPosition(0);
                                loopView.setInitPosition(0);

                                // After resetting to position 0, the first preset becomes the
                                // current selection. This assumes the returned list is not empty.
                                presetId = mPresetIdList.get(loopView.getSelectedItem());
                                presetName = mPresetNameList.get(loopView.getSelectedItem());
                                presetStatus = mPresetStatusList.get(loopView.getSelectedItem());
                                if (mPwMenu == null) {
                                    presetIndex = "1";
                                } else {
                                    presetIndex = presetIndex;
                                }
                                // "Y" marks a saved preset, which can be called or deleted. "N"
                                // keeps both buttons disabled. Any other value leaves them as set
                                // above.
                                if ("N".equals(presetStatus)) {
                                    mTvDy.setEnabled(false);
                                    mTvDy.setClickable(false);
                                    mTvSc.setEnabled(false);
                                    mTvSc.setClickable(false);
                                    mTvDy.setTextColor(Color.GRAY);
                                    mTvSc.setTextColor(Color.GRAY);
                                } else if ("Y".equals(presetStatus)) {
                                    mTvDy.setEnabled(true);
                                    mTvDy.setClickable(true);
                                    mTvSc.setEnabled(true);
                                    mTvSc.setClickable(true);
                                    mTvDy.setTextColor(Color.WHITE);
                                    mTvSc.setTextColor(Color.WHITE);
                                }

                                // flagUp toggles the popup. A second press while it is showing
                                // closes it and clears the current preset selection instead of
                                // reopening it.
                                if (mPwMenu.isShowing()) {
                                    mPwMenu.dismiss();
                                    presetId = "";
                                    presetName = "";
                                    presetStatus = "";
                                } else {
                                    // The y offset is half the height left over in the video grid.
                                    // For example, a 600 px grid and a 200 px content view give
                                    // 200. Before the content view has been laid out its height is
                                    // 0, which gives half the grid height.
                                    mPwMenu.showAtLocation(event.getView(), Gravity.NO_GRAVITY, 0, (mLlVideoGrid.getHeight() - contentViewSure.getHeight()) / 2);
                                }

                            } else {
                                Toast.makeText(getActivity(), "" + response.getException(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(int errorCode) {
                            super.onError(errorCode);
                            dissmissProgressDialog();
                            Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                // Closing with the delete icon clears the selected preset, the same way as closing
                // through flagUp or closeCloud.
                mIvDel.setOnClickListener(v -> {
                    if (mPwMenu.isShowing()) {
                        mPwMenu.dismiss();
                        presetId = "";
                        presetName = "";
                        presetStatus = "";
                    }
                });

                //设置监听回调
                loopView.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        presetId = mPresetIdList.get(index);
                        presetName = mPresetNameList.get(index);
                        presetStatus = mPresetStatusList.get(index);
                        // presetIndex is 1-based, so wheel index 2 is stored as "3".
                        presetIndex = "" + (index + 1);

                        if (presetStatus != null && !TextUtils.isEmpty(presetStatus)) {
                            if ("N".equals(presetStatus)) {
                                mTvDy.setEnabled(false);
                                mTvDy.setClickable(false);
                                mTvSc.setEnabled(false);
                                mTvSc.setClickable(false);
                                mTvDy.setTextColor(Color.GRAY);
                                mTvSc.setTextColor(Color.GRAY);
                            } else if ("Y".equals(presetStatus)) {
                                mTvDy.setEnabled(true);
                                mTvDy.setClickable(true);
                                mTvSc.setEnabled(true);
                                mTvSc.setClickable(true);
                                mTvDy.setTextColor(Color.WHITE);
                                mTvSc.setTextColor(Color.WHITE);
                            }
                        }


                    }
                });

                mTvDy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProgressDialog("");

                        //点击调用
                        Map<String, String> params = new HashMap<>();
                        // Converts the 1-based presetIndex back to a list index. For example, "3"
                        // reads mPresetIdList.get(2).
                        params.put("PRESET_ID", mPresetIdList.get(Integer.parseInt(presetIndex) - 1));
                        HttpUtil.post(this, ServerAddress.GO_BACK_PRESET, params, new ResultCallback<DialogListItem>() {
                            @Override
                            public void onDataReceived(DialogListItem response) {
                                dissmissProgressDialog();
                                if (response.getStatus() == 200) {

                                } else {
                                    Toast.makeText(getActivity(), "" + response.getException(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(int errorCode) {
                                super.onError(errorCode);
                                dissmissProgressDialog();
                                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });

                mTvSz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saving uses the currently selected presetId and presetName and passes in
                        // the wheel and both buttons. This lets addPresetFolder update them after
                        // saving.
                        addPresetFolder(presetId, presetName, mPwMenu.getContentView(), 0, mLlVideoGrid.getHeight(), loopView, mTvDy, mTvSc);
                    }
                });

                mTvSc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //删除预置点确认弹框
                        View contentViewSure1 = getLayoutInflater().inflate(R.layout.delete_preset_name, null);
                        PopupWindow mPwMenu1 = new PopupWindow(contentViewSure1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        mPwMenu1.setOutsideTouchable(true);
                        //设置popupwindow弹出和消失动画
                        mPwMenu1.setAnimationStyle(R.style.popwin_anim_style);
                        //设置选择框宽高
                        mPwMenu1.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                        mPwMenu1.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                        //设置弹框显示时可以获取焦点，这样键盘才可以正常输入。
                        mPwMenu1.setFocusable(true);
                        // 以上几个设置必须设置在show之前
                        //刷新popupWindow,代表popupWindow必须更新
                        mPwMenu1.update();
                        //设置点击外部是否可见
                        mPwMenu1.setBackgroundDrawable(new BitmapDrawable());

                        LinearLayout llOk = contentViewSure1.findViewById(R.id.ll_ok);
                        LinearLayout llCancel = contentViewSure1.findViewById(R.id.ll_cancel);

                        // The confirmation popup is anchored below the preset popup's content
                        // view. It is focusable and closes when touched outside.
                        mPwMenu1.showAsDropDown(mPwMenu.getContentView());

                        llOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //删除预置点
                                showProgressDialog("");

                                Map<String, String> params = new HashMap<>();
                                // Deletion targets the preset at the wheel's selected position,
                                // not presetIndex.
                                params.put("PRESET_ID", mPresetIdList.get(loopView.getSelectedItem()));
                                HttpUtil.post(this, ServerAddress.DELETE_JKINFO_PRESET, params, new ResultCallback<DialogListItem>() {
                                    @Override
                                    public void onDataReceived(DialogListItem response) {
                                        dissmissProgressDialog();
                                        if (response.getStatus() == 200) {
                                            // After a successful delete, the preset list is
                                            // fetched again so the wheel reflects the server
                                            // state.
                                            Map<String, String> params = new HashMap<>();
                                            params.put("CODE", code);
                                            HttpUtil.post(this, ServerAddress.GET_JKINFO_PRESET_LIST, params, new ResultCallback<DialogListItem>() {
                                                @Override
                                                public void onDataReceived(DialogListItem response) {
                                                    dissmissProgressDialog();
                                                    if (response.getStatus() == 200) {
                                                        mPresetIdList.clear();
                                                        mPresetNameList.clear();
                                                        mPresetStatusList.clear();
                                                        mPresetIndexList.clear();

                                                        for (int i = 0; i < response.getBody().getJkinfopresetList().size(); i++) {
                                                            mPresetIdList.add(response.getBody().getJkinfopresetList().get(i).getID());
                                                        }

                                                        for (int i = 0; i < response.getBody().getJkinfopresetList().size(); i++) {
                                                            mPresetNameList.add(response.getBody().getJkinfopresetList().get(i).getPRESET_NAME());
                                                        }

                                                        for (int i = 0; i < response.getBody().getJkinfopresetList().size(); i++) {
                                                            mPresetStatusList.add(response.getBody().getJkinfopresetList().get(i).getIS_SAVEED());
                                                        }

                                                        for (int i = 0; i < response.getBody().getJkinfopresetList().size(); i++) {
                                                            mPresetIndexList.add(response.getBody().getJkinfopresetList().get(i).getPRESET_INDEX());
                                                        }

                                                        // The deleted slot is kept in place as an unsaved
                                                        // placeholder: default name "预置点" plus the 1-based
                                                        // position, status "N" and id "0". For example,
                                                        // position 2 becomes "预置点3". Its index entry is
                                                        // unchanged.
                                                        mPresetNameList.set(loopView.getSelectedItem(), "预置点" + (loopView.getSelectedItem() + 1));
                                                        mPresetStatusList.set(loopView.getSelectedItem(), "N");
                                                        mPresetIndexList.set(loopView.getSelectedItem(), mPresetIndexList.get(loopView.getSelectedItem()));
                                                        mPresetIdList.set(loopView.getSelectedItem(), "0");

                                                        loopView.setItems(mPresetNameList);
                                                        loopView.setItemsVisibleCount(7); //奇数

                                                        // The wheel is reloaded but stays on the same
                                                        // position, so the placeholder remains selected.
                                                        loopView.setCurrentPosition(loopView.getSelectedItem());
                                                        loopView.setInitPosition(loopView.getSelectedItem());

                                                        // The selection fields mirror the placeholder, so
                                                        // call and delete stay disabled until a preset is
                                                        // saved there.
                                                        presetId = "0";
                                                        presetName = mPresetNameList.get(loopView.getSelectedItem());
                                                        presetStatus = "N";

                                                        mTvDy.setEnabled(false);
                                                        mTvDy.setClickable(false);
                                                        mTvSc.setEnabled(false);
                                                        mTvSc.setClickable(false);
                                                        mTvDy.setTextColor(Color.GRAY);
                                                        mTvSc.setTextColor(Color.GRAY);
                                                        // The confirmation popup closes only on a successful
                                                        // reload. On failure it stays open behind the toast.
                                                        mPwMenu1.dismiss();
                                                    } else {
                                                        Toast.makeText(getActivity(), "" + response.getException(), Toast.LENGTH_SHORT).show();
                                                    }
                                                }

                                                @Override
                                                public void onError(int errorCode) {
                                                    super.onError(errorCode);
                                                    dissmissProgressDialog();
                                                    Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        } else {
                                            Toast.makeText(getActivity(), "" + response.getException(), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(int errorCode) {
                                        super.onError(errorCode);
                                        dissmissProgressDialog();
                                        Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });

                        llCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPwMenu1.dismiss();
                            }
                        });
                    }
                });
            } else if ("playDown".equals(event.getMsg())) {

            } else if ("playUp".equals(event.getMsg())) {
                //展示回看时间
                if (!TextUtils.isEmpty(url)) {
                    Calendar calendar = Calendar.getInstance();
                    // Only hour and minute are reset, so the start keeps the current seconds. For
                    // example, at 14:25:37 the range sent is from 00:00:37 today to 14:25:37.
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String startTime = sdf.format(new Date(calendar.getTimeInMillis()));
                    String endTime = sdf.format(new Date(System.currentTimeMillis()));
                    //播放回看视频
                    showProgressDialog("");
                    Map<String, String> params = new HashMap<>();
                    params.put("code", code);
                    params.put("beginTime", startTime);
                    params.put("endTime", endTime);
                    HttpUtil.post(this, ServerAddress.GET_PLAY_BACK_URL, params, new ResultCallback<DialogListItem>() {
                        @Override
                        public void onDataReceived(DialogListItem response) {
                            dissmissProgressDialog();
                            // Success is judged by the body's "true" string, not by the response
                            // status.
                            if (response.getBody().getSuccess().equals("true")) {
                                Intent intent = new Intent(getActivity(), PlaybackActivity.class);
                                intent.putExtra("url", "" + response.getBody().getPLAYBACK_URL());
                                // The extras carry milliseconds. endTime is read again when the
                                // response arrives, so it can be later than the endTime string
                                // sent in the request.
                                intent.putExtra("startTime", calendar.getTimeInMillis());
                                intent.putExtra("endTime", System.currentTimeMillis());
                                intent.putExtra("userId", getUserInfoId());
                                intent.putExtra("code", code);
                                startActivity(intent);
                            } else {
                                Toast.makeText(getActivity(), "" + response.getBody().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(int errorCode) {
                            super.onError(errorCode);
                            dissmissProgressDialog();
                            Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } else if ("leftUpUp".equals(event.getMsg())) {
                controlCamera(code, "LEFT_UP", "1");
            } else if ("leftUpDown".equals(event.getMsg())) {
                controlCamera(code, "LEFT_UP", "0");
            } else if ("rightUpUp".equals(event.getMsg())) {
                controlCamera(code, "RIGHT_UP", "1");
            } else if ("rightUpDown".equals(event.getMsg())) {
                controlCamera(code, "RIGHT_UP", "0");
            } else if ("leftDownUp".equals(event.getMsg())) {
                controlCamera(code, "LEFT_DOWN", "1");
            } else if ("leftDownDown".equals(event.getMsg())) {
                controlCamera(code, "LEFT_DOWN", "0");
            } else if ("rightDownUp".equals(event.getMsg())) {
                controlCamera(code, "RIGHT_DOWN", "1");
            } else if ("rightDownDown".equals(event.getMsg())) {
                controlCamera(code, "RIGHT_DOWN", "0");
            } else if ("downUp".equals(event.getMsg())) {
                controlCamera(code, "DOWN", "1");
            } else if ("upUp".equals(event.getMsg())) {
                controlCamera(code, "UP", "1");
            } else if ("downDown".equals(event.getMsg())) {
                controlCamera(code, "DOWN", "0");
            } else if ("upDown".equals(event.getMsg())) {
                controlCamera(code, "UP", "0");
            }
        }

        // A "refresh" in msg3 reloads the history list, independent of whichever msg branch ran
        // above.
        if (!TextUtils.isEmpty(event.getMsg3())) {
            if (event.getMsg3().equals("refresh")) {
                getHistoryList();
            }
        }
    }

}
