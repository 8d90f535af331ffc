package com.garrenex.zhxl.videoplay.ui;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import butterknife.BindView;

import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.utils.ChangeEvent;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.PhotoSave;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;
import java.util.HashMap;
import java.util.Map;

/**
 * Fragment that mirrors the collected state of up to four channel slots; each slot has an icon
 * view, a boolean collected flag and the channel code it shows (mIdN).
 */
public class VideoFragment extends Fragment {

    /**
     * The four icons are bound by index; slot N always pairs mIvCollectionN with mCollectN and
     * mIdN, so all three must stay in step when a slot is added or reordered.
     */
    @BindView(com.raltaro.zhstz.R.layout.activity_base_toolbar)
    ImageView mIvCollection1;
    @BindView(com.raltaro.zhstz.R.layout.activity_bind_account)
    ImageView mIvCollection2;
    @BindView(com.raltaro.zhstz.R.layout.activity_bind_party_account)
    ImageView mIvCollection3;
    @BindView(com.raltaro.zhstz.R.layout.activity_bus_route)
    ImageView mIvCollection4;

    private boolean mCollect1 = false;
    private boolean mCollect2 = false;
    private boolean mCollect3 = false;
    private boolean mCollect4 = false;
    private String mId1;
    private String mId2;
    private String mId3;
    private String mId4;

    private ChangeEvent changeEvent;
    private DialogListItem.BodyBean.ChannelListBean mChannelListBean;
    /**
     * Holds the collection category last used; an empty string means the collection list is loaded
     * with no filter.
     */
    private String type = "";
    private String resCode = "";

