/*
 * Butter Knife view binding for GwycSdkUploadingProveActivity. It finds iv_front, iv_verso and
 * bt_affirm in the source view, assigns them to the activity's fields and routes clicks on all
 * three through debouncing listeners to the single onClick, which tells them apart by view id. The
 * raw views are kept in fields of their own so that unbind can detach the listeners after the
 * activity fields are cleared. unbind then calls BaseActivity_ViewBinding.unbind and throws
 * IllegalStateException if called twice.
 */
package com.telneria.gwyc.sdk.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkUploadingProveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkUploadingProveActivity target;

  private View ivFrontView;

  private View ivVersoView;

  private View btAffirmView;

  public GwycSdkUploadingProveActivity_ViewBinding(GwycSdkUploadingProveActivity target) {
    // The decor view is used as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkUploadingProveActivity_ViewBinding(final GwycSdkUploadingProveActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onClick'");
    target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", ImageView.class);
    ivFrontView = view;
    // Clicks that follow too closely after another are dropped by the debouncing listener before
    // reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_verso, "field 'ivVerso' and method 'onClick'");
    target.ivVerso = Utils.castView(view, R.id.iv_verso, "field 'ivVerso'", ImageView.class);
    ivVersoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_affirm, "field 'btAffirm' and method 'onClick'");
    target.btAffirm = Utils.castView(view, R.id.bt_affirm, "field 'btAffirm'", Button.class);
    btAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GwycSdkUploadingProveActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching already-cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFront = null;
    target.ivVerso = null;
    target.btAffirm = null;

    ivFrontView.setOnClickListener(null);
    ivFrontView = null;
    ivVersoView.setOnClickListener(null);
    ivVersoView = null;
    btAffirmView.setOnClickListener(null);
    btAffirmView = null;

    super.unbind();
  }
}
