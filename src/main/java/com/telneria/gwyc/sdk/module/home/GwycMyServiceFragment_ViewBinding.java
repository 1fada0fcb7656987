/*
 * Binds the recycler view and close icon of GwycMyServiceFragment from its root view, and clears
 * both on unbind.
 */
package com.telneria.gwyc.sdk.module.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

/**
 * 我的服务
 */
public class GwycMyServiceFragment_ViewBinding implements Unbinder {
  private GwycMyServiceFragment target;

  public GwycMyServiceFragment_ViewBinding(GwycMyServiceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.gwycRecyclerview = Utils.findRequiredViewAsType(source, R.id.gwyc_recyclerview, "field 'gwycRecyclerview'", RecyclerView.class);
    target.gwycIvClose = Utils.findRequiredViewAsType(source, R.id.gwyc_iv_close, "field 'gwycIvClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    GwycMyServiceFragment target = this.target;
    // A second unbind throws, because the first one clears the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gwycRecyclerview = null;
    target.gwycIvClose = null;
  }
}
