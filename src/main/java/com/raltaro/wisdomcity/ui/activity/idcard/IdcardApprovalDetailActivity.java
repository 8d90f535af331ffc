/*
 * Shows one temporary ID card application and lets the operator move it through its approval
 * states. onCreate reads cardId and state from the launching Intent and sends three queries:
 * application details, attached files and stored payment QR code files. Their handlers fill the
 * text fields and two image grids, and the bottom bar that matches the state is shown. Each action
 * button opens a confirmation dialog whose positive button sends a state update; its handler then
 * switches the state field and the visible bar, except returning, which closes the screen.
 * Accepting also needs a QR image picked through PictureSelector: a record is inserted first, then
 * the image is uploaded under the returned id and the stored QR grid is reloaded.
 */
package com.raltaro.wisdomcity.ui.activity.idcard;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.raltaro.wisdomcity.adapter.image.MyGridImageAdapter;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.constants.STATE;
import com.raltaro.wisdomcity.dialog.CustomDialog;
import com.raltaro.wisdomcity.entity.common.FilesEntity;
import com.raltaro.wisdomcity.entity.idcard.TemporaryIdcardBean;
import com.raltaro.wisdomcity.entity.ssp.SSPBean;
import com.raltaro.wisdomcity.listener.DragListener;
import com.raltaro.wisdomcity.ui.activity.FullyGridLayoutManager;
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
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 临时身份证审批页面
 */
public class IdcardApprovalDetailActivity extends BaseActivity {

    /**
     * Static so that the static MyResultCallback can log with it; getSimpleName yields
     * "IdcardApprovalDetailActivity".
     */
    private static final String TAG = IdcardApprovalDetailActivity.class.getSimpleName();
    /**
     * Id of the application, taken from the "cardId" Intent extra and sent in every query and
     * update. If the extra is missing it stays empty and no query is made.
     */
    private String cardId = "";
    /**
     * Current workflow state: it starts as "C", is overwritten by the "state" extra, and is
     * advanced by the receive, work and finish handlers so that it matches the bar shown. Only
     * initData reads it.
     */
    private String state = "C";

