package com.bigkoo.pickerview.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry here
 * serves: one or two linked wheels (the second lists the items of the first's pick) under 取消 and
 * 确定, shown at the bottom of the decor view. 确定 hands the picked positions to the listener.
 */
public class OptionsPickerView {
    private final OptionsPickerBuilder builder;
    private final FrameLayout overlay;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<? extends List<?>> options2Items;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        wheel1 = new NumberPicker(builder.context);
        wheel2 = new NumberPicker(builder.context);
        wheel1.setOnValueChangedListener((picker, oldValue, newValue) -> showOptions2());

        TextView cancel = button("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = button("确定");
        confirm.setOnClickListener(v -> {
            dismiss();
            // The third position is always 0 here, because this stub has no third wheel. The
            // library's setPicker also takes a third list and reports that wheel's pick.
            builder.listener.onOptionsSelect(wheel1.getValue(), options2Items == null ? 0 : wheel2.getValue(), 0, v);
        });
        LinearLayout buttons = new LinearLayout(builder.context);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout wheels = new LinearLayout(builder.context);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout panel = new LinearLayout(builder.context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        panel.addView(buttons);
        panel.addView(wheels);

        overlay = new FrameLayout(builder.context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setOnClickListener(v -> {
            if (builder.outSideCancelable) {
                dismiss();
            }
        });
        overlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView button(String text) {
        TextView button = new TextView(builder.context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 24, 0, 24);
        return button;
    }

    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        this.options2Items = options2Items;
        fill(wheel1, options1Items);
        wheel1.setValue(builder.option1);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        showOptions2();
    }

    /** The second wheel lists the items of the first wheel's pick. */
    private void showOptions2() {
        if (options2Items != null) {
            fill(wheel2, options2Items.get(wheel1.getValue()));
            wheel2.setValue(0);
        }
    }

    /** An empty list shows one blank row, where the library's wheel shows none. */
    private static void fill(NumberPicker wheel, List<?> items) {
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
    }

    public void show() {
        if (overlay.getParent() == null) {
            // When no decor view was set, the library falls back to the activity's content view.
            // This stub has no fallback, so show needs setDecorView to have been called.
            builder.decorView.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void dismiss() {
        builder.decorView.removeView(overlay);
    }
}
