/*
 * Binds one menu entry per grid cell, setting its title text and loading its icon URL into the
 * image view through Glide.
 */
package com.raltaro.wisdomcity.adapter.moreMenu;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.menu.MoreMenuBean;

public class MoreMenuChildAdapter extends BaseQuickAdapter<MoreMenuBean.AddListBean, BaseViewHolder> implements LoadMoreModule {
    private boolean inEditMode = false;
    private String imgType;


    public MoreMenuChildAdapter() {
        super(R.layout.item_menu_t_b);
    }

    /**
     * MoreMenuAdapter passes its own edit flag here on each row bind; storing it triggers a rebind
     * of every cell.
     */
    public void setInEditMode(boolean inEdit) {
        this.inEditMode = inEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, MoreMenuBean.AddListBean bean) {
        holder.setText(R.id.tvNavTitle, bean.getMuName());
        ImageView ivImage = holder.getView(R.id.ivNavImage);
        // Glide ties the request to this adapter's context, and loading into a recycled ImageView
        // replaces any earlier request for that view.
        Glide.with(getContext()).load(bean.getIconUrl()).into(ivImage);

    }

    public void setType(String imgType) {
        this.imgType = imgType;
        this.notifyDataSetChanged();
    }


}
