/*
 * Adds binding of FirstApplyForActivity's RecyclerView field on top of the base activity binding.
 * The one-argument constructor uses the window's decor view as root, so the content view must
 * already be set. unbind clears this class's field and target before delegating to super, and a
 * second call throws.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class FirstApplyForActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FirstApplyForActivity target;

  @UiThread
  public FirstApplyForActivity_ViewBinding(FirstApplyForActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstApplyForActivity_ViewBinding(FirstApplyForActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if the layout has no view with this id or it is not a
    // RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FirstApplyForActivity target = this.target;
    // A second unbind finds target null and throws before the base binding is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;

    super.unbind();
  }
}
