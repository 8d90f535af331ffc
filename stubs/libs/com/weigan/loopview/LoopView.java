package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the LoopView wheel (com.weigan:loopview, which no registry here serves), with the
 * members the app calls. It shows the items around the selected one, which sits in the middle, and
 * wraps around at the ends; a drag moves the selection, and on release the listener hears of it.
 */
public class LoopView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mItems = new ArrayList<>();
    private int mVisibleCount = 7;
    private int mSelected;
    private int mDownSelected;
    private float mDownY;
    private OnItemSelectedListener mListener;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(16 * getResources().getDisplayMetrics().density);
    }

    public void setItems(List<String> items) {
        mItems = new ArrayList<>(items);
        setCurrentPosition(mSelected);
    }

    public void setItemsVisibleCount(int count) {
        mVisibleCount = count;
        requestLayout();
    }

    public void setCurrentPosition(int position) {
        mSelected = mItems.isEmpty() ? 0 : (position % mItems.size() + mItems.size()) % mItems.size();
        invalidate();
    }

    public void setInitPosition(int position) {
        setCurrentPosition(position);
    }

    public int getSelectedItem() {
        return mSelected;
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private int itemHeight() {
        return (int) (mPaint.getTextSize() * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), itemHeight() * mVisibleCount);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centre = getHeight() / 2;
        mPaint.setColor(Color.GRAY);
        canvas.drawLine(0, centre - itemHeight() / 2, getWidth(), centre - itemHeight() / 2, mPaint);
        canvas.drawLine(0, centre + itemHeight() / 2, getWidth(), centre + itemHeight() / 2, mPaint);
        for (int i = -mVisibleCount / 2; i <= mVisibleCount / 2 && !mItems.isEmpty(); i++) {
            mPaint.setColor(i == 0 ? Color.WHITE : Color.GRAY);
            String item = mItems.get(((mSelected + i) % mItems.size() + mItems.size()) % mItems.size());
            canvas.drawText(item, getWidth() / 2f, centre + i * itemHeight() + mPaint.getTextSize() / 3, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
            mDownSelected = mSelected;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            setCurrentPosition(mDownSelected + Math.round((mDownY - event.getY()) / itemHeight()));
        } else if (event.getAction() == MotionEvent.ACTION_UP && mListener != null) {
            // The listener hears on every lift, even after a tap that moved nothing. The wheel
            // stops where the finger left it, unlike LoopView, which carries on scrolling with
            // inertia and reports the selection once the wheel settles.
            mListener.onItemSelected(mSelected);
        }
        return true;
    }
}
