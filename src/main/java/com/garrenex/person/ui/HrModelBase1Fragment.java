/*
 * Adds a view model and a loading dialog to HrBase1Fragment. onCreate builds a view model of the
 * class returned by getViewModelClazz before the view exists, so mViewModel is ready in initView
 * and initData. When that view model is a LoadingViewModel, its LOADING_STATUS drives the dialog:
 * true shows it, and false or null hides it.
 */
package com.garrenex.person.ui;

import android.app.Application;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garrenex.person.MyApplication;
import com.garrenex.person.model.LoadingViewModel;

public abstract class HrModelBase1Fragment<T extends ViewModel> extends HrBase1Fragment{
    /**
     * Stays null when getViewModelClazz returns null.
     */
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
            // create is called on the factory directly, so each onCreate makes a new instance
            // instead of taking one from a ViewModelStore. Because the fragment is retained, the
            // same instance is kept across configuration changes.
            ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory((Application)MyApplication.applicationContext);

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

    /**
     * dismiss keeps the dialog object, so showLoading can show it again later.
     */
    protected void hideLoading() {
        if (mLoadingDlg != null) {
            mLoadingDlg.dismiss();
        }
    }

    protected void showLoading() {
        if (mLoadingDlg == null) {
            // The dialog is tied to getActivity(), and its owner is recorded so a later change of
            // host activity can be detected.
            mLoadingDlg = ProgressDialog.show(getActivity(), null, "loading... ");
            mLoadingDlg.setOwnerActivity(getActivity());
        } else {
            // A dialog of an earlier activity (the fragment is retained) is replaced by a new one
            // tied to the current activity.
            if (mLoadingDlg.getOwnerActivity() != getActivity()) {
                mLoadingDlg = ProgressDialog.show(getActivity(), null, "loading... ");
                mLoadingDlg.setOwnerActivity(getActivity());
            }
            mLoadingDlg.show();
        }
    }

    protected abstract Class<T> getViewModelClazz();
}
