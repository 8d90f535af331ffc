/*
 * Uses ButterKnife's helpers to find each view by id inside a root view and store it in a field of
 * the activity. It then gives six views click listeners that all forward to the activity's
 * OnClick. The one-argument constructor takes the window's decor view as that root, so it must run
 * after the content view is set. unbind undoes all of this and can succeed only once, because a
 * second call finds target null and throws.
 */
package com.caldedex.android.daliandong.functions.mine.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.widgets.InputField;

/**
 * Binds the input fields, the avatar views and the scroll view of MineProfileTileActivity, routes
 * its six clickable views to OnClick, and clears them in unbind.
 */
public class MineProfileTileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null also marks the binding as cleared.
   */
  private MineProfileTileActivity target;
  /**
   * The six click views are kept here only so that unbind can remove their listeners.
   */
  private View tvSaveProfileView;
  private View backImgView;
  private View flEditAvatarView;
  private View tvBackView;
  private View tvSaveAvatarView;
  private View tvUploadAvatarView;

  @UiThread
  public MineProfileTileActivity_ViewBinding(MineProfileTileActivity target) {
    // The decor view contains the whole window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineProfileTileActivity_ViewBinding(final MineProfileTileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout change fails here at once rather than later as a null field; the quoted name goes
    // into that error message.
    target.nicknameField = Utils.findRequiredViewAsType(source, R.id.nickname_if, "field 'nicknameField'", InputField.class);
    target.nameField = Utils.findRequiredViewAsType(source, R.id.name_if, "field 'nameField'", InputField.class);
    target.departmentField = Utils.findRequiredViewAsType(source, R.id.department_if, "field 'departmentField'", InputField.class);
    target.postField = Utils.findRequiredViewAsType(source, R.id.post_if, "field 'postField'", InputField.class);
    target.phoneField = Utils.findRequiredViewAsType(source, R.id.phone_if, "field 'phoneField'", InputField.class);
    target.modilePhoneField = Utils.findRequiredViewAsType(source, R.id.modile_phone_if, "field 'modilePhoneField'", InputField.class);
    target.addressField = Utils.findRequiredViewAsType(source, R.id.address_if, "field 'addressField'", InputField.class);
    target.idCardField = Utils.findRequiredViewAsType(source, R.id.id_card_if, "field 'idCardField'", InputField.class);
    target.deviceNumberField = Utils.findRequiredViewAsType(source, R.id.device_number_if, "field 'deviceNumberField'", InputField.class);
    target.devicePhoneField = Utils.findRequiredViewAsType(source, R.id.device_phone_if, "field 'devicePhoneField'", InputField.class);
    target.simField = Utils.findRequiredViewAsType(source, R.id.sim_if, "field 'simField'", InputField.class);
    // This is the same view that gets the fl_edit_avatar click listener below: it is both stored
    // as avatarLayout and made clickable.
    target.avatarLayout = Utils.findRequiredViewAsType(source, R.id.fl_edit_avatar, "field 'avatarLayout'", FrameLayout.class);
    target.newAvatarIv = Utils.findRequiredViewAsType(source, R.id.new_avatar_iv, "field 'newAvatarIv'", ImageView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.editAvatarCard = Utils.findRequiredViewAsType(source, R.id.cv_edit_avatar, "field 'editAvatarCard'", CardView.class);
    // tv_upload_avatar and tv_save_avatar are likewise both stored fields and click views.
    target.updateAvatarCard = Utils.findRequiredViewAsType(source, R.id.tv_upload_avatar, "field 'updateAvatarCard'", TextView.class);
    target.saveAvatarCard = Utils.findRequiredViewAsType(source, R.id.tv_save_avatar, "field 'saveAvatarCard'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_profile, "method 'OnClick'");
    tvSaveProfileView = view;
    // DebouncingOnClickListener drops clicks that come right after a handled one, so a fast double
    // tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views share this one handler, which tells them apart by the view passed in.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImg, "method 'OnClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_edit_avatar, "method 'OnClick'");
    flEditAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'OnClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_avatar, "method 'OnClick'");
    tvSaveAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_avatar, "method 'OnClick'");
    tvUploadAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineProfileTileActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the
    // click-view fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above fails on any later call.
    this.target = null;

    // Nulling the fields lets the views be released even while the activity itself is still
    // referenced.
    target.nicknameField = null;
    target.nameField = null;
    target.departmentField = null;
    target.postField = null;
    target.phoneField = null;
    target.modilePhoneField = null;
    target.addressField = null;
    target.idCardField = null;
    target.deviceNumberField = null;
    target.devicePhoneField = null;
    target.simField = null;
    target.avatarLayout = null;
    target.newAvatarIv = null;
    target.avatarIv = null;
    target.editAvatarCard = null;
    target.updateAvatarCard = null;
    target.saveAvatarCard = null;
    target.scrollView = null;

    // Removing each listener drops the view's reference to an anonymous listener, and that
    // listener holds the target.
    tvSaveProfileView.setOnClickListener(null);
    tvSaveProfileView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    flEditAvatarView.setOnClickListener(null);
    flEditAvatarView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSaveAvatarView.setOnClickListener(null);
    tvSaveAvatarView = null;
    tvUploadAvatarView.setOnClickListener(null);
    tvUploadAvatarView = null;
  }
}
