/*
 * Connects the resume screen's layout to PersonageResumeActivity. The constructor looks up each
 * view by id and stores it in the activity's field. For the action views, the edit views and
 * backLl it also installs a ButterKnife DebouncingOnClickListener that passes the tapped view to
 * the activity's single onClick. Those ten clickable views are also kept in this object's own
 * fields, because unbind needs them to remove the listeners after it has nulled the activity's
 * fields. Every lookup is required, so the binding must come after the content view is set, and
 * unbind may run only once.
 */
package com.garrenex.job.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenex.job.R;

/**
 * Binds the resume views of PersonageResumeActivity and sends the clicks of the action and edit
 * views and of backLl to onClick.
 */
public class PersonageResumeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private PersonageResumeActivity target;

  /**
   * This and the next nine fields keep each clickable view so unbind can detach its listener;
   * backLlView is the only one with no matching field in the activity.
   */
  private View collectTvView;
  private View invitedTvView;
  private View noFitTvView;
  private View baseEditTvView;
  private View appIntEditTvView;
  private View workExpEditTvView;
  private View eduExpEditTvView;
  private View trainExpEditTvView;
  private View selfEvalEditTvView;
  private View backLlView;

  @UiThread
  public PersonageResumeActivity_ViewBinding(PersonageResumeActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A findRequired lookup throws IllegalStateException, naming the field from its description
   * text, when the id is absent; castView and findRequiredViewAsType throw when the view has
   * another class. A layout change therefore fails here at once rather than later with a null
   * field.
   */
  @UiThread
  public PersonageResumeActivity_ViewBinding(final PersonageResumeActivity target, View source) {
    this.target = target;

    View view;
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photoImg, "field 'photoImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.basicInfoTv = Utils.findRequiredViewAsType(source, R.id.basicInfoTv, "field 'basicInfoTv'", TextView.class);
    target.basicInfoTv2 = Utils.findRequiredViewAsType(source, R.id.basicInfoTv2, "field 'basicInfoTv2'", TextView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottomLl, "field 'bottomLl'", LinearLayout.class);
    // Clickable fields are first found as a plain View and cast afterwards, so the same object
    // both fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.collectTv, "field 'collectTv' and method 'onClick'");
    target.collectTv = Utils.castView(view, R.id.collectTv, "field 'collectTv'", TextView.class);
    collectTvView = view;
    // Each listener passes the tapped view on unchanged, so the activity's one onClick must itself
    // tell the ten clickable views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitedTv, "field 'invitedTv' and method 'onClick'");
    target.invitedTv = Utils.castView(view, R.id.invitedTv, "field 'invitedTv'", TextView.class);
    invitedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // evaluateTv sits among the action views but gets no listener.
    target.evaluateTv = Utils.findRequiredViewAsType(source, R.id.evaluateTv, "field 'evaluateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.noFitTv, "field 'noFitTv' and method 'onClick'");
    target.noFitTv = Utils.castView(view, R.id.noFitTv, "field 'noFitTv'", TextView.class);
    noFitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseEditTv, "field 'baseEditTv' and method 'onClick'");
    target.baseEditTv = Utils.castView(view, R.id.baseEditTv, "field 'baseEditTv'", TextView.class);
    baseEditTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The value fields and the four lists below are bound with no click handling.
    target.phoneValTv = Utils.findRequiredViewAsType(source, R.id.phoneValTv, "field 'phoneValTv'", TextView.class);
    target.emailValTv = Utils.findRequiredViewAsType(source, R.id.emailValTv, "field 'emailValTv'", TextView.class);
    target.wordTimeValTv = Utils.findRequiredViewAsType(source, R.id.wordTimeValTv, "field 'wordTimeValTv'", TextView.class);
    target.educationValTv = Utils.findRequiredViewAsType(source, R.id.educationValTv, "field 'educationValTv'", TextView.class);
    target.applyIntentRcv = Utils.findRequiredViewAsType(source, R.id.applyIntentRcv, "field 'applyIntentRcv'", RecyclerView.class);
    target.workExpRcv = Utils.findRequiredViewAsType(source, R.id.workExpRcv, "field 'workExpRcv'", RecyclerView.class);
    target.educationExpRcv = Utils.findRequiredViewAsType(source, R.id.educationExpRcv, "field 'educationExpRcv'", RecyclerView.class);
    target.trainExpRcv = Utils.findRequiredViewAsType(source, R.id.trainExpRcv, "field 'trainExpRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.selfEvalEditTv, "field 'selfEvalEditTv' and method 'onClick'");
    target.selfEvalEditTv = Utils.castView(view, R.id.selfEvalEditTv, "field 'selfEvalEditTv'", TextView.class);
    selfEvalEditTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appIntEditTv, "field 'appIntEditTv' and method 'onClick'");
    target.appIntEditTv = Utils.castView(view, R.id.appIntEditTv, "field 'appIntEditTv'", TextView.class);
    appIntEditTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.workExpEditTv, "field 'workExpEditTv' and method 'onClick'");
    target.workExpEditTv = Utils.castView(view, R.id.workExpEditTv, "field 'workExpEditTv'", TextView.class);
    workExpEditTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eduExpEditTv, "field 'eduExpEditTv' and method 'onClick'");
    target.eduExpEditTv = Utils.castView(view, R.id.eduExpEditTv, "field 'eduExpEditTv'", TextView.class);
    eduExpEditTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trainExpEditTv, "field 'trainExpEditTv' and method 'onClick'");
    target.trainExpEditTv = Utils.castView(view, R.id.trainExpEditTv, "field 'trainExpEditTv'", TextView.class);
    trainExpEditTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.resumeSwitch = Utils.findRequiredViewAsType(source, R.id.resumeSwitch, "field 'resumeSwitch'", Switch.class);
    target.switchLl = Utils.findRequiredViewAsType(source, R.id.switchLl, "field 'switchLl'", LinearLayout.class);
    // switchLine is kept as a plain View, so its lookup checks only that the id exists.
    target.switchLine = Utils.findRequiredView(source, R.id.switchLine, "field 'switchLine'");
    // backLl fills no activity field; only its click is bound, and backLlView is the one reference
    // kept to it.
    view = Utils.findRequiredView(source, R.id.backLl, "method 'onClick'");
    backLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the activity's view fields first, then removes all ten listeners, so the activity no
   * longer holds the views and the views no longer reach the activity through their listeners.
   */
  @Override
  public void unbind() {
    PersonageResumeActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImg = null;
    target.nameTv = null;
    target.basicInfoTv = null;
    target.basicInfoTv2 = null;
    target.bottomLl = null;
    target.collectTv = null;
    target.invitedTv = null;
    target.evaluateTv = null;
    target.noFitTv = null;
    target.baseEditTv = null;
    target.phoneValTv = null;
    target.emailValTv = null;
    target.wordTimeValTv = null;
    target.educationValTv = null;
    target.applyIntentRcv = null;
    target.workExpRcv = null;
    target.educationExpRcv = null;
    target.trainExpRcv = null;
    target.selfEvalEditTv = null;
    target.appIntEditTv = null;
    target.workExpEditTv = null;
    target.eduExpEditTv = null;
    target.trainExpEditTv = null;
    target.resumeSwitch = null;
    target.switchLl = null;
    target.switchLine = null;

    // The anonymous listeners refer to target, so each is removed before its view reference is
    // dropped.
    collectTvView.setOnClickListener(null);
    collectTvView = null;
    invitedTvView.setOnClickListener(null);
    invitedTvView = null;
    noFitTvView.setOnClickListener(null);
    noFitTvView = null;
    baseEditTvView.setOnClickListener(null);
    baseEditTvView = null;
    appIntEditTvView.setOnClickListener(null);
    appIntEditTvView = null;
    workExpEditTvView.setOnClickListener(null);
    workExpEditTvView = null;
    eduExpEditTvView.setOnClickListener(null);
    eduExpEditTvView = null;
    trainExpEditTvView.setOnClickListener(null);
    trainExpEditTvView = null;
    selfEvalEditTvView.setOnClickListener(null);
    selfEvalEditTvView = null;
    backLlView.setOnClickListener(null);
    backLlView = null;
  }
}