    private PopupWindow pop;
    @BindView(R.id.commonNavigationBar)
    CommonNavigationBar commonNavigationBar;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvSexValue)
    TextView tvSexValue;
    @BindView(R.id.llSex)
    LinearLayout llSex;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.etName)
    TextView etName;
    @BindView(R.id.tvNation)
    TextView tvNation;
    @BindView(R.id.etNation)
    TextView etNation;
    @BindView(R.id.tvIdcard)
    TextView tvIdcard;
    @BindView(R.id.etIdcard)
    TextView etIdcard;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etPhone)
    TextView etPhone;
    @BindView(R.id.tvNationAddress)
    TextView tvNationAddress;
    @BindView(R.id.etNationAddress)
    TextView etNationAddress;
    @BindView(R.id.tvStreet)
    TextView tvStreet;
    @BindView(R.id.etStreet)
    TextView etStreet;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.etCommunity)
    TextView etCommunity;
    @BindView(R.id.tvApplyDate)
    TextView tvApplyDate;
    @BindView(R.id.etApplyDate)
    TextView etApplyDate;
    @BindView(R.id.tvApplyForReason)
    TextView tvApplyForReason;
    @BindView(R.id.etApplyForReason)
    TextView etApplyForReason;
    @BindView(R.id.tvGetWayValue)
    TextView tvGetWayValue;

    private List<SSPBean.AddListBean> addListBeanList = new ArrayList<>();
    /**
     * Builds the four-column grid of the application's attached images, which handlerFiles fills
     * later; tapping a tile previews the adapter's current list, starting at the tapped tile.
     */
    private void initAdapterImg(){
        recyclerViewImg = findViewById(R.id.recyclerViewImg);

        // The layout manager and GridSpacingItemDecoration both use 4 spans so the spacing lines
        // up with the columns; the 8 dp gap is converted to pixels for the device, e.g. 16 px at
        // density 2.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerViewImg.setLayoutManager(manager);
        recyclerViewImg.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        // The add tile of this grid runs onAddPicClickListener.
        adapter = new MyGridImageAdapter(Utils.getContext(), onAddPicClickListener);
        adapter.setSelectMax(maxSelectNum);// 设置最大数量
        recyclerViewImg.setAdapter(adapter);
        adapter.setOnItemClickListener((v, position) -> {
            // Re-reads the adapter's list so the preview shows what the grid holds now rather than
            // an older copy of selectList.
            selectList = adapter.getData();
            // Guards the get(position) below; an empty list opens no preview.
            if (selectList.size() > 0) {
                PictureMimeType.getMimeType(selectList.get(position).getMimeType());
                // 预览图片
                PictureSelector.create(IdcardApprovalDetailActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
    }

    private MyGridImageAdapter adapter;
    private RecyclerView recyclerViewImg;
    /**
     * Attached images; handlerFiles appends the server's files here and hands this same list to
     * adapter.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Cap of 9 applied to all three grids and to the attachment picker; the QR picker itself
     * limits a pick to 1.
     */
    private int maxSelectNum = 9;

    private int themeId;
    private int chooseMode = PictureMimeType.ofAll();
    /**
     * 是否微信样式
     */
    private boolean isWeChatStyle = false;
    /**
     * 动画效果
     */
    private int animationMode = -1;
    /**
     * 是否支持放大裁剪
     */
    private boolean needScaleBig = true;
    /**
     * 是否支持缩小裁剪
     */
    private boolean needScaleSmall = true;

    /**
     * 多语言选择
     */
    private int language = -1;

    /**
     * 相册主题样式
     */
    private PictureParameterStyle mPictureParameterStyle;

    /**
     * 外部预览样式
     */
    private PictureWindowAnimationStyle mWindowAnimationStyle;

    /**
     * 裁剪样式
     */
    private PictureCropParameterStyle mCropParameterStyle;


    /**
     * 拖动排序的帮助类
     */
    private ItemTouchHelper mItemTouchHelper;
    private DragListener mDragListener;
    private boolean isUpward;

    @BindView(R.id.llBottome)
    LinearLayout llBottome;
    @BindView(R.id.llBottomeTwo)
    LinearLayout llBottomeTwo;

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.rlAccept)
    RelativeLayout rlAccept;
    @BindView(R.id.rlWork)
    RelativeLayout rlWork;

    @BindView(R.id.llBottomeFinish)
    LinearLayout llBottomeFinish;
    @BindView(R.id.rlFinish)
    RelativeLayout rlFinish;

    /**
     * QR code images picked by the operator. It is re-read from adapterQcode before each check and
     * upload, because MyResultCallback replaces the adapter's list, not this field.
     */
    private List<LocalMedia> selectListQcode = new ArrayList<>();
    /**
     * Created only by initAdapterQrcode, which initData calls only when the state extra is C; the
     * accept click and submitData both read it.
     */
    private GridImageAdapter adapterQcode;
    private ScrollRecycleView recyclerViewQcode;
    /**
     * Section holding the QR picker; it is shown only for state C and hidden by each successful
     * receive, work or finish update.
     */
    private LinearLayout llQrCodeImg;

    /**
     * Handles the detail query: the "data" field is parsed as a JSON array of TemporaryIdcardBean
     * and only its first element fills the fields, with each null value shown as an empty string.
     */
    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int what, Response response, Object sourceData, String result, Map<String, Object> resHeader) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // getString throws JSONException when "data" is absent, which jumps to the catch;
                // the finally block still hides the wait dialog.
                String data = jsonObject.getString("data");
                Gson gson = new Gson();
                // A TypeToken is needed because List<TemporaryIdcardBean>.class cannot carry the
                // element type; a JSON null "data" yields a null list.
                List<TemporaryIdcardBean> beanList = gson.fromJson(data, new TypeToken<List<TemporaryIdcardBean>>() {
                }.getType());
                // A null or empty array leaves every field as laid out.
                if (null != beanList && beanList.size() > 0) {
                    TemporaryIdcardBean bean = beanList.get(0);
                    etName.setText(bean.getUserName() == null ? "" : bean.getUserName());
                    tvSexValue.setText(bean.getSex() == null ? "" : bean.getSex());
                    etNation.setText(bean.getNation() == null ? "" : bean.getNation());
                    etIdcard.setText(bean.getCardNum() == null ? "" : bean.getCardNum());
                    etPhone.setText(bean.getPhone() == null ? "" : bean.getPhone());
                    etNationAddress.setText(bean.getAddress() == null ? "" : bean.getAddress());
                    etStreet.setText(bean.getStreet() == null ? "" : bean.getStreet());
                    etCommunity.setText(bean.getVillage() == null ? "" : bean.getVillage());
                    etApplyDate.setText(bean.getApplyDate() == null ? "" : bean.getApplyDate());
                    etApplyForReason.setText(bean.getApplyCause() == null ? "" : bean.getApplyCause());

                    // Only the exact value "express" shows 快递; any other value, null included,
                    // shows 自取, and the equals call on the literal cannot throw on null.
                    if ("express".equals(bean.getGetWay())) {
                        tvGetWayValue.setText("快递");
                    } else {
                        tvGetWayValue.setText("自取");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Hides the wait dialog opened in getData, on parse failure as well as on success.
                hideWaitDialog();
            }
        }
    };
    /**
     * Handles the return update: on success it shows a toast and closes the screen. A false
     * "success" leaves the screen unchanged with no message, and a missing key only prints the
     * JSONException.
     */
    private APIHelper.UIActivityHandler handlerBack = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int what, Response response, Object sourceData, String result, Map<String, Object> resHeader) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                boolean success = jsonObject.getBoolean("success");
                if (success) {
                    Toast.makeText(IdcardApprovalDetailActivity.this, "已退回", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Handles the receive update: on success the state becomes E and the bars switch to
     * llBottomeTwo, matching what initData shows for E, and the QR picker section is hidden.
     */
    private APIHelper.UIActivityHandler handlerReceive = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int what, Response response, Object sourceData, String result, Map<String, Object> resHeader) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                boolean success = jsonObject.getBoolean("success");
                if (success) {
                    Toast.makeText(IdcardApprovalDetailActivity.this, "已接收", Toast.LENGTH_SHORT).show();
                    state = STATE.STATE_E;

                    llBottome.setVisibility(View.GONE);
                    llBottomeTwo.setVisibility(View.VISIBLE);
                    llBottomeFinish.setVisibility(View.GONE);
                    llQrCodeImg.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Handles the work update: on success the state becomes W and only llBottomeFinish is shown,
     * matching initData's W branch.
     */
    private APIHelper.UIActivityHandler handlerWork = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int what, Response response, Object sourceData, String result, Map<String, Object> resHeader) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                boolean success = jsonObject.getBoolean("success");
                if (success) {
                    Toast.makeText(IdcardApprovalDetailActivity.this, "已制证", Toast.LENGTH_SHORT).show();
                    state = STATE.STATE_W;

                    llBottome.setVisibility(View.GONE);
                    llBottomeTwo.setVisibility(View.GONE);
                    llBottomeFinish.setVisibility(View.VISIBLE);
                    llQrCodeImg.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Handles the finish update: on success the state becomes F and every bar is hidden, matching
     * initData's F branch.
     */
    private APIHelper.UIActivityHandler handlerFinish = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int what, Response response, Object sourceData, String result, Map<String, Object> resHeader) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                boolean success = jsonObject.getBoolean("success");
                if (success) {
                    Toast.makeText(IdcardApprovalDetailActivity.this, "已完成", Toast.LENGTH_SHORT).show();
                    state = STATE.STATE_F;

                    llBottome.setVisibility(View.GONE);
                    llBottomeTwo.setVisibility(View.GONE);
                    llBottomeFinish.setVisibility(View.GONE);
                    llQrCodeImg.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Section for stored QR images; handlerQrFiles makes it visible only once at least one file
     * comes back.
     */
    private LinearLayout llQrCodeImgDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard_approval_detail);

        // Must run before initData, which changes the visibility of the bound bars.
        ButterKnife.bind(this);

        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("临时身份证审批详情");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);

        // Both sections are looked up here, before initData, because its C branch shows
        // llQrCodeImg and the response handlers toggle both.
        llQrCodeImg = findViewById(R.id.llQrCodeImg);
        llQrCodeImgDetail = findViewById(R.id.llQrCodeImgDetail);

        // Sends the queries before initAdapterImg and initAdapterQcodeDetail create adapter and
        // adapterQcodeDetail. handlerFiles and handlerQrFiles use those adapters, so this order
        // relies on the responses arriving after onCreate has finished.
        initData();

        initAdapterImg();
        initAdapterQcodeDetail();
        // Each builder is configured once; every button click calls create() on it for a fresh
        // dialog.
        initBackView();
        initReceiveView();
        initWorkView();
        initFinishView();
    }

    private CustomDialog.Builder builderBack;
    /**
     * Confirmation for returning the application; cardId is read when the positive button is
     * pressed, not when the builder is set up.
     */
    private void initBackView(){
        //自定义对话框
        builderBack = new CustomDialog.Builder(this);
        builderBack.setMessage("确认退回么？");
        builderBack.setTitle("提示");
        //添加设置是确定按钮还是取消按钮，点击按钮内容设置
        builderBack.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //设置确定按钮
                dialog.dismiss();
                // Sends the update to state B; handlerBack closes the screen on success.
                backData(cardId);

            }
        });
        builderBack.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    private CustomDialog.Builder builderReceive;
    /**
     * Confirmation for accepting; its positive button starts both the state update and the QR
     * record submission.
     */
    private void initReceiveView(){
        //自定义对话框
        builderReceive = new CustomDialog.Builder(this);
        builderReceive.setMessage("确认接收么？");
        builderReceive.setTitle("提示");
        //添加设置是确定按钮还是取消按钮，点击按钮内容设置
        builderReceive.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //设置确定按钮
                dialog.dismiss();
                receiveData(cardId);
                // Runs right after receiveData whatever handlerReceive later reports; it repeats
                // its own check that a QR image is present.
                submitData();
            }
        });
        builderReceive.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    private CustomDialog.Builder builderWork;
    /**
     * Confirmation that the card has been made; the positive button sends the W update.
     */
    private void initWorkView(){
        //自定义对话框
        builderWork = new CustomDialog.Builder(this);
        builderWork.setMessage("确认制作完成么？");
        builderWork.setTitle("提示");
        //添加设置是确定按钮还是取消按钮，点击按钮内容设置
        builderWork.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //设置确定按钮
                dialog.dismiss();
                workData(cardId);
            }
        });
        builderWork.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    private CustomDialog.Builder builderFinish;
    /**
     * Confirmation that the application is finished; the positive button sends the F update.
     */
    private void initFinishView(){
        //自定义对话框
        builderFinish = new CustomDialog.Builder(this);
        builderFinish.setMessage("确认完成么？");
        builderFinish.setTitle("提示");
        //添加设置是确定按钮还是取消按钮，点击按钮内容设置
        builderFinish.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //设置确定按钮
                dialog.dismiss();
                finishData(cardId);
            }
        });
        builderFinish.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 获取数据
     */
    private void initData(){
        Intent intent = getIntent();
        // Without a cardId extra no request is made and cardId stays empty.
        if(intent.getStringExtra("cardId") != null){
            cardId = intent.getStringExtra("cardId");
            getData();
            getFilesData(cardId);
            getQrFilesData(cardId);
        }
        // Each known state shows at most one of the three bars; an unknown value leaves the
        // layout's default visibility. For example, a state extra of C shows llBottome, hides the
        // other two, builds the QR picker and shows its section.
        if(intent.getStringExtra("state") != null){
            state = intent.getStringExtra("state");
            // state cannot be null here because the extra was just checked.
            if(state.equals(STATE.STATE_B)){
                llBottome.setVisibility(View.GONE);
                llBottomeTwo.setVisibility(View.GONE);
                llBottomeFinish.setVisibility(View.GONE);
            }else if(state.equals(STATE.STATE_C)){
                llBottome.setVisibility(View.VISIBLE);
                llBottomeTwo.setVisibility(View.GONE);
                llBottomeFinish.setVisibility(View.GONE);

                // The only call to initAdapterQrcode, so adapterQcode exists only when the screen
                // opened in state C.
                initAdapterQrcode();
                llQrCodeImg.setVisibility(View.VISIBLE);
            }else if(state.equals(STATE.STATE_E)){
                llBottome.setVisibility(View.GONE);
                llBottomeTwo.setVisibility(View.VISIBLE);
                llBottomeFinish.setVisibility(View.GONE);
            }else if(state.equals(STATE.STATE_W)){
                llBottome.setVisibility(View.GONE);
                llBottomeTwo.setVisibility(View.GONE);
                llBottomeFinish.setVisibility(View.VISIBLE);
            }else if(state.equals(STATE.STATE_F)){
                llBottome.setVisibility(View.GONE);
                llBottomeTwo.setVisibility(View.GONE);
                llBottomeFinish.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取详情数据
     */
    private void getData() {
        // The wait dialog opened here is closed in handler's finally block.
        showWaitDialog();
        // Query parameters are "key:value" text; for a cardId of 1001 this sends "cardId:1001"
        // with the CODE_APPLY_CARD sort code.
        String mobileParm = "cardId:"+cardId;
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_CARD);
        map.put(CODE.CODE_MOBILE_PARM, mobileParm);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_QUERY_BY_CODE, map, new APIHelper.CommonCallback(handler), null);
    }

    /**
     * Sends pairs joined by "$": for cardId 1001 the text is "cardId:1001$state:" followed by
     * STATE.STATE_B, posted to the update endpoint under CODE_APPLY_CARD. The four update methods
     * differ only in the target state and the handler.
     */
    public void backData(String cardId) {
        String mobileParm = "cardId:"+cardId
                +"$state:"+STATE.STATE_B;
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_CARD);
        map.put(CODE.CODE_MOBILE_PARM, mobileParm);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_UPDATE_CODE, map, new APIHelper.CommonCallback(handlerBack), null);

    }

    /**
     * Same request shape with STATE.STATE_E as the target; handlerReceive switches the screen to
     * the E layout.
     */
    public void receiveData(String cardId) {
        String mobileParm = "cardId:"+cardId
                +"$state:"+STATE.STATE_E;
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_CARD);
        map.put(CODE.CODE_MOBILE_PARM, mobileParm);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_UPDATE_CODE, map, new APIHelper.CommonCallback(handlerReceive), null);

    }

    /**
     * Same request shape with STATE.STATE_W as the target; handlerWork shows the finish bar.
     */
    public void workData(String cardId) {
        String mobileParm = "cardId:"+cardId
                +"$state:"+STATE.STATE_W;
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_CARD);
        map.put(CODE.CODE_MOBILE_PARM, mobileParm);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_UPDATE_CODE, map, new APIHelper.CommonCallback(handlerWork), null);

    }

    /**
     * Same request shape with STATE.STATE_F as the target; handlerFinish hides every bar.
     */
    public void finishData(String cardId) {
        String mobileParm = "cardId:"+cardId
                +"$state:"+STATE.STATE_F;
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_CARD);
        map.put(CODE.CODE_MOBILE_PARM, mobileParm);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_UPDATE_CODE, map, new APIHelper.CommonCallback(handlerFinish), null);

    }

    @OnClick({R.id.rlBack, R.id.rlAccept, R.id.rlWork, R.id.rlFinish})
    public void onViewClicked(View v) {
        // Each button only opens its confirmation dialog; the request is sent from the dialog's
        // positive button.
        switch (v.getId()) {
            case R.id.rlBack://退回
                builderBack.create().show();
                break;
            case R.id.rlAccept://接收
                // Needs adapterQcode, which initAdapterQrcode builds only in state C.
                selectListQcode = adapterQcode.getData();
                // At least one QR image must be picked before the accept dialog is offered;
                // otherwise only a hint is shown.
                if (null != selectListQcode && selectListQcode.size() > 0) {
                    builderReceive.create().show();
                } else {
                    Tips.show("请上传收款二维码图片");
                }
                break;
            case R.id.rlWork://制证完成
                builderWork.create().show();
                break;
            case R.id.rlFinish://完成
                builderFinish.create().show();
                break;
            default:
                break;
        }
    }

    /**
     * Lists the files attached to the application, sending its id as "taskId", e.g. "taskId:1001"
     * under the CODE_TASK_FILES sort code.
     */
    private void getFilesData(String taskId) {
        showWaitDialog();
        String mobileParm = "taskId:"+taskId;
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_TASK_FILES);
        map.put(CODE.CODE_MOBILE_PARM, mobileParm);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_QUERY_BY_CODE, map, new APIHelper.CommonCallback(handlerFiles), null);
    }

    /**
     * Turns each returned FilesEntity into a LocalMedia whose real path is the entity's min file
     * path and whose path is its file path, appends them to selectList and redraws the grid.
     */
    private APIHelper.UIActivityHandler handlerFiles = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int what, Response response, Object sourceData, String result, Map<String, Object> resHeader) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String data = jsonObject.getString("data");
                Gson gson = new Gson();
                List<FilesEntity> list = gson.fromJson(data, new TypeToken<List<FilesEntity>>() {
                }.getType());
                // A null or empty list leaves the grid as it was; the finally block still closes
                // the wait dialog.
                if (null != list && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        LocalMedia media = new LocalMedia();
                        media.setRealPath(list.get(i).getMinFilePath());
                        media.setPath(list.get(i).getFilePath());

                        selectList.add(media);
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }
    };

    private MyGridImageAdapter adapterQcodeDetail;
    private RecyclerView recyclerViewQcodeDetail;
    private List<LocalMedia> selectListQcodeDetail = new ArrayList<>();
    /**
     * Builds the four-column grid of stored QR images that handlerQrFiles fills; it shares
     * onAddPicClickListener with the attachment grid, and tapping a tile previews its current
     * list.
     */
    private void initAdapterQcodeDetail(){
        recyclerViewQcodeDetail = findViewById(R.id.recyclerViewQcodeDetail);

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerViewQcodeDetail.setLayoutManager(manager);
        recyclerViewQcodeDetail.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        adapterQcodeDetail = new MyGridImageAdapter(Utils.getContext(), onAddPicClickListener);
        adapterQcodeDetail.setSelectMax(maxSelectNum);
        recyclerViewQcodeDetail.setAdapter(adapterQcodeDetail);
        adapterQcodeDetail.setOnItemClickListener((v, position) -> {
            selectListQcodeDetail = adapterQcodeDetail.getData();
            if (selectListQcodeDetail.size() > 0) {
                PictureMimeType.getMimeType(selectListQcodeDetail.get(position).getMimeType());
                // 预览图片
                PictureSelector.create(IdcardApprovalDetailActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectListQcodeDetail);
            }
        });
    }

    /**
     * Builds the editable QR grid with GridImageAdapter and onAddPicClickListenerQrcode; picked
     * images reach it through MyResultCallback.
     */
    private void initAdapterQrcode(){
        recyclerViewQcode = findViewById(R.id.recyclerViewQcode);

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerViewQcode.setLayoutManager(manager);
        recyclerViewQcode.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        adapterQcode = new GridImageAdapter(Utils.getContext(), onAddPicClickListenerQrcode);
        adapterQcode.setSelectMax(maxSelectNum);// 设置最大数量
        recyclerViewQcode.setAdapter(adapterQcode);
        adapterQcode.setOnItemClickListener((v, position) -> {
            selectListQcode = adapterQcode.getData();
            if (selectListQcode.size() > 0) {
                PictureMimeType.getMimeType(selectListQcode.get(position).getMimeType());
                // 预览图片
                PictureSelector.create(IdcardApprovalDetailActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectListQcode);
            }
        });
    }

    /**
     * Queries the QR images stored for the card under the CODE_CARD_QR_CODE sort code, once at
     * start-up and again after each successful upload.
     */
    private void getQrFilesData(String cardId) {
        showWaitDialog();
        String mobileParm = "cardId:"+cardId;
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_CARD_QR_CODE);
        map.put(CODE.CODE_MOBILE_PARM, mobileParm);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_QUERY_BY_CODE, map, new APIHelper.CommonCallback(handlerQrFiles), null);
    }

    /**
     * Appends each returned file to selectListQcodeDetail with the same path mapping as
     * handlerFiles, shows the stored QR section and redraws its grid; an empty result leaves the
     * section as it was.
     */
    private APIHelper.UIActivityHandler handlerQrFiles = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int what, Response response, Object sourceData, String result, Map<String, Object> resHeader) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String data = jsonObject.getString("data");
                Gson gson = new Gson();
                List<FilesEntity> list = gson.fromJson(data, new TypeToken<List<FilesEntity>>() {
                }.getType());
                if (null != list && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        LocalMedia media = new LocalMedia();
                        media.setRealPath(list.get(i).getMinFilePath());
                        media.setPath(list.get(i).getFilePath());

                        selectListQcodeDetail.add(media);
                    }
                    llQrCodeImgDetail.setVisibility(View.VISIBLE);
                    adapterQcodeDetail.setList(selectListQcodeDetail);
                    adapterQcodeDetail.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }
    };

    /**
     * Opens the gallery for images only, limited to one pick. The adapter's current list is passed
     * as selectionData, and the result is delivered to a MyResultCallback bound to adapterQcode.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenerQrcode = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(IdcardApprovalDetailActivity.this)
                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .theme(themeId)
                    .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .setLanguage(language)// 设置语言
                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                    .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                    .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义页面启动动画
                    .setRecyclerAnimationMode(animationMode)// 列表动画效果
                    .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                    .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                    .maxSelectNum(1)// 图片最大选择数量
                    .minSelectNum(1)// 图片最小选择数量，
                    .maxVideoSelectNum(1)// 视频最大选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 没有资源时得到提示
                    .closeAndroidQChangeWH(true)//Android Q版本以下是否方式获取宽高
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 获取视频宽高是否先Android Q版本机型
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 动态设置横竖屏 SCREEN_ORIENTATION_PORTRAIN竖屏 SCREEN_ORIENTATION_LANDSCAPE横屏
                    .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true)// 是否可预览视频
                    .isEnablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(false)// 是否压缩
                    .synOrAsy(false)//同步true或异步false 压缩
                    .selectionData(adapterQcode.getData())// 是否传入已选图片
                    .cutOutQuality(90)//设置裁剪输出图片质量
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(new MyResultCallback(adapterQcode));
        }
    };

    /**
     * 返回结果回调
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * Held weakly so that a pending picker result does not keep the adapter alive; the class
         * is static so it holds no reference to the activity either.
         */
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        /**
         * 图片选择结果回调
         *
         * @param result LocalMedia 里面包含了选择的图片列表的所有信息，如图片的路径、宽高等相关信息
         */
        @Override
        public void onResult(List<LocalMedia> result) {
            // The loop only logs each picked item's paths, size and flags.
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
            // get() can return null once the adapter has been collected, in which case the result
            // is dropped; otherwise the adapter's list is replaced by the result, not appended to.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        /**
         * 取消
         */
        @Override
        public void onCancel() {
            // Cancelling only logs; the grid keeps its previous images.
            Log.i(TAG, "PictureSelector Cancel");
        }
    }
    /**
     * Shared by the attachment grid and the stored QR grid; its selectionData comes from adapter,
     * the attachment grid, and its pick limit is maxSelectNum.
     */
    private MyGridImageAdapter.onAddPicClickListener onAddPicClickListener = new MyGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 只构建相册选择配置，不启动
            PictureSelector.create(IdcardApprovalDetailActivity.this)
                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .theme(themeId)
                    .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .setLanguage(language)// 设置语言
                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                    .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                    .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义页面启动动画
                    .setRecyclerAnimationMode(animationMode)// 列表动画效果
                    .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                    .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                    .maxSelectNum(maxSelectNum)// 图片最大选择数量
                    .minSelectNum(1)// 图片最小选择数量，
                    .maxVideoSelectNum(1)// 视频最大选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 没有资源时得到提示
                    .closeAndroidQChangeWH(true)//Android Q版本以下是否方式获取宽高
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 获取视频宽高是否先Android Q版本机型
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 动态设置横竖屏 SCREEN_ORIENTATION_PORTRAIN竖屏 SCREEN_ORIENTATION_LANDSCAPE横屏
                    .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true)// 是否可预览视频
                    .isEnablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(false)// 是否压缩
                    .synOrAsy(false)//同步true或异步false 压缩
                    .selectionData(adapter.getData())// 是否传入已选图片
                    .cutOutQuality(90)//设置裁剪输出图片质量
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
            ;
        }
    };

    /**
     * 提交数据
     */
    private void submitData() {
        // Reads the QR images from the adapter because MyResultCallback updates the adapter, not
        // selectListQcode.
        selectListQcode = adapterQcode.getData();
        if (selectListQcode.size() <= 0) {
            showToast("请上传收款码图片", Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }

        // Builds "refCardId:<cardId>$creUserId:<user id>$creUser:<user name>";
        // PublicVariable.USER_INFO must already be set, since it is dereferenced here and again in
        // upload.
        String mobileParm = "refCardId:"+cardId+"$"
                +"creUserId:"+PublicVariable.USER_INFO.getUserId()
                +"$"+"creUser:"+PublicVariable.USER_INFO.getUserName();

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("sortCode", CODE.CODE_CARD_QR_CODE);
        map.put("mobileParm", mobileParm);
        APIHelper apiHelper = new APIHelper();
        // Posts to the insert endpoint; handlerSubmit receives the new record's id and starts the
        // upload with it.
        apiHelper.postJson(0, "1", APIConstant.API_INSERT_SUBMIT, map,"", new APIHelper.ResultCallback(handlerSubmit), null);

    }

    /**
     * 提交表单
     */
    private APIHelper.UIActivityHandler handlerSubmit = new APIHelper.UIActivityHandler(this) {
        // Expects "data" to be the new record's id, which is passed to upload as refId. "data" and
        // "message" are read before "success", so a reply missing either ends in the catch with no
        // toast and no upload.
        @Override
        public void onRequestSuccess(int what, Response response, Object sourceData, String result, Map<String, Object> resHeader) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String uuid = jsonObject.getString("data");
                String message = jsonObject.getString("message");

                boolean success = jsonObject.getBoolean("success");
                if (success) {
                    Toast.makeText(IdcardApprovalDetailActivity.this, R.string.submitSuccess, Toast.LENGTH_SHORT).show();
                    upload(uuid);
                } else {
                    Toast.makeText(IdcardApprovalDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Uploads every picked QR image as a multipart request tied to refId; an empty selection sends
     * nothing and opens no wait dialog.
     */
    private void upload(String refId) {
        HashMap<String, String> params = new HashMap<>();

        if (selectListQcode.size() != 0) {
            showWaitDialog("正在上传文件...");
            List<File> files = new ArrayList<>();
            for (int i = 0; i < selectListQcode.size(); i++) {
                File file = null;
                // The real path is used when it is non-empty, otherwise the path; e.g. a real path
                // of "" falls back to getPath().
                if (selectListQcode.get(i).getRealPath() != null && !selectListQcode.get(i).getRealPath().isEmpty()) {
                    file = new File(selectListQcode.get(i).getRealPath());
                } else {
                    file = new File(selectListQcode.get(i).getPath());
                }
                files.add(file);
            }
            // refId links the files to the record created by submitData; the user's id and name
            // come from PublicVariable.USER_INFO.
            params.put("refId", refId);
            params.put("userId", PublicVariable.USER_INFO.getUserId());
            params.put("userName", PublicVariable.USER_INFO.getUserName());
            params.put("storagePlace", "both");
            // All files go out under the same part name "file", together with the form parameters
            // in params.
            OkHttp3Util.uploadMoreFile(APIConstant.API_UploadImage, files, "file", params, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    // OkHttp runs these callbacks off the main thread, so the dialog and the
                    // toasts are posted back with runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideWaitDialog();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only the status is read, so the body is closed at once to release the
                    // connection.
                    response.close();
                    // isSuccessful accepts any 2xx status; it reads only the status code, which
                    // stays available after the close above.
                    if (response.isSuccessful()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideWaitDialog();
                                Toast.makeText(IdcardApprovalDetailActivity.this, "上传成功！！", Toast.LENGTH_SHORT).show();
                                // Reloads the stored QR files so the new upload appears in the
                                // detail grid and its section becomes visible.
                                getQrFilesData(cardId);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideWaitDialog();
                                // A non-2xx reply shows the generic network error text; a
                                // transport failure only closes the wait dialog.
                                Tips.show(getResources().getString(R.string.netRequestError));
                            }
                        });
                    }
                }
            });
        }
    }

    @OnClick(R.id.rlFinish)
    public void onViewClicked() {
    }
}
