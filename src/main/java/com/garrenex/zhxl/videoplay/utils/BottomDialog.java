/*
 * A non-modal panel pinned under the video grid that shows either a list of tree or favourite rows
 * (types 3 and 4) or a set of pan/tilt/zoom buttons (type 5). The constructor picks the layout and
 * wires the fixed buttons; for type 5 it stops after the buttons, so none of the list methods have
 * views to act on. setData replaces the rows and refreshes the inner adapter, which binds each row
 * and routes its taps. Row taps go to the listeners set through itemClick1 to itemClick4, which
 * the handlers call directly, so these setters need to run before the user can tap. Every other
 * tap becomes a ChangeEvent on the default EventBus.
 */
package com.garrenex.zhxl.videoplay.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.zhxl.videoplay.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The panel under the video grid: the camera tree (type 3), the favourites (type 4) or the
 * pan/tilt/zoom buttons (type 5). Taps on a row go to the item listeners; the other taps go to the
 * video screen as ChangeEvents.
 */
public class BottomDialog extends Dialog {
    /** The pan/tilt/zoom buttons and the messages they send, with "Down" on press, "Up" on release. */
    private static final int[] PTZ_IDS = {R.id.ll_left, R.id.ll_right, R.id.ll_up, R.id.ll_down,
            R.id.ll_left_up, R.id.ll_right_up, R.id.ll_left_down, R.id.ll_right_down,
            R.id.ll_small, R.id.ll_large, R.id.ll_flag, R.id.ll_play};
    /**
     * Index-aligned with PTZ_IDS, so both arrays must keep the same length and order: index 4,
     * ll_left_up, sends "leftUpDown" on press and "leftUpUp" on release.
     */
    private static final String[] PTZ_MESSAGES = {"left", "right", "up", "down",
            "leftUp", "rightUp", "leftDown", "rightDown", "small", "large", "flag", "play"};

    /**
     * 3 is the tree, 4 the favourites, 5 the buttons; it is fixed at construction and picks the
     * layout, the visible header buttons and where row taps go.
     */
    private final int mType;
    /**
     * The adapter reads this list; setData clears and refills it in place, so the adapter keeps
     * the same list object.
     */
    private final List<DialogListItem.BodyBean.ChannelListBean> mList = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter = new Adapter();
    /**
     * The row handlers call these listeners without a null check.
     */
    private OnItemClickListener1 mItemClick1;
    private OnItemClickListener2 mItemClick2;
    private OnItemClickListener3 mItemClick3;
    private OnItemClickListener4 mItemClick4;

