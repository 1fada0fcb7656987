/*
 * Binds the countdown TextView of WaitingRegisterAccountFragment into tvTimer. The lookup throws
 * if the id is missing or the view is not a TextView. unbind clears the field and throws if it is
 * called a second time.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.brightoil;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class WaitingRegisterAccountFragment_ViewBinding implements Unbinder {
  private WaitingRegisterAccountFragment target;

  public WaitingRegisterAccountFragment_ViewBinding(WaitingRegisterAccountFragment target,
      View source) {
    this.target = target;

    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    WaitingRegisterAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimer = null;
  }
}
