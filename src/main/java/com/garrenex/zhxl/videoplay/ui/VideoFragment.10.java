package com.garrenex.zhxl.videoplay.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.adapter.VideoFolderAdapter;
import com.garrenex.zhxl.videoplay.entity.NewModuleBean;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.utils.BottomDialog;
import com.garrenex.zhxl.videoplay.utils.ChangeEvent;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.LiveControl;
import com.garrenex.zhxl.videoplay.utils.PhotoSave;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;
import com.garrenex.zhxl.videoplay.view.CustomDialog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VideoFragment extends Fragment {

    @BindView(com.raltaro.zhstz.R.layout.activity_base_toolbar)
    ImageView mIvCollection1;
    @BindView(com.raltaro.zhstz.R.layout.activity_bind_account)
    ImageView mIvCollection2;
    @BindView(com.raltaro.zhstz.R.layout.activity_bind_party_account)
    ImageView mIvCollection3;
    @BindView(com.raltaro.zhstz.R.layout.activity_bus_route)
    ImageView mIvCollection4;

    @BindView(com.raltaro.zhstz.R.layout.activity_records_home)
    ProgressBar mPbLoading;
    @BindView(com.raltaro.zhstz.R.layout.activity_records_phone_list)
    ProgressBar mPbLoading1;
    @BindView(com.raltaro.zhstz.R.layout.activity_register)
    ProgressBar mPbLoading2;
    @BindView(com.raltaro.zhstz.R.layout.activity_report_edit)
    ProgressBar mPbLoading3;

    protected ProgressDialog mProgDialog;
    private DialogListItem.BodyBean.ChannelListBean mChannelListBean;
    private List<NewModuleBean.BodyBean.ChannelListBean> mFolderList = new ArrayList<>();
    private CustomDialog dialog;

    private Handler mStopHandler = new Handler();
    private LiveControl mLiveControl1;
    private LiveControl mLiveControl2;
    private LiveControl mLiveControl3;
    private LiveControl mLiveControl4;

    private Handler mMessageHandler = new MyHandler();

    private String mId1;
    private String mId2;
    private String mId3;
    private String mId4;
    private String mName1;
    private String mName2;
    private String mName3;
    private String mName4;
    private boolean mCollect1 = false;
    private boolean mCollect2 = false;
    private boolean mCollect3 = false;
    private boolean mCollect4 = false;
    private boolean mIsCasCade1 = false;
    private boolean mIsCasCade2 = false;
    private boolean mIsCasCade3 = false;
    private boolean mIsCasCade4 = false;
    private String mFolderName = "";
    private String mFolderId = "";

    private String type = "";
    private String resCode = "";//收藏时的code
    private ChangeEvent changeEvent;
    private BottomDialog mBottomDialog;


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomDialog != null)
            mBottomDialog.dismiss();
        // Unregisters from EventBus on destroy. Any bottom dialog still showing is dismissed
        // first, so it does not outlive the fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Packs the playback event into a Bundle so MyHandler handles it on the main thread, whatever
     * thread reported it. If the handler is null the event is dropped silently. "pos" picks the
     * slot, from 1 to 4.
     */
    private void sendMessageCase(int message, int errCode, int pos) {
        if (mMessageHandler == null) {
            return;
        }
        Bundle b = new Bundle();
        b.putInt("message", message);
        b.putInt("errCode", errCode);
        b.putInt("pos", pos);
        Message msg = Message.obtain();
        msg.obj = b;
        mMessageHandler.sendMessage(msg);
    }

    /**
     * 摄像头控制
     *
     * @param code
     * @param command
     * @param action
     */
    private void controlCamera(String code, final String command, String action) {
        // The direction animation starts before the request is sent, so the UI reacts at once.
        // Both failure paths below call it again with action "1", so the same command with "1"
        // must undo this state.
        showAnimationDirection(command, action);
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("action", action);
        map.put("command", command);
        // The speed is fixed at "30" for every command; callers cannot change it.
        map.put("speed", "30");
        HttpUtil.post(VideoFragment.this, ServerAddress.CONTROL_CAMERA, map, new ResultCallback<DialogListItem>() {
            @Override
            public void onDataReceived(DialogListItem mBean) {
                // Any status other than 200 is treated like a network error and rolls the
                // animation back.
                if (mBean.getStatus() != 200) {
                    showAnimationDirection(command, "1");
                }
            }

            @Override
            public void onError(int code) {
                super.onError(code);
                showAnimationDirection(command, "1");
            }
        });
    }

    /**
     * Shows the "add to collection" dialog for one channel. The folder list loads asynchronously,
     * so the first folder becomes the default only once the response arrives. Until then, or if
     * the user has no folders, mFolderId keeps whatever value it had before, which may be from an
     * earlier dialog.
     */
    public void showCollectFolder(final String code, final String name) {
        dialog = new CustomDialog(getActivity());//显示dialog
        dialog.setContentView(R.layout.dialog_edit_catogry);
        dialog.show();
        final LinearLayout ll_ok = (LinearLayout) dialog.findViewById(R.id.ll_ok);
        LinearLayout ll_cancel = (LinearLayout) dialog.findViewById(R.id.ll_cancel);
        final EditText mEtFloder = (EditText) dialog.findViewById(R.id.et_folder);
        TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
        RecyclerView rv = dialog.findViewById(R.id.rv);
        final VideoFolderAdapter adapter = new VideoFolderAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        // The adapter must already be attached to the RecyclerView here, because the callback
        // calls setData and setDefaultCheckedItemPosition on it.
        getFolderList(adapter);

        //RecycleView添加收藏Item的点击事件
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                adapter.check(position);
                final NewModuleBean.BodyBean.ChannelListBean channelListBean = mFolderList.get(position);
                // The chosen folder is stored in fields, not locals, because the confirm handler
                // reads mFolderId when it builds the TYPE parameter.
                mFolderId = mFolderList.get(position).getID();
                mFolderName = mFolderList.get(position).getNAME();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 新建收藏文件夹
                if (TextUtils.isEmpty(mEtFloder.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入文件夹名称", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    showProgressDialog("");
                    Map<String, String> map = new HashMap<>();
                    map.put("APP_USER_ID", getUserInfoId());
                    map.put("NAME", mEtFloder.getText().toString());
                    HttpUtil.post(this, ServerAddress.INSERT_COLLECTION_TYPE, map, new ResultCallback<NewModuleBean>() {
                        @Override
                        public void onDataReceived(NewModuleBean bean) {
                            dissmissProgressDialog();
                            if (bean.getStatus() == 200) {
                                Toast.makeText(getActivity(), "文件夹新建成功", Toast.LENGTH_SHORT).show();
                                // Reloading clears mFolderList and resets the selection to the
                                // first item. A folder the user had picked before creating a new
                                // one is replaced by whatever the server returns first.
                                getFolderList(adapter);
                            }
                        }

                        @Override
                        public void onError(int code) {
                            super.onError(code);
                            dissmissProgressDialog();
                            Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

        ll_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 添加收藏
                showProgressDialog("正在收藏");
                Map<String, String> map = new HashMap<>();
                map.put("CODE", code);
                map.put("NAME", name);
                // TYPE is the folder currently selected. It is an empty string only if no folder
                // was ever selected while this fragment existed.
                map.put("TYPE", mFolderId);
                map.put("APP_USER_ID", getUserInfoId());
                HttpUtil.post(this, ServerAddress.INSERT_COLLECTION, map, new ResultCallback<NewModuleResponse>() {
                    @Override
                    public void onDataReceived(NewModuleResponse newModuleResponse) {
                        dissmissProgressDialog();
                        if (newModuleResponse.getStatus() == 200) {
                            Toast.makeText(getActivity(), "收藏成功", Toast.LENGTH_SHORT).show();
                            // The resource list is refreshed only when the last ChangeEvent
                            // message was "resource". mChannelListBean must be set by then, or
                            // this line throws.
                            if (changeEvent != null && "resource".equals(changeEvent.getMsg())) {
                                resCode = mChannelListBean.getCODE();
                                loadResourceList(mChannelListBean.getCODE());
                            }
                            //判断code是否一致
                            if (code.equals(mId1)) {
                                mIvCollection1.setImageResource(R.drawable.ic_collected1);
                                mCollect1 = true;
                            } else {
                                if (TextUtils.isEmpty(mId1)) {
                                    mIvCollection1.setImageResource(R.drawable.ic_collected1);
                                    mCollect1 = true;
                                }
                            }

                            if (code.equals(mId2)) {
                                mIvCollection2.setImageResource(R.drawable.ic_collected1);
                                mCollect2 = true;
                            } else {
                                if (TextUtils.isEmpty(mId2)) {
                                    mIvCollection2.setImageResource(R.drawable.ic_collected1);
                                    mCollect2 = true;
                                }
                            }
                            if (code.equals(mId3)) {
                                mIvCollection3.setImageResource(R.drawable.ic_collected1);
                                mCollect3 = true;
                            } else {
                                if (TextUtils.isEmpty(mId3)) {
                                    mIvCollection3.setImageResource(R.drawable.ic_collected1);
                                    mCollect3 = true;
                                }
                            }
                            if (code.equals(mId4)) {
                                mIvCollection4.setImageResource(R.drawable.ic_collected1);
                                mCollect4 = true;
                            } else {
                                if (TextUtils.isEmpty(mId4)) {
                                    mIvCollection4.setImageResource(R.drawable.ic_collected1);
                                    mCollect4 = true;
                                }
                            }

                        } else {
                            // On a non-200 status the server's exception text is shown. A null
                            // value appears as "null" because of the string concatenation.
                            Toast.makeText(getActivity(), newModuleResponse.getException() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(int code) {
                        super.onError(code);
                        dissmissProgressDialog();
                        Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                });
                // The dialog closes right after the request is sent, without waiting for the
                // reply. The result is reported only through the toast and the icon updates above.
                dialog.dismiss();
            }
        });
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Empties the shared mFolderList before the request. While the request runs, and for good
     * after an error, the list stays empty. On success it holds only the server's list, so
     * repeated calls do not pile up duplicates.
     */
    private void getFolderList(final VideoFolderAdapter adapter) {
        mFolderList.clear();
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("APP_USER_ID", getUserInfoId());
        HttpUtil.post(this, ServerAddress.COLLECTION_TYPE_LIST, map, new ResultCallback<NewModuleBean>() {
            @Override
            public void onDataReceived(NewModuleBean bean) {
                dissmissProgressDialog();
                if (bean.getStatus() == 200) {
                    // The body and its collection type list must not be null when the status is
                    // 200. An empty list leaves the default selection unchanged.
                    mFolderList.addAll(bean.getBody().getJkinfocollectiontypeList());
                    adapter.setData(mFolderList);
                    // The guard stops get(0) from failing when the user has no folders.
                    if (mFolderList.size() > 0) {
                        adapter.setDefaultCheckedItemPosition(0);
                        mFolderId = mFolderList.get(0).getID();
                        mFolderName = mFolderList.get(0).getNAME();
                    }
                }
            }

            @Override
            public void onError(int code) {
                super.onError(code);
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Dialog that only creates a folder. Unlike showCollectFolder, it closes on any server reply,
     * success or not. On success it refreshes the collection list for the current type, not the
     * folder picker.
     */
    public void newCollectFolder() {
        dialog = new CustomDialog(getActivity());//显示dialog
        dialog.setContentView(R.layout.dialog_new_folder);
        dialog.show();
        LinearLayout ll_ok = (LinearLayout) dialog.findViewById(R.id.ll_ok);
        LinearLayout ll_cancel = (LinearLayout) dialog.findViewById(R.id.ll_cancel);
        final EditText mEtFloder = (EditText) dialog.findViewById(R.id.et_folder);
        ll_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 新建收藏文件夹
                if (TextUtils.isEmpty(mEtFloder.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入文件夹名称", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    showProgressDialog("");
                    Map<String, String> map = new HashMap<>();
                    map.put("APP_USER_ID", getUserInfoId());
                    map.put("NAME", mEtFloder.getText().toString());
                    HttpUtil.post(this, ServerAddress.INSERT_COLLECTION_TYPE, map, new ResultCallback<NewModuleBean>() {
                        @Override
                        public void onDataReceived(NewModuleBean bean) {
                            dissmissProgressDialog();
                            // The dialog closes before the status is checked, so a rejected name
                            // gives no message here. On a network error the dialog stays open so
                            // the user can try again.
                            dialog.dismiss();
                            if (bean.getStatus() == 200) {
                                Toast.makeText(getActivity(), "文件夹新建成功", Toast.LENGTH_SHORT).show();
                                loadCollectionList(type);
                            }
                        }

                        @Override
                        public void onError(int code) {
                            super.onError(code);
                            dissmissProgressDialog();
                            Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Handles playback events for the four player slots. Only message 2 and messages 4 and 5 are
     * acted on, and every other code is ignored. msg.obj must be the Bundle built by
     * sendMessageCase, or the cast fails.
     */
    private final class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            Bundle b = (Bundle) msg.obj;
            if (b.getInt("pos") == 1) {
                if (b.getInt("message") == 2) {
                    mPbLoading.setVisibility(View.GONE);
                    changeStatus(true);
                    // For cascade sources a snapshot is captured to the path from PhotoSave, and
                    // that path is saved with the history entry. Other sources are recorded with
                    // an empty path.
                    if (mIsCasCade1) {
                        String path = PhotoSave.saveImageToGallery2(getActivity());
                        mLiveControl1.getmPlayerHandler().capturePicture(path);
                        insertHistory(mId1, mName1, mIsCasCade1, path);
                    } else {
                        insertHistory(mId1, mName1, mIsCasCade1, "");
                    }
                    // Removing the callback before posting restarts the slot's stop timer rather
                    // than queuing a second one. The delay is 300000 ms, which is 5 minutes of
                    // playback before mStopRunnable1 runs.
                    mStopHandler.removeCallbacks(mStopRunnable1);
                    mStopHandler.postDelayed(mStopRunnable1, 300000);
                } else if (b.getInt("message") == 4 || b.getInt("message") == 5) {
                    printErrCode(b.getInt("errCode"));
                    closeLive(1);
                }
            }
            if (b.getInt("pos") == 2) {
                if (b.getInt("message") == 2) {
                    mPbLoading1.setVisibility(View.GONE);
                    changeStatus(true);
                    if (mIsCasCade2) {
                        String path = PhotoSave.saveImageToGallery2(getActivity());
                        mLiveControl2.getmPlayerHandler().capturePicture(path);
                        insertHistory(mId2, mName2, mIsCasCade2, path);
                    } else {
                        insertHistory(mId2, mName2, mIsCasCade2, "");
                    }
                    mStopHandler.removeCallbacks(mStopRunnable2);
                    mStopHandler.postDelayed(mStopRunnable2, 300000);
                } else if (b.getInt("message") == 4 || b.getInt("message") == 5) {
                    printErrCode(b.getInt("errCode"));
                    closeLive(2);
                }
            }
            if (b.getInt("pos") == 3) {
                if (b.getInt("message") == 2) {
                    mPbLoading2.setVisibility(View.GONE);
                    changeStatus(true);
                    if (mIsCasCade3) {
                        String path = PhotoSave.saveImageToGallery2(getActivity());
                        mLiveControl3.getmPlayerHandler().capturePicture(path);
                        insertHistory(mId3, mName3, mIsCasCade3, path);
                    } else {
                        insertHistory(mId3, mName3, mIsCasCade3, "");
                    }
                    mStopHandler.removeCallbacks(mStopRunnable3);
                    mStopHandler.postDelayed(mStopRunnable3, 300000);
                } else if (b.getInt("message") == 4 || b.getInt("message") == 5) {
                    printErrCode(b.getInt("errCode"));
                    closeLive(3);
                }
            }
            if (b.getInt("pos") == 4) {
                if (b.getInt("message") == 2) {
                    mPbLoading3.setVisibility(View.GONE);
                    changeStatus(true);
                    if (mIsCasCade4) {
                        String path = PhotoSave.saveImageToGallery2(getActivity());
                        mLiveControl4.getmPlayerHandler().capturePicture(path);
                        insertHistory(mId4, mName4, mIsCasCade4, path);
                    } else {
                        insertHistory(mId4, mName4, mIsCasCade4, "");
                    }
                    mStopHandler.removeCallbacks(mStopRunnable4);
                    mStopHandler.postDelayed(mStopRunnable4, 300000);
                } else if (b.getInt("message") == 4 || b.getInt("message") == 5) {
                    printErrCode(b.getInt("errCode"));
                    closeLive(4);
                }
            }
        }
    }

    /**
     * A single ProgressDialog is reused for the life of the fragment. If it is already showing,
     * only its message is replaced, so overlapping requests share one spinner. The first dismiss
     * hides it for all of them.
     */
    public void showProgressDialog(String mesg) {
        if (mProgDialog == null)
            mProgDialog = new ProgressDialog(getActivity());
        if (mProgDialog.isShowing()) {
            mProgDialog.setMessage(mesg);
        } else {
            mProgDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgDialog.setIndeterminate(false);
            mProgDialog.setMessage(mesg);
            mProgDialog.show();
        }
    }

    /**
     * Safe to call when no dialog was ever created or it is already hidden.
     */
    public void dissmissProgressDialog() {
        if (mProgDialog != null && mProgDialog.isShowing()) {
            mProgDialog.dismiss();
        }
    }
    /**
     * Sent as APP_USER_ID in every collection request. It stays an empty string until
     * setUserInfoId is called.
     */
    public String userInfoId = "";

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }
}
