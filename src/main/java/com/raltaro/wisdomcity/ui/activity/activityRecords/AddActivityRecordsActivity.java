/*
 * Collects and submits an application for a large public event: name, host organisation, contact,
 * phone, head count, dates, address, the police station that has jurisdiction, and a remark. At
 * start-up it fills contact and phone from the signed-in user and fires two asynchronous lookups;
 * the police lookup fills policeEntityList and enables the station picker. Editing the head count
 * drives most of the form's state: it sets the size codes, resets the chosen station and both
 * dates, moves the earliest allowed date, and refilters the picker's stations by type. Submitting
 * checks fields in a fixed order, joins them into one "key:value$key:value" string, and posts it;
 * a successful reply closes the screen.
 */
package com.raltaro.wisdomcity.ui.activity.activityRecords;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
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
import com.raltaro.wisdomcity.dialog.ConfirmListDialog;
import com.raltaro.wisdomcity.entity.activityRecords.PeopleNumberEntity;
import com.raltaro.wisdomcity.entity.activityRecords.PoliceEntity;
import com.raltaro.wisdomcity.entity.common.GridSelectBean;
import com.raltaro.wisdomcity.ui.activity.map.MapLocationActivity;
import com.raltaro.wisdomcity.ui.login.LoginUserActivity;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.DataUtils;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.utils.Tips;
import com.raltaro.wisdomcity.view.CommonNavigationBar;
import com.raltaro.wisdomcity.view.DateEidtView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加活动记录
 */

public class AddActivityRecordsActivity extends BaseActivity {


    /**
     * Filled from the address field at submit time and also from the map screen's result in
     * onActivityResult.
     */
    private String address;
    private String applyPhone;

