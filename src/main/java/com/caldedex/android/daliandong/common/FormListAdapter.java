/*
 * Shows CommunityForm records in a RecyclerView with a load-more footer. The modCode given at
 * construction picks the row layout and which getters fill the row. The base class decides each
 * position's view type; this class inflates either a form row or the footer and binds it. setData
 * replaces the rows. Tapping a phone icon opens a confirm dialog that starts the dialer, and
 * tapping the edit icon reports the row's adapter position to the OnEditClickListener. The context
 * must be a TileBaseActivity, since the constructor casts it.
 */
package com.caldedex.android.daliandong.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.datacollect.TileBaseActivity;
import com.caldedex.android.daliandong.network.vo.CommunityForm;
import com.caldedex.android.daliandong.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class FormListAdapter extends LoadMoreRecyclerViewAdapter {
    /**
     * The adapter's own list. setData copies references into it, so later changes to the caller's
     * list don't show until setData runs again.
     */
    private List<CommunityForm> list = new ArrayList<>();
    private OnEditClickListener onEditClickListener;
    private Context context;
    /**
     * Chooses the layout and the field mapping, and must be non-null because both create and bind
     * call equals on it. A code other than 01 to 05 inflates the first layout but binds nothing
     * into it.
     */
    private String modCode;
    private TileBaseActivity activity;

    public FormListAdapter(Context context, RecyclerView.LayoutManager layoutManager,String modCode) {
        super(layoutManager);
        this.context=context;
        this.modCode = modCode;
        // Casts the same context to TileBaseActivity, which throws ClassCastException for any
        // other context; the activity then owns the phone dialog.
        activity = (TileBaseActivity) context;
    }

    /**
     * Clears first, then copies, so data must be non-null; the whole list is then redrawn.
     */
    public void setData(List<CommunityForm> data) {
        this.list.clear();
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    protected int getActualItemCount() {
        // Counts only the form rows in list; the footer is not an entry in it.
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0: normal item, otherwise load-more footer
        if (viewType == 0) {
            // Code 04 uses the second layout, which binds name, relation and ID number; every
            // other code shares the first layout.
            int res = R.layout.item_tile_form_list_01;
            if (modCode.equals("04")) {
                res = R.layout.item_tile_form_list_02;
            }
            // The row holder gets the base class's item click listener for taps on the row;
            // edit-icon taps go through onEditClickListener instead.
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(res, parent, false), mOnItemClickListener);
        } else {
            return new LoadMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tile_loadmore, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only view type 0 indexes into list, so the footer position is never looked up there.
        if (getItemViewType(position) == 0) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            final CommunityForm communityForm = list.get(position);
            // Codes 01, 02 and 05 fill the same views from different getters: title, phone,
            // address, and a community name in tvName (getSqmc for 02, getSq otherwise).
            // Visibility is set on every bind because the phone icon may have been hidden for an
            // earlier row in this reused holder.
            if (modCode.equals("01")) {
                myViewHolder.tvTitle.setText(communityForm.getXm());
                myViewHolder.tvPhone.setText(communityForm.getLxdh());
                myViewHolder.ivPhone.setVisibility(View.VISIBLE);
                myViewHolder.tvPlace.setVisibility(View.VISIBLE);
                myViewHolder.llPlace.setVisibility(View.VISIBLE);
                myViewHolder.mTvCommunity.setVisibility(View.GONE);
                myViewHolder.tvName.setVisibility(View.VISIBLE);
                myViewHolder.tvPlace.setText(communityForm.getJtdz());
                // Reads back the text just set, so an empty or null phone hides the icon. A
                // listener left from an earlier row stays on the hidden icon but cannot be tapped.
                // The new listener captures this row's communityForm.
                if (!TextUtils.isEmpty(myViewHolder.tvPhone.getText())){
                    myViewHolder.ivPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog(communityForm.getLxdh());
                        }
                    });
                    myViewHolder.ivPhone.setVisibility(View.VISIBLE);
                }else {
                    myViewHolder.ivPhone.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(communityForm.getSq())) {
                    myViewHolder.tvName.setText(communityForm.getSq());
                }else {
                    // Cleared explicitly so a reused holder never keeps the previous row's
                    // community name.
                    myViewHolder.tvName.setText("");
                }
            } else if (modCode.equals("02")) {
                myViewHolder.tvTitle.setText(communityForm.getXm());
                myViewHolder.tvPhone.setText(communityForm.getLxfs());
                myViewHolder.ivPhone.setVisibility(View.VISIBLE);
                myViewHolder.tvPlace.setVisibility(View.VISIBLE);
                myViewHolder.llPlace.setVisibility(View.VISIBLE);
                myViewHolder.mTvCommunity.setVisibility(View.GONE);
                myViewHolder.tvName.setVisibility(View.VISIBLE);
                myViewHolder.tvPlace.setText(communityForm.getJtzz());
                if (!TextUtils.isEmpty(myViewHolder.tvPhone.getText())){
                    myViewHolder.ivPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog(communityForm.getLxfs());
                        }
                    });
                    myViewHolder.ivPhone.setVisibility(View.VISIBLE);
                }else {
                    myViewHolder.ivPhone.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(communityForm.getSqmc())) {
                    myViewHolder.tvName.setText(communityForm.getSqmc());
                }else {
                    myViewHolder.tvName.setText("");
                }
            } else if (modCode.equals("03")) {
                // Code 03 hides the phone icon and address. It shows a date-like title, a time
                // range, the community in mTvCommunity and getWgyName in tvName.
                myViewHolder.ivPhone.setVisibility(View.GONE);
                myViewHolder.tvPlace.setVisibility(View.GONE);
                myViewHolder.llPlace.setVisibility(View.GONE);
                myViewHolder.mTvCommunity.setVisibility(View.VISIBLE);
                myViewHolder.tvName.setVisibility(View.VISIBLE);
                // Empty values and the literal string "null" are both treated as missing. Title
                // and times are shown only when both times exist, otherwise they are cleared.
                if (!TextUtils.isEmpty(communityForm.getXcjs_time()) && !TextUtils.isEmpty(communityForm.getXcks_time()) && !communityForm.getXcjs_time().equals("null") && !communityForm.getXcks_time().equals("null")) {
                    // Keeps create_time up to its first space, so "day time" becomes "day". This
                    // requires create_time to be non-null and to contain a space.
                    myViewHolder.tvTitle.setText(communityForm.getCreate_time().substring(0, communityForm.getCreate_time().indexOf(" ")));
                    // Shows getXcks_time, then "~", then getXcjs_time, both already checked as
                    // present above.
                    myViewHolder.tvPhone.setText(communityForm.getXcks_time() + "~" + communityForm.getXcjs_time());
                } else {
                    myViewHolder.tvTitle.setText("");
                    myViewHolder.tvPhone.setText("");
                }
                if (!TextUtils.isEmpty(communityForm.getSqmc())) {
                    myViewHolder.mTvCommunity.setText(communityForm.getSqmc());
                }else {
                    myViewHolder.mTvCommunity.setText("");
                }
                if (!TextUtils.isEmpty(communityForm.getWgyName())) {
                    myViewHolder.tvName.setText(communityForm.getWgyName());
                }else {
                    myViewHolder.tvName.setText("");
                }
            } else if (modCode.equals("04")) {
                // Code 04 sets only name, relation and ID number, and leaves the visibility of
                // every view as the layout has it.
                myViewHolder.tvName.setText(communityForm.getName());
                myViewHolder.tvRelation.setText(communityForm.getRelType());
                myViewHolder.tvIdNo.setText(communityForm.getIdNo());
            } else if (modCode.equals("05")) {
                myViewHolder.tvTitle.setText(communityForm.getXm());
                // Same as code 01 except the phone number comes from getSjhm.
                myViewHolder.tvPhone.setText(communityForm.getSjhm());
                myViewHolder.ivPhone.setVisibility(View.VISIBLE);
                myViewHolder.tvPlace.setVisibility(View.VISIBLE);
                myViewHolder.llPlace.setVisibility(View.VISIBLE);
                myViewHolder.mTvCommunity.setVisibility(View.GONE);
                myViewHolder.tvName.setVisibility(View.VISIBLE);
                myViewHolder.tvPlace.setText(communityForm.getJtdz());
                if (!TextUtils.isEmpty(myViewHolder.tvPhone.getText())){
                    myViewHolder.ivPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog(communityForm.getSjhm());
                        }
                    });
                    myViewHolder.ivPhone.setVisibility(View.VISIBLE);
                }else {
                    myViewHolder.ivPhone.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(communityForm.getSq())) {
                    myViewHolder.tvName.setText(communityForm.getSq());
                }else {
                    myViewHolder.tvName.setText("");
                }
            }

        } else if (getItemViewType(position) == TYPE_FOOTER) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // The footer text shows only while the base class reports more to load; otherwise the
            // text view is hidden.
            loadMoreViewHolder.tvLoadmore.setVisibility(isHasMore() ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * 打电话
     */
    public void showDialog(String phone) {
        // The dialog is owned by the activity. Confirming opens the dialer through ACTION_DIAL,
        // which fills in the number but does not place the call, so no call permission is needed.
        final CustomDialog dialog = new CustomDialog(activity);
        dialog.setContentView(R.layout.tile_dialog_confirm);
        dialog.show();
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        LinearLayout ok  = dialog.findViewById(R.id.tv_ok);
        TextView call = dialog.findViewById(R.id.tv_call);
        call.setText("呼叫");
        LinearLayout cancel = dialog.findViewById(R.id.tv_cancel);
        // The number goes into the prompt unchanged; string concatenation shows a null phone as
        // "null".
        tvTitle.setText("确定拨打电话"+ phone +"吗?");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + phone));
                // The dialer activity is started in a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Row holder shared by both layouts. Views missing from the inflated layout stay null, so each
     * modCode branch must touch only views its layout has.
     */
    class MyViewHolder extends OnItemClickViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.iv_phone)
        ImageView ivPhone;
        @BindView(R.id.tv_place)
        TextView tvPlace;
        @BindView(R.id.ll_place)
        LinearLayout llPlace;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_community)
        TextView mTvCommunity;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.tv_relation)
        TextView tvRelation;
        @BindView(R.id.tv_id_no)
        TextView tvIdNo;

        public MyViewHolder(View itemView, BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener, null);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_edit)
        void onClick() {
            // getAdapterPosition may be NO_POSITION (-1) while the row is being removed or laid
            // out, and the listener receives that value as is.
            if (onEditClickListener != null) {
                onEditClickListener.onEditClick(getAdapterPosition());
            }
        }
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_loadmore)
        TextView tvLoadmore;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of the row whose edit icon was tapped.
     */
    public interface OnEditClickListener {
        void onEditClick(int position);
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        // May be set, replaced or cleared at any time, because the holder reads it at tap time;
        // null makes edit taps do nothing.
        this.onEditClickListener = onEditClickListener;
    }
}
