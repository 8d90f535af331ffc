package com.garrenex.zhxl.videoplay.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import butterknife.BindView;

import com.garrenex.zhxl.videoplay.R2;
import com.garrenex.zhxl.videoplay.utils.BottomDialog;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.OnItemClickListener1;
import com.garrenex.zhxl.videoplay.utils.OnItemClickListener2;
import com.garrenex.zhxl.videoplay.utils.OnItemClickListener3;
import com.garrenex.zhxl.videoplay.utils.OnItemClickListener4;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VideoFragment extends Fragment {


    @BindView(R2.id.toolbar)
    Toolbar mToolbar;


    @BindView(R2.id.iv_collection1)
    ImageView mIvCollection1;
    @BindView(R2.id.iv_collection2)
    ImageView mIvCollection2;
    @BindView(R2.id.iv_collection3)
    ImageView mIvCollection3;
    @BindView(R2.id.iv_collection4)
    ImageView mIvCollection4;

    @BindView(R2.id.ll_video_grid)
    LinearLayout mLlVideoGrid;

    /**
     * Selects the pane, from 1 to 4, that the next preview fills. -1 means no pane is selected.
     */
    private int mStatus = -1;
    private boolean mCollect1 = false;
    private boolean mCollect2 = false;
    private boolean mCollect3 = false;
    private boolean mCollect4 = false;

    private boolean mIsCasCade1 = false;
    private boolean mIsCasCade2 = false;
    private boolean mIsCasCade3 = false;
    private boolean mIsCasCade4 = false;
    private BottomDialog mBottomDialog;
    /**
     * Empty until a collection list is loaded, and cleared again each time the collection dialog
     * opens.
     */
    private String type = "";

    /**
     * Code of the most recently requested resource level.
     */
    private String resCode = "";
    private DialogListItem.BodyBean.ChannelListBean mChannelListBean;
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
     * 视频预览接口
     */
    private void getVideoPlay(DialogListItem.BodyBean.ChannelListBean item) {
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("code", item.getCODE());
        // The progress dialog shown above is dismissed on both the data and the error path of this
        // request.
        HttpUtil.post(this, ServerAddress.PREVIEW_URL, map, new ResultCallback<DialogListItem>() {
            @Override
            public void onDataReceived(DialogListItem data) {
                dissmissProgressDialog();
                if (data.getStatus() == 200) {
                    if (TextUtils.isEmpty(data.getBody().getPREVIEW_URL())) {
                        Toast.makeText(getActivity(), "视频播放链接不存在", Toast
                                .LENGTH_SHORT).show();
                        return;
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("code", item.getCODE());
                    map.put("phone",getUserInfoId());
                    // Runs only after the preview URL is known to be non-empty. It asks whether
                    // this user may watch the camera, keyed by the same code plus the user id. The
                    // progress dialog was already dismissed at line 86, so this request runs
                    // without one.
                    HttpUtil.post(this, ServerAddress.GET_JK_ROLE, map, new ResultCallback<DialogListItem>() {
                        @Override
                        public void onDataReceived(DialogListItem item1) {
                            if (item1.getStatus() == 200) {
                                if (item1.getBody().isIS_CAN_LOOKJK()) {
                                    // mStatus picks which of the four panes receives the stream.
                                    // Only the values 1 to 4 are handled. The initial -1, or any
                                    // other value, stores nothing and starts nothing, even when
                                    // permission is granted.
                                    if (mStatus == 1) {
                                        // URL, code, name and cascade flag for pane 1 are all
                                        // assigned before startLive(1) is called.
                                        mUrl1 = data.getBody().getPREVIEW_URL();
                                        mId1 = item.getCODE();
                                        if (item.getCAMERA_TYPE_NAME() != null && !TextUtils.isEmpty(item
                                                .getCAMERA_TYPE_NAME())) {
                                            // The name and camera type are joined with a
                                            // full-width colon, for example a name "A" and type
                                            // "B" give "A：B".
                                            mName1 = item.getNAME() + "：" + item.getCAMERA_TYPE_NAME();
                                        } else {
                                            mName1 = item.getNAME();
                                        }
                                        // A SOURCE_TYPE other than "cascade" or "self" leaves
                                        // mIsCasCade1 at its previous value. A null SOURCE_TYPE
                                        // throws here.
                                        if (item.getSOURCE_TYPE().equals("cascade")) {
                                            mIsCasCade1 = true;
                                        } else if (item.getSOURCE_TYPE().equals("self")) {
                                            mIsCasCade1 = false;
                                        }
                                        startLive(1);
                                        // The icon is first reset to the uncollected image. The
                                        // checks below then overwrite it from IS_COLLECTION. A
                                        // value other than "Y" or "N" keeps the uncollected image
                                        // but leaves mCollect1 unchanged.
                                        mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                        if (item.getIS_COLLECTION() != null) {
                                            //如果当前再点击屏幕（也就是再次点击同一个播放框），并不会重新弹框，依然同一个收藏图标状态。所以要判断是否操作是不是同一个播放对象
                                            if (item.getCODE().equals(mId1)) {
                                                if (item.getIS_COLLECTION().equals("N")) {
                                                    mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                    mCollect1 = false;
                                                } else if (item.getIS_COLLECTION().equals("Y")) {
                                                    mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                                                    mCollect1 = true;
                                                }
                                            } else {
                                                // Reached only when the pane has no stored code. In
                                                // that case the collection state comes straight from
                                                // the item.
                                                if (TextUtils.isEmpty(mId1)) {//说明当前位置之前没点击过（没操作过），说明是第一次点击
                                                    if (item.getIS_COLLECTION().equals("N")) {
                                                        mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                        mCollect1 = false;
                                                    } else if (item.getIS_COLLECTION().equals("Y")) {
                                                        mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                                                        mCollect1 = true;
                                                    }
                                                }
                                            }
                                        } else {
                                            mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                            mCollect1 = false;
                                        }
                                    }
                                    // Same steps as pane 1, applied to pane 2.
                                    if (mStatus == 2) {
                                        mUrl2 = data.getBody().getPREVIEW_URL();
                                        mId2 = item.getCODE();
                                        if (item.getCAMERA_TYPE_NAME() != null && !TextUtils.isEmpty(item
                                                .getCAMERA_TYPE_NAME())) {
                                            mName2 = item.getNAME() + "：" + item.getCAMERA_TYPE_NAME();
                                        } else {
                                            mName2 = item.getNAME();
                                        }
                                        if (item.getSOURCE_TYPE().equals("cascade")) {
                                            mIsCasCade2 = true;
                                        } else if (item.getSOURCE_TYPE().equals("self")) {
                                            mIsCasCade2 = false;
                                        }
                                        startLive(2);
                                        mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                        if (item.getIS_COLLECTION() != null) {
                                            if (item.getCODE().equals(mId2)) {
                                                if (item.getIS_COLLECTION().equals("N")) {
                                                    mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                    mCollect2 = false;
                                                } else if (item.getIS_COLLECTION().equals("Y")) {
                                                    mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                                                    mCollect2 = true;
                                                }
                                            } else {
                                                if (TextUtils.isEmpty(mId2)) {
                                                    if (item.getIS_COLLECTION().equals("N")) {
                                                        mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                        mCollect2 = false;
                                                    } else if (item.getIS_COLLECTION().equals("Y")) {
                                                        mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                                                        mCollect2 = true;
                                                    }
                                                }
                                            }
                                        } else {
                                            mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                            mCollect2 = false;
                                        }
                                    }
                                    // Same steps as pane 1, applied to pane 3.
                                    if (mStatus == 3) {
                                        mUrl3 = data.getBody().getPREVIEW_URL();
                                        mId3 = item.getCODE();
                                        if (item.getCAMERA_TYPE_NAME() != null && !TextUtils.isEmpty(item
                                                .getCAMERA_TYPE_NAME())) {
                                            mName3 = item.getNAME() + "：" + item.getCAMERA_TYPE_NAME();
                                        } else {
                                            mName3 = item.getNAME();
                                        }
                                        if (item.getSOURCE_TYPE().equals("cascade")) {
                                            mIsCasCade3 = true;
                                        } else if (item.getSOURCE_TYPE().equals("self")) {
                                            mIsCasCade3 = false;
                                        }
                                        startLive(3);
                                        mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                        if (item.getIS_COLLECTION() != null) {
                                            if (item.getCODE().equals(mId3)) {
                                                if (item.getIS_COLLECTION().equals("N")) {
                                                    mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                    mCollect3 = false;
                                                } else if (item.getIS_COLLECTION().equals("Y")) {
                                                    mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                                                    mCollect3 = true;
                                                }
                                            } else {
                                                if (TextUtils.isEmpty(mId3)) {
                                                    if (item.getIS_COLLECTION().equals("N")) {
                                                        mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                        mCollect3 = false;
                                                    } else if (item.getIS_COLLECTION().equals("Y")) {
                                                        mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                                                        mCollect3 = true;
                                                    }
                                                }
                                            }
                                        } else {
                                            mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                            mCollect3 = false;
                                        }
                                    }
                                    // Same steps as pane 1, applied to pane 4.
                                    if (mStatus == 4) {
                                        mUrl4 = data.getBody().getPREVIEW_URL();
                                        mId4 = item.getCODE();
                                        if (item.getCAMERA_TYPE_NAME() != null && !TextUtils.isEmpty(item
                                                .getCAMERA_TYPE_NAME())) {
                                            mName4 = item.getNAME() + "：" + item.getCAMERA_TYPE_NAME();
                                        } else {
                                            mName4 = item.getNAME();
                                        }
                                        if (item.getSOURCE_TYPE().equals("cascade")) {
                                            mIsCasCade4 = true;
                                        } else if (item.getSOURCE_TYPE().equals("self")) {
                                            mIsCasCade4 = false;
                                        }
                                        startLive(4);
                                        mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                        if (item.getIS_COLLECTION() != null) {
                                            if (item.getCODE().equals(mId4)) {
                                                if (item.getIS_COLLECTION().equals("N")) {
                                                    mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                    mCollect4 = false;
                                                } else if (item.getIS_COLLECTION().equals("Y")) {
                                                    mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                                                    mCollect4 = true;
                                                }
                                            } else {
                                                if (TextUtils.isEmpty(mId4)) {
                                                    if (item.getIS_COLLECTION().equals("N")) {
                                                        mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                        mCollect4 = false;
                                                    } else if (item.getIS_COLLECTION().equals("Y")) {
                                                        mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                                                        mCollect4 = true;
                                                    }
                                                }
                                            }
                                        } else {
                                            mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                            mCollect4 = false;
                                        }
                                    }
                                } else {
                                    Toast.makeText(getActivity(), "您暂无权限观看此视频", Toast.LENGTH_SHORT)
                                            .show();
                                }
                            } else {
                                Toast.makeText(getActivity(), "" + item1.getException(), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }

                        // A failure of the permission request only shows a toast. The preview URL
                        // fetched before it is discarded.
                        @Override
                        public void onError(int errorCode) {
                            super.onError(errorCode);
                            Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    });
                } else {
                    Toast.makeText(getActivity(), "" + data.getException(), Toast
                            .LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast
                        .LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 加载资源目录列表
     */
    private void loadResourceList(String code) {
        // resCode always tracks the last code whose resource list was requested.
        resCode = code;
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        // is_show_all is always "N" for this list.
        map.put("is_show_all", "N");
        map.put("pcode", code);
        map.put("APP_USER_ID",getUserInfoId());
        HttpUtil.post(this, ServerAddress.GET_VIDEO_ITEM_LIST, map, new ResultCallback<DialogListItem>() {
            @Override
            public void onDataReceived(DialogListItem data) {
                dissmissProgressDialog();
                if (data.getStatus() == 200) {
                    // The list replaces the dialog contents. type is passed unchanged, so it still
                    // holds whatever the collection flow last set.
                    mBottomDialog.setData(data.getBody().getItemList(), type);
                } else {
                    // The dialog was already dismissed at line 313, so this call repeats it.
                    dissmissProgressDialog();
                    Toast.makeText(getActivity(), "" + data.getException(), Toast
                            .LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast
                        .LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 显示资源目录列表对话框
     */
    private void showResourceList(String code) {
        (mBottomDialog = new BottomDialog(getActivity(), 3, mLlVideoGrid.getBottom() + mToolbar.getBottom(),
                mLlVideoGrid, mToolbar).title("资源列表")
                .addItems(new ArrayList<>())
                .itemClick3(new OnItemClickListener3() {
                    @Override
                    public void click(DialogListItem.BodyBean.ChannelListBean bean) {
                        // The selected folder is kept in mChannelListBean, and its children
                        // replace the current list.
                        mChannelListBean = bean;
                        resCode = bean.getCODE();
                        loadResourceList(bean.getCODE());
                    }
                })
                .itemClick2(new OnItemClickListener2() {
                    @Override
                    public void click(DialogListItem.BodyBean.ChannelListBean bean) {
                        // Tapping a camera entry runs the preview and permission chain for the
                        // pane chosen by mStatus.
                        getVideoPlay(bean);
                    }
                })
                .itemClick4(new OnItemClickListener4() {
                    @Override
                    public void click() {
                        // "root000000" reloads the list from the top level.
                        resCode = "root000000";
                        loadResourceList("root000000");
                    }
                }))
                .show();
        // The dialog is built and shown before loading, so setData has a target. mBottomDialog is
        // replaced on every call.
        resCode = code;
        loadResourceList(code);
    }

    /**
     * 查询收藏列表
     *
     * @param id 当前收藏记录的id
     */
    private void loadCollectionList(String id) {
        showProgressDialog("");
        // type remembers the last collection id requested. loadResourceList passes it on to
        // setData as well.
        type = id;

        Map<String, String> map = new HashMap<>();
        // Only the first page of up to 500 collection entries is requested. Anything beyond 500 is
        // not listed.
        map.put("currentPage", "1");
        map.put("showCount", "500");
        map.put("APP_USER_ID",getUserInfoId());
        // The same id is sent as TYPE and used as the list type in setData.
        map.put("TYPE", id);
        HttpUtil.post(this, ServerAddress.COLLECTION_LIST_PAGE, map, new ResultCallback<DialogListItem>() {
            @Override
            public void onDataReceived(DialogListItem data) {
                dissmissProgressDialog();
                if (data.getStatus() == 200) {
                    // The id captured by this call is used here, not the current value of type.
                    mBottomDialog.setData(data.getBody().getJkinfocollectionList(), id);
                } else {
                    // The dialog was already dismissed at line 383, so this call repeats it.
                    dissmissProgressDialog();
                    Toast.makeText(getActivity(), "" + data.getException(), Toast
                            .LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast
                        .LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 显示收藏列表对话框
     */
    private void showCollectionList(String id) {
        // type is cleared on opening the collection dialog and set again by loadCollectionList at
        // line 455.
        type = "";
        (mBottomDialog = new BottomDialog(getActivity(), 4, mLlVideoGrid.getBottom() + mToolbar.getBottom(),
                mLlVideoGrid, mToolbar).title("收藏列表")
                .addItems(new ArrayList<>())
                .itemClick1(new OnItemClickListener1() {
                    @Override
                    public void click(DialogListItem.BodyBean.ChannelListBean item) {
                        Map<String, String> map = new HashMap<>();
                        map.put("code", item.getCODE() + "");
                        HttpUtil.post(this, ServerAddress.PREVIEW_URL, map, new ResultCallback<DialogListItem>() 
{
                            @Override
                            public void onDataReceived(DialogListItem data) {
                                // No progress dialog is shown for this request, so this dismissal
                                // has no matching show call.
                                dissmissProgressDialog();
                                if (data.getStatus() == 200) {
                                    // This compares with the literal text "null". That text is
                                    // what line 415 sends when the code is null, because of the
                                    // concatenation with "". The check runs only after the preview
                                    // request has returned.
                                    if ("null".equals(item.getCODE())) {
                                        Toast.makeText(getActivity(), "视频code为空", Toast
                                                .LENGTH_SHORT).show();
                                        return;
                                    }
                                    // The item is marked as collected before getVideoPlay. The
                                    // pane then shows the collected icon, since every entry in
                                    // this list comes from the collection.
                                    changeStatus(true);
                                    // The preview URL is stored on the item. getVideoPlay still
                                    // requests it again by code.
                                    item.setPREVIEW_URL(data.getBody().getPREVIEW_URL());
                                    item.setIS_COLLECTION("Y");
                                    getVideoPlay(item);
                                } else {
                                    Toast.makeText(getActivity(), "" + data.getException(), Toast
                                            .LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(int errorCode) {
                                super.onError(errorCode);
                                dissmissProgressDialog();
                                Toast.makeText(getActivity(), "网络连接失败", Toast
                                        .LENGTH_SHORT).show();
                            }
                        });
                    }
                })
                .itemClick3(new OnItemClickListener3() {
                    @Override
                    public void click(DialogListItem.BodyBean.ChannelListBean bean) {
                        // Selecting a folder entry reloads the same dialog with that entry's ID
                        // instead of opening a new one.
                        mChannelListBean = bean;
                        loadCollectionList(bean.getID());
                    }
                }))
                .show();
        // The dialog is created and shown first, so the reply of this request has a BottomDialog
        // to fill.
        loadCollectionList(id);
    }

    /**
     * 调用设备控制接口
     */
    private void controlCamera(String code, String command, int time) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        // Action 0 starts the camera movement and action 1, sent later, stops it. Speed is always
        // 30.
        map.put("action", 0 + "");
        map.put("command", command);
        map.put("speed", 30 + "");
        HttpUtil.post(this, ServerAddress.CONTROL_CAMERA, map, new ResultCallback<DialogListItem>() {
            @Override
            public void onDataReceived(DialogListItem data) {
                if (data.getStatus() != 200) {
                    Toast.makeText(getActivity(), "" + data.getException(), Toast
                            .LENGTH_SHORT).show();
                }
                // 延时后发送停止指令
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> map = new HashMap<>();
                        map.put("code", code);
                        map.put("action", 1 + "");
                        map.put("command", command);
                        map.put("speed", 30 + "");
                        HttpUtil.post(this, ServerAddress.CONTROL_CAMERA, map, new ResultCallback<DialogListItem>() {
                            @Override
                            public void onDataReceived(DialogListItem data) {
                                if (data.getStatus() != 200) {
                                    Toast.makeText(getActivity(), "" + data.getException(), Toast
                                            .LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(int errorCode) {
                                super.onError(errorCode);
                                Toast.makeText(getActivity(), "网络连接失败", Toast
                                        .LENGTH_SHORT).show();
                            }
                        });
                    }
                }, time);

            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

}
