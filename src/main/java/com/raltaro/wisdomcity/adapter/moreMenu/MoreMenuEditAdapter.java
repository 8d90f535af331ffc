/*
 * Renders menu groups for the editing screen: each row shows the group heading above a four-column
 * grid of the group's entries, bound by MoreMenuChildEditAdapter. A tap on a nested entry reaches
 * the registered OnAddClickListener as the group's row position and the entry's index.
 * setInEditMode and updateChile each store a flag and rebind all rows, and every bind creates a
 * fresh child adapter that receives the current edit flag.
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

public class MoreMenuEditAdapter extends BaseQuickAdapter<MoreMenuBean, BaseViewHolder> implements LoadMoreModule {
    private boolean inEditMode = false;
    private boolean updateChild = false;

    private String imgType;


    public MoreMenuEditAdapter() {
        super(R.layout.home_item_hor_head);
    }

    public void setInEditMode(boolean inEdit) {
        this.inEditMode = inEdit;
        notifyDataSetChanged();
    }

    /**
     * Sets whether each row bind also forces a full refresh of its nested child adapter; the flag
     * stays set until this is called again with false.
     */
    public void updateChile(boolean updateChile) {
        this.updateChild = updateChile;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder holder, MoreMenuBean bean) {
        holder.setText(R.id.tvHead, bean.getDataName());

        // Captured per bind for the click callback below, which reports it as the parent position.
        int pos = holder.getPosition();
        RecyclerView cView = holder.getView(R.id.recyclerView);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        cView.setLayoutManager(layoutManager);

        // Built fresh on every bind so a recycled row never shows another group's entries or an
        // old edit flag.
        MoreMenuChildEditAdapter adapter = new MoreMenuChildEditAdapter();
        List<MoreMenuBean.AddListBean> childrenBeanList = bean.getAddList();
        adapter.setList(childrenBeanList);
        cView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapters, @NonNull View view, int i) {
                if (onItemAddClick != null) {
                    // Does nothing when no listener is set; the field is read at click time, so a
                    // listener registered after binding still receives later taps.
                    onItemAddClick.onItemClick(pos, i);
                }
            }
        });

        // The child reads this flag on each cell bind to choose between the delete and add badges.
        adapter.setInEditMode(inEditMode);
        if (updateChild) {
            adapter.notifyDataSetChanged();
        }


    }

    public void setType(String imgType) {
        this.imgType = imgType;
        this.notifyDataSetChanged();
    }

    /**
     * Package-private, and null until setOnAddClickListener runs.
     */
    OnAddClickListener onItemAddClick;

    public interface OnAddClickListener {
        void onItemClick(int parentPos, int position);
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        this.onItemAddClick = listener;
    }


}
