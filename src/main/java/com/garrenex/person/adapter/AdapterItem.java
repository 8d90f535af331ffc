package com.garrenex.person.adapter;

import android.view.View;

/**
 * One row type of CommAdapter and LoadMoreAdapter: the row view is inflated from getLayoutResId(),
 * bindViews and setViews run once per row view, handleData on every bind.
 */
public interface AdapterItem<T> {
    int getLayoutResId();

    void bindViews(View root);

    void setViews();

    /**
     * This runs on every bind, so it must set every view, not only the ones that changed.
     */
    void handleData(T t, int position);
}
