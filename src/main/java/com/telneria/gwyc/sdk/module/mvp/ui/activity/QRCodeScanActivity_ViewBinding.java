/*
 * Binds the scanner view and the flashlight image into QRCodeScanActivity fields. Clicks on the
 * flashlight and gallery buttons go to the activity's onClick through debouncing listeners. unbind
 * clears those fields and listeners and may run only once.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.utils.view.qrcode.ZXingView;

public class QRCodeScanActivity_ViewBinding implements Unbinder {
  private QRCodeScanActivity target;

  private View flashlightView;

  private View galleryView;

  /**
   * Uses the window's decor view as the root for finding the views.
   */
  public QRCodeScanActivity_ViewBinding(QRCodeScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeScanActivity_ViewBinding(final QRCodeScanActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of the wrong type; the quoted text names the field in the
    // error.
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingView, "field 'mZXingView'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.btn_flashlight, "field 'mBtnFlashlight' and method 'onClick'");
    target.mBtnFlashlight = Utils.castView(view, R.id.btn_flashlight, "field 'mBtnFlashlight'", ImageView.class);
    flashlightView = view;
    // The debouncing listener drops a click that closely follows another, on top of ClickUtil's
    // check in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The gallery button has no field; it is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_gallery, "method 'onClick'");
    galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeScanActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
    target.mBtnFlashlight = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    flashlightView.setOnClickListener(null);
    flashlightView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
  }
}
