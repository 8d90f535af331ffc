/*
 * Shows a dimmed dialog with a three-column grid of selectable items. Tapping a cell only moves a
 * pending highlight, and the confirm button commits it. selectedPosition holds the committed
 * choice and selectPosition the highlight that each cell is drawn against. Confirm moves the
 * items' selected flags to the highlight and notifies the listener if the choice changed. Cancel,
 * close, outside touch or back restores the highlight from the committed choice, and each button
 * press then dismisses the dialog.
 */
package com.caldedex.android.daliandong.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.network.vo.SelectableItem;

import java.util.List;

public class SelectableGridDialog extends Dialog implements View.OnClickListener, CommAdapter.OnItemClickListener {

    private final int windowWidth;
    private SelectableListDialog.SelectChangedListner listner;
    private List<? extends SelectableItem> data;

    /**
     * Pending highlight, which is read by the cells and by getSelectedPosition; -1 highlights no
     * cell.
     */
    private int selectPosition = -1;
    /**
     * Committed choice; after construction, only changeSelection writes it.
     */
    private int selectedPosition;

    private ImageView closeBtn;
    private TextView cancelBtn;
    private TextView confirmBtn;

    private RecyclerView listView;

    final Adapter<SelectableItem> adapter;

    public SelectableGridDialog(@NonNull Context context, String title, List<? extends SelectableItem> data, int selectedPosition, SelectableListDialog.SelectChangedListner listner) {
        super(context);
        this.data = data;
        this.selectedPosition = selectedPosition;
        this.selectPosition = selectedPosition;
        this.listner = listner;
        setCanceledOnTouchOutside(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_selectable_list);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.7f;
        // The window is 95% of the whole display width, e.g. 1080 px gives 1026 px after
        // truncation; Resources.getSystem() measures the full screen, not this context.
        windowWidth = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.95);
        lp.width = windowWidth;
        getWindow().setAttributes(lp);

        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.tv_title)).setText(title);
        }

        closeBtn = findViewById(R.id.iv_close);
        closeBtn.setOnClickListener(this);
        confirmBtn = findViewById(R.id.btn_confirm);
        confirmBtn.setOnClickListener(this);
        cancelBtn = findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(this);

        listView = findViewById(R.id.rv);
        listView.setLayoutManager(new GridLayoutManager(context, 3));
        // The unchecked cast lets one adapter type serve lists of any SelectableItem subtype.
        adapter = new Adapter<>((List<SelectableItem>) data);
        adapter.setmOnItemClickListener(this);
        listView.setAdapter(adapter);

        // Outside touch and back cancel without passing through onClick, so the highlight is
        // reverted here as well; a plain dismiss() does not run this.
        setOnCancelListener(dialog -> {
            resetSelection();
        });
    }

    public int getSelectedPosition() {
        return selectPosition;
    }

    @Override
    public void onClick(View v) {
        // Confirm commits and cancel or close reverts; any other id falls through to the dismiss
        // below.
        switch (v.getId()) {
            case R.id.btn_confirm:
                changeSelection(selectPosition);
                break;

            case R.id.btn_cancel:
            case R.id.iv_close:
                resetSelection();
                break;
        }
        dismiss();
    }

    private void resetSelection() {
        if (selectedPosition != selectPosition) {
            selectPosition = selectedPosition;
            adapter.notifyDataSetChanged();
        }
    }

    private void changeSelection(int newPosition) {
        // The listener only hears real changes. Example: with 2 committed and 5 highlighted, item
        // 2's flag is cleared, item 5's is set, and 5 is reported.
        if (newPosition != selectedPosition) {
            // data.get throws for -1 or an index past the end; the empty catch lets the commit go
            // on.
            try {
                data.get(selectedPosition).setSelected(false);
            } catch (Exception e) {
            }
            selectedPosition = newPosition;
            try {
                data.get(selectedPosition).setSelected(true);
            } catch (Exception e) {
            }

            if (listner != null) {
                listner.onChanged(selectedPosition);
            }
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        // Re-tapping the highlighted cell is ignored; otherwise the whole grid refreshes so the
        // old cell is redrawn too.
        if (selectPosition == position) {
            return;
        }
        selectPosition = position;
        adapter.notifyDataSetChanged();
    }

    public interface SelectChangedListner {
        void onChanged(int newPosition);
    }

    class Adapter<T extends SelectableItem> extends CommAdapter<T> {

        public Adapter(List<T> dataList) {
            super(dataList);
        }

        @Override
        public AdapterItem createAdapterItem(Object o) {
            return new ItemView();
        }

        class ItemView implements AdapterItem<SelectableItem> {

            @BindView(R.id.ll_item_view)
            View itemView;

            @BindView(R.id.shotcutImg)
            ImageView shortcutImg;

            @BindView(R.id.iv_radio_btn)
            ImageView radioBtn;

            @Override
            public int getLayoutResId() {
                return R.layout.layout_selectable_grid_item_view;
            }

            @Override
            public void bindViews(View view) {
                ButterKnife.bind(this, view);
            }

            @Override
            public void setViews() {

            }

            @Override
            public void handleData(SelectableItem selectableItem, int position) {
                Glide.with(SelectableGridDialog.this.getContext()).load(selectableItem.getTitle()).into(shortcutImg);
                // The radio image follows the dialog's pending highlight, not the item's own
                // selected flag.
                radioBtn.setSelected(position == selectPosition);
            }
        }
    }

}
