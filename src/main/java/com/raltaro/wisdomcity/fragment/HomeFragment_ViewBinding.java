/*
 * Wires a HomeFragment to its layout. The constructor looks up eight views in the given root by
 * id, stores them in the fragment's fields, and gives seven of them click listeners that all
 * forward to target.onViewClicked. It keeps its own references to those seven views so that unbind
 * can later detach the listeners and null the fragment's fields. The expected order is one
 * construction followed by at most one unbind; a second unbind throws.
 */
package com.raltaro.wisdomcity.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.wisdomcity.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so null here means the bindings are gone.
   */
  private HomeFragment target;

  /**
   * Only views that got a listener are kept; tvAppName has none, so it needs no field here.
   */
  private View tvNewsTitle1View;
  private View tvNewsTitle2View;
  private View tvNewsTitle3View;
  private View llWxNewsView;
  private View llSearchView;
  private View etContentView;
  private View ivMessageView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // using the quoted text in the error message.
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'tvAppName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNewsTitle1, "field 'tvNewsTitle1' and method 'onViewClicked'");
    target.tvNewsTitle1 = Utils.castView(view, R.id.tvNewsTitle1, "field 'tvNewsTitle1'", TextView.class);
    tvNewsTitle1View = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread runs its re-enable
    // post, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the seven listeners calls the same method with the clicked view, so
        // onViewClicked must tell them apart, for example by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNewsTitle2, "field 'tvNewsTitle2' and method 'onViewClicked'");
    target.tvNewsTitle2 = Utils.castView(view, R.id.tvNewsTitle2, "field 'tvNewsTitle2'", TextView.class);
    tvNewsTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNewsTitle3, "field 'tvNewsTitle3' and method 'onViewClicked'");
    target.tvNewsTitle3 = Utils.castView(view, R.id.tvNewsTitle3, "field 'tvNewsTitle3'", TextView.class);
    tvNewsTitle3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWxNews, "field 'llWxNews' and method 'onViewClicked'");
    target.llWxNews = Utils.castView(view, R.id.llWxNews, "field 'llWxNews'", LinearLayout.class);
    llWxNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // An EditText gets a click listener too, so a tap on the input field also runs onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onViewClicked'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    etContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMessage, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is set to
    // null.
    HomeFragment target = this.target;
    // Guards against a second unbind, which would otherwise find the view fields already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppName = null;
    target.tvNewsTitle1 = null;
    target.tvNewsTitle2 = null;
    target.tvNewsTitle3 = null;
    target.llWxNews = null;
    target.llSearch = null;
    target.etContent = null;
    target.ivMessage = null;

    // Listeners are removed because each anonymous listener captures target; clearing them keeps
    // the views from holding the fragment alive after its fields are nulled.
    tvNewsTitle1View.setOnClickListener(null);
    tvNewsTitle1View = null;
    tvNewsTitle2View.setOnClickListener(null);
    tvNewsTitle2View = null;
    tvNewsTitle3View.setOnClickListener(null);
    tvNewsTitle3View = null;
    llWxNewsView.setOnClickListener(null);
    llWxNewsView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    etContentView.setOnClickListener(null);
    etContentView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
  }
}
