/*
 * Shows an enterprise's profile and its qualification list for the id passed in the "enterpriseId"
 * argument. initView binds the views, starts both requests on the view model and sets up the list
 * adapter. initData, which the base class runs after initView, observes the two results and fills
 * the text views and the adapter. The two requests are handled separately, so either part can be
 * filled or fail on its own.
 */
package com.garrenex.person.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.person.adapter.AdapterItem;
import com.garrenex.person.adapter.CommAdapter;
import com.garrenex.person.adapter.QualificationAdapterItem;
import com.garrenex.person.bean.EnterpriseBean;
import com.garrenex.person.bean.EnterprisequaListBean;
import com.garrenex.person.model.CompanyInfoViewModel;
import com.raltaro.zhstz.R;

public class CompanyInfoFragment extends HrModelBase1Fragment<CompanyInfoViewModel> {
    @BindView(R.id.comIntroTv)
    TextView comIntroTv;
    @BindView(R.id.enterNameTv)
    TextView enterNameTv;
    @BindView(R.id.setUpTimeTv)
    TextView setUpTimeTv;
    @BindView(R.id.regAssetsTv)
    TextView regAssetsTv;
    @BindView(R.id.legalRepTv)
    TextView legalRepTv;
    @BindView(R.id.comAddressTv)
    TextView comAddressTv;
    @BindView(R.id.phoneTv)
    TextView phoneTv;

    @BindView(R.id.recyclerView)
    RecyclerView qualificationRcv;

    /**
     * Adapter for the qualification rows; it is created with null data and filled once the list
     * arrives.
     */
    private CommAdapter<EnterprisequaListBean> qualifiAdapter;

    @Override
    protected int getLayoutId() {
        return com.garrenex.person.R.layout.fragment_compnay_info;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);

        // Without an id only a toast is shown and no request is sent, so both sections stay empty.
        String entId = getArguments().getString("enterpriseId");

        if(entId != null) {
            mViewModel.getEnterpriseById(entId);
            mViewModel.getComQuaListById(entId);
        }else {
            Toast.makeText(getActivity(), "企业信息出错", Toast.LENGTH_SHORT).show();
        }

        // Every row uses the same item type, so createAdapterItem ignores its argument.
        qualifiAdapter = new CommAdapter<EnterprisequaListBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object type) {
                return new QualificationAdapterItem();
            }
        };

        qualificationRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        qualificationRcv.setAdapter(qualifiAdapter);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A null result shows a failure toast, while a result without an enterprise leaves the
        // fields unchanged and shows no toast.
        mViewModel.getEnterInfoBeanLiveData().observe(this, enterpriseInfoBean -> {
            if(enterpriseInfoBean != null) {
                EnterpriseBean enter = enterpriseInfoBean.getEnterprise();
                if(enter != null){
                    comIntroTv.setText(enter.getGSJJ());
                    enterNameTv.setText(enter.getNAME());
                    setUpTimeTv.setText(enter.getBUILD_TIME());
                    regAssetsTv.setText(enter.getZCZB());
                    legalRepTv.setText(enter.getFRDB());
                    phoneTv.setText(enter.getTEL());
                    comAddressTv.setText(enter.getENTERPRISE_ADRESS());
                }
            } else{
                Toast.makeText(getActivity(), "企业信息获取失败", Toast.LENGTH_SHORT).show();
            }
        });

        // A null list is ignored, so the rows already shown stay in place.
        mViewModel.getComQuaListLiveData().observe(this, list ->{
            if(list != null){
                qualifiAdapter.setData(list);
            }
        });
    }

    @Override
    protected Class<CompanyInfoViewModel> getViewModelClazz() {
        return CompanyInfoViewModel.class;
    }
}
