/*
 * Base of the grid pages. onCreateView gets the view model from a ViewModelProvider scoped to this
 * fragment, asks the subclass for its view, and binds the ButterKnife fields to that view.
 * onDestroyView calls the subclass's onPageDestroy before unbinding. So mViewModel is already set
 * inside onPageViewCreate, and the bound views are still in place inside onPageDestroy.
 */
package com.caldedex.android.daliandong.functions.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caldedex.android.daliandong.config.ServerAddress;
import com.caldedex.android.daliandong.network.vo.SupportStaffBean;
import com.caldedex.android.daliandong.utils.HttpUtils;
import com.caldedex.android.daliandong.utils.ResultCallback;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.caldedex.android.daliandong.widget.SupportStaffDialog;

import java.util.Collections;

/**
 * Base of the grid pages: creates the view model (when the page names one), takes the page's view
 * from onPageViewCreate and binds it.
 */
public abstract class BaseTileFragment<T extends ViewModel> extends Fragment {
    protected T mViewModel;

    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Class<T> clazz = getViewModelClazz();
        if (clazz != null) {
            // Scoped to the fragment, so the same instance comes back each time the view is
            // created again while the fragment lives.
            mViewModel = new ViewModelProvider(this).get(clazz);
        }
        View view = onPageViewCreate(inflater, container, savedInstanceState);
        // Binding needs the finished view, so it runs after onPageViewCreate; inside that method
        // the bound fields are not yet set.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        onPageDestroy();
        // Each created view is bound once and unbound once; a second unbind on the same Unbinder
        // throws.
        mUnbinder.unbind();
        super.onDestroyView();
    }

    protected abstract Class<T> getViewModelClazz();

    protected abstract View onPageViewCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void onPageDestroy() {
    }

    /**
     * Loads the support staff of the current grid from the server and lists them in a dialog.
     */
    void showSupportStaffDialog() {
        // The grid id comes from the current user's grid at the moment of the tap, and the dialog
        // is given the response's getD().
        HttpUtils.post(getContext(), ServerAddress.SUPPORT_STAFF, Collections.singletonMap("gridId", UserCenter.get().getGird().getId()), new ResultCallback<SupportStaffBean>() {
            @Override
            public void onDataReceived(SupportStaffBean response) {
                // The reply can arrive after the page has been detached; isAdded keeps the dialog
                // from opening without a live context.
                if (isAdded()) {
                    new SupportStaffDialog(getContext(), response.getD()).show();
                }
            }
        });
    }
}
