/*
 * Loads the options a case search is narrowed by, and runs the search itself, each result going to
 * a LiveData that screens observe. Properties are fetched with no parameters and categories by a
 * parent code; both are unwrapped from BaseResponseBean before being published. The two searches
 * differ only in endpoint and share one private helper and one LiveData, so whichever response
 * arrives last is what observers see. ReportEditViewModel extends this class to reuse the property
 * and category loading.
 */
package com.caldedex.android.daliandong.functions.cases.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caldedex.android.daliandong.ContextHelper;
import com.caldedex.android.daliandong.config.ServerAddress;
import com.caldedex.android.daliandong.network.vo.BaseResponseBean;
import com.caldedex.android.daliandong.network.vo.CaseAttrBean;
import com.caldedex.android.daliandong.network.vo.CaseCategoryBean;
import com.caldedex.android.daliandong.network.vo.CaseListBean;
import com.caldedex.android.daliandong.utils.HttpUtils;
import com.caldedex.android.daliandong.utils.ResultCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The case properties and categories to search by, and the search: among all cases, or among the
 * user's own self-handled cases.
 */
public class CaseSearchViewModel extends ViewModel {
    private final MutableLiveData<List<CaseAttrBean>> attrLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<CaseCategoryBean>> categoryLiveData = new MutableLiveData<>();
    private final MutableLiveData<CaseListBean> caseListLiveData = new MutableLiveData<>();

    public LiveData<List<CaseAttrBean>> getAttrLiveData() {
        return attrLiveData;
    }

    public LiveData<List<CaseCategoryBean>> getCategoryLiveData() {
        return categoryLiveData;
    }

    public LiveData<CaseListBean> getCaseListLiveData() {
        return caseListLiveData;
    }

    public void getAttribute() {
        HttpUtils.post(ContextHelper.getAppContext(), ServerAddress.CASE_ATTRIBUTE, new HashMap<>(), new ResultCallback<BaseResponseBean<List<CaseAttrBean>>>() {
            @Override
            public void onDataReceived(BaseResponseBean<List<CaseAttrBean>> response) {
                // Only the data list is kept and the rest of the BaseResponseBean is dropped; if
                // data is null, observers receive null.
                attrLiveData.setValue(response.getData());
            }
        });
    }

    /**
     * The categories under a property (big categories) or under a category (the level below).
     */
    public void getCaseCategory(String parentCode) {
        // singletonMap gives a fixed one-entry map; a property code and a category code both go in
        // as parentCode, and both levels land in the same categoryLiveData, so the observer has to
        // remember which level it asked for.
        HttpUtils.post(ContextHelper.getAppContext(), ServerAddress.CASE_CATEGORY, Collections.singletonMap("parentCode", parentCode), new ResultCallback<BaseResponseBean<List<CaseCategoryBean>>>() {
            @Override
            public void onDataReceived(BaseResponseBean<List<CaseCategoryBean>> response) {
                categoryLiveData.setValue(response.getData());
            }
        });
    }

    public void searchResult(Map<String, Object> map) {
        // Both public searches forward the caller's map untouched; only the endpoint differs.
        search(ServerAddress.CASE_SEARCH, map);
    }

    public void searchSelfCaseResult(Map<String, Object> map) {
        search(ServerAddress.SELF_CASE_SEARCH, map);
    }

    /**
     * The response is published as it is, replacing the results of whichever search ran before.
     */
    private void search(String url, Map<String, Object> map) {
        HttpUtils.post(ContextHelper.getAppContext(), url, map, new ResultCallback<CaseListBean>() {
            @Override
            public void onDataReceived(CaseListBean response) {
                caseListLiveData.setValue(response);
            }
        });
    }
}
