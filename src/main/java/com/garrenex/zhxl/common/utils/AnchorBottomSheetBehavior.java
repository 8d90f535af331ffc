/*
 * A CoordinatorLayout behaviour that places its child by a top coordinate derived from the current
 * state, moves it directly during nested scrolls, and snaps it to a state when the scroll stops.
 * getTop maps each state to a top: mTopOffset when expanded, half the parent height (kept no
 * higher than mTopOffset) at the anchor, and parent height minus peek height when collapsed.
 * onLayoutChild records the view and the parent height that getTop and settle depend on.
 * Registered callbacks hear every state change, and every move as a 0 to 1 slide offset.
 */
package com.garrenex.zhxl.common.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet that rests collapsed (its peek height showing), at an anchor point halfway up, or
 * expanded up to the top offset. It is dragged through the nested scrolls of its content and
 * settles at the nearest of the three when the drag ends.
 */
public class AnchorBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * There is no settling state, because settle jumps the view straight to its place. A sheet is
     * either dragging or resting at one of the other three states.
     */
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_ANCHOR_POINT = 3;
    public static final int STATE_EXPANDED = 4;
    public static final int STATE_COLLAPSED = 5;

    public abstract static class BottomSheetCallback {

        public abstract void onStateChanged(@NonNull View bottomSheet, int newState);

        /**
         * @param slideOffset 0 collapsed, 1 expanded
         */
        public abstract void onSlide(@NonNull View bottomSheet, float slideOffset);
    }

    /**
     * A sheet is laid out collapsed the first time unless setState was called before that.
     */
    private int mState = STATE_COLLAPSED;
    private int mPeekHeight;
    /**
     * Stays 0 until setTopOffset is called, which lets an expanded sheet reach the parent's top
     * edge.
     */
    private int mTopOffset;
    private int mParentHeight;
    private V mView;
    private List<BottomSheetCallback> mCallbacks = new ArrayList<>();

    public AnchorBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // app:behavior_peekHeight, the attribute Material's BottomSheetBehavior declares
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomSheetBehavior_Layout);
        // Defaults to 0, which puts a collapsed sheet entirely below the parent's bottom edge.
        mPeekHeight = a.getDimensionPixelSize(R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight, 0);
        a.recycle();
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> AnchorBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Throws ClassCastException if the view's parent is not a CoordinatorLayout or its
        // behaviour is of another type, and returns null if the view has no behaviour.
        return (AnchorBottomSheetBehavior<V>) ((CoordinatorLayout.LayoutParams) params).getBehavior();
    }

    /**
     * @param topOffset 展开时弹出框顶部的位置
     */
    public void setTopOffset(int topOffset) {
        mTopOffset = topOffset;
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        mCallbacks.add(callback);
    }

    public void setState(int state) {
        // With no view yet, no layout has happened, so the state is only stored; onLayoutChild
        // applies it later without any callbacks.
        if (mView == null) {
            mState = state;
        } else {
            settle(state);
        }
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        // A new layout keeps a sheet that is being dragged where it is.
        int top = child.getTop();
        parent.onLayoutChild(child, layoutDirection);
        mParentHeight = parent.getHeight();
        mView = child;
        // For example, with a 2000 px parent, a 200 px peek and the collapsed state, the target
        // top is 1800, so the child moves by 1800 minus the top the parent gave it.
        ViewCompat.offsetTopAndBottom(child, (mState == STATE_DRAGGING ? top : getTop(mState)) - child.getTop());
        return true;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View directTarget,
                                       @NonNull View target, int axes, int type) {
        // Every vertical nested scroll is accepted, so any vertically scrolling content inside the
        // sheet can drag it.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
        int top = child.getTop();
        int newTop;
        // dy > 0 means the finger moves up. For example, with top 1000, mTopOffset 100 and dy 60,
        // newTop is 940 and all 60 px are consumed. With top 120 and dy 60, newTop stops at 100,
        // consuming 20 and leaving 40 for the content.
        if (dy > 0) {
            //上拉：弹出框先到顶，剩下的交给内容滚动
            newTop = Math.max(top - dy, mTopOffset);
        } else if (!target.canScrollVertically(-1)) {
            //下拉：内容滚到头后弹出框跟着下来
            newTop = Math.min(top - dy, getTop(STATE_COLLAPSED));
        } else {
            // When pulling down while the content can still scroll up, the whole distance is left
            // to the content.
            return;
        }
        // Reporting the consumed distance stops the content from also scrolling by that amount.
        consumed[1] = top - newTop;
        ViewCompat.offsetTopAndBottom(child, newTop - top);
        // Dragging is announced once per drag, while a slide is reported on every move.
        if (mState != STATE_DRAGGING) {
            mState = STATE_DRAGGING;
            dispatchStateChanged();
        }
        dispatchSlide();
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View target, int type) {
        // A nested scroll that never moved the sheet leaves its state and position as they were.
        if (mState != STATE_DRAGGING) {
            return;
        }
        int top = child.getTop();
        int state = STATE_EXPANDED;
        // Starts from expanded and switches only to a strictly nearer state, so a tie keeps the
        // earlier candidate. For example, with tops 100, 1000 and 1800, a release at 560 is 460 px
        // from expanded and 440 px from the anchor, so it settles at the anchor.
        for (int s : new int[]{STATE_ANCHOR_POINT, STATE_COLLAPSED}) {
            if (Math.abs(getTop(s) - top) < Math.abs(getTop(state) - top)) {
                state = s;
            }
        }
        settle(state);
    }

    private void settle(int state) {
        // The view moves in a single jump, with no animation.
        ViewCompat.offsetTopAndBottom(mView, getTop(state) - mView.getTop());
        dispatchSlide();
        // onSlide is sent even when the state stays the same, but onStateChanged only when the
        // state differs.
        if (mState != state) {
            mState = state;
            dispatchStateChanged();
        }
    }

    private int getTop(int state) {
        switch (state) {
            case STATE_EXPANDED:
                return mTopOffset;
            case STATE_ANCHOR_POINT:
                // The anchor is never above the expanded top: with mTopOffset 1200 in a 2000 px
                // parent, the anchor is at 1200, not 1000.
                return Math.max(mTopOffset, mParentHeight / 2);
            default:
                // The collapsed top is also returned for STATE_DRAGGING and for any unknown value.
                return mParentHeight - mPeekHeight;
        }
    }

    private void dispatchStateChanged() {
        for (BottomSheetCallback callback : mCallbacks) {
            callback.onStateChanged(mView, mState);
        }
    }

    private void dispatchSlide() {
        int collapsedTop = getTop(STATE_COLLAPSED);
        // The offset is 0 at the collapsed top and 1 at mTopOffset. For example, with tops 1800
        // and 100, a sheet at 950 gives 850 / 1700 = 0.5, and positions past either end go below 0
        // or above 1.
        float offset = (float) (collapsedTop - mView.getTop()) / (collapsedTop - mTopOffset);
        for (BottomSheetCallback callback : mCallbacks) {
            callback.onSlide(mView, offset);
        }
    }
}
