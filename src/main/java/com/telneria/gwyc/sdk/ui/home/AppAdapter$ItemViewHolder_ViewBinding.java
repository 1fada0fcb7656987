/*
 * Butter Knife binding for AppAdapter.ItemViewHolder. The constructor finds the icon and title
 * views by id in the item view and assigns them to the holder, and the lookup fails if either view
 * is missing or of the wrong type. unbind clears both fields and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.telneria.gwyc.sdk.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class AppAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AppAdapter.ItemViewHolder target;

  public AppAdapter$ItemViewHolder_ViewBinding(AppAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.listItemAppIv = Utils.findRequiredViewAsType(source, R.id.list_item_app_iv, "field 'listItemAppIv'", ImageView.class);
    target.listItemAppTv = Utils.findRequiredViewAsType(source, R.id.list_item_app_tv, "field 'listItemAppTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AppAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItemAppIv = null;
    target.listItemAppTv = null;
  }
}
