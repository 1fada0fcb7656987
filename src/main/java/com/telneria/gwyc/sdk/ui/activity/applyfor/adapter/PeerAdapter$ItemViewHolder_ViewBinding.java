/*
 * Butter Knife binding for a PeerAdapter row: the constructor finds tv_name in the row view and
 * stores it in the holder, and findRequiredViewAsType throws if the view is missing or of another
 * type. unbind clears the field; a second unbind throws.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class PeerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PeerAdapter.ItemViewHolder target;

  @UiThread
  public PeerAdapter$ItemViewHolder_ViewBinding(PeerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    PeerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
