/*
 * Connects the thumbnail ImageView in a row view to the holder's iv field when constructed, and
 * clears that field again on unbind so the holder stops referencing the view.
 */
package com.telneria.gwyc.sdk.ui.usercar.info.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class UserInfoImgAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private UserInfoImgAdapter.ItemViewHolder target;

  @UiThread
  public UserInfoImgAdapter$ItemViewHolder_ViewBinding(UserInfoImgAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.list_item_route_info_iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoImgAdapter.ItemViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