    @BindView(R.id.commonNavigationBar)
    CommonNavigationBar commonNavigationBar;
    @BindView(R.id.tvActivityName)
    TextView tvActivityName;
    @BindView(R.id.etActivityNameValue)
    EditText etActivityNameValue;
    @BindView(R.id.tvOrg)
    TextView tvOrg;
    @BindView(R.id.etOrg)
    EditText etOrg;
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.etContact)
    EditText etContact;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvPeopleNum)
    TextView tvPeopleNum;
    @BindView(R.id.etPeopleNum)
    EditText etPeopleNum;
    @BindView(R.id.rlSubmit)
    RelativeLayout rlSubmit;

    @BindView(R.id.tvLocationTitle)
    TextView tvLocationTitle;
    @BindView(R.id.etEventAddress)
    EditText etEventAddress;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.dateEidtViewStartTime)
    DateEidtView dateEidtViewStartTime;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.dateEidtViewEndTime)
    DateEidtView dateEidtViewEndTime;
    @BindView(R.id.tvPolice)
    TextView tvPolice;
    @BindView(R.id.tvpoliceValue)
    TextView tvpoliceValue;
    @BindView(R.id.tvPeople)
    TextView tvPeople;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.rlPolice)
    RelativeLayout rlPolice;
    @BindView(R.id.tvRecord)
    TextView tvRecord;
    @BindView(R.id.etRemarkValue)
    EditText etRemarkValue;

    /**
     * Size code for the head count, set by the count watcher: "S" below 500, "M" for 500 to 999,
     * "L" for 1000 and above. It stays "" until the count field holds digits.
     */
    private String eventType = "";
    private String eventName;
    private String startDate = "";
    private String endDate = "";
    private String hostOrgName;
    private String hostUserName;
    private String phone;
    private String eventPersonNum;
    /**
     * Day count between the two dates as returned by DataUtils.getDays, kept as a string and
     * parsed with Integer.valueOf in the date watchers; "" means it has not been computed.
     */
    private String askLen = "";
    String adminOrgId = "";
    String adminOrgName = "";
    private String remark;
    /**
     * Mirrors the raw text of the count field. It is written in both onTextChanged and
     * afterTextChanged, so it may be "" when the field is cleared.
     */
    private String peopleNum = "1";
    /**
     * Station category matched against PoliceEntity.getType() when filtering: "NORMAL" below 500
     * people, "SPECIAL" from 500 up.
     */
    private String type = "NORMAL";
    /**
     * Full station list from the police lookup; null until that reply arrives. The count watcher
     * filters it into newList.
     */
    private List<PoliceEntity> policeEntityList;
    private List<PeopleNumberEntity> dictBeanList;
    /**
     * A single list that is reused. It is cleared and refilled on each count change, and the
     * picker's click lambda holds this same object.
     */
    List<PoliceEntity> newList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_records);
        ButterKnife.bind(this);
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("大型活动申请");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        commonNavigationBar.iv_right.setImageResource(R.drawable.icon_records);
        commonNavigationBar.iv_right.setOnClickListener(this);
        // Accepting only the digits 0 to 9 keeps signs and letters out of the Integer.valueOf
        // calls in the watcher below.
        etPeopleNum.setKeyListener(DigitsKeyListener.getInstance("0123456789"));//只能添加数字
        etPeopleNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Example of typing "750": the watcher fires three times. "7" and "75" set NORMAL
                // and S with a 7-day lead. "750" sets SPECIAL and M. Each keystroke also clears
                // the station and both dates.
                peopleNum = String.valueOf(charSequence);
                //给活动人数赋值，并清空已选择警力
                tvpoliceValue.setText("");
                tvpoliceValue.setHint("请选择");
                adminOrgId = "";
                adminOrgName = "";
                //选择人数后自动清空活动时间选择
                dateEidtViewStartTime.setText("");
                dateEidtViewStartTime.setHint("请选择时间");
                dateEidtViewEndTime.setText("");
                dateEidtViewEndTime.setHint("请选择时间");

                // When the field is empty, the state is cleared but type, eventType, the minimum
                // dates and the picker keep their last values.
                if (!peopleNum.isEmpty() ) {
                    //根据人数赋值类型、活动时间赋值和活动时间区分标识
                    // 500人以下
                    if (Integer.valueOf(peopleNum) < 500) {
                        // 1000*60*60*24*7 = 604,800,000 ms is seven days. The 20-day case below
                        // gives 1,728,000,000 ms, which still fits in an int.
                        type = "NORMAL";
                        eventType = "S";
                        //提前七天申请 所以加上1000*60*60*24*7毫秒
                        dateEidtViewStartTime.setBigThenMinDate(DataUtils.getBigThenCurrDate("yyyy-MM-dd", 1000 * 60 * 60 * 24 * 7));
                        dateEidtViewEndTime.setBigThenMinDate(DataUtils.getBigThenCurrDate("yyyy-MM-dd", 1000 * 60 * 60 * 24 * 7));
                    } else if (Integer.valueOf(peopleNum) < 1000 && Integer.valueOf(peopleNum) >= 500) {
                        // 500-1000人 提前七天申请
                        type = "SPECIAL";
                        eventType = "M";
                        dateEidtViewStartTime.setBigThenMinDate(DataUtils.getBigThenCurrDate("yyyy-MM-dd", 1000 * 60 * 60 * 24 * 7));
                        dateEidtViewEndTime.setBigThenMinDate(DataUtils.getBigThenCurrDate("yyyy-MM-dd", 1000 * 60 * 60 * 24 * 7));
                    } else {
                        // 1000人以上 提前二十天申请
                        type = "SPECIAL";
                        eventType = "L";
                        dateEidtViewStartTime.setBigThenMinDate(DataUtils.getBigThenCurrDate("yyyy-MM-dd", 1000 * 60 * 60 * 24 * 20));
                        dateEidtViewEndTime.setBigThenMinDate(DataUtils.getBigThenCurrDate("yyyy-MM-dd", 1000 * 60 * 60 * 24 * 20));
                    }
                    //按类型重新筛选警力数据并刷新选择框
                    newList.clear();
                    // If the police reply has not arrived yet, newList stays empty and the picker
                    // shows no choices until a later count edit.
                    if (policeEntityList != null && policeEntityList.size() > 0) {
                        //遍历警力将符合条件的展现
                        for (int i = 0; i < policeEntityList.size(); i++) {
                            if (type.equals(policeEntityList.get(i).getType())) {
                                newList.add(policeEntityList.get(i));
                            }
                        }
                    }
                    // This replaces the station field's click listener so that the picker shows
                    // only the stations that match the new type.
                    initPoliceSelect(newList);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                peopleNum = String.valueOf(editable);
            }
        });
        //初始设置开始最小时间为7天
        dateEidtViewStartTime.setBigThenMinDate(DataUtils.getBigThenCurrDate("yyyy-MM-dd", 1000 * 60 * 60 * 24 * 7));
        // Both pickers start with the 7-day minimum, which matches the default count of "1" (the
        // NORMAL case) before any edit.
        dateEidtViewEndTime.setBigThenMinDate(DataUtils.getBigThenCurrDate("yyyy-MM-dd", 1000 * 60 * 60 * 24 * 7));
        dateEidtViewStartTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // startDate is read on each change. endDate is the last value saved by the
                // end-date watcher, so the check only runs once both dates have been picked.
                startDate = dateEidtViewStartTime.getText().toString();
                //若开始时间和结束时间都填写了
                if (!startDate.isEmpty() && !endDate.isEmpty() && !"请选择".equals(startDate) && !"请选择".equals(endDate)) {
                    // A non-positive day count means the start date falls after the end date. The
                    // start date is then reset to equal the end date, and the count is computed
                    // again from the equal pair.
                    askLen = DataUtils.getDays(endDate,startDate);
                    //如果计算的结果不大于0说明 时间填错，截止时间只能大于申请开始时间
                    if (Integer.valueOf(askLen) <= 0) {
                        Tips.show("开始日期不能大于结束日期");
                        askLen = "";
                        startDate = endDate;
                        dateEidtViewStartTime.setText(startDate);
                        askLen = DataUtils.getDays(endDate,startDate);
                    }
                }
            }
        });
        dateEidtViewEndTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This mirrors the start-date watcher. An invalid end date is pulled back to the
                // start date instead, so the date the user did not just touch is kept.
                endDate = dateEidtViewEndTime.getText().toString();
                //若开始时间和结束时间都填写了
                if (!startDate.isEmpty() && !endDate.isEmpty() && !"请选择".equals(startDate) && !"请选择".equals(endDate)) {
                    askLen = DataUtils.getDays(endDate,startDate);
                    //如果计算的结果不大于0说明 时间填错，截止时间只能大于申请开始时间
                    if (Integer.valueOf(askLen) <= 0) {
                        Tips.show("结束日期不能小于开始日期");
                        askLen = "";
                        endDate = startDate;
                        dateEidtViewEndTime.setText(endDate);
                        askLen = DataUtils.getDays(endDate,startDate);
                    }
                }
            }
        });
        //初始化数据
        initData();
    }

    /**
     * The lambda reads list only when the field is tapped, so later changes to the same list
     * object (such as newList) appear in the dialog. Each GridSelectBean pairs a display name with
     * an org id.
     */
    private void initPoliceSelect(List<PoliceEntity> list) {
        tvpoliceValue.setOnClickListener(v -> {
            List<GridSelectBean> selectList = new ArrayList<>();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    selectList.add(new GridSelectBean(list.get(i).getOrgName(), list.get(i).getOrgId()));
                }
            }
            //弹出警力选择框
            new ConfirmListDialog(AddActivityRecordsActivity.this).setTitleStr("请选择")
                    .setList(selectList).setConfirmListDialogListener(new ConfirmListDialog.ConfirmListDialogListener() {
                @Override
                public void selected(String value, String key, int position) {
                    // The dialog's key is the orgId and its value is the orgName, as built above.
                    // The id becomes adminOrgId, which submitData requires.
                    tvpoliceValue.setText(value);
                    adminOrgId = key;
                    adminOrgName = value;
                }
            }).show();
        });
    }

    /**
     * Both requests are asynchronous. The form is usable before they return, and the station
     * picker stays without a listener until handlerPolice installs one.
     */
    private void initData() {
        getDictData();
        getPoliceData();

        // Null fields on the user become empty text. With no user, contact and phone stay blank
        // for manual entry.
        if (PublicVariable.USER_INFO != null) {
            etContact.setText(PublicVariable.USER_INFO.getUserName() == null ? "" : PublicVariable.USER_INFO.getUserName());
            etPhone.setText(PublicVariable.USER_INFO.getPhone() != null ? PublicVariable.USER_INFO.getPhone() : "");
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The right navigation icon opens the list of submitted records. Other ids, including
            // the back icon registered in onCreate, are left to BaseActivity.onClick.
            case R.id.iv_right: {
                startActivity(new Intent(this, ActivityRecordsListActivity.class));
            }
        }
    }

    @OnClick({R.id.tvLocation, R.id.rlSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLocation:
                // Request code 1001 must match the case in onActivityResult, where the picked
                // address is written into etEventAddress.
                startActivityForResult(new Intent(this, MapLocationActivity.class), 1001);
                break;
            case R.id.rlSubmit:
                submitData();

                break;
        }
    }

    /**
     * Each check reads its field into its member, and the first empty one shows a toast and stops
     * the method. Later fields are not read at all, so their members keep older values.
     */
    private void submitData() {
        eventName = etActivityNameValue.getText().toString();
        if (eventName.isEmpty()) {
            Tips.show("请输入活动名称");
            return;
        }
        hostOrgName = etOrg.getText().toString();
        if (hostOrgName.isEmpty()) {
            Tips.show("请输入主办单位");
            return;
        }
        hostUserName = etContact.getText().toString();
        if (hostUserName.isEmpty()) {
            Tips.show("请输入联系人");
            return;
        }
        phone = etPhone.getText().toString();
        if (phone.isEmpty()) {
            Tips.show("请输入联系电话");
            return;
        }
        eventPersonNum = etPeopleNum.getText().toString();
        if (eventPersonNum.isEmpty()) {
            Tips.show("请输入参与人数");
            return;
        }
        // The date members are read again here from the views, so this overrides whatever the
        // watchers stored.
        startDate = dateEidtViewStartTime.getText().toString();
        if (startDate.isEmpty()) {
            Tips.show("请输入开始时间");
            return;
        }
        endDate = dateEidtViewEndTime.getText().toString();
        if (endDate.isEmpty()) {
            Tips.show("请输入结束时间");
            return;
        }
        address = etEventAddress.getText().toString();
        if (address.isEmpty()) {
            Tips.show("请输入活动地点");
            return;
        }
        // adminOrgId is set only by the picker, and a new head count clears it with the shown unit.
        if (adminOrgId.isEmpty()) {
            Tips.show("请选择管辖派出所");
            return;
        }
        // The remark is optional. An empty one is sent as "remark:".
        remark = etRemarkValue.getText().toString();
        // The form opens without a user loaded too (see initData); then the applicant signs in
        // first.
        if (PublicVariable.USER_INFO == null) {
            startActivity(new Intent(this, LoginUserActivity.class));
            return;
        }
        // Each field is sent as "name:value" and the fields are joined with "$"; the last pair has
        // no "$" after it. Example: "eventName:Fair$eventType:S$…$applyPhone:123". The applicant's
        // id, name and phone come from USER_INFO, which the check above ensures is not null.
        String mobileParam = "eventName" + ":" + eventName + "$"
                + "eventType" + ":" + eventType + "$"
                + "startDate" + ":" + startDate + "$"
                + "endDate" + ":" + endDate + "$"
                + "hostOrgName" + ":" + hostOrgName + "$"
                + "hostUserName" + ":" + hostUserName + "$"
                + "eventPersonNum" + ":" + eventPersonNum + "$"
                + "adminOrgId" + ":" + adminOrgId + "$"
                + "adminOrgName" + ":" + adminOrgName + "$"
                + "address" + ":" + address + "$"
                + "phone" + ":" + phone + "$"
                + "remark" + ":" + remark + "$"
                + "applyUserId" + ":" + PublicVariable.USER_INFO.getUserId() + "$"
                + "applyUser" + ":" + PublicVariable.USER_INFO.getUserName() + "$"
                + "applyPhone" + ":" + PublicVariable.USER_INFO.getPhone();
        // The wait dialog is hidden in handlerSubmit's finally block once a success reply is
        // handled.
        showWaitDialog("正在提交...");
        HashMap<String, Object> paramHashMap = new HashMap<>();
        // The request is routed by the CODE_APPLY_EVENT sort code, and the key is spelled
        // "mobileParm".
        paramHashMap.put("sortCode", CODE.CODE_APPLY_EVENT);
        paramHashMap.put("mobileParm", mobileParam);

        new APIHelper().postJson(0, "1",
                APIConstant.API_INSERT_SUBMIT, paramHashMap, "",
                new APIHelper.ResultCallback(handlerSubmit), null);
    }

    private APIHelper.UIActivityHandler handlerSubmit = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int what, Response response, Object TAG, String result, Map<String, Object> paramHashMap) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // getString throws if "data" is missing. In that case control goes to the catch
                // block, and neither toast is shown; the wait dialog is hidden in either case.
                jsonObject.getString("data");
                String message = jsonObject.getString("message");
                boolean success = jsonObject.getBoolean("success");
                // If the reply reports success, a short toast is shown and the screen closes.
                // Otherwise the server's own message is shown and the form stays open for
                // correction.
                if (success) {
                    Toast.makeText(AddActivityRecordsActivity.this, R.string.submitSuccess, Toast.LENGTH_SHORT).show();
                    finish();
                }else{
                    Toast.makeText(AddActivityRecordsActivity.this,message,Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }
    };

    //获取字典信息
    private void getDictData() {
        // The dictionary type is sent in the same "key:value" form that submitData uses.
        String mobileParam = "type" + ":" + CODE.CODE_DICT_EVENT_TYPE;
        HashMap<String, Object> paramHashMap = new HashMap<>();
        paramHashMap.put(CODE.CODE_SORT_CODE, CODE.CODE_DICT_ITEM);
        paramHashMap.put(CODE.CODE_MOBILE_PARM, mobileParam);
        new APIHelper().getJson(0, "1",
                APIConstant.API_QUERY_BY_CODE, paramHashMap,
                new APIHelper.CommonCallback(handlerDict), null);
    }

    private APIHelper.UIActivityHandler handlerDict = new APIHelper.UIActivityHandler(this) {

        @Override
        public void onRequestSuccess(int what, Response response, Object TAG, String result, Map<String, Object> paramHashMap) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String data = jsonObject.getString("data");
                Gson gson = new Gson();
                // Gson turns the "data" array into PeopleNumberEntity items. A missing "data" key
                // skips to the catch block.
                dictBeanList = gson.fromJson(data, new TypeToken<List<PeopleNumberEntity>>() {
                }.getType());
                if (dictBeanList != null) {
                    dictBeanList.size();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }

        // On a failed request, the base handling runs first and then a generic network error toast
        // is shown. The police handler below does the same.
        @Override
        public void onRequestFailure(int what, Response response, Object TAG, String errorString, Map<String, Object> paramHashMap) {
            super.onRequestFailure(what, response, TAG, errorString, paramHashMap);
            Tips.show(getResources().getString(R.string.netRequestError));
        }
    };
    //获取警力信息
    private void getPoliceData() {

        // No mobileParm is sent here; the sort code alone selects the police data.
        HashMap<String, Object> paramHashMap = new HashMap<>();
        paramHashMap.put(CODE.CODE_SORT_CODE, CODE.CODE_POLICE_DATA);
        new APIHelper().getJson(0, "1",
                APIConstant.API_QUERY_BY_CODE, paramHashMap,
                new APIHelper.CommonCallback(handlerPolice), null);
    }

    private APIHelper.UIActivityHandler handlerPolice = new APIHelper.UIActivityHandler(this) {

        @Override
        public void onRequestSuccess(int what, Response response, Object TAG, String result, Map<String, Object> paramHashMap) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String data = jsonObject.getString("data");
                Gson gson = new Gson();
                // The full, unfiltered list is stored for the count watcher to filter later.
                policeEntityList = gson.fromJson(data, new TypeToken<List<PoliceEntity>>() {
                }.getType());
                // Until a head count is typed, the picker offers every station regardless of type.
                // An empty or null reply installs no picker.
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
        public void onRequestFailure(int what, Response response, Object TAG, String errorString, Map<String, Object> paramHashMap) {
            super.onRequestFailure(what, response, TAG, errorString, paramHashMap);
            Tips.show(getResources().getString(R.string.netRequestError));
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the map screen is cancelled, data is not read and the address stays as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // The map screen returns the chosen place in the "address" extra. It overwrites the
            // text field, and submitData reads the field again.
            case 1001: {
                address = data.getStringExtra("address");
                etEventAddress.setText(address);

                break;
            }
        }
    }
}
