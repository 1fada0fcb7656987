/*
 * Binds the views of a GwycSdkOcrCameraActivity from a root view into the activity's fields, and
 * sends taps on four of those views to the activity's one onClick handler. The constructor looks
 * up each required view and casts it. For each clickable view it also keeps the view in a field
 * here, so unbind can later detach its listener. unbind may be called at most once after
 * construction; it clears the activity's fields and listeners, then lets the base binding clear
 * its own.
 */
package com.telneria.gwyc.sdk.ui.ocr;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.telneria.gwyc.sdk.utils.view.CropMaskView;

public class GwycSdkOcrCameraActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private GwycSdkOcrCameraActivity target;

  /**
   * Each of these four fields keeps a clickable view so unbind can remove its listener after the
   * activity's fields are already null.
   */
  private View tvCancelView;

  private View tvTakePictureView;

  private View cancelButtonView;

  private View confirmButtonView;

  public GwycSdkOcrCameraActivity_ViewBinding(GwycSdkOcrCameraActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkOcrCameraActivity_ViewBinding(final GwycSdkOcrCameraActivity target, View source) {
    // The base binding runs first and binds its own fields from the same root view.
    super(target, source);

    this.target = target;

    // Butter Knife's findRequired calls throw IllegalStateException naming the field when the id
    // is absent, so a layout missing any of these ids fails here at bind time.
    target.surfaceview = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'surfaceview'", SurfaceView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener ignores taps that arrive before its posted re-enable runs, so a
    // quick burst reaches onClick once; all four clickable views share that one onClick, which
    // must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_picture, "field 'tvTakePicture' and method 'onClick'");
    target.tvTakePicture = Utils.castView(view, R.id.tv_take_picture, "field 'tvTakePicture'", ImageView.class);
    tvTakePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCameraContainer = Utils.findRequiredViewAsType(source, R.id.rl_camera_container, "field 'rlCameraContainer'", RelativeLayout.class);
    target.displayImageView = Utils.findRequiredViewAsType(source, R.id.display_image_view, "field 'displayImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onClick'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", ImageView.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onClick'");
    target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", ImageView.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The mask field is bound from the camera_view id, not from an id named after the field.
    target.cropMaskView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cropMaskView'", CropMaskView.class);
    target.cropContainer = Utils.findRequiredViewAsType(source, R.id.crop_container, "field 'cropContainer'", RelativeLayout.class);
    target.tvIdentityCard = Utils.findRequiredViewAsType(source, R.id.tv_identity_card, "field 'tvIdentityCard'", TextView.class);
  }

  @Override
  public void unbind() {
    GwycSdkOcrCameraActivity target = this.target;
    // A second unbind call throws here instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceview = null;
    target.tvCancel = null;
    target.tvTakePicture = null;
    target.rlCameraContainer = null;
    target.displayImageView = null;
    target.cancelButton = null;
    target.confirmButton = null;
    target.cropMaskView = null;
    target.cropContainer = null;
    target.tvIdentityCard = null;

    // Listeners are removed through the kept views, because the activity's fields were already
    // nulled above.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvTakePictureView.setOnClickListener(null);
    tvTakePictureView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;

    // The base unbind runs last, after this subclass has cleared its own bindings.
    super.unbind();
  }
}
