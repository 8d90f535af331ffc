package com.caldedex.android.daliandong.common;

import android.view.View;

/**
 * One row of a CommAdapter: its layout, its views, and how it shows one item.
 */
public interface AdapterItem<T> {
    int getLayoutResId();

    /**
     * handleData uses the views found here, so this must run before it.
     */
    void bindViews(View root);

    void setViews();

    void handleData(T t, int position);
}