    /**
     * Asks the server to capture a still for the given channel code and saves the returned image
     * URL to the gallery; a 200 status with an empty URL still counts as a failure.
     */
    private void capturePictures(String code) {
        showProgressDialog("正在抓取图片");
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        HttpUtil.post(this, ServerAddress.CAPTURE_PICTURES, params, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse fromJson) {
                // The progress dialog is dismissed before any branch so it never stays open,
                // whatever the result.
                dissmissProgressDialog();
                if (fromJson.getStatus() == 200) {
                    if (TextUtils.isEmpty(fromJson.getBody().getPicUrl())) {
                        Toast.makeText(getActivity(), "抓取失败,获取的抓取图片地址为空", Toast.LENGTH_SHORT).show();
                    } else {
                        PhotoSave.saveImageToGallery(getActivity(), fromJson.getBody().getPicUrl());
                    }
                } else {
                    // Appending "" turns a null exception message into the text "null" instead of
                    // throwing inside makeText.
                    Toast.makeText(getActivity(), fromJson.getException() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int status) {
                // Every network failure shows the same message regardless of the status code
                // passed in.
                super.onError(status);
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Removes the collection for a code and resets every slot icon that showed it; the collect
     * argument is not read in this method.
     */
    private void cancelCollectVideo(final String code, final boolean collect) {
        showProgressDialog("正在取消收藏");
        Map<String, String> params = new HashMap<>();
        // The delete endpoint takes upper-case keys, unlike the capture request which sends
        // "code".
        params.put("CODE", code);
        params.put("APP_USER_ID", getUserInfoId());
        HttpUtil.post(this, ServerAddress.DELECT_COLLECTION, params, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse fromJson) {
                dissmissProgressDialog();
                if (fromJson.getStatus() == 200) {
                    Toast.makeText(getActivity(), "已取消收藏", Toast.LENGTH_SHORT).show();
                    // A slot is reset when it shows the removed code, and also when it holds no
                    // channel at all, so empty slots always end up showing the uncollected icon.
                    if (code.equals(mId1)) {
                        mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect1 = false;
                    } else {
                        if (TextUtils.isEmpty(mId1)) {
                            mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                            mCollect1 = false;
                        }
                    }
                    if (code.equals(mId2)) {
                        mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect2 = false;
                    } else {
                        if (TextUtils.isEmpty(mId2)) {
                            mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                            mCollect2 = false;
                        }
                    }
                    if (code.equals(mId3)) {
                        mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect3 = false;
                    } else {
                        if (TextUtils.isEmpty(mId3)) {
                            mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                            mCollect3 = false;
                        }
                    }
                    if (code.equals(mId4)) {
                        mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect4 = false;
                    } else {
                        if (TextUtils.isEmpty(mId4)) {
                            mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                            mCollect4 = false;
                        }
                    }
                    // After a successful delete the list behind the current screen is reloaded;
                    // changeEvent's message selects which list, and any other message reloads
                    // nothing.
                    if (changeEvent != null) {
                        if ("resource1".equals(changeEvent.getMsg())) {
                            // This branch reads mChannelListBean without a null check, so a
                            // "resource1" event assumes a channel has already been selected.
                            resCode = mChannelListBean.getCODE();
                            loadResourceList(mChannelListBean.getCODE());
                        } else if ("collect".equals(changeEvent.getMsg()) || "deleteCollectItem".equals(changeEvent.getMsg())) {
                            // With no selected channel the collection list is reloaded unfiltered,
                            // using "".
                            if (mChannelListBean != null) {
                                loadCollectionList(mChannelListBean.getID());
                            } else {
                                loadCollectionList("");
                            }
                        }
                    }

                } else {
                    Toast.makeText(getActivity(), fromJson.getException() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int status) {
                super.onError(status);
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same as cancelCollectVideo but takes the whole channel bean; its code drives both the
     * request and the slot reset, and the collection list is filtered by type instead of the
     * channel ID.
     */
    private void cancelCollectVideo1(final DialogListItem.BodyBean.ChannelListBean channelListBean, final boolean collect) {
        showProgressDialog("正在取消收藏");
        Map<String, String> params = new HashMap<>();
        // channelListBean must be non-null here, because getCODE() is called before the request is
        // sent.
        params.put("CODE", channelListBean.getCODE());
        params.put("APP_USER_ID", getUserInfoId());
        HttpUtil.post(this, ServerAddress.DELECT_COLLECTION, params, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse fromJson) {
                dissmissProgressDialog();
                if (fromJson.getStatus() == 200) {
                    Toast.makeText(getActivity(), "已取消收藏", Toast.LENGTH_SHORT).show();
                    if (channelListBean.getCODE().equals(mId1)) {
                        mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect1 = false;
                    } else {
                        if (TextUtils.isEmpty(mId1)) {
                            mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                            mCollect1 = false;
                        }
                    }
                    if (channelListBean.getCODE().equals(mId2)) {
                        mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect2 = false;
                    } else {
                        if (TextUtils.isEmpty(mId2)) {
                            mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                            mCollect2 = false;
                        }
                    }
                    if (channelListBean.getCODE().equals(mId3)) {
                        mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect3 = false;
                    } else {
                        if (TextUtils.isEmpty(mId3)) {
                            mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                            mCollect3 = false;
                        }
                    }
                    if (channelListBean.getCODE().equals(mId4)) {
                        mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect4 = false;
                    } else {
                        if (TextUtils.isEmpty(mId4)) {
                            mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                            mCollect4 = false;
                        }
                    }
                    if (changeEvent != null) {
                        if ("resource1".equals(changeEvent.getMsg())) {
                            resCode = mChannelListBean.getCODE();
                            loadResourceList(mChannelListBean.getCODE());
                        } else if ("collect".equals(changeEvent.getMsg()) || "deleteCollectItem".equals(changeEvent.getMsg())) {
                            // A non-empty type reloads that category; an empty type reloads
                            // everything. The channelListBean check cannot fail once line 150 has
                            // run.
                            if (!TextUtils.isEmpty(type) && channelListBean != null) {
                                loadCollectionList(type);
                            } else if (TextUtils.isEmpty(type)) {
                                loadCollectionList("");
                            }
                        }
                    }

                } else {
                    Toast.makeText(getActivity(), fromJson.getException() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int status) {
                super.onError(status);
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
