package com.garrenex.zhxl.videoplay.ui;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import butterknife.BindView;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.entity.NewModuleBean;
import com.garrenex.zhxl.videoplay.utils.BottomDialog;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;
import com.garrenex.zhxl.videoplay.view.CustomDialog;
import com.weigan.loopview.LoopView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoFragment extends Fragment {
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
    private CustomDialog dialog;
    private BottomDialog mBottomDialog;
    private PopupWindow mPwMenu;
    private String code;
    private String resCode = "";
    private String presetId = "";
    private String presetName = "";
    private String presetStatus = "";
    private String presetIndex = "1";
    private List<String> mPresetIdList = new ArrayList<>();
    private List<String> mPresetNameList = new ArrayList<>();
    private List<String> mPresetStatusList = new ArrayList<>();
    private List<String> mPresetIndexList = new ArrayList<>();

    /**
     * Opens an in-place editor for the preset selected on the wheel. Saving does an insert
     * followed by a list reload, then rebuilds the wheel from the reloaded data. The title,
     * category, layout and event parameters are not read here.
     */
    private void addPresetFolder(String title, String category, View view, int layout, int event,
                                 LoopView loopView, TextView tvCall, TextView tvSave) {
        View popupView = getLayoutInflater().inflate(R.layout.edit_preset_name, null);
        //创建popWindow
        PopupWindow popupWindow = new PopupWindow(popupView, RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.update();
        // A background drawable is set so the outside-touch setting above can dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        LinearLayout llOk;
        LinearLayout llCancel;
        EditText etFloder;
        llOk = popupView.findViewById(R.id.ll_ok);
        llCancel = popupView.findViewById(R.id.ll_cancel);
        etFloder = popupView.findViewById(R.id.et_folder);

        TextView tvTitle = popupView.findViewById(R.id.tv_title);
        tvTitle.setText("");

        // Precondition: the wheel's selected position must be a valid index into mPresetNameList,
        // so the wheel and the list have to stay in step.
        etFloder.setText(mPresetNameList.get(loopView.getSelectedItem()));
        //显示PopupWindow
        popupWindow.showAsDropDown(view);

        llOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name is rejected here, before any progress dialog or request starts.
                if (TextUtils.isEmpty(etFloder.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入预置点保存名称", Toast.LENGTH_SHORT).show();
                } else {
                    showProgressDialog("");
                    Map<String, String> map = new HashMap<>();
                    map.put("CODE", code);
                    // The server index is 1-based while the wheel position is 0-based. Wheel
                    // position 0 is sent as "1", and position 4 as "5".
                    map.put("PRESET_INDEX", "" + (loopView.getSelectedItem() + 1));
                    map.put("PRESET_NAME", etFloder.getText().toString());

                    HttpUtil.post(this, ServerAddress.INSERT_JKINFO_PRESET, map, new ResultCallback<DialogListItem>() {
                        @Override
                        public void onDataReceived(DialogListItem dialogListItem) {
                            dissmissProgressDialog();
                            // Success is the string "true" in the body, not the HTTP status. Any
                            // other value shows the server message and skips the reload.
                            if (dialogListItem.getBody().getSuccess().equals("true")) {
                                Map<String, String> map1 = new HashMap<>();
                                map1.put("CODE", code);

                                // Reloads the full preset list so the wheel matches what the
                                // server now holds.
                                HttpUtil.post(this, ServerAddress.GET_JKINFO_PRESET_LIST, map1, new ResultCallback<DialogListItem>() {
                                    @Override
                                    public void onDataReceived(DialogListItem dialogListItem) {
                                        dissmissProgressDialog();
                                        // This nested call checks the numeric status 200, unlike
                                        // the insert above.
                                        if (dialogListItem.getStatus() == 200) {
                                            // All four lists are cleared and refilled from the
                                            // same response in the same order. Position i in each
                                            // list therefore describes the same preset.
                                            mPresetIdList.clear();
                                            mPresetNameList.clear();
                                            mPresetStatusList.clear();
                                            mPresetIndexList.clear();
                                            for (int i = 0; i < dialogListItem.getBody().getJkinfopresetList().size(); i++) {
                                                mPresetIdList.add(dialogListItem.getBody().getJkinfopresetList().get(i).getID());
                                            }
                                            for (int i = 0; i < dialogListItem.getBody().getJkinfopresetList().size(); i++) {
                                                mPresetNameList.add(dialogListItem.getBody().getJkinfopresetList().get(i).getPRESET_NAME());
                                            }
                                            for (int i = 0; i < dialogListItem.getBody().getJkinfopresetList().size(); i++) {
                                                mPresetStatusList.add(dialogListItem.getBody().getJkinfopresetList().get(i).getIS_SAVEED());
                                            }
                                            for (int i = 0; i < dialogListItem.getBody().getJkinfopresetList().size(); i++) {
                                                mPresetIndexList.add(dialogListItem.getBody().getJkinfopresetList().get(i).getPRESET_INDEX());
                                            }


                                            // The typed name and a saved status "Y" replace the
                                            // reloaded values at the selected position. The wheel
                                            // then shows the new name even if the reloaded entry
                                            // differs.
                                            mPresetNameList.set(loopView.getSelectedItem(), etFloder.getText().toString());
                                            mPresetStatusList.set(loopView.getSelectedItem(), "Y");
                                            mPresetIndexList.set(loopView.getSelectedItem(), mPresetIndexList.get(loopView.getSelectedItem()));
                                            // The id is looked up by presetIndex, not by the wheel
                                            // position. With the default presetIndex "1", this
                                            // reads list position 0; with "3", it reads position
                                            // 2.
                                            mPresetIdList.set(loopView.getSelectedItem(), mPresetIdList.get(Integer.parseInt(presetIndex) - 1));

                                            // setItems replaces the wheel contents. The previous
                                            // selection is read back and applied again so the
                                            // wheel does not jump.
                                            loopView.setItems(mPresetNameList);
                                            loopView.setItemsVisibleCount(7);
                                            loopView.setCurrentPosition(loopView.getSelectedItem());
                                            loopView.setInitPosition(loopView.getSelectedItem());

                                            // The current-preset fields are updated to the saved
                                            // entry. The id comes from the same presetIndex-based
                                            // position as above.
                                            presetId = mPresetIdList.get(Integer.parseInt(presetIndex) - 1);
                                            presetName = etFloder.getText().toString();
                                            presetStatus = "Y";

                                            // Call and save are only enabled once a preset is
                                            // stored, so both are switched on together with white
                                            // text.
                                            tvCall.setEnabled(true);
                                            tvCall.setClickable(true);
                                            tvSave.setEnabled(true);
                                            tvSave.setClickable(true);
                                            tvCall.setTextColor(Color.WHITE);
                                            tvSave.setTextColor(Color.WHITE);
                                            mPwMenu.dismiss();
                                        } else {
                                            // A non-200 reload only shows the exception text. The
                                            // lists keep their cleared-and-refilled contents up to
                                            // that point.
                                            Toast.makeText(getActivity(), dialogListItem.getException() + "", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(int i) {
                                        super.onError(i);
                                        dissmissProgressDialog();
                                        Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } else {
                                Toast.makeText(getActivity(), dialogListItem.getMessage() + "", Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onError(int i) {
                            super.onError(i);
                            dissmissProgressDialog();
                            Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPwMenu.dismiss();
            }
        });

    }

    /**
     * Deletes a collection category for the current user. On status 200 it reloads the collection
     * list; any other status clears the progress dialog with no message.
     */
    private void deleteCollectItem(String id) {
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("APP_USER_ID", getUserInfoId());
        map.put("ID", id);
        HttpUtil.post(this, ServerAddress.DELETE_COLLECTION_TYPE, map, new ResultCallback<NewModuleBean>() {
            @Override
            public void onDataReceived(NewModuleBean listItem) {
                dissmissProgressDialog();
                if (listItem.getStatus() == 200) {
                    Toast.makeText(getActivity(), "删除分类成功", Toast.LENGTH_SHORT).show();
                    loadCollectionList("");
                }
            }

            @Override
            public void onError(int i) {
                super.onError(i);
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Renames a category directly, without a dialog. It uses the same update request and reload as
     * changeCollectFolder.
     */
    private void changeCollectItem(String id, String name) {
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("APP_USER_ID", getUserInfoId());
        map.put("ID", id);
        map.put("NAME", name);
        HttpUtil.post(this, ServerAddress.UPDATE_COLLECTION_TYPE, map, new ResultCallback<NewModuleBean>() {
            @Override
            public void onDataReceived(NewModuleBean listItem) {
                dissmissProgressDialog();
                if (listItem.getStatus() == 200) {
                    Toast.makeText(getActivity(), "修改分类名称成功", Toast.LENGTH_SHORT).show();
                    loadCollectionList("");
                }
            }

            @Override
            public void onError(int i) {
                super.onError(i);
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows a rename dialog prefilled with the current name. The shared dialog field is replaced,
     * so any dialog it held before is no longer referenced here.
     */
    private void changeCollectFolder(String id, String name) {
        dialog = new CustomDialog(getActivity());
        dialog.setContentView(R.layout.dialog_new_folder);
        dialog.show();

        LinearLayout llOk;
        LinearLayout llCancel;
        EditText etFloder;
        llOk = dialog.findViewById(R.id.ll_ok);
        llCancel = dialog.findViewById(R.id.ll_cancel);
        etFloder = dialog.findViewById(R.id.et_folder);
        etFloder.setText(name);
        llOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etFloder.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入文件夹名称", Toast.LENGTH_SHORT).show();
                } else {
                    showProgressDialog("");
                    Map<String, String> map = new HashMap<>();
                    map.put("APP_USER_ID", getUserInfoId());
                    map.put("ID", id);
                    map.put("NAME", etFloder.getText().toString());
                    HttpUtil.post(this, ServerAddress.UPDATE_COLLECTION_TYPE, map, new ResultCallback<NewModuleBean>() {
                        @Override
                        public void onDataReceived(NewModuleBean listItem) {
                            dissmissProgressDialog();
                            // The dialog closes only on status 200. On any other status it stays
                            // open so the name can be edited and resent.
                            if (listItem.getStatus() == 200) {
                                Toast.makeText(getActivity(), "修改分类名称成功", Toast.LENGTH_SHORT).show();
                                loadCollectionList("");
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(int i) {
                            super.onError(i);
                            dissmissProgressDialog();
                            Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Confirmation dialog whose OK action is chosen by the category string. "deleteCollectItem"
     * cancels a collected video, and "deleteCollectFolder" deletes the category with the given id.
     * Any other value only closes the dialog.
     */
    public void deleteCollectVideo(DialogListItem.BodyBean.ChannelListBean channelListBean, String category) {
        dialog = new CustomDialog(getActivity());
        dialog.setContentView(R.layout.dialog_confirm);
        dialog.show();
        TextView tvTitle;
        LinearLayout tvOk;
        LinearLayout tvCancel;
        tvTitle = dialog.findViewById(R.id.tv_title);
        tvOk = dialog.findViewById(R.id.tv_ok);
        tvCancel = dialog.findViewById(R.id.tv_cancel);
        tvTitle.setText("是否确认删除");
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the chosen action runs, because those actions may
                // open their own progress dialog.
                dialog.dismiss();
                if ("deleteCollectItem".equals(category)) {
                    cancelCollectVideo1(channelListBean, false);
                } else if ("deleteCollectFolder".equals(category)) {
                    deleteCollectItem(channelListBean.getID());
                }

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Updates the four collection slots for one item code. Precondition: itemImageCode is not
     * null, since equals is called on it.
     */
    private void compareCollection(String itemImageCode) {
        // Each slot is checked on its own, so one code can mark several slots collected. A slot
        // whose id is set but does not match keeps its current icon and flag; only an empty id
        // resets it to not collected.
        if (itemImageCode.equals(mId1)) {
            mIvCollection1.setImageResource(R.drawable.ic_collected1);
            mCollect1 = true;
        } else if (TextUtils.isEmpty(mId1)) {
            mIvCollection1.setImageResource(R.drawable.ic_collection1);
            mCollect1 = false;
        }

        if (itemImageCode.equals(mId2)) {
            mIvCollection2.setImageResource(R.drawable.ic_collected1);
            mCollect2 = true;
        } else if (TextUtils.isEmpty(mId2)) {
            mIvCollection2.setImageResource(R.drawable.ic_collection1);
            mCollect2 = false;
        }

        if (itemImageCode.equals(mId3)) {
            mIvCollection3.setImageResource(R.drawable.ic_collected1);
            mCollect3 = true;
        } else if (TextUtils.isEmpty(mId3)) {
            mIvCollection3.setImageResource(R.drawable.ic_collection1);
            mCollect3 = false;
        }
        if (itemImageCode.equals(mId4)) {
            mIvCollection4.setImageResource(R.drawable.ic_collected1);
            mCollect4 = true;
        } else if (TextUtils.isEmpty(mId4)) {
            mIvCollection4.setImageResource(R.drawable.ic_collection1);
            mCollect4 = false;
        }

        // The resource list is reloaded only when the bottom dialog exists and a resource code is
        // known. An empty resCode skips the request.
        if (mBottomDialog != null && !TextUtils.isEmpty(resCode)) {
            loadResourceList(resCode);
        }
    }
}
