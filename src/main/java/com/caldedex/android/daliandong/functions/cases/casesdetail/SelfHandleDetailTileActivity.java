package com.caldedex.android.daliandong.functions.cases.casesdetail;

import android.widget.TextView;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.cases.CasesBaseTileActivity;
import com.caldedex.android.daliandong.functions.cases.viewmodel.ReportEditViewModel;
import com.caldedex.android.daliandong.network.vo.BaseResponseBean;
import com.caldedex.android.daliandong.utils.ToastUtils;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

/**
 * A reported case to handle oneself (自办), opened with its map of fields and an optional patrolID.
 * 提交 sends the map as it is; once the server takes the case, the report form is told to close
 * ("finish" under "my_tag") and so is this screen.
 */
public class SelfHandleDetailTileActivity extends CasesBaseTileActivity<ReportEditViewModel> {

    @Override
    protected Class<ReportEditViewModel> getViewModelClazz() {
        return ReportEditViewModel.class;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_handle_detail;
    }

    @Override
    protected void initView() {
        setTitleText("上报");
        // The optional patrolID goes into the same map that is sent, so the server gets it only
        // when the opening intent carried it.
        HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("map");
        if (getIntent().hasExtra("patrolID")) {
            map.put("patrolID", getIntent().getStringExtra("patrolID"));
        }
        ((TextView) findViewById(R.id.addressTv)).setText((String) map.get("address"));
        ((TextView) findViewById(R.id.descriptionTv)).setText((String) map.get("description"));
        // Each tap sends the map as it is at that moment, so a second tap sends it again; the
        // answer arrives through getReportResult below.
        findViewById(R.id.submitTv).setOnClickListener(v -> mViewModel.report(map));
        observeData(mViewModel.getReportResult(), new Callback<BaseResponseBean>() {
            @Override
            protected void onSuccess(BaseResponseBean data, String message) {
                ToastUtils.showLong("上报成功");
                // The event is posted before finish() so the report form hears "finish" under
                // "my_tag" while this screen is still closing.
                EventBus.getDefault().post("finish", "my_tag");
                finish();
            }
        });
    }
}
