/*
 * Binds the five view fields of an ApprovalAdapter.ItemViewHolder, including the custom
 * ShowStaffView, to their children in the item view, and nulls them on unbind. Each lookup throws
 * with the field name if the id is missing or the view has another type. Unbind works once: it
 * clears target before the fields and throws if called again.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.ui.activity.applyfor.staff.view.ShowStaffView;

public class ApprovalAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ApprovalAdapter.ItemViewHolder target;

  @UiThread
  public ApprovalAdapter$ItemViewHolder_ViewBinding(ApprovalAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    // The ssv_user view in the layout must be a ShowStaffView, or this typed lookup throws.
    target.ssvUser = Utils.findRequiredViewAsType(source, R.id.ssv_user, "field 'ssvUser'", ShowStaffView.class);
    target.llSingCenter = Utils.findRequiredViewAsType(source, R.id.ll_sing_center, "field 'llSingCenter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApprovalAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDelete = null;
    target.tvTag = null;
    target.rlNext = null;
    target.ssvUser = null;
    target.llSingCenter = null;
  }
}
