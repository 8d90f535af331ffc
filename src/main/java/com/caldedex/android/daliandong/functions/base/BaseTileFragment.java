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
            mViewModel = new ViewModelProvider(this).get(clazz);
        }
        View view = onPageViewCreate(inflater, container, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        onPageDestroy();
        mUnbinder.unbind();
        super.onDestroyView();
    }

    protected abstract Class<T> getViewModelClazz();

    protected abstract View onPageViewCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void onPageDestroy() {
    }
}
