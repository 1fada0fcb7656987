/*
 * Connects the four text fields of a BatchAddressAdapter.ItemViewHolder to the row views and later
 * releases them. The constructor looks each one up by id under source and fails if any is missing
 * or is not a TextView. unbind drops the four fields and can run only once.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class BatchAddressAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BatchAddressAdapter.ItemViewHolder target;

  @UiThread
  public BatchAddressAdapter$ItemViewHolder_ViewBinding(BatchAddressAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchAddressAdapter.ItemViewHolder target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
  }
}
