/*
 * Activity base that creates a view model of the class returned by getViewModelClazz and then
 * calls initData, both inside onCreate after the superclass's onCreate. When the view model is a
 * LoadingViewModel, its LOADING_STATUS shows a progress dialog for true and hides it for false or
 * null.
 */
package com.garrenex.person.ui;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garrenex.person.model.LoadingViewModel;

public abstract class HrModelBaseActivity <T extends ViewModel> extends HrBaseActivity {
    public T mViewModel;

    private ProgressDialog mLoadingDlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViewModel runs before initData so that mViewModel is already set when subclasses
        // use it there.
        setupViewModel();
        initData();
    }

    private void setupViewModel(){
        Class<T> clazz = getViewModelClazz();
        if(clazz != null){
            // create makes a new instance directly instead of going through a ViewModelStore, so
            // each onCreate of the activity gets a fresh view model.
            ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(getApplication());

            T viewModel = factory.create(clazz);

            mViewModel = viewModel;

            if (viewModel instanceof LoadingViewModel) {
                ((LoadingViewModel) viewModel).LOADING_STATUS.observe(this, isLoading -> {
                    if (isLoading != null && isLoading) {
                        showLoading();
                    } else {
                        hideLoading();
                    }
                });
            }
        }
    }

    protected void hideLoading() {
        if (mLoadingDlg != null) {
            mLoadingDlg.dismiss();
        }
    }

    /**
     * The dialog is created on the first call and shown again on later calls, reusing the same
     * object.
     */
    protected void showLoading() {
        if (mLoadingDlg == null) {
            mLoadingDlg = ProgressDialog.show(this, null, "loading... ");
        } else {
            mLoadingDlg.show();
        }
    }

    protected abstract Class<T> getViewModelClazz();
    protected abstract void initData();
}
