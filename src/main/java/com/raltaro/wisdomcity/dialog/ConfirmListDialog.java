/*
 * Builds a single-choice AlertDialog whose body is a ListView made in setList. setList copies each
 * GridSelectBean's value into a string list for a one-line-per-row adapter. Its click handler maps
 * the row position back to the bean in the given list, calls each listener that is set (both, if
 * both are), and then dismisses the dialog. The setters return the dialog so calls can be chained,
 * and listeners may be set before or after setList because they are read only on a tap.
 */
package com.raltaro.wisdomcity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.raltaro.wisdomcity.entity.common.GridSelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A pick list: the values of the choices under a title; a tap picks one, tells the listener and
 * closes the dialog.
 */
public class ConfirmListDialog extends AlertDialog {
    private ConfirmListDialogListener confirmListDialogListener;
    private OnSelectedListener onSelectedListener;

    public ConfirmListDialog(Context context) {
        super(context);
    }

    public ConfirmListDialog setTitleStr(String title) {
        setTitle(title);
        return this;
    }

    /**
     * Call this before the dialog is shown, because the list reaches the dialog only through
     * setView.
     */
    public ConfirmListDialog setList(List<GridSelectBean> list) {
        List<String> values = new ArrayList<>();
        for (GridSelectBean bean : list) {
            values.add(bean.getValue());
        }
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, values));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The rows follow the order of the list, so the position indexes the list directly.
            // The list must keep that order while the dialog is open.
            GridSelectBean bean = list.get(position);
            if (confirmListDialogListener != null) {
                confirmListDialogListener.selected(bean.getValue(), bean.getKey(), position);
            }
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(view, bean);
            }
            // The dialog closes only after both listeners have had their call.
            dismiss();
        });
        setView(listView);
        return this;
    }

    public ConfirmListDialog setConfirmListDialogListener(ConfirmListDialogListener listener) {
        this.confirmListDialogListener = listener;
        return this;
    }

    /**
     * This is an overload chosen by argument type: passing an OnSelectedListener sets the second
     * listener and leaves the first one as it was.
     */
    public ConfirmListDialog setConfirmListDialogListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
        return this;
    }

    public interface ConfirmListDialogListener {
        void selected(String value, String key, int position);
    }

    /**
     * The same pick, handed on as the picked row and its choice.
     */
    public interface OnSelectedListener {
        void onSelected(View view, GridSelectBean model);
    }
}
