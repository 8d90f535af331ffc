/*
 * Shows a dimmed, nearly full-screen dialog listing staff groups, each drawn as a title above its
 * own nested vertical list of name and phone rows. The outer ListAdapter renders one row per
 * DBean. Binding a row builds a fresh ListItemAdapter over that group's content list and attaches
 * it to the row's inner RecyclerView. Clicks routed to onClick only dismiss the dialog.
 */
package com.caldedex.android.daliandong.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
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
import com.caldedex.android.daliandong.network.vo.SupportStaffBean;

import java.util.List;

public class SupportStaffDialog extends Dialog implements View.OnClickListener {

    private final int windowWidth;
    private final int windowHeight;
    private SelectableListDialog.SelectChangedListner listner;
    private List<SupportStaffBean.DBean> data;

    private int selectPosition = -1;
    private int selectedPosition;

    private ImageView closeBtn;
    private TextView cancelBtn;
    private TextView confirmBtn;

    private RecyclerView listView;

    final ListAdapter<SupportStaffBean.DBean> adapter;

    public SupportStaffDialog(@NonNull Context context, List<SupportStaffBean.DBean> data) {
        super(context);
        this.data = data;
        this.selectedPosition = -1;
        setCanceledOnTouchOutside(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_support_staff_list);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.7f;
        // Both dimensions are 95% of the full display, e.g. 1080×2340 px gives 1026×2223 px after
        // truncation.
        windowWidth = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.95);
        windowHeight = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.95);
        lp.width = windowWidth;
        lp.height = windowHeight;
        getWindow().setAttributes(lp);

        ((TextView) findViewById(R.id.tv_title)).setText("网格辅助人员");

        // Close and cancel both route to onClick, which dismisses.
        closeBtn = findViewById(R.id.iv_close);
        closeBtn.setOnClickListener(this);
        cancelBtn = findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(this);

        listView = findViewById(R.id.rv);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The outer adapter gets no item click listener, so its rows only display.
        adapter = new ListAdapter<>(data);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Every case is empty, so whichever view was clicked, the dialog is dismissed below.
        switch (v.getId()) {
            case R.id.btn_confirm:
                break;

            case R.id.btn_cancel:
            case R.id.iv_close:
                break;
        }
        dismiss();
    }

    /**
     * Generic over T, but its holders bind SupportStaffBean.DBean, so the list must hold those.
     */
    class ListAdapter<T> extends CommAdapter<T> {


        public ListAdapter(List<T> dataList) {
            super(dataList);
        }

        @Override
        public AdapterItem createAdapterItem(Object o) {
            return new ItemView();
        }

        class ItemView implements AdapterItem<SupportStaffBean.DBean> {

            @BindView(R.id.listRv)
            RecyclerView listRv;

            @BindView(R.id.titleTv)
            TextView titleTv;

            /**
             * Holds the inner adapter created by the latest handleData call.
             */
            private ListItemAdapter listItemAdapter;

            @Override
            public int getLayoutResId() {
                return R.layout.layout_support_staff_list_item_view;
            }

            @Override
            public void bindViews(View view) {
                ButterKnife.bind(this, view);
            }

            @Override
            public void setViews() {

            }

            @Override
            public void handleData(SupportStaffBean.DBean dBean, int position) {
                titleTv.setText(dBean.getTitle());
                listItemAdapter = new ListItemAdapter(dBean.getContent());
                listRv.setLayoutManager(new LinearLayoutManager(SupportStaffDialog.this.getContext(), LinearLayoutManager.VERTICAL, false));
                listRv.setAdapter(listItemAdapter);
            }
        }
    }

    /**
     * Inner adapter for one group's content list; its holders bind ContentBean items.
     */
    class ListItemAdapter<T> extends CommAdapter<T> {

        public ListItemAdapter(List<T> dataList) {
            super(dataList);
        }

        @Override
        public AdapterItem createAdapterItem(Object o) {
            return new ItemView();
        }

        class ItemView implements AdapterItem<SupportStaffBean.DBean.ContentBean> {
            @BindView(R.id.nameTv)
            TextView nameTv;

            @BindView(R.id.telTv)
            TextView telTv;

            @Override
            public int getLayoutResId() {
                return R.layout.layout_support_staff_sub_item_view;
            }

            @Override
            public void bindViews(View view) {
                ButterKnife.bind(this, view);
            }

            @Override
            public void setViews() {

            }

            @Override
            public void handleData(SupportStaffBean.DBean.ContentBean contentBean, int position) {
                // Each line is a fixed label prefix plus the raw field value; through string
                // concatenation a null value shows as the text null.
                nameTv.setText("姓名：" + contentBean.getUSER_ID());
                telTv.setText("电话：" + contentBean.getMOBILE());
            }
        }
    }

}
