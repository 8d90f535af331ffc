package com.caldedex.android.daliandong.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.caldedex.android.daliandong.R;

/**
 * An input with a clear mark at its right end while it holds text; a tap on the mark empties it.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable mClearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClearDrawable = ContextCompat.getDrawable(context, R.drawable.shape_close);
        // setCompoundDrawables draws with the given bounds; empty bounds would hide the mark.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // For text set before the mark existed, e.g. from the layout.
        onTextChanged(getText(), 0, 0, 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // the super constructor sets the first text before the mark exists
        if (mClearDrawable != null) {
            Drawable[] drawables = getCompoundDrawables();
            // Only the right drawable changes; the others stay.
            setCompoundDrawables(drawables[0], drawables[1], text.length() > 0 ? mClearDrawable : null, drawables[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
        }
        // Passed on so the normal cursor and focus handling still runs.
        return super.onTouchEvent(event);
    }
}
