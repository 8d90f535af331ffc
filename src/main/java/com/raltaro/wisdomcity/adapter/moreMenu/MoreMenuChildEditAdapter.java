/*
 * Binds one menu entry per grid cell for the editing screen: its title, its Glide-loaded icon, and
 * a delete or add badge. Which badge shows depends on the flag set through setInEditMode and on
 * whether the entry's isMine value equals CODE.CUSTOM_TYPE_YES; outside edit mode both badges are
 * hidden.
 */
package com.raltaro.wisdomcity.adapter.moreMenu;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.menu.MoreMenuBean;

public class MoreMenuChildEditAdapter extends BaseQuickAdapter<MoreMenuBean.AddListBean, BaseViewHolder> implements LoadMoreModule {
    private boolean inEditMode = false;
    private String imgType;

    public MoreMenuChildEditAdapter() {
        super(R.layout.home_item_top_hor);
    }

    public void setInEditMode(boolean inEdit) {
        this.inEditMode = inEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, MoreMenuBean.AddListBean bean) {
        holder.setText(R.id.tvNavTitle, bean.getMuName());
        ImageView ivImage = holder.getView(R.id.ivNavImage);
        Glide.with(getContext()).load(bean.getIconUrl()).into(ivImage);

        ImageView ivDel = holder.getView(R.id.ivDel);
        ImageView ivAdd = holder.getView(R.id.ivAdd);
        // Both badges get an explicit visibility in every branch, because cells are recycled and
        // would otherwise keep the badge state of the entry bound before.
        if (inEditMode) {
            // Items already in the user's menu can be removed, the rest can be added
            if (CODE.CUSTOM_TYPE_YES.equals(bean.getIsMine())) {
                ivDel.setVisibility(View.VISIBLE);
                ivAdd.setVisibility(View.GONE);
            } else {
                // A null isMine also lands here, since equals is called on the constant, so such
                // an entry shows the add badge.
                ivDel.setVisibility(View.GONE);
                ivAdd.setVisibility(View.VISIBLE);
            }
        } else {
            ivDel.setVisibility(View.GONE);
            ivAdd.setVisibility(View.GONE);
        }

    }

    public void setType(String imgType) {
        this.imgType = imgType;
        this.notifyDataSetChanged();
    }


}
