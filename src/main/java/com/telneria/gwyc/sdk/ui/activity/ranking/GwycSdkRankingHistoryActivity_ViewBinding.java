/*
 * Butter Knife binding that finds the recycler_view and smart_refresh views in the activity's view
 * tree, assigns them to the activity's fields, and clears both on unbind.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GwycSdkRankingHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkRankingHistoryActivity target;

  public GwycSdkRankingHistoryActivity_ViewBinding(GwycSdkRankingHistoryActivity target) {
    // With no explicit view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkRankingHistoryActivity_ViewBinding(GwycSdkRankingHistoryActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if either view is missing or has the wrong type, so the layout must contain both ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GwycSdkRankingHistoryActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are cleared before the base class unbinds its own views.
    target.recyclerView = null;
    target.smartRefresh = null;

    super.unbind();
  }
}
