/*
 * Wires DriveCarDialog's views and its confirm button click when the fragment binds its layout,
 * and undoes both in unbind. The click goes through a debouncing listener, which ignores rapid
 * repeated taps, before it calls the dialog's onClick.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class DriveCarDialog_ViewBinding implements Unbinder {
  private DriveCarDialog target;

  /**
   * Kept so that unbind can detach the listener, which holds the dialog as its target.
   */
  private View affairClickView;

  public DriveCarDialog_ViewBinding(final DriveCarDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_affair, "field 'btAffair' and method 'onClick'");
    target.btAffair = Utils.castView(view, R.id.bt_affair, "field 'btAffair'", Button.class);
    affairClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DriveCarDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btAffair = null;
    target.llContent = null;

    // Removing the listener breaks the view's reference back to the dialog; a second unbind throws
    // above before it gets here.
    affairClickView.setOnClickListener(null);
    affairClickView = null;
  }
}
