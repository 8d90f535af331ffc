/*
 * Fills and clears the loading text view of the load-more footer holder. The $ in the class name
 * follows the binary name of the nested FooterVH, which is how ButterKnife finds this class when
 * FooterVH calls bind.
 */
package com.garrenex.person.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.person.R;

public class LoadMoreAdapter$FooterVH_ViewBinding implements Unbinder {
  private LoadMoreAdapter.FooterVH target;

  public LoadMoreAdapter$FooterVH_ViewBinding(LoadMoreAdapter.FooterVH target, View source) {
    this.target = target;

    target.tvLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadmore'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadMoreAdapter.FooterVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadmore = null;
  }
}
