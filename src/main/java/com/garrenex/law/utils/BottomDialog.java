/*
 * Builds a bottom sheet that spans the full screen width and shows one tappable text row per
 * channel. When a row is tapped, the sheet reports that channel to a single listener. Each builder
 * method returns the dialog, so title, items and listener can be chained in any order before
 * show(). The listener is read only when a row is tapped.
 */
package com.garrenex.law.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrenex.law.R;

import java.util.List;

/**
 * A sheet at the bottom of the screen with a title and a list of channels to pick one from.
 */
public class BottomDialog extends Dialog {
    private TextView mTvTitle;
    private LinearLayout mLlItems;
    private OnItemClickListener1 mListener;

    /**
     * type tells the users of the sheet apart (1: the law categories); y lifts the sheet off the
     * bottom of the screen.
     */
    public BottomDialog(Context context, int type, int y) {
        super(context);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.law_bottom_dialog);
        mTvTitle = findViewById(R.id.tv_dialog_title);
        mLlItems = findViewById(R.id.ll_items);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // With bottom gravity, y is the distance from the bottom edge of the screen.
        params.y = y;
        window.setAttributes(params);
    }

    public BottomDialog title(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public BottomDialog addItems(List<DialogListItem.BodyBean.ChannelListBean> items) {
        for (final DialogListItem.BodyBean.ChannelListBean item : items) {
            // The row is inflated against mLlItems without being attached, so it gets LinearLayout
            // params and is then added explicitly below. Calling addItems again appends more rows,
            // and a null list throws NullPointerException.
            TextView tv = (TextView) LayoutInflater.from(getContext())
                    .inflate(android.R.layout.simple_list_item_1, mLlItems, false);
            tv.setText(item.getName());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes on every tap, even when no listener has been set.
                    dismiss();
                    if (mListener != null) {
                        mListener.click(item);
                    }
                }
            });
            mLlItems.addView(tv);
        }
        return this;
    }

    public BottomDialog itemClick1(OnItemClickListener1 listener) {
        mListener = listener;
        return this;
    }
}
