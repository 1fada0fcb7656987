/*
 * Binds the activity's recyclerview field to the R.id.recyclerview view, failing at bind time if
 * that view is missing. unbind nulls the field and rejects a second call.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkFirstGoingOutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkFirstGoingOutActivity target;

  public GwycSdkFirstGoingOutActivity_ViewBinding(GwycSdkFirstGoingOutActivity target) {
    // Without an explicit source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkFirstGoingOutActivity_ViewBinding(GwycSdkFirstGoingOutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GwycSdkFirstGoingOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;

    super.unbind();
  }
}
