/*
 * Base activity that builds a typed view model during onCreate and then calls initData, so
 * subclasses can register observers on mViewModel at that point. When the view model is a
 * LoadingViewModel, its LOADING_STATUS drives a progress dialog shared by showLoading and
 * hideLoading.
 */
package com.garrenex.job.ui;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garrenex.job.model.LoadingViewModel;

public abstract class HrModelBaseActivity<T extends ViewModel> extends HrBaseActivity {
    private ProgressDialog mLoadingDlg;
    public T mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModel();
        initData();
    }

    private void setupViewModel() {
        Class<T> viewModelClazz = getViewModelClazz();
        // A subclass that returns null gets no view model, and mViewModel stays null.
        if (viewModelClazz == null) {
            return;
        }

        // The factory's create builds a new instance directly rather than going through a
        // ViewModelStore, so each onCreate gets a fresh view model.
        mViewModel =
                new ViewModelProvider.AndroidViewModelFactory(getApplication())
                        .create(viewModelClazz);

        if (!(mViewModel instanceof LoadingViewModel)) {
            return;
        }

        ((LoadingViewModel) mViewModel).LOADING_STATUS.observe(
                this,
                loading -> {
                    // A null status counts as not loading and hides the dialog.
                    if (null != loading && loading) {
                        showLoading();
                    } else {
                        hideLoading();
                    }
                });
    }

    /**
     * Hide loading
     */
    protected void hideLoading() {
        if (null != mLoadingDlg) {
            mLoadingDlg.dismiss();
        }
    }

    /**
     * Show loading
     */
    protected void showLoading() {
        // The dialog is created on first use and then reused; hideLoading only dismisses it, so
        // later calls show the same instance again.
        if (null == mLoadingDlg) {
            mLoadingDlg = ProgressDialog.show(this, null, "loading... ");
        } else {
            mLoadingDlg.show();
        }
    }

    protected abstract Class<T> getViewModelClazz();

    protected abstract void initData();
}
