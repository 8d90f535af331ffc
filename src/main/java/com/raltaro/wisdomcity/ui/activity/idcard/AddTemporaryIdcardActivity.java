/*
 * Collects a temporary ID card application. onCreate prefills the form from the logged-in user and
 * sends three server requests: the notice text, the street and community tree, and the police
 * stations. Each answer comes back through its own handler field. The street picker, the police
 * dialog and the image grid fill the rest of the form. submitData checks the fields and posts them
 * as one string. When handlerSubmit sees success, it passes the returned data to upload as refId,
 * so the attached images go to the server in a second request tied to that record, and the screen
 * closes once that request succeeds.
 */
package com.raltaro.wisdomcity.ui.activity.idcard;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.image.GlideEngine;
import com.raltaro.wisdomcity.adapter.image.GridImageAdapter;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.dialog.ConfirmListDialog;
import com.raltaro.wisdomcity.entity.activityRecords.PoliceEntity;
import com.raltaro.wisdomcity.entity.common.GridSelectBean;
import com.raltaro.wisdomcity.entity.idcard.IdcardNoticeEntity;
import com.raltaro.wisdomcity.entity.ssp.StreetType;
import com.raltaro.wisdomcity.listener.DragListener;
import com.raltaro.wisdomcity.ui.activity.FullyGridLayoutManager;
import com.raltaro.wisdomcity.ui.login.LoginUserActivity;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.OkHttp3Util;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.utils.Tips;
import com.raltaro.wisdomcity.utils.Utils;
import com.raltaro.wisdomcity.view.CommonNavigationBar;
import com.raltaro.wisdomcity.view.ScrollRecycleView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen state lives in fields shared between the click handlers and the four network handlers
 * below. The handlers write the lists and the chosen station, and submitData reads them.
 */
