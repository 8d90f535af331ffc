/*
 * Activity base, extending BaseActivity, that creates a view model of the class returned by
 * getViewModelClazz in onCreate. It ties a progress dialog to a LoadingViewModel's LOADING_STATUS:
 * true shows the dialog, and false or null dismisses it. Unlike HrModelBaseActivity, it has no
 * initData hook.
 */
package com.garrenex.person.ui;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garrenex.person.model.LoadingViewModel;

public abstract class HrModelBaseFragment<T extends ViewModel> extends BaseActivity {
    public T mViewModel;

    private ProgressDialog mLoadingDlg;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModel();
    }

    private void setupViewModel(){
        Class<T> clazz = getViewModelClazz();
        if(clazz != null){
            // create builds a new instance on each onCreate instead of using a ViewModelStore.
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

    protected void showLoading() {
        if (mLoadingDlg == null) {
            mLoadingDlg = ProgressDialog.show(this, null, "loading... ");
            // The owner is recorded so that a dialog without one can be told apart on later calls.
            mLoadingDlg.setOwnerActivity(this);
        } else {
            // A dialog with no owner activity is replaced by a new one for this activity before it
            // is shown.
            if (mLoadingDlg.getOwnerActivity() == null) {
                mLoadingDlg = ProgressDialog.show(this, null, "loading... ");
            }
            mLoadingDlg.show();
        }
    }

    protected abstract Class<T> getViewModelClazz();
}
