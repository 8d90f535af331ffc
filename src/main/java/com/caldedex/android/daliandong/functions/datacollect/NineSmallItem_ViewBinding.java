/*
 * Finds the tile's background layout and three text views in the item's root view and assigns them
 * to NineSmallItem. unbind clears those four fields and throws on a second call.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class NineSmallItem_ViewBinding implements Unbinder {
    private NineSmallItem target;

    public NineSmallItem_ViewBinding(NineSmallItem target, View source) {
        this.target = target;

        // Each lookup throws if the item layout lacks the id or holds a different view type, so
        // the layout and NineSmallItem's fields must stay in step.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.numberLabelTv = Utils.findRequiredViewAsType(source, R.id.numberLabelTv, "field 'numberLabelTv'", TextView.class);
        target.typeNumberTv = Utils.findRequiredViewAsType(source, R.id.typeNumberTv, "field 'typeNumberTv'", TextView.class);
        target.dataNumberTv = Utils.findRequiredViewAsType(source, R.id.dataNumberTv, "field 'dataNumberTv'", TextView.class);
    }

    @Override
    public void unbind() {
        NineSmallItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll = null;
        target.numberLabelTv = null;
        target.typeNumberTv = null;
        target.dataNumberTv = null;
    }
}
