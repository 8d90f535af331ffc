/*
 * Shows history items as image_list_item1 rows, and each row's tv text view gets only the item's
 * NAME; the item's other fields are unused here, and taps go through the base adapter's listener.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;

/**
 * The recently watched cameras, by name.
 */
public class ImageGrid1Adapter extends BaseRecyclerViewAdapter<NewModuleResponse.BodyBean.ItemListBean> {

    public ImageGrid1Adapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.image_list_item1;
    }

    @Override
    protected void bind(View view, NewModuleResponse.BodyBean.ItemListBean item, int position) {
        ((TextView) view.findViewById(R.id.tv)).setText(item.getNAME());
    }
}
