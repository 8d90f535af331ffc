/*
 * Binds VenuesOfFormActivity's fields to the views of its layout by id, and sends clicks on ten of
 * those views to the activity's single onClick, which tells them apart by the view it receives.
 * The constructor looks up each id under a root view and fails at once if a required view is
 * missing or has the wrong type. Each listener is a ButterKnife DebouncingOnClickListener, so a
 * tap arriving while an earlier one is still being debounced is dropped. The clicked views are
 * kept in this object's own fields so unbind can take their listeners off after nulling every
 * bound field of the activity; unbind may run only once.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;

public class VenuesOfFormActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; it is also the marker of whether unbinding has
     * already happened.
     */
    private VenuesOfFormActivity target;

    /**
     * Held only so unbind can remove each listener; three of these (save, image delete, add image)
     * have no activity field at all.
     */
    private View ivBackView;
    private View etJyxzView;
    private View isSafeTvView;
    private View isLeaseTvView;
    private View isBusinessTvView;
    private View tvBigclsView;
    private View tvSmallclsView;
    private View tvSaveView;
    private View gridItemDeleteView;
    private View addImgView;

    public VenuesOfFormActivity_ViewBinding(VenuesOfFormActivity target) {
        // The window's decor view is the root, so ids are looked up across the whole activity
        // window, and the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any root view can be passed; all 27 bound fields and 10 listeners come from views under it.
     */
    public VenuesOfFormActivity_ViewBinding(final VenuesOfFormActivity target, View source) {
        this.target = target;

        // One local reused for every view that needs both a field and a listener.
        View view;
        // The description string goes into the exception ButterKnife throws if iv_back is not
        // found, naming the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // castView checks that the view is an ImageView and fails with a similar message if not.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so the activity's onClick can switch on its id.
                target.onClick(p0);
            }
        });
        // Views with no click handler are found and cast in one step.
        target.mIvSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'mIvSave'", ImageView.class);
        target.mEtLxdh = Utils.findRequiredViewAsType(source, R.id.et_lxdh, "field 'mEtLxdh'", EditText.class);
        target.mEtBz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'mEtBz'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_jyxz, "field 'mEtJyxz' and method 'onClick'");
        // et_jyxz is bound as a TextView, not an EditText, and its taps go to onClick like the
        // buttons'.
        target.mEtJyxz = Utils.castView(view, R.id.et_jyxz, "field 'mEtJyxz'", TextView.class);
        etJyxzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtCsfzr = Utils.findRequiredViewAsType(source, R.id.et_csfzr, "field 'mEtCsfzr'", EditText.class);
        target.mEtCsdz = Utils.findRequiredViewAsType(source, R.id.et_csdz, "field 'mEtCsdz'", EditText.class);
        target.mEtCsmc = Utils.findRequiredViewAsType(source, R.id.et_csmc, "field 'mEtCsmc'", EditText.class);
        target.communityTv = Utils.findRequiredViewAsType(source, R.id.communityTv, "field 'communityTv'", TextView.class);
        target.gridManTv = Utils.findRequiredViewAsType(source, R.id.gridManTv, "field 'gridManTv'", TextView.class);
        target.gridNameTv = Utils.findRequiredViewAsType(source, R.id.gridNameTv, "field 'gridNameTv'", TextView.class);
        target.gridTelTv = Utils.findRequiredViewAsType(source, R.id.gridTelTv, "field 'gridTelTv'", TextView.class);
        // The ids grid_item_image and fl_image back the fields uploadImg and imageFl.
        target.uploadImg = Utils.findRequiredViewAsType(source, R.id.grid_item_image, "field 'uploadImg'", ImageView.class);
        target.imageFl = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'imageFl'", FrameLayout.class);
        // isSafeTv, isLeaseTv and isBusinessTv are each bound as a field plus a click to onClick.
        view = Utils.findRequiredView(source, R.id.isSafeTv, "field 'isSafeTv' and method 'onClick'");
        target.isSafeTv = Utils.castView(view, R.id.isSafeTv, "field 'isSafeTv'", TextView.class);
        isSafeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.isLeaseTv, "field 'isLeaseTv' and method 'onClick'");
        target.isLeaseTv = Utils.castView(view, R.id.isLeaseTv, "field 'isLeaseTv'", TextView.class);
        isLeaseTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.isBusinessTv, "field 'isBusinessTv' and method 'onClick'");
        target.isBusinessTv = Utils.castView(view, R.id.isBusinessTv, "field 'isBusinessTv'", TextView.class);
        isBusinessTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_bigcls and tv_smallcls go to bigClsTv and smallClsTv, each also clickable.
        view = Utils.findRequiredView(source, R.id.tv_bigcls, "field 'bigClsTv' and method 'onClick'");
        target.bigClsTv = Utils.castView(view, R.id.tv_bigcls, "field 'bigClsTv'", TextView.class);
        tvBigclsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_smallcls, "field 'smallClsTv' and method 'onClick'");
        target.smallClsTv = Utils.castView(view, R.id.tv_smallcls, "field 'smallClsTv'", TextView.class);
        tvSmallclsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        // The sup fields come in two sets, the second with a 1 suffix; each is a required
        // EditText.
        target.zzStatusEd = Utils.findRequiredViewAsType(source, R.id.zzStatusEd, "field 'zzStatusEd'", EditText.class);
        target.supDepEt = Utils.findRequiredViewAsType(source, R.id.supDepEt, "field 'supDepEt'", EditText.class);
        target.supDepLeaderEt = Utils.findRequiredViewAsType(source, R.id.supDepLeaderEt, "field 'supDepLeaderEt'", EditText.class);
        target.supDepManEt = Utils.findRequiredViewAsType(source, R.id.supDepManEt, "field 'supDepManEt'", EditText.class);
        target.supDepEt1 = Utils.findRequiredViewAsType(source, R.id.supDepEt1, "field 'supDepEt1'", EditText.class);
        target.supDepLeaderEt1 = Utils.findRequiredViewAsType(source, R.id.supDepLeaderEt1, "field 'supDepLeaderEt1'", EditText.class);
        target.supDepManEt1 = Utils.findRequiredViewAsType(source, R.id.supDepManEt1, "field 'supDepManEt1'", EditText.class);
        // tv_save, grid_item_delete and addImg need only a click, so they are looked up without a
        // cast and stored only for unbind.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.grid_item_delete, "method 'onClick'");
        gridItemDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addImg, "method 'onClick'");
        addImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VenuesOfFormActivity target = this.target;
        // A second unbind finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so any later call is refused even if this one
        // has not finished.
        this.target = null;

        // Nulling every bound field drops the activity's hold on its views; any use of them after
        // unbind meets null.
        target.ivBack = null;
        target.mIvSave = null;
        target.mEtLxdh = null;
        target.mEtBz = null;
        target.mEtJyxz = null;
        target.mEtCsfzr = null;
        target.mEtCsdz = null;
        target.mEtCsmc = null;
        target.communityTv = null;
        target.gridManTv = null;
        target.gridNameTv = null;
        target.gridTelTv = null;
        target.uploadImg = null;
        target.imageFl = null;
        target.isSafeTv = null;
        target.isLeaseTv = null;
        target.isBusinessTv = null;
        target.bigClsTv = null;
        target.smallClsTv = null;
        target.titleTv = null;
        target.zzStatusEd = null;
        target.supDepEt = null;
        target.supDepLeaderEt = null;
        target.supDepManEt = null;
        target.supDepEt1 = null;
        target.supDepLeaderEt1 = null;
        target.supDepManEt1 = null;

        // Removing each listener breaks the link from the view back to target through the
        // listener, and then the stored view itself is dropped.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        etJyxzView.setOnClickListener(null);
        etJyxzView = null;
        isSafeTvView.setOnClickListener(null);
        isSafeTvView = null;
        isLeaseTvView.setOnClickListener(null);
        isLeaseTvView = null;
        isBusinessTvView.setOnClickListener(null);
        isBusinessTvView = null;
        tvBigclsView.setOnClickListener(null);
        tvBigclsView = null;
        tvSmallclsView.setOnClickListener(null);
        tvSmallclsView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        gridItemDeleteView.setOnClickListener(null);
        gridItemDeleteView = null;
        addImgView.setOnClickListener(null);
        addImgView = null;
    }
}