public class AddTemporaryIdcardActivity extends BaseActivity {
    /**
     * The sex dialog sets this, but submitData overwrites it from tvSexValue's text, so a sex
     * prefilled from the user profile also counts.
     */
    String sex;
    /**
     * Starts as "" so that the isEmpty check in submitData works before any station is picked.
     * Only the police dialog in initPoliceSelect changes these two values.
     */
    String adminOrgId="";
    String adminOrgName="";
    @BindView(R.id.commonNavigationBar)
    CommonNavigationBar commonNavigationBar;
    @BindView(R.id.tvpoliceValue)
    TextView tvpoliceValue;
    @BindView(R.id.rlPolice)
    RelativeLayout rlPolice;
    /**
     * Not bound by ButterKnife; initAdapterImg looks it up by id.
     */
    private ScrollRecycleView recyclerViewImg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvSexValue)
    TextView tvSexValue;
    @BindView(R.id.llSex)
    LinearLayout llSex;
    @BindView(R.id.tvNation)
    TextView tvNation;
    @BindView(R.id.etNation)
    EditText etNation;
    @BindView(R.id.tvIdcard)
    TextView tvIdcard;
    @BindView(R.id.etIdcard)
    EditText etIdcard;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvNationAddress)
    TextView tvNationAddress;
    @BindView(R.id.etNationAddress)
    EditText etNationAddress;
    @BindView(R.id.tvStreet)
    TextView tvStreet;
    @BindView(R.id.rlStreet)
    RelativeLayout rlStreet;
    /**
     * A TextView, not an input: only the street picker's selection writes this and etCommunity.
     */
    @BindView(R.id.etStreet)
    TextView etStreet;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.rlCommunity)
    RelativeLayout rlCommunity;
    @BindView(R.id.etCommunity)
    TextView etCommunity;
    @BindView(R.id.tvGetWay)
    TextView tvGetWay;
    @BindView(R.id.tvGetWayValue)
    TextView tvGetWayValue;
    @BindView(R.id.llGetWay)
    LinearLayout llGetWay;

    @BindView(R.id.etApplyForReason)
    EditText etApplyForReason;
    @BindView(R.id.tvApplyForReason)
    TextView tvApplyForReason;
    @BindView(R.id.rlSubmit)
    RelativeLayout rlSubmit;
    private static final String TAG = AddTemporaryIdcardActivity.class.getSimpleName();
    private GridImageAdapter adapter;
    /**
     * Never reassigned here, so every submission sends getType:self.
     */
    private String getType = "self";

    private ItemTouchHelper mItemTouchHelper;
    private DragListener mDragListener;
    private PopupWindow pop;
    /**
     * handlerStreet replaces this list wholesale. Each entry's getAddList holds that street's
     * communities, which feed the picker's second column.
     */
    private List<StreetType> streetTypeList=new ArrayList<>();
    /**
     * Second picker column, one inner list per street, at the same index as the street in
     * streetTypeList.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    private String userName ;
    private String cardNum ;
    private String phone ;
    private String address ;
    private String nation ;
    private String applyCause ;
    private String applyUser ;
    private String applyPhone ;
    private String applyDate ;
    private String street ;
    private String village ;
    private Dialog dialogNotice;
    private View viewNotice;
    private TextView tvContent, tvCancel, tvSure;
    /**
     * Caps both the grid adapter and the gallery picker at 9 images.
     */
    private int maxSelectNum = 9;
    /**
     * Synced from adapter.getData() before a submit and on each preview click; upload reads it
     * after a successful submit.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int chooseMode = PictureMimeType.ofAll();
    private PictureCropParameterStyle mCropParameterStyle;
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    private PictureParameterStyle mPictureParameterStyle;
    private boolean isWeChatStyle = false;
    private boolean isUpward = false; // 是否向上滑动
    private int themeId;
    private boolean needScaleBig = true;//当前页面内所有已选图片，点击预览或者勾选时，微信是否需要动画演示
    private boolean needScaleSmall = true;//当前页面作为二级页面时，返回动画退出时，微信是否需要动画演示
    private int language = -1;
    private int animationMode = -1;


    /**
     * Filled by handlerPolice; initPoliceSelect receives it as a parameter rather than reading
     * this field.
     */
    private List<PoliceEntity> policeEntityList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_temporary_idcard);
        ButterKnife.bind(this);
        commonNavigationBar=findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("临时身份证申请");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        // Both nav icons route to onClick below, which handles only iv_right itself and hands
        // every other id to super.onClick.
        commonNavigationBar.iv_left.setOnClickListener(this);
        commonNavigationBar.iv_right.setImageResource(R.drawable.icon_idcard_list);
        commonNavigationBar.iv_right.setOnClickListener(this);

        // Each option's key and value are the same text, so storing getKey gives the label shown.
        tvSexValue.setOnClickListener(v->{
            List<GridSelectBean> gridSelectBeanList=new ArrayList<>();
            GridSelectBean gridSelectBean1=new GridSelectBean("男","男");
            GridSelectBean gridSelectBean2=new GridSelectBean("女","女");
            gridSelectBeanList.add(gridSelectBean1);
            gridSelectBeanList.add(gridSelectBean2);
            ConfirmListDialog confirmListDialog=new ConfirmListDialog(AddTemporaryIdcardActivity.this);
            confirmListDialog.setTitleStr("请选择").setList(gridSelectBeanList).setConfirmListDialogListener((view, model) -> {
                sex=model.getKey();
                tvSexValue.setText(sex);
            }).show();
        });

        // The three requests are only sent here; their results arrive later in handler,
        // handlerStreet and handlerPolice. Only getNoticeData opens the wait dialog.
        getNoticeData();

        initIdcarData();

        getStreetType();

        initAdapterImg();

        getPoliceData();

    }

    /**
     * Skips everything when no user is loaded. A null profile field becomes "" so the form shows
     * blank instead of the text "null".
     */
    private void initIdcarData()
    {

        if(PublicVariable.USER_INFO!=null)
        {
            etName.setText(PublicVariable.USER_INFO.getUserName()==null?"":PublicVariable.USER_INFO.getUserName());
            tvSexValue.setText(PublicVariable.USER_INFO.getSex()==null?"":PublicVariable.USER_INFO.getSex());
            etPhone.setText(PublicVariable.USER_INFO.getPhone()==null?"":PublicVariable.USER_INFO.getPhone());
            etIdcard.setText(PublicVariable.USER_INFO.getCardId()==null?"":PublicVariable.USER_INFO.getCardId());
            etNationAddress.setText(PublicVariable.USER_INFO.getAddress()==null?"":PublicVariable.USER_INFO.getAddress());
            etNation.setText(PublicVariable.USER_INFO.getNation()==null?"":PublicVariable.USER_INFO.getNation());
        }
    }

    /**
     * Called only after a non-empty police list arrives, so the station row has no click listener
     * until then. The options are rebuilt from the list on each click, with orgId as key and
     * orgName as value.
     */
    private void initPoliceSelect(List<PoliceEntity> policeEntityList)
    {
        tvpoliceValue.setOnClickListener(view->{
            List<GridSelectBean> gridSelectBeanList=new ArrayList<>();
            GridSelectBean gridSelectBean;
            if(policeEntityList!=null&&policeEntityList.size()>0)
            {
                for(int i=0;i<policeEntityList.size();i++)
                {
                    gridSelectBean=new GridSelectBean(policeEntityList.get(i).getOrgName(),policeEntityList.get(i).getOrgId());
                    gridSelectBeanList.add(gridSelectBean);
                }
            }
            ConfirmListDialog confirmListDialog=new ConfirmListDialog(this);
            // The picked key is the id that submitData checks and sends as handOrgId; the value is
            // the name shown and sent as handOrgName.
            confirmListDialog.setTitleStr("请选择").setList(gridSelectBeanList).setConfirmListDialogListener((view1, model) -> {
                adminOrgName=model.getValue();
                adminOrgId=model.getKey();
                tvpoliceValue.setText(adminOrgName);
            }).show();
        });
    }

    /**
     * Asks the query-by-code endpoint for the police sort code, narrowed by "type:card". The
     * answer goes to handlerPolice.
     */
    private void getPoliceData()
    {
        HashMap<String, Object> kv = new HashMap<String, Object>();
        kv.put(CODE.CODE_SORT_CODE,CODE.CODE_POLICE_DATA);
        kv.put(CODE.CODE_MOBILE_PARM,"type:card");

        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE
                , kv, new APIHelper.CommonCallback(handlerPolice), null);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_right:
                startActivity(new Intent(this, TemporaryIdcardListActivity.class));
                break;
            default:
                break;
        }
    }



    /**
     * Both rows open the same two-column picker, which sets street and community together, so
     * either row can change both.
     */
    @OnClick({R.id.rlStreet, R.id.rlCommunity, R.id.rlSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlStreet:
                showPickerView();
                break;
            case R.id.rlCommunity:
                showPickerView();
                break;
            case R.id.rlSubmit:
                submitData();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one with a toast naming it,
     * so the user fixes one field at a time. Photos are checked last.
     */
    private void submitData()
    {
        // Takes the adapter's current list so that images removed from the grid are not counted.
        selectList=adapter.getData();
        userName = etName.getText().toString();
        if(userName.isEmpty())
        {
            Tips.show("请输入姓名");
            return;
        }
        sex = tvSexValue.getText().toString();
        if(sex.isEmpty())
        {
            Tips.show("请选择性别");
            return;
        }
        nation = etNation.getText().toString();
        if(nation.isEmpty())
        {
            Tips.show("请输入民族");
            return;
        }
        cardNum = etIdcard.getText().toString();
        if(cardNum.isEmpty())
        {
            Tips.show("请输入身份证号");
            return;
        }
        phone = etPhone.getText().toString();
        if(phone.isEmpty())
        {
            Tips.show("请输入电话");
            return;
        }
        address = etNationAddress.getText().toString();
        if(address.isEmpty())
        {
            Tips.show("请输入户籍地址");
            return;
        }
        street = etStreet.getText().toString();
        if(street.isEmpty())
        {
            Tips.show("请输入街道");
            return;
        }
        village = etCommunity.getText().toString();
        if(village.isEmpty())
        {
            Tips.show("请输入村/社区");
            return;
        }
        // Checks the id, not the visible text, because only a dialog pick sets the id.
        if(adminOrgId.isEmpty())
        {
            Tips.show("请选择管辖派出所");
            return;
        }
        applyCause = etApplyForReason.getText().toString();
        if(applyCause.isEmpty())
        {
            Tips.show("请输入申请原因");
            return;
        }
        // Only reached once every text field and the station have passed. Without at least one
        // image, nothing is sent.
        if(selectList.size()>0) {
            // Fields are joined as key:value pairs with "$" between pairs, e.g.
            // userName:A$sex:男$nation:B$handOrgId:7$... in the order appended here.
            StringBuilder data = new StringBuilder();
            data.append("userName:").append(userName);
            data.append("$sex:").append(sex);
            data.append("$nation:").append(nation);
            data.append("$handOrgId:").append(adminOrgId);
            data.append("$handOrgName:").append(adminOrgName);
            data.append("$cardNum:").append(cardNum);
            data.append("$phone:").append(phone);
            data.append("$address:").append(address);
            data.append("$street:").append(street);
            data.append("$village:").append(village);
            data.append("$getType:").append(getType);
            data.append("$applyCause:").append(applyCause);
            // The applicant fields come from the logged-in user, not from the form. The form may
            // describe someone else, and opens without a user loaded too: then sign in first.
            if(PublicVariable.USER_INFO==null)
            {
                startActivity(new Intent(this, LoginUserActivity.class));
                return;
            }
            data.append("$applyUser:").append(PublicVariable.USER_INFO.getUserName());
            data.append("$applyPhone:").append(PublicVariable.USER_INFO.getPhone());
            data.append("$applyUserId:").append(PublicVariable.USER_INFO.getUserId());
            // The wait dialog stays open through the submit and, on success, through the upload;
            // handlerSubmit or the upload callbacks hide it.
            showWaitDialog("正在提交...");
            HashMap<String, Object> map = new HashMap<String, Object>();
            // Uses literal key names here, while the GET requests use the CODE constants.
            map.put("sortCode", CODE.CODE_APPLY_CARD);
            map.put("mobileParm", data.toString());
            // The server's reply goes to handlerSubmit, whose success branch starts the image
            // upload.
            new APIHelper().postJson(0, "1", APIConstant.API_INSERT_SUBMIT, map, ""
                    , new APIHelper.ResultCallback(handlerSubmit), null);
        }else{
            showToast("请上传身份证或户口本照片",Toast.LENGTH_SHORT,Gravity.CENTER);
        }
    }


    // 街道、村/社区选择
    private void showPickerView()
    {
        // options1 indexes the street and options2 its community. A street with no communities
        // leaves both fields unchanged, so one can never be set without the other.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if(streetTypeList.get(options1).getAddList()!=null&&streetTypeList.get(options1).getAddList().size()>0)
                {
                    etStreet.setText(streetTypeList.get(options1).getOrgName());
                    etCommunity.setText(streetTypeList.get(options1).getAddList().get(options2).getOrgName());
                }
            }
        }).setSelectOptions(0)
                .setOutSideCancelable(false)
                .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // Shows nothing until handlerStreet has filled the list, so a tap before the street data
        // arrives has no effect.
        if(streetTypeList!=null&&streetTypeList.size()>0)
        {

            for(int i=0;i<streetTypeList.size();i++)
            {
                // Every street adds an entry to the second column, an empty one when it has no
                // communities, so the second-column lists line up with the streets.
                ArrayList<String> options2Items01 = new ArrayList<>();
                if(streetTypeList.get(i).getAddList()!=null&&streetTypeList.get(i).getAddList().size()>0) {
                    for (int j = 0; j < streetTypeList.get(i).getAddList().size(); j++) {
                        options2Items01.add(streetTypeList.get(i).getAddList().get(j).getOrgName());
                    }
                }
                options2Items.add(options2Items01);
            }
            if(options2Items!=null&&options2Items.size()>0)
            {
                pvOptions.setPicker(streetTypeList, options2Items);
            }
            else{
                pvOptions.setPicker(streetTypeList);
            }
            pvOptions.show();
        }
    }



    /**
     * The answer goes to handlerStreet, which only stores the list; the picker reads it the next
     * time it opens.
     */
    private void getStreetType() {

        HashMap<String, Object> kv = new HashMap<String, Object>();
        kv.put("sortCode","streetList");
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE_REL_PAGE
                , kv, new APIHelper.CommonCallback(handlerStreet), null);
    }

    /**
     * Sets up the image grid: four columns with 8dp gaps, converted to pixels for the decoration.
     * The add tile calls onAddPicClickListener, and a tap on an image opens the library's preview.
     */
    private void initAdapterImg() {
        recyclerViewImg = findViewById(R.id.recyclerViewImg);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerViewImg.setLayoutManager(manager);
        recyclerViewImg.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        adapter = new GridImageAdapter(Utils.getContext(), onAddPicClickListener);
        adapter.setSelectMax(maxSelectNum);
        recyclerViewImg.setAdapter(adapter);
        adapter.setOnItemClickListener((v, position) -> {
            selectList = adapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                PictureMimeType.getMimeType(pictureType);
                // The preview opens on the tapped image but pages through the whole selection;
                // isNotPreviewDownload(true) turns off the save button in the preview.
                PictureSelector.create(AddTemporaryIdcardActivity.this).themeStyle(R.style.picture_default_style).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(true).imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
            }
        });
    }

    /**
     * Sends every selected image in one request. refId links the files to the application record
     * that handlerSubmit got back. The callback may run off the main thread, so each branch
     * switches to the UI thread before touching the dialog or toasts.
     */
    private void  upload(String ref)
    {
        HashMap<String, String> params = new HashMap<>();

        if(selectList.size()!=0) {
            showWaitDialog("正在上传文件...");
            List<File> fileList = new ArrayList<>();

            for (int i = 0; i < selectList.size(); i++) {
                // E.g. a null or "" real path falls back to getPath, so each selected item gives
                // exactly one File.
                if (selectList.get(i).getRealPath() != null && !selectList.get(i).getRealPath().isEmpty()) {
                    fileList.add(new File(selectList.get(i).getRealPath()));
                } else {
                    fileList.add(new File(selectList.get(i).getPath()));
                }
            }
            // Together with the files, this sends refId, the logged-in user's id and name, and
            // storagePlace "both".
            params.put("refId", ref);
            params.put("userId", PublicVariable.USER_INFO.getUserId());
            params.put("userName", PublicVariable.USER_INFO.getUserName());
            params.put("storagePlace", "both");
            OkHttp3Util.uploadMoreFile(APIConstant.API_UploadImage, fileList, "file", params, new okhttp3.Callback() {

                @Override
                public void onFailure(Call call, IOException e) {

                    e.printStackTrace();
                    // runOnUiThread is needed because views, dialogs and toasts must be handled on
                    // the main thread.
                    AddTemporaryIdcardActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideWaitDialog();
                            Tips.show(getResources().getString(R.string.netRequestError));
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only the status is read, so the body is closed at once to release the
                    // connection.
                    response.close();
                    // isSuccessful means an HTTP 2xx status. The body is not read, so any 2xx
                    // counts as success.
                    if (response.isSuccessful()) {
                        AddTemporaryIdcardActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideWaitDialog();
                                Toast.makeText(AddTemporaryIdcardActivity.this, "上传成功！！", Toast.LENGTH_SHORT).show();
                                // The screen closes only after both the form and the images are on
                                // the server.
                                finish();
                            }
                        });

                    } else {
                        AddTemporaryIdcardActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideWaitDialog();
                                Tips.show(getResources().getString(R.string.netRequestError));
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Builds the notice dialog from the given text. Sure only closes it and leaves the user on the
     * form; Cancel also finishes the activity, so the user must accept the notice before applying.
     */
    private void initNoticeView(String content)
    {
        dialogNotice=new Dialog(this);
        viewNotice=LayoutInflater.from(this).inflate(R.layout.dialog_notice,null);
        TextView tvTitle=viewNotice.findViewById(R.id.tvTitle);
        tvSure=viewNotice.findViewById(R.id.tvSure);
        tvCancel=viewNotice.findViewById(R.id.tvCancel);
        tvContent=viewNotice.findViewById(R.id.tvContent);
        tvContent.setText(content);
        // A transparent window background lets the inflated layout draw its own background and
        // corners.
        dialogNotice.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogNotice.setContentView(viewNotice);
        // Back and outside taps cannot close it, so the only ways out are the two buttons.
        dialogNotice.setCancelable(false);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogNotice.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialogNotice.dismiss();
            }
        });
        dialogNotice.show();
    }

    /**
     * Asks for the system parameter detailCode:cardNotice. The wait dialog opened here is closed
     * in handler's finally block, whatever the answer holds.
     */
    private void getNoticeData()
    {
        showWaitDialog();
        HashMap<String, Object> kv = new HashMap<String, Object>();
        kv.put(CODE.CODE_SORT_CODE,CODE.CODE_SYS_PARAM);
        kv.put(CODE.CODE_MOBILE_PARM,"detailCode:cardNotice");
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE
                , kv, new APIHelper.CommonCallback(handler), null);
    }


    /**
     * Static with a weak reference, so the picker's stored callback does not keep the adapter or
     * screen in memory. If the adapter is gone, the result is dropped.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
                Log.i(TAG, "是否压缩:" + media.isCompressed());
                Log.i(TAG, "压缩:" + media.getCompressPath());
                Log.i(TAG, "原图:" + media.getPath());
                Log.i(TAG, "是否裁剪:" + media.isCut());
                Log.i(TAG, "裁剪:" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i(TAG, "Size: " + media.getSize());
            }
            if (mAdapterWeakReference.get() != null) {
                // Replaces the grid's list rather than appending. The picker was given the current
                // selection through selectionData, so its result carries the images chosen earlier
                // too.
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    /**
     * Takes "data" as a list of notices and shows the first one's detailValue. An empty list or a
     * null value shows no dialog, and the form stays open.
     */
    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int action, Response res, Object desc, String message, Map<String, Object> jsonObject) {
            try {
                JSONObject res_json = new JSONObject(message);
                String data = res_json.getString("data");
                List<IdcardNoticeEntity> idcardNoticeEntityList;
                Gson gson = new Gson();
                idcardNoticeEntityList = gson.fromJson(data, new TypeToken<List<IdcardNoticeEntity>>() {
                }.getType());
                if(idcardNoticeEntityList!=null&&idcardNoticeEntityList.size()>0){
                    IdcardNoticeEntity idcardNoticeEntity=idcardNoticeEntityList.get(0);

                    if(idcardNoticeEntity!=null&&idcardNoticeEntity.getDetailValue()!=null)
                    {
                        initNoticeView(idcardNoticeEntity.getDetailValue());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs after both success and JSON failure, so the wait dialog from getNoticeData
                // never stays open.
                hideWaitDialog();
            }
        }

    };

    /**
     * Stores the station list and wires up the station selector only when it is non-empty. On
     * failure, the network error tip follows the base handling.
     */
    private APIHelper.UIActivityHandler handlerPolice = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int action, Response res, Object desc, String message, Map<String, Object> jsonObject) {
            try {
                JSONObject res_json = new JSONObject(message);
                String data = res_json.getString("data");
                Gson gson = new Gson();
                policeEntityList=gson.fromJson(data, new TypeToken<List<PoliceEntity>>() {
                }.getType());
                if (policeEntityList != null && policeEntityList.size() != 0) {
                    initPoliceSelect(policeEntityList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }

        @Override
        public void onRequestFailure(int action, Response res, Object desc, String message, Map<String, Object> jsonObject) {
            super.onRequestFailure(action, res, desc, message, jsonObject);
            Tips.show(getResources().getString(R.string.netRequestError));
        }
    };

    /**
     * The "success" flag decides the path. If true, a toast is shown and "data" goes to upload as
     * refId, with the wait dialog still open. If false, the dialog closes and the server's
     * "message" is shown. A JSON error only closes the dialog.
     */
    private APIHelper.UIActivityHandler handlerSubmit = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int action, Response res, Object desc, String message, Map<String, Object> jsonObject) {
            try {
                try {
                    JSONObject res_json = new JSONObject(message);
                    String data = res_json.getString("data");
                    String tips = res_json.getString("message");
                    boolean success=res_json.getBoolean("success");
                    if(success)
                    {
                        Toast.makeText(AddTemporaryIdcardActivity.this,R.string.submitSuccess,Toast.LENGTH_SHORT).show();
                        upload(data);
                    }else{
                        hideWaitDialog();
                        Toast.makeText(AddTemporaryIdcardActivity.this,tips,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideWaitDialog();
                }
            } finally {
            }
        }
    };


    /**
     * Only replaces the stored list and updates no view, so the new streets show up the next time
     * the picker opens.
     */
    private APIHelper.UIActivityHandler handlerStreet = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int action, Response res, Object desc, String message, Map<String, Object> jsonObject) {
            try {
                try {
                    JSONObject res_json = new JSONObject(message);
                    String data = res_json.getString("data");
                    Gson gson = new Gson();
                    streetTypeList=gson.fromJson(data,new TypeToken<List<StreetType>>(){}.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } finally {
            }
        }
    };


    /**
     * Opens the gallery for images only, choosing 1 to maxSelectNum of them, with a camera tile
     * and no crop or compression. themeId, language, animationMode and the three style objects are
     * never assigned in this class, so the picker gets their initial values.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(AddTemporaryIdcardActivity.this).openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine()).theme(themeId)
                    .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .setLanguage(language)// 设置语言，默认中文
                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                    .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                    .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                    .setRecyclerAnimationMode(animationMode)// 列表动画效果
                    .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                    .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .maxVideoSelectNum(1)
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高,默认为true
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高,默认为false
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isOriginalImageControl(false)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .isPreviewVideo(true)
                    .isEnablePreviewAudio(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(false)// 是否压缩
                    .synOrAsy(false)//同步true或异步false 压缩 默认同步
                    .selectionData(adapter.getData())// 是否传入已选图片
                    .cutOutQuality(90)// 裁剪输出质量 默认100
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(new MyResultCallback(adapter));
        }
    };



}
