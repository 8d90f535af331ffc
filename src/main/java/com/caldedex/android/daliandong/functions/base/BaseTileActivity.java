package com.caldedex.android.daliandong.functions.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.caldedex.android.daliandong.network.Resource;
import com.caldedex.android.daliandong.utils.ToastUtils;

/**
 * Base of the grid screens: sets the layout, creates the view model (when the screen names one)
 * and then calls onPageCreate, so mViewModel is set there.
 */
public abstract class BaseTileActivity<T extends ViewModel> extends AppCompatActivity {
    protected T mViewModel;

    private ProgressDialog mLoadingDlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set before onPageCreate, so subclasses can find their views there.
        setContentView(getLayoutId());
        Class<T> clazz = getViewModelClazz();
        // A null class, as ProgressWebTileActivity returns, leaves mViewModel null.
        if (clazz != null) {
            // The provider keeps the same view model across rotation, so data already loaded
            // survives a recreated screen.
            mViewModel = new ViewModelProvider(this).get(clazz);
        }
        onPageCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Runs before super, so the loading dialog is dismissed while the window is still
        // attached.
        onPageDestroy();
        super.onDestroy();
    }

    protected abstract Class<T> getViewModelClazz();

    protected abstract int getLayoutId();

    protected abstract void onPageCreate(Bundle savedInstanceState);

    protected void onPageDestroy() {
        hideLoading();
    }

    protected void showLoading() {
        // One dialog is made on the first call and reused by later ones.
        if (mLoadingDlg == null) {
            mLoadingDlg = ProgressDialog.show(this, null, "加载中...");
        } else {
            mLoadingDlg.show();
        }
    }

    protected void hideLoading() {
        if (mLoadingDlg != null) {
            mLoadingDlg.dismiss();
        }
    }

    /**
     * Hands each result of the view model to the callback, as long as the screen lives.
     */
    protected <D> void observeData(LiveData<Resource<D>> liveData, Callback<D> callback) {
        // With the activity as owner, callbacks stop once it is destroyed, and a recreated screen
        // gets the last result again.
        liveData.observe(this, resource -> {
            if (resource.success) {
                callback.onSuccess(resource.data, resource.message);
            } else {
                callback.onError(resource.message);
            }
        });
    }

    /**
     * By default shows the server's message of a success, and the message of a failure.
     */
    public static class Callback<D> {
        protected void onSuccess(D data, String message) {
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showLong(message);
            }
        }

        protected void onError(String message) {
            // Falls back to a fixed text when the server sent no message, so a failure is always
            // shown.
            ToastUtils.showLong(TextUtils.isEmpty(message) ? "请求失败" : message);
        }
    }
}
