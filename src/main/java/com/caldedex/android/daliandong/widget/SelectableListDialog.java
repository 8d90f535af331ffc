/*
 * Shows a dimmed dialog with a vertical list of selectable text rows. Tapping a row only moves a
 * pending highlight, and the confirm button commits it. selectedPosition holds the committed
 * choice and selectPosition the highlight that each row compares itself against when drawn.
 * Confirm moves the items' selected flags to the highlight and always notifies the listener.
 * Cancel, close, outside touch or back puts the highlight back on the committed choice, and each
 * button press then dismisses the dialog.
 */
package com.caldedex.android.daliandong.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.network.vo.SelectableItem;

import java.util.List;

public class SelectableListDialog extends Dialog implements View.OnClickListener, CommAdapter.OnItemClickListener {

    private final int windowWidth;
    private SelectChangedListner listner;
    private List<? extends SelectableItem> data;

    /**
     * Pending highlight, which is read by the rows and by getSelectedPosition; -1 highlights no
     * row.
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

    public SelectableListDialog(@NonNull Context context, String title, List<? extends SelectableItem> data, int selectedPosition, SelectChangedListner listner) {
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
        // 95% of the whole display width, e.g. 1080 px becomes 1026 px; it is reused below to size
        // each row.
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
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new Adapter<>((List<SelectableItem>) data);
        adapter.setmOnItemClickListener(this);
        listView.setAdapter(adapter);

        // Outside touch and back cancel without passing through onClick, so the highlight is
        // reverted here too; a plain dismiss() does not run this.
        setOnCancelListener(dialog -> resetSelection());
    }

    public int getSelectedPosition() {
        return selectPosition;
    }

    @Override
    public void onClick(View v) {
        // Confirm commits, cancel and close revert, and every path ends in dismiss.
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

    /**
     * There is no equality check, so confirming the committed row again still re-sets its flag and
     * reports the same index. Example: with 1 committed and 4 highlighted, item 1 is cleared, item
     * 4 is marked, and 4 is reported.
     */
    private void changeSelection(int newPosition) {

        // data.get throws for -1 or an index past the end; the empty catch lets the commit
        // continue, so a first confirm from -1 only marks the new item.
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

    @Override
    public void onItemClick(View view, int position) {
        // Re-tapping the highlighted row does nothing; a new row triggers a full refresh so the
        // previous highlight is redrawn too.
        if (selectPosition == position) {
            return;
        }
        selectPosition = position;
        adapter.notifyDataSetChanged();
    }

    /**
     * Callback that receives the committed index after confirm; the grid dialog takes this same
     * type.
     */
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

            @BindView(R.id.iv_radio_btn)
            ImageView radioBtn;

            @BindView(R.id.tv_title)
            TextView titleTv;

            @Override
            public int getLayoutResId() {
                return R.layout.layout_selectable_list_item_view;
            }

            @Override
            public void bindViews(View view) {
                // Rows are forced to the dialog width: a view without layout params gets new
                // params with WRAP_CONTENT height, otherwise only the width is overwritten.
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp == null) {
                    lp = new ViewGroup.LayoutParams(windowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                    view.setLayoutParams(lp);
                } else {
                    lp.width = windowWidth;
                }
                ButterKnife.bind(this, view);
            }

            @Override
            public void setViews() {

            }

            @Override
            public void handleData(SelectableItem selectableItem, int position) {
                titleTv.setText(selectableItem.getTitle());
                // The radio image follows the pending highlight, not the item's own selected flag.
                radioBtn.setSelected(position == selectPosition);
            }
        }
    }

}