    /**
     * @param yOffset where the panel starts, under the grid and the toolbar, which stay usable
     */
    public BottomDialog(Context activity, int type, int yOffset, LinearLayout grid, Toolbar toolbar) {
        super(activity);
        mType = type;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only the layout for types 3 and 4 holds the RecyclerView and the header buttons that are
        // looked up further down.
        setContentView(type == 5 ? R.layout.bottom_dialog_1 : R.layout.bottom_dialog);
        Window window = getWindow();
        // With TOP gravity, params.y counts from the top edge, so yOffset moves the panel below
        // the grid and the toolbar.
        window.setGravity(Gravity.TOP);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.y = yOffset;
        window.setAttributes(params);
        // Touches outside the panel pass through to the activity, and without the dim the grid
        // stays visible, so both stay usable while the panel is open.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            // Cancel dismisses the panel first and then tells the screen which mode closed:
            // "closeCloud" for the buttons, "hiddenSelect" for the lists.
            post(new ChangeEvent(mType == 5 ? "closeCloud" : "hiddenSelect"));
        });
        if (type == 5) {
            for (int i = 0; i < PTZ_IDS.length; i++) {
                // Copied into a final local so each button's listener keeps its own message.
                final String message = PTZ_MESSAGES[i];
                findViewById(PTZ_IDS[i]).setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        post(new ChangeEvent(message + "Down", v));
                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        post(new ChangeEvent(message + "Up", v));
                    }
                    // Returning true claims the gesture, so the release or cancel of the same
                    // press comes back to this listener and sends the matching Up message.
                    return true;
                });
            }
            // Everything below concerns the list layout only.
            return;
        }
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(mAdapter);
        // Back goes to the top of the tree, or up from a favourite folder (the screen decides).
        findViewById(R.id.tv_back).setOnClickListener(v -> {
            if (mType == 3) {
                // Only the tree handles back here, through the listener set by itemClick4; the
                // favourites send "back" instead.
                mItemClick4.click();
            } else {
                post(new ChangeEvent("back"));
            }
        });
        // Search is shown only in the tree and sends "other".
        findViewById(R.id.tv_search).setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_search).setOnClickListener(v -> post(new ChangeEvent("other")));
        // This sets only the first visibility; for type 4, setData shows or hides Add again for
        // each folder level.
        findViewById(R.id.tv_add).setVisibility(type == 4 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_add).setOnClickListener(v -> post(new ChangeEvent("add")));
    }

    public BottomDialog title(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        return this;
    }

    /**
     * Passing "" marks the top level, so in the favourites the Add button shows.
     */
    public BottomDialog addItems(List<DialogListItem.BodyBean.ChannelListBean> items) {
        setData(items, "");
        return this;
    }

    public BottomDialog itemClick1(OnItemClickListener1 listener) {
        mItemClick1 = listener;
        return this;
    }

    public BottomDialog itemClick2(OnItemClickListener2 listener) {
        mItemClick2 = listener;
        return this;
    }

    public BottomDialog itemClick3(OnItemClickListener3 listener) {
        mItemClick3 = listener;
        return this;
    }

    public BottomDialog itemClick4(OnItemClickListener4 listener) {
        mItemClick4 = listener;
        return this;
    }

    /**
     * @param type the favourite folder shown, "" at the top, where folders can be added
     */
    public void setData(List<DialogListItem.BodyBean.ChannelListBean> list, String type) {
        mList.clear();
        // A null list leaves the panel empty.
        if (list != null) {
            mList.addAll(list);
        }
        if (mType == 4) {
            // TextUtils.isEmpty counts null as empty, so both "" and null show Add, while a folder
            // name such as "abc" hides it.
            findViewById(R.id.tv_add).setVisibility(TextUtils.isEmpty(type) ? View.VISIBLE : View.GONE);
        }
        // The whole list was replaced, so every row is rebound.
        mAdapter.notifyDataSetChanged();
    }

    private static void post(ChangeEvent event) {
        EventBus.getDefault().post(event);
    }

    /** A row: a folder, or a camera with its star in the tree and edit and delete in the favourites. */
    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty subclass; it caches no child views, so each
            // bind looks them up again.
            return new RecyclerView.ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.text_list_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final DialogListItem.BodyBean.ChannelListBean bean = mList.get(position);
            // A row with any SOURCE_TYPE is a camera; a folder has none and its name gets " >"
            // appended.
            final boolean camera = !TextUtils.isEmpty(bean.getSOURCE_TYPE());
            // Only exactly "Y" counts as collected; null or any other value shows the empty star.
            final boolean collected = "Y".equals(bean.getIS_COLLECTION());
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.tv)).setText(camera ? bean.getNAME() : bean.getNAME() + " >");
            ImageView star = view.findViewById(R.id.iv_collect);
            // The star appears only on cameras in the tree.
            star.setVisibility(mType == 3 && camera ? View.VISIBLE : View.GONE);
            star.setImageResource(collected ? R.drawable.ic_collected1 : R.drawable.ic_collection1);
            // A starred camera sends "resource1" and an unstarred one "resource", each with its
            // name and code; msg3 is left null.
            star.setOnClickListener(v -> post(new ChangeEvent(collected ? "resource1" : "resource", bean.getNAME(), bean.getCODE(), null)));
            view.findViewById(R.id.iv_edit).setVisibility(mType == 4 ? View.VISIBLE : View.GONE);
            // In the favourites, edit sends "changeCollectCategory" for a camera or
            // "changeCollectFolder" for a folder, with the whole row.
            view.findViewById(R.id.iv_edit).setOnClickListener(v -> post(new ChangeEvent(camera ? "changeCollectCategory" : "changeCollectFolder", bean)));
            view.findViewById(R.id.iv_del).setVisibility(mType == 4 ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.iv_del).setOnClickListener(v -> post(new ChangeEvent(camera ? "deleteCollectItem" : "deleteCollectFolder", bean)));
            // Every bind sets new listeners, so a recycled row never acts on the bean it held
            // before. A folder goes to listener 3 in both lists; a camera goes to listener 2 in
            // the tree (type 3) and to listener 1 otherwise.
            view.setOnClickListener(v -> {
                if (!camera) {
                    mItemClick3.click(bean);
                } else if (mType == 3) {
                    mItemClick2.click(bean);
                } else {
                    mItemClick1.click(bean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
