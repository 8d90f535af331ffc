/*
 * A vertical LinearLayout that inflates a title and an edit text into itself and binds them with
 * ButterKnife. It then applies the title, the required mark, the initial content and the editable
 * state read from XML attributes. Callers later read the typed text with getContent, or change the
 * content, mark, editability or input type at runtime. Binding must finish before any setter runs,
 * because every setter uses the bound views.
 */
package com.caldedex.android.daliandong.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltaro.zhstz.R;

/**
 * @showdoc {"title":"对输入选项界面的封装"}
 */
public class InputField extends LinearLayout {
    @BindView(R.id.et_content)
    EditText contentView;

    @BindView(R.id.tv_title)
    TextView titleView;

    public InputField(Context context) {
        this(context, null);
    }

    public InputField(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);
        // Attaching with true adds the inflated views as children of this layout. ButterKnife.bind
        // can then find tv_title and et_content under this.
        LayoutInflater.from(context).inflate(com.caldedex.android.daliandong.R.layout.layout_input_item_view, this, true);

        // Must follow inflation. The generated binding looks up both ids and throws if either is
        // missing.
        ButterKnife.bind(this, this);
        TypedArray a = context.obtainStyledAttributes(attrs, com.caldedex.android.daliandong.R.styleable.InputField);
        if (a != null) {
            // When the attributes are absent, the field shows no required mark and stays editable.
            boolean forceFlag = a.getBoolean(com.caldedex.android.daliandong.R.styleable.InputField_force, false);
            boolean enable = a.getBoolean(com.caldedex.android.daliandong.R.styleable.InputField_editable, true);

            String title = a.getString(com.caldedex.android.daliandong.R.styleable.InputField_title);
            String content = a.getString(com.caldedex.android.daliandong.R.styleable.InputField_input);

            setTitle(title);
            setForceFlag(forceFlag);
            setContent(content);

            setEditable(enable);

            a.recycle();
        }
    }

    /**
     * Disabling makes the edit text disabled, unfocusable and selected. It also makes the
     * container focusable, enabled and clickable, with focus taken before its children, so the
     * container can take focus and clicks in place of the edit text. Passing true later re-enables
     * the edit text but leaves the container's flags as they were.
     */
    public void setEditable(boolean enable) {
        contentView.setEnabled(enable);
        contentView.setFocusable(enable);
        contentView.setSelected(!enable);
        if (!enable) {
            setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
            setFocusable(true);
            setEnabled(true);
            setClickable(true);
        }
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    /**
     * A true flag puts the asterisk icon at the right of the title. A false flag clears that slot.
     * All four compound drawable slots are set each time, so any other title drawables are removed
     * too.
     */
    public void setForceFlag(boolean flag) {
        Drawable drawableRight = null;
        if (flag) {
            // Context.getDrawable(int) exists only from API 21, so older devices go through
            // Resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawableRight = getContext().getDrawable(com.caldedex.android.daliandong.R.mipmap.icon_asterisk);
            } else {
                drawableRight = getContext().getResources().getDrawable(com.caldedex.android.daliandong.R.mipmap.icon_asterisk);
            }
        }
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
    }

    private void setTitle(String title) {
        titleView.setText(title);
    }

    public String getContent() {
        // Returns the current text as a plain String.
        return contentView.getText().toString();
    }

    public void setInputTYpe(int type) {
        contentView.setInputType(type);
    }
}
