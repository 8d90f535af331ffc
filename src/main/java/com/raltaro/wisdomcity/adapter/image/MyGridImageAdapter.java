package com.raltaro.wisdomcity.adapter.image;

import android.content.Context;

/**
 * The grid of files already stored on the server (paths are addresses): they are shown and
 * previewed, never added or removed here.
 */
public class MyGridImageAdapter extends GridImageAdapter {

    public MyGridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }

    @Override
    protected boolean isEditable() {
        // With editing off, the delete badges and the add cell disappear, and the count is just
        // list.size().
        return false;
    }
}
