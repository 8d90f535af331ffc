/*
 * Supplies the pick lists a case report is filled in from, and sends the report. Place choices are
 * fetched level by level: getStreets needs no input, a picked street's code drives getComminity,
 * and a picked community's id drives getGrid, each filling its own LiveData. Properties and
 * categories come from CaseSearchViewModel, which this class extends. report posts the finished
 * map and publishes a Resource holding either the server's response or an error, so the report
 * screen learns of both outcomes.
 */
package com.caldedex.android.daliandong.functions.cases.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.ContextHelper;
import com.caldedex.android.daliandong.config.ServerAddress;
import com.caldedex.android.daliandong.network.Resource;
import com.caldedex.android.daliandong.network.vo.BaseResponseBean;
import com.caldedex.android.daliandong.network.vo.CaseCommunityBean;
import com.caldedex.android.daliandong.network.vo.CaseGridBean;
import com.caldedex.android.daliandong.network.vo.CaseStreetBean;
import com.caldedex.android.daliandong.utils.HttpUtils;
import com.caldedex.android.daliandong.utils.ResultCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a case report is filled in from: the streets, the communities of a street, the grids of a
 * community, and (as in the search) the properties and categories; and the report's submission.
 */
public class ReportEditViewModel extends CaseSearchViewModel {
    private final MutableLiveData<List<CaseStreetBean>> streetLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<CaseCommunityBean>> commuLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<CaseGridBean>> gridLiveData = new MutableLiveData<>();
    /**
     * Unlike the pick lists, the result is wrapped in Resource so that a network failure also
     * reaches the observer.
     */
    private final MutableLiveData<Resource<BaseResponseBean>> reportResult = new MutableLiveData<>();

    public LiveData<List<CaseStreetBean>> getStreetLiveData() {
        return streetLiveData;
    }

    public LiveData<List<CaseCommunityBean>> getCommuLiveData() {
        return commuLiveData;
    }

    public LiveData<List<CaseGridBean>> getGridLiveData() {
        return gridLiveData;
    }

    public LiveData<Resource<BaseResponseBean>> getReportResult() {
        return reportResult;
    }

    public void getStreets() {
        HttpUtils.post(ContextHelper.getAppContext(), ServerAddress.STREETS, new HashMap<>(), new ResultCallback<BaseResponseBean<List<CaseStreetBean>>>() {
            @Override
            public void onDataReceived(BaseResponseBean<List<CaseStreetBean>> response) {
                // A new street list replaces the old one, but the community and grid lists keep
                // their last values until they are loaded again.
                streetLiveData.setValue(response.getData());
            }
        });
    }

    /**
     * The request carries the single key streetCode; the reply replaces whatever communities the
     * previous street produced.
     */
    public void getComminity(String streetCode) {
        HttpUtils.post(ContextHelper.getAppContext(), ServerAddress.COMMUNITIES, Collections.singletonMap("streetCode", streetCode), new ResultCallback<BaseResponseBean<List<CaseCommunityBean>>>() {
            @Override
            public void onDataReceived(BaseResponseBean<List<CaseCommunityBean>> response) {
                commuLiveData.setValue(response.getData());
            }
        });
    }

    /**
     * Keyed by communityId, the id of the chosen community rather than a code.
     */
    public void getGrid(String communityId) {
        HttpUtils.post(ContextHelper.getAppContext(), ServerAddress.GRIDS, Collections.singletonMap("communityId", communityId), new ResultCallback<BaseResponseBean<List<CaseGridBean>>>() {
            @Override
            public void onDataReceived(BaseResponseBean<List<CaseGridBean>> response) {
                gridLiveData.setValue(response.getData());
            }
        });
    }

    public void report(Map<String, Object> map) {
        HttpUtils.post(ContextHelper.getAppContext(), ServerAddress.REPORT_CASE, map, new ResultCallback<BaseResponseBean>() {
            @Override
            public void onDataReceived(BaseResponseBean response) {
                // Resource.of wraps the whole response, so the observer decides from its contents
                // whether the server accepted the report.
                reportResult.setValue(Resource.of(response));
            }

            @Override
            public void onError(int errorType) {
                // The inherited error handling runs first; then the fixed message 网络连接失败 is
                // published so observers are told of the failure instead of hearing nothing.
                super.onError(errorType);
                reportResult.setValue(Resource.error("网络连接失败"));
            }
        });
    }
}
