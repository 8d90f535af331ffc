/*
 * Shows one activity application, loads its details from the server, and lets the user move it to
 * a new status. onCreate reads the id and status from the launching Intent, asks the server for
 * the record, and sets the status label, badge and the two bottom button bars from that status. It
 * then builds four confirmation dialogs, one per status change. A confirmed dialog posts
 * "eventId:<id>$state:<code>" to the update endpoint through APIHelper. Each request has its own
 * UIActivityHandler, which redraws the status area or closes the screen once the server answers
 * with success true.
 */
package com.raltaro.wisdomcity.ui.activity.activityRecords;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.constants.STATE;
import com.raltaro.wisdomcity.dialog.CustomDialog;
import com.raltaro.wisdomcity.entity.activityRecords.ActivityRecordsBean;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityApprovalDetailActivity extends BaseActivity {
    @BindView(R.id.commonNavigationBar)
    CommonNavigationBar commonNavigationBar;
    @BindView(R.id.tvActivityName)
    TextView tvActivityName;
    @BindView(R.id.etActivityNameValue)
    TextView etActivityNameValue;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvStartTimeDes)
    TextView tvStartTimeDes;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvEndTimeDes)
    TextView tvEndTimeDes;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvAddressDes)
    TextView tvAddressDes;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvPhoneDes)
    TextView tvPhoneDes;
    @BindView(R.id.etRemarkValue)
    TextView etRemarkValue;
    @BindView(R.id.tvOrg)
    TextView tvOrg;
    @BindView(R.id.tvOrgDes)
    TextView tvOrgDes;
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.tvContactDes)
    TextView tvContactDes;
    @BindView(R.id.tvPeopleNum)
    TextView tvPeopleNum;
    @BindView(R.id.tvPeopleNumDes)
    TextView tvPeopleNumDes;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvStateValue)
    TextView tvStateValue;
    @BindView(R.id.llBottome)
    LinearLayout llBottome;
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvRecord)
    TextView tvRecord;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.rlAccept)
    RelativeLayout rlAccept;
    @BindView(R.id.tvReceive)
    TextView tvReceive;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.rlNo)
    RelativeLayout rlNo;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.rlFinish)
    RelativeLayout rlFinish;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.llBottomeTwo)
    LinearLayout llBottomeTwo;

    /**
     * Record id taken from the "id" extra. It stays empty when that extra is absent: no detail
     * request is made, and any status update then sends "eventId:" with nothing after it.
     */
    private String mId = "";
    /**
     * Status code of the record, overwritten by the "state" extra when present and set to STATE_E
     * after a successful receive; the other success handlers leave it unchanged.
     */
    private String state = "C";

    /**
     * Built once in onCreate and reused: every button press calls create() on the stored builder,
     * so each press opens a new dialog with the same text and callbacks.
     */
    private CustomDialog.Builder builderBack, builderReceive, builderNoSafe, builderFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_detail);
        ButterKnife.bind(this);

        // Finds the navigation bar again even though ButterKnife.bind has already filled the
        // field, then sets its title and a back icon.
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("活动申请详情");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        // The activity itself is passed as the click listener, so it must implement
        // View.OnClickListener here or in BaseActivity.
        commonNavigationBar.iv_left.setOnClickListener(this);

        // initData runs before the dialog builders are made; that order is safe because the
        // builders are only used on button clicks, which come after onCreate returns.
        initData();
        initBackView();
        initReceiveView();
        initNoSafeView();
        initFinishView();
    }

    /**
     * Builds the confirm-return dialog; confirming sends the return update (state STATE_B), and
     * cancelling only closes the dialog.
     */
    private void initBackView() {
        builderBack = new CustomDialog.Builder(this);
        builderBack.setMessage("确认退回么？");
        builderBack.setTitle("提示");
        builderBack.setPositiveButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // mId is read when the button is pressed, not when the dialog is built, so
                        // it holds the value initData stored.
                        backData(mId);
                    }
                });

        builderBack.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Builds the confirm-receive dialog; confirming sends the STATE_E update through receiveData.
     */
    private void initReceiveView() {
        builderReceive = new CustomDialog.Builder(this);
        builderReceive.setMessage("确认接收么？");
        builderReceive.setTitle("提示");
        builderReceive.setPositiveButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        receiveData(mId);
                    }
                });

        builderReceive.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * This dialog denies the safety permit (state R).
     */
    private void initNoSafeView() {
        builderNoSafe = new CustomDialog.Builder(this);
        builderNoSafe.setMessage("确认不予安全许可么？");
        builderNoSafe.setTitle("提示");
        builderNoSafe.setPositiveButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Closes the dialog first, then sends the STATE_R update through
                        // noSafeData.
                        noSafeData(mId);
                    }
                });

        builderNoSafe.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Builds the confirm-grant dialog; confirming sends the STATE_F update through finishData.
     */
    private void initFinishView() {
        builderFinish = new CustomDialog.Builder(this);
        builderFinish.setMessage("确认予以安全许可么？");
        builderFinish.setTitle("提示");
        builderFinish.setPositiveButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finishData(mId);
                    }
                });

        builderFinish.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Reads the launching Intent: an "id" extra starts the detail fetch, and a "state" extra picks
     * the status label, its colour, the badge image and which bottom bar is visible.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent.getStringExtra("id") != null) {
            mId = intent.getStringExtra("id");
            getData();
        }

        // If the state extra is missing, or matches none of the five codes below, no branch runs
        // and the views keep the look from the layout file.
        if (intent.getStringExtra("state") != null) {
            state = intent.getStringExtra("state");
            // Only STATE_C shows llBottome and only STATE_E shows llBottomeTwo; the other three
            // states hide both bars, and STATE_R and STATE_F also show a badge image.
            if (state.equals(STATE.STATE_B)) {
                tvStateValue.setText("已驳回");
                tvStateValue.setTextColor(getResources().getColor(R.color.color_state_red));
                llBottome.setVisibility(View.GONE);
                llBottomeTwo.setVisibility(View.GONE);
            } else if (state.equals(STATE.STATE_C)) {
                tvStateValue.setText("待审核");
                tvStateValue.setTextColor(getResources().getColor(R.color.color_state_yellow));
                llBottome.setVisibility(View.VISIBLE);
                llBottomeTwo.setVisibility(View.GONE);
            } else if (state.equals(STATE.STATE_E)) {
                tvStateValue.setText("已接收");
                tvStateValue.setTextColor(getResources().getColor(R.color.color_state_green));
                llBottome.setVisibility(View.GONE);
                llBottomeTwo.setVisibility(View.VISIBLE);
            } else if (state.equals(STATE.STATE_R)) {
                ivState.setImageResource(R.mipmap.pic_buyuxuke);
                ivState.setVisibility(View.VISIBLE);
                tvStateValue.setText("不予安全许可");
                tvStateValue.setTextColor(getResources().getColor(R.color.color_state_red));
                llBottome.setVisibility(View.GONE);
                llBottomeTwo.setVisibility(View.GONE);
            } else if (state.equals(STATE.STATE_F)) {
                ivState.setImageResource(R.mipmap.pic_yuyixuke);
                ivState.setVisibility(View.VISIBLE);
                tvStateValue.setText("予以安全许可");
                tvStateValue.setTextColor(getResources().getColor(R.color.color_state_green));
                llBottome.setVisibility(View.GONE);
                llBottomeTwo.setVisibility(View.GONE);
            }
        }
    }

    /*
        获取申请详情列表
     */
    private void getData() {
        // Shows the wait dialog; the finally block in handler hides it after a successful response
        // is processed.
        showWaitDialog();
        // The query string is colon-separated key:value text; for mId "42" it is "eventId:42". The
        // update methods add a "$state:" pair to the same format.
        String content = "eventId:" + mId;
        HashMap<String, Object> params = new HashMap<>();
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_EVENT);
        params.put(CODE.CODE_MOBILE_PARM, content);
        // Sends the query to the query-by-code endpoint under the apply-event sort code; the reply
        // is passed to handler through CommonCallback.
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE, params, new APIHelper.CommonCallback(handler), null);
    }

    /**
     * Handles the detail query reply: reads the "data" field as a JSON array of
     * ActivityRecordsBean with Gson and fills the text views from the first element.
     */
    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(ActivityApprovalDetailActivity.this) {
        @Override
        public void onRequestSuccess(int what, Response response, Object data, String text, Map<String, Object> attach) {
            JSONObject mJsonObject;
            try {
                mJsonObject = new JSONObject(text);
                // getString throws JSONException if "data" is missing; the catch block below logs
                // it and no field is filled.
                String jsonStr = mJsonObject.getString("data");
                Gson gson = new Gson();
                List<ActivityRecordsBean> retList = gson.fromJson(jsonStr, new TypeToken<List<ActivityRecordsBean>>() {
                }.getType());
                // A null or empty list leaves every field as the layout set it; entries after the
                // first are ignored.
                if (retList != null && retList.size() > 0) {
                    ActivityRecordsBean bean = retList.get(0);
                    // Each value falls back to "" when the bean returns null, so a missing field
                    // shows as blank rather than the text "null". The values go into the tv*
                    // views, not their *Des neighbours.
                    etActivityNameValue.setText(bean.getEventName() == null ? "" : bean.getEventName());
                    tvStartTime.setText(bean.getStartDate() == null ? "" : bean.getStartDate());
                    tvEndTime.setText(bean.getEndDate() == null ? "" : bean.getEndDate());
                    tvAddress.setText(bean.getAddress() == null ? "" : bean.getAddress());
                    tvPhone.setText(bean.getPhone() == null ? "" : bean.getPhone());
                    etRemarkValue.setText(bean.getRemark() == null ? "" : bean.getRemark());
                    tvOrg.setText(bean.getHostOrgName() == null ? "" : bean.getHostOrgName());
                    tvContact.setText(bean.getHostUserName() == null ? "" : bean.getHostUserName());
                    tvPeopleNum.setText(bean.getEventPersonNum() == null ? "" : bean.getEventPersonNum());

                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs whether or not parsing worked, so the wait dialog is not left on screen
                // after a reply.
                hideWaitDialog();
            }
        }
    };

    /**
     * Asks the server to set the record with this id to STATE_B; for id "42" the parameter is
     * "eventId:42$state:" followed by the STATE_B code.
     */
    public void backData(String id) {
        String content = "eventId:" + id + "$state:" + STATE.STATE_B;
        HashMap<String, Object> params = new HashMap<>();
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_EVENT);
        params.put(CODE.CODE_MOBILE_PARM, content);
        new APIHelper().getJson(0, "1", APIConstant.API_UPDATE_CODE, params, new APIHelper.CommonCallback(handlerBack), null);
    }

    /**
     * On success true, shows a toast and closes the screen instead of redrawing it. On success
     * false nothing happens; a reply without "success" throws JSONException, which is only logged.
     */
    private APIHelper.UIActivityHandler handlerBack = new APIHelper.UIActivityHandler(ActivityApprovalDetailActivity.this) {
        @Override
        public void onRequestSuccess(int what, Response response, Object data, String text, Map<String, Object> attach) {
            JSONObject mJsonObject;
            try {
                mJsonObject = new JSONObject(text);
                boolean success = mJsonObject.getBoolean("success");
                if (success) {
                    Toast.makeText(ActivityApprovalDetailActivity.this, "已驳回", Toast.LENGTH_SHORT).show();
                    ActivityApprovalDetailActivity.this.finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Asks the server to set the record to STATE_E, in the same parameter format as backData.
     */
    public void receiveData(String id) {
        String content = "eventId:" + id + "$state:" + STATE.STATE_E;
        HashMap<String, Object> params = new HashMap<>();
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_EVENT);
        params.put(CODE.CODE_MOBILE_PARM, content);
        new APIHelper().getJson(0, "1", APIConstant.API_UPDATE_CODE, params, new APIHelper.CommonCallback(handlerReceive), null);
    }

    /**
     * On success true, redraws the screen exactly as initData does for STATE_E and also stores
     * STATE_E in state.
     */
    private APIHelper.UIActivityHandler handlerReceive = new APIHelper.UIActivityHandler(ActivityApprovalDetailActivity.this) {
        @Override
        public void onRequestSuccess(int what, Response response, Object data, String text, Map<String, Object> attach) {
            JSONObject mJsonObject;
            try {
                mJsonObject = new JSONObject(text);
                boolean success = mJsonObject.getBoolean("success");
                if (success) {
                    Toast.makeText(ActivityApprovalDetailActivity.this, "已接收", Toast.LENGTH_SHORT).show();
                    state = STATE.STATE_E;
                    tvStateValue.setText("已接收");
                    tvStateValue.setTextColor(getResources().getColor(R.color.color_state_green));
                    llBottome.setVisibility(View.GONE);
                    // Swapping the bars hides the first set of actions and shows llBottomeTwo,
                    // which holds the next step's buttons.
                    llBottomeTwo.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Asks the server to set the record to STATE_R, in the same parameter format as backData.
     */
    public void noSafeData(String id) {
        String content = "eventId:" + id + "$state:" + STATE.STATE_R;
        HashMap<String, Object> params = new HashMap<>();
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_EVENT);
        params.put(CODE.CODE_MOBILE_PARM, content);
        new APIHelper().getJson(0, "1", APIConstant.API_UPDATE_CODE, params, new APIHelper.CommonCallback(handlerNoSafe), null);
    }

    /**
     * On success true, draws the STATE_R look from initData: the badge is shown and both bars are
     * hidden. The state field is not changed here.
     */
    private APIHelper.UIActivityHandler handlerNoSafe = new APIHelper.UIActivityHandler(ActivityApprovalDetailActivity.this) {
        @Override
        public void onRequestSuccess(int what, Response response, Object data, String text, Map<String, Object> attach) {
            JSONObject mJsonObject;
            try {
                mJsonObject = new JSONObject(text);
                boolean success = mJsonObject.getBoolean("success");
                if (success) {
                    Toast.makeText(ActivityApprovalDetailActivity.this, "不予安全许可", Toast.LENGTH_SHORT).show();
                    ivState.setImageResource(R.mipmap.pic_buyuxuke);
                    ivState.setVisibility(View.VISIBLE);
                    tvStateValue.setText("不予安全许可");
                    tvStateValue.setTextColor(getResources().getColor(R.color.color_state_red));
                    llBottome.setVisibility(View.GONE);
                    // With both bars hidden, no further status action can be started from this
                    // screen.
                    llBottomeTwo.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Asks the server to set the record to STATE_F, in the same parameter format as backData.
     */
    public void finishData(String id) {
        String content = "eventId:" + id + "$state:" + STATE.STATE_F;
        HashMap<String, Object> params = new HashMap<>();
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_EVENT);
        params.put(CODE.CODE_MOBILE_PARM, content);
        new APIHelper().getJson(0, "1", APIConstant.API_UPDATE_CODE, params, new APIHelper.CommonCallback(handlerFinish), null);
    }

    /**
     * On success true, draws the STATE_F look from initData: the badge and green label are shown
     * and both bars are hidden, as for STATE_R.
     */
    private APIHelper.UIActivityHandler handlerFinish = new APIHelper.UIActivityHandler(ActivityApprovalDetailActivity.this) {
        @Override
        public void onRequestSuccess(int what, Response response, Object data, String text, Map<String, Object> attach) {
            JSONObject mJsonObject;
            try {
                mJsonObject = new JSONObject(text);
                boolean success = mJsonObject.getBoolean("success");
                if (success) {
                    Toast.makeText(ActivityApprovalDetailActivity.this, "予以安全许可", Toast.LENGTH_SHORT).show();
                    ivState.setImageResource(R.mipmap.pic_yuyixuke);
                    ivState.setVisibility(View.VISIBLE);
                    tvStateValue.setText("予以安全许可");
                    tvStateValue.setTextColor(getResources().getColor(R.color.color_state_green));
                    llBottome.setVisibility(View.GONE);
                    llBottomeTwo.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Each action button only opens its confirmation dialog; the request is sent only from the
     * dialog's positive button.
     */
    @OnClick({R.id.rlBack, R.id.rlAccept, R.id.rlNo, R.id.rlFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                // create() builds a new dialog from the stored builder on every press, so repeated
                // presses can each send their own request.
                builderBack.create().show();
                break;
            case R.id.rlAccept:
                builderReceive.create().show();
                break;
            case R.id.rlNo:
                builderNoSafe.create().show();
                break;
            case R.id.rlFinish:
                builderFinish.create().show();
                break;
        }
    }
}
