/*
 * Renders a list of menu groups, each row showing a group heading above a nested four-column grid
 * of that group's entries, bound by MoreMenuChildAdapter. A tap on a nested entry goes to the
 * registered OnAddClickListener as the group's row position and the entry's index within the
 * group. setInEditMode stores the flag and rebinds every row, so each child adapter created during
 * binding receives the current flag.
 */
package com.raltaro.wisdomcity.adapter.moreMenu;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.menu.MoreMenuBean;

import java.util.List;

public class MoreMenuAdapter extends BaseQuickAdapter<MoreMenuBean, BaseViewHolder> implements LoadMoreModule {
    private boolean inEditMode = false;
    private String imgType;


    public MoreMenuAdapter() {
        super(R.layout.home_item_hor_head);
    }

    public void setInEditMode(boolean inEdit) {
        this.inEditMode = inEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, MoreMenuBean bean) {
        holder.setText(R.id.tvHead, bean.getDataName());

        // Captured once per bind so the nested click callback below can report which group the
        // tapped entry belongs to.
        int pos = holder.getPosition();
        RecyclerView cView = holder.getView(R.id.recyclerView);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        cView.setLayoutManager(layoutManager);
        // A new child adapter and layout manager are made on every bind, so a recycled row never
        // keeps another group's entries or an earlier edit flag.
        MoreMenuChildAdapter adapter = new MoreMenuChildAdapter();
        List<MoreMenuBean.AddListBean> childrenBeanList = bean.getAddList();
        adapter.setList(childrenBeanList);
        cView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapters, @NonNull View view, int i) {
                MoreMenuBean.AddListBean mBean = childrenBeanList.get(i);
                if (onItemAddClick != null) {
                    // For the sixth entry of the third group this reports (2, 5); nothing happens
                    // when no listener has been set.
                    onItemAddClick.onItemClick(pos, i);
                }
            }
        });

        adapter.setInEditMode(inEditMode);


    }

    public void setType(String imgType) {
        this.imgType = imgType;
        this.notifyDataSetChanged();
    }

    /**
     * Package-private and null until setOnAddClickListener runs; it is read at click time, so a
     * listener set after binding still receives later taps.
     */
    OnAddClickListener onItemAddClick;

    public interface OnAddClickListener {
        void onItemClick(int parentPos, int position);
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        this.onItemAddClick = listener;
    }


}
