/*
 * Sets CompanyJobsFragment's recyclerView from the given view when constructed, and nulls it again
 * on unbind. Construction throws if R.id.recyclerView is missing or is not a RecyclerView.
 */
package com.garrenex.person.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenex.person.R;

/**
 * Binds the job list of CompanyJobsFragment.
 */
public class CompanyJobsFragment_ViewBinding implements Unbinder {
  private CompanyJobsFragment target;

  @UiThread
  public CompanyJobsFragment_ViewBinding(CompanyJobsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanyJobsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching the fragment again.
    this.target = null;

    target.recyclerView = null;
  }
}
