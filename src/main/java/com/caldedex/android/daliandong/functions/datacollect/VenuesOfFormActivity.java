/*
 * Adds or edits a venue record. When the screen is started with an "id" extra, it fetches the
 * stored record and fills the fields. Otherwise it starts blank, apart from the community and grid
 * details read from UserCenter. The category, business-nature and yes/no fields are filled through
 * SelectableListDialog pickers, and the category and nature lists come from one shared item-list
 * request keyed by a code. A photo is taken through PhotoSelectedHelper from a bottom popup, and
 * its path arrives in onActivityResult. Saving gathers every field into a string map, posts it
 * with two files, and closes the screen two seconds after a success.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caldedex.android.daliandong.network.vo.DetailResponse;
import com.caldedex.android.daliandong.network.vo.ItemListBean;
import com.caldedex.android.daliandong.network.vo.ManageNatResponse;
import com.caldedex.android.daliandong.network.vo.SaveResultResponse;
import com.caldedex.android.daliandong.network.vo.UserInfo;
import com.caldedex.android.daliandong.network.vo.YseOrNoItem;
import com.caldedex.android.daliandong.utils.HttpUtils;
import com.caldedex.android.daliandong.utils.PhotoSelectedHelper;
import com.caldedex.android.daliandong.utils.ResultCallback;
import com.caldedex.android.daliandong.utils.SetImageUtil;
import com.caldedex.android.daliandong.utils.SnackBarUtils;
import com.caldedex.android.daliandong.utils.TakePhtotUtils;
import com.caldedex.android.daliandong.utils.ToastUtils;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.caldedex.android.daliandong.widget.SelectableListDialog;
import com.raltaro.zhstz.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class VenuesOfFormActivity extends TileBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_save)
    ImageView mIvSave;
    @BindView(R.id.et_lxdh)
    EditText mEtLxdh;  //联系电话
    @BindView(R.id.et_bz)
    EditText mEtBz; //備注
    @BindView(R.id.et_jyxz)
    TextView mEtJyxz; //经营性质
    @BindView(R.id.et_csfzr)
    EditText mEtCsfzr;//场所负责人
    @BindView(R.id.et_csdz)
    EditText mEtCsdz; //场所地址
    @BindView(R.id.et_csmc)
    EditText mEtCsmc;//场所名称
    @BindView(R.id.communityTv)
    TextView communityTv;//社区
    @BindView(R.id.gridManTv)
    TextView gridManTv;//网格员
    @BindView(R.id.gridNameTv)
    TextView gridNameTv;//网格名称
    @BindView(R.id.gridTelTv)
    TextView gridTelTv;//网格员电话
    @BindView(R.id.grid_item_image)
    ImageView uploadImg;
    @BindView(R.id.fl_image)
    FrameLayout imageFl;
    @BindView(R.id.isSafeTv)
    TextView isSafeTv;
    @BindView(R.id.isLeaseTv)
    TextView isLeaseTv;
    @BindView(R.id.isBusinessTv)
    TextView isBusinessTv;
    @BindView(2131493518)
    TextView bigClsTv; //大类
    @BindView(2131493581)
    TextView smallClsTv;//小类
    @BindView(2131493588)
    TextView titleTv;
    @BindView(2131493646)
    EditText zzStatusEd;//组织情况
    @BindView(2131493441)
    EditText supDepEt;
    @BindView(2131493443)
    EditText supDepLeaderEt;
    @BindView(2131493445)
    EditText supDepManEt;

    @BindView(2131493442)
    EditText supDepEt1;
    @BindView(2131493444)
    EditText supDepLeaderEt1;
    @BindView(2131493446)
    EditText supDepManEt1;

    /**
     * Built anew each time the add-image control is tapped; its dismiss listener restores the
     * window alpha that initPopWindow lowered.
     */
    private PopupWindow mPwChangeAvatar;
    /**
     * Set only inside initPopWindow, so it stays null until the user has opened the photo popup at
     * least once.
     */
    private PhotoSelectedHelper mPhotoSelectedHelper;
    /**
     * Used only to delay finish after a successful save, so the success snackbar stays visible for
     * a while.
     */
    private Handler mHandler = new Handler();
    /**
     * Record id taken from the launching intent; empty or null means a new record. It decides the
     * title, whether the detail is loaded, whether ID and PIC_OLD are sent, and whether the "add"
     * event is posted.
     */
    private String venueId;
    /**
     * Read once in onCreate for the grid name; save reads the grid id from UserCenter again
     * instead of from this field.
     */
    private UserInfo.GirdBean gridBean;
    /**
     * Starts as an empty string, so JYXZ is sent empty when no business nature has been picked or
     * loaded.
     */
    private String manageNatId = "";//经营性质id
    /**
     * Seeded from the intent, then replaced by the loaded record or by a big-category pick. It is
     * also the list code for the small-category picker, so the small-category options follow the
     * chosen big category.
     */
    private String pType;//大类code
    private String type;//小类code
    private String bigClsId;
    private String smallClsId;
    /**
     * Holds the local path of a newly taken photo. The delete control clears it, and a compressed
     * file is attached on save only while it is non-empty.
     */
    private String mSelectPath;//添加图片的路径
    /**
     * Picture URL of the loaded record, sent back as PIC_OLD when an existing record is saved.
     */
    private String oldPath;//图片回传之前的路径


    @Override
    protected int getLayoutResId() {
        return com.caldedex.android.daliandong.R.layout.activity_tile_form_of_venues;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the BindView fields here, so none of them may be touched before this
        // call.
        ButterKnife.bind(this);

        // The same extra decides both the title shown here and whether loadDetail runs further
        // down.
        venueId = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(venueId)) {
            titleTv.setText("编辑九小场所");
        } else {
            titleTv.setText("添加九小场所");
        }
        Log.e("mating"," 获取详情用的 id = " + venueId);

        // Both codes come from the intent first; when editing, loadDetail overwrites them with the
        // values stored in the record.
        pType = getIntent().getStringExtra("pType");
        type = getIntent().getStringExtra("type");
        Log.e("mating", "九小编辑： pType = " + pType + " type = " + type);

        // These chained reads need a logged-in user with refreshed info and a grid already held by
        // UserCenter.
        communityTv.setText(UserCenter.get().getUserInfo().refreshedInfo.item.dname);//社区
        gridBean = UserCenter.get().getGird();
        gridNameTv.setText(gridBean.getName());//网格名称
        gridTelTv.setText(UserCenter.get().getUserInfo().getMobilephone());//网格员电话
        gridManTv.setText(UserCenter.get().getUserInfo().getRealName());//网格员

        if (!TextUtils.isEmpty(venueId)) {
            loadDetail();
        }
    }

    /**
     * Posts the record id and, on status 200, copies each stored value into its view. It keeps the
     * PTYPE, TYPE and JYXZ codes in their fields, so saving without new picks sends the same codes
     * back. A missing dysj body leaves the form untouched, and any other status shows the server's
     * exception text in a snackbar. A network or parse error only hides the loading dialog.
     */
    private void loadDetail() {
        showDialog("正在加载...");
        Map<String, String> options = new HashMap<>();

        options.put("ID", venueId);

        HttpUtils.post(this, "http://venues.example:8082/xly/app/dysj/getDysjById.html", options, new ResultCallback<DetailResponse>() {
            @Override
            public void onDataReceived(DetailResponse response) {
                hideDialog();
                if (200 == response.getStatus()) {
                    DetailResponse.BodyBean.DysjBean dysjBean = response.getBody().getDysj();
                    if (dysjBean != null) {
                        bigClsTv.setText(dysjBean.getPTYPE_NAME());
                        pType = dysjBean.getPTYPE();

                        smallClsTv.setText(dysjBean.getTYPE_NAME());
                        type = dysjBean.getTYPE();
                        
                        mEtCsmc.setText(dysjBean.getNAME());//场所名称
                        mEtCsdz.setText(dysjBean.getADDRESS());//场所地址
                        //经营性质
                        mEtJyxz.setText(dysjBean.getJYXZ_NAME());
                        // The view shows the nature name, while this id is what save sends as
                        // JYXZ.
                        manageNatId = dysjBean.getJYXZ();

                        zzStatusEd.setText(dysjBean.getZZQK());//组织情况
                        mEtCsfzr.setText(dysjBean.getFZR());//场所负责人
                        mEtLxdh.setText(dysjBean.getTEL());//联系电话
                        isSafeTv.setText(dysjBean.getIS_AQYH());//是否有安全隐患

                        supDepEt.setText(dysjBean.getZYJG_DEPART());
                        supDepLeaderEt.setText(dysjBean.getZYJG_LEADER());
                        supDepManEt.setText(dysjBean.getZYJG_JGRY());
                        supDepEt1.setText(dysjBean.getZYJG_DEPART1());
                        supDepLeaderEt1.setText(dysjBean.getZYJG_LEADER1());
                        supDepManEt1.setText(dysjBean.getZYJG_JGRY1());

                        isBusinessTv.setText(dysjBean.getIS_YY());//是否营业
                        isLeaseTv.setText(dysjBean.getIS_ZL());//是否出租
                        mEtBz.setText(dysjBean.getREMARK());//备注

                        // The preview is shown and the URL kept as oldPath only when the record
                        // has a picture.
                        if (!TextUtils.isEmpty(dysjBean.getPIC())) {
                            imageFl.setVisibility(View.VISIBLE);
                            Glide.with(VenuesOfFormActivity.this).load(dysjBean.getPIC())
                                    .into(uploadImg);

                            oldPath = dysjBean.getPIC();
                        }
                    }
                } else {
                    SnackBarUtils.showSnackBar(ivBack, response.getException());
                }
            }

            @Override
            public void onError(int errorType) {
                super.onError(errorType);
                hideDialog();
            }
        });
    }

    /**
     * One handler serves every bound clickable view and branches on the app's R ids. Back closes
     * the screen without saving. The three yes/no fields share one dialog, and the category and
     * nature fields share loadJyxz with different codes.
     */
    @OnClick({2131493166, 2131493568, 2131493052, 2131493156, 2131493155, 2131493154,
            2131493108, 2131492892, 2131493518, 2131493581})
    void onClick(View view) {
        int id = view.getId();
        if (id == com.caldedex.android.daliandong.R.id.iv_back) {
            finish();

        } else if (id == com.caldedex.android.daliandong.R.id.tv_save) {  //保存
            save();

        } else if (id == com.caldedex.android.daliandong.R.id.et_jyxz) {
            loadJyxz("请选择经营性质","DYSJJYXZ");

        } else if (id == com.caldedex.android.daliandong.R.id.isSafeTv) {  //是否有安全隐患
            showYseOrNoDialog(isSafeTv);

        } else if (id == com.caldedex.android.daliandong.R.id.isLeaseTv) {
            showYseOrNoDialog(isLeaseTv);

        } else if (id == com.caldedex.android.daliandong.R.id.isBusinessTv) {
            showYseOrNoDialog(isBusinessTv);

        } else if (id == com.caldedex.android.daliandong.R.id.grid_item_delete) {
            // Hiding the preview and clearing the path means save attaches no newly taken photo.
            imageFl.setVisibility(View.GONE);
            mSelectPath = null;

        } else if (id == com.caldedex.android.daliandong.R.id.addImg) {
            initPopWindow();

        } else if (id == com.caldedex.android.daliandong.R.id.tv_bigcls) {
            //大类接口
            loadJyxz("请选择大类","DYSJLX");

        } else if (id == com.caldedex.android.daliandong.R.id.tv_smallcls) {
            // Passing the current big-category code makes the server return only its sub-items.
            // For example, after picking a big category whose BIANMA is X, pcode X is sent here.
            loadJyxz("请选择小类",pType);
        }
    }

    /**
     * Creates a fresh helper and popup on each call and shows it at the bottom of the screen. The
     * camera choice dismisses the popup and asks the helper for a "take" capture under the user
     * id. The result comes back through onActivityResult.
     */
    public void initPopWindow() {
        mPhotoSelectedHelper = new PhotoSelectedHelper(this);
        View view = LayoutInflater.from(this).inflate(com.caldedex.android.daliandong.R.layout.tile_pw_avatar, null);
        mPwChangeAvatar = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);

        // Focusable, a background drawable and outside-touchable together let a tap outside the
        // popup, or the back key, dismiss it.
        mPwChangeAvatar.setFocusable(true);
        mPwChangeAvatar.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPwChangeAvatar.setOutsideTouchable(true);
        mPwChangeAvatar.setAnimationStyle(com.caldedex.android.daliandong.R.style.popwindow_anim_style);

        // Every way of closing the popup (camera, cancel, outside tap) passes through this
        // listener, so the dimming set below is always undone.
        mPwChangeAvatar.setOnDismissListener(() -> setWindowAlpha(1.0f));
        TextView tvCamera = view.findViewById(com.caldedex.android.daliandong.R.id.tv_camera);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPwChangeAvatar.dismiss();
                mPhotoSelectedHelper.imageSelection(UserCenter.get().getUserInfo().getUserId(), "take");
            }
        });
        TextView tvPhoto = view.findViewById(com.caldedex.android.daliandong.R.id.tv_photo);
        //屏蔽图库
        tvPhoto.setVisibility(View.GONE);
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPwChangeAvatar.dismiss();
                mPhotoSelectedHelper.imageSelection(UserCenter.get().getUserInfo().getUserId(), "pic");
            }
        });
        TextView tvCancel = view.findViewById(com.caldedex.android.daliandong.R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPwChangeAvatar.dismiss();
            }
        });
        // Dims the screen behind the popup until the dismiss listener resets it to 1.0.
        setWindowAlpha(0.7f);
        mPwChangeAvatar.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed capture leaves the current picture and path unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A form made again while the camera ran has no helper, and so no picture.
        if (requestCode == PhotoSelectedHelper.REQUEST_TAKE_PHOTO && mPhotoSelectedHelper != null && mPhotoSelectedHelper.getCaptureUri() != null) {
            // The capture Uri is turned into a file path for later compression in save. Results
            // with other request codes are ignored.
            mSelectPath = SetImageUtil.getPath(this, mPhotoSelectedHelper.getCaptureUri());
            imageFl.setVisibility(View.VISIBLE);
            Log.e("mating"," 拍照 返回路径 ： path = " + mSelectPath);
            Glide.with(this).load(mSelectPath).into(uploadImg);
        }
    }

    /**
     * Offers a two-item list, 是 then 否, with the first item preselected, and writes the chosen
     * title into the given TextView. That displayed text is exactly what save sends for IS_AQYH,
     * IS_ZL or IS_YY; for example, picking the second item sends 否.
     */
    private void showYseOrNoDialog(TextView textView) {
        List<YseOrNoItem> items = new ArrayList<>();
        YseOrNoItem yesItem = new YseOrNoItem("是");
        items.add(yesItem);
        YseOrNoItem noItem = new YseOrNoItem("否");
        items.add(noItem);

        new SelectableListDialog(this, "请选择", items, 0, position -> {
            textView.setText(items.get(position).getTitle());
        }).show();
    }

    /**
     * Fetches a parameter list whose pcode is the given code and shows it in a picker. The same
     * code then routes the choice: DYSJJYXZ fills the business nature, DYSJLX fills the big
     * category, and any other code fills the small category. Each branch stores the item's NAME in
     * a view and its BIANMA as the code that save sends.
     */
    private void loadJyxz(String title, String code) {
        //从接口获取选项列表
        showDialog("正在获取经营性质列表...");
        Map<String, String> options = new HashMap<>();
        options.put("pcode", code);
        // Sent as "Y" on every call, for all three pickers.
        options.put("is_show_all", "Y");
        HttpUtils.post(this, "http://venues.example:8082/xly/app/sysparam/getItemList.html", options, new ResultCallback<ManageNatResponse>() {
            @Override
            public void onDataReceived(ManageNatResponse response) {
                hideDialog();
                if (200 == response.getStatus()) {
                    List<ItemListBean> items = response.getBody().getItemList();
                    // The picker opens with the first item preselected and writes nothing until
                    // the user confirms a choice.
                    new SelectableListDialog(VenuesOfFormActivity.this, title, items, 0, position -> {
                        Log.e("mating", " 经营性质 ：" + items.get(position).getNAME());
                        if("DYSJJYXZ".equals(code) ){
                            mEtJyxz.setText(items.get(position).getNAME());
                            manageNatId = items.get(position).getBIANMA();
                        }else {
                            if("DYSJLX".equals(code) ){
                                bigClsTv.setText(items.get(position).getNAME());
                                pType = items.get(position).getBIANMA();
                            }else {
                                smallClsTv.setText(items.get(position).getNAME());
                                type = items.get(position).getBIANMA();
                            }
                        }

                    }).show();
                } else {
                    // On a non-200 status only a log line is written, so the user sees the dialog
                    // close with no picker and no message.
                    Log.e("mating","经营性质获取失败");
                }
            }

            @Override
            public void onError(int errorType) {
                super.onError(errorType);
                hideDialog();
            }
        });

    }

    /**
     * Builds the request map from the current views and fields, with no checks that anything is
     * filled in. Empty text fields are sent as empty strings. ID and PIC_OLD are added only when
     * editing. Community, grid and grid-member ids are read fresh from UserCenter at save time.
     */
    private void save() {
        showDialog("正在保存...");
        Map<String, String> options = new HashMap<>();

        if (!TextUtils.isEmpty(venueId)) {
            options.put("ID", venueId);
            if (!TextUtils.isEmpty(oldPath)) {
                options.put("PIC_OLD", oldPath);
            }
        }
        options.put("NAME", mEtCsmc.getText().toString());//场所名称

        options.put("PTYPE", pType);
        options.put("TYPE", type);

        options.put("COMMUNITY", UserCenter.get().getUserInfo().refreshedInfo.item.dname);//小区名称
        options.put("COMMUNITY_ID", UserCenter.get().getCurrentcommunityid());
        options.put("ADDRESS", mEtCsdz.getText().toString());//场所地址
        options.put("JYXZ", manageNatId);//经营性质
        options.put("ZZQK", zzStatusEd.getText().toString());//组织情况
        options.put("FZR", mEtCsfzr.getText().toString());//场所负责人
        options.put("TEL", mEtLxdh.getText().toString());//联系电话
        options.put("WG_ID", UserCenter.get().getGird().getId());//网格ID
        options.put("WGY_ID", UserCenter.get().getUserId());//网格员ID
        options.put("WGY_TEL", gridTelTv.getText().toString());//网格员电话
        options.put("IS_AQYH", isSafeTv.getText().toString());//是否有安全隐患
        options.put("ZYJG_DEPART", supDepEt.getText().toString());//责任机关 单位
        options.put("ZYJG_LEADER", supDepLeaderEt.getText().toString());//责任机关 领导班子
        options.put("ZYJG_JGRY", supDepManEt.getText().toString());//责任机关 机关人员

        options.put("ZYJG_DEPART1", supDepEt1.getText().toString());//责任机关1 单位
        options.put("ZYJG_LEADER1", supDepLeaderEt1.getText().toString());//责任机关 领导班子
        options.put("ZYJG_JGRY1", supDepManEt1.getText().toString());//责任机关 机关人员

        options.put("IS_ZL", isLeaseTv.getText().toString());//是否出租
        options.put("IS_YY", isBusinessTv.getText().toString());//是否营业
        options.put("REMARK", mEtBz.getText().toString());//备注


        //拍照Bitmap压缩成file
        File fileTake = null;
        
        // Compression runs only when a new photo was taken; otherwise the first file argument
        // stays null.
        if(!TextUtils.isEmpty(mSelectPath)) {
            fileTake = TakePhtotUtils.compressPicture(this, mSelectPath);
        }

        //设置路径
        File outputImage = new File (getExternalCacheDir() + "/image/");
        //判断路径是否存在
        if (!outputImage.exists()){
            outputImage.mkdir();
        }

        // The bundled ic_launcher.png asset is copied to test.png in that directory and sent as
        // the second file. If the copy fails, the trace is printed and the file object is still
        // passed on.
        File file = new File(getExternalCacheDir() + "/image/","test.png");
        try {
            InputStream inputStream = getAssets().open("ic_launcher.png");
            writeBytesToFile(inputStream, file);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The saving dialog shown at the start is hidden by this request's callbacks, not here.
        saveInfoWithFile(options, fileTake, file);
        
    }

    /**
     * Copies the stream into the file in 2048-byte chunks until read reports end of stream with
     * -1. An exception thrown while copying is logged and not rethrown. Only the output stream is
     * closed here, so closing the input stream is left to the caller.
     */
    public static void writeBytesToFile(InputStream is, File file) throws IOException {
        FileOutputStream fos = null;
        try {
            byte[] data = new byte[2048];
            int nbread = 0;
            fos = new FileOutputStream(file);

            while ((nbread = is.read(data)) > -1) {
                fos.write(data, 0, nbread);
            }
        }  catch (Exception ex) {
            Log.e("Exception", ex.getMessage());
        } finally {
            if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * Posts the map together with both files. On status 200 it shows a success snackbar and, for a
     * new record only, posts the "add" event tagged "data" on the default EventBus. It then
     * finishes the screen after 2000 ms. Any other status shows the server's exception text and
     * keeps the form open so it can be saved again.
     */
    private void saveInfoWithFile(Map<String, String> options, File file, File file1) {
        HttpUtils.postFiles(this, "http://venues.example:8082/xly/app/dysj/save.html", options, file, file1, new ResultCallback<SaveResultResponse>() {
            @Override
            public void onDataReceived(SaveResultResponse response) {
                hideDialog();
                if (200 == response.getStatus()) {
                    SnackBarUtils.showSnackBar(ivBack, "保存成功");

                    if (TextUtils.isEmpty(venueId)) {//新增
                        EventBus.getDefault().post("add", "data");
                    }
                    mHandler.postDelayed(() -> finish(), 2000);
                } else {
                    SnackBarUtils.showSnackBar(ivBack, response.getException());
                }
            }

            @Override
            public void onError(int errorType) {
                super.onError(errorType);
                hideDialog();

                //数据解析出错
                if (errorType == ResultCallback.ERROR_PARSE) {
                    ToastUtils.showLong("数据解析出错");
                }
            }
        });
    }
}
