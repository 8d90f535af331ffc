/*
 * Shows folders as checkbox rows labelled by NAME, and only the row whose position equals mChecked
 * is ticked; check moves the tick.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.entity.NewModuleBean;

/**
 * The favourite folders, one of them checked.
 */
public class VideoFolderAdapter extends BaseRecyclerViewAdapter<NewModuleBean.BodyBean.ChannelListBean> {
    /**
     * -1 matches no position, so no box is ticked until check runs.
     */
    private int mChecked = -1;

    public VideoFolderAdapter(Context context) {
        super(context);
    }

    public void check(int position) {
        mChecked = position;
        // Rebinds every row so that the old tick clears as well.
        notifyDataSetChanged();
    }

    public void setDefaultCheckedItemPosition(int position) {
        check(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_collect;
    }

    @Override
    protected void bind(View view, NewModuleBean.BodyBean.ChannelListBean item, int position) {
        CheckBox ck = view.findViewById(R.id.ck);
        ck.setText(item.getNAME());
        ck.setChecked(position == mChecked);
    }
}
