/*
 * Connects the views of a RankingHistoryAdapter.ItemViewHolder to its fields by resource id, and
 * clears them again. The constructor looks up each id in the source view and stores the result on
 * the target. unbind nulls the same seven fields and may run only once per binding.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.utils.CircleImageView;

public class RankingHistoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RankingHistoryAdapter.ItemViewHolder target;

  public RankingHistoryAdapter$ItemViewHolder_ViewBinding(RankingHistoryAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, when the id is absent or the
    // view is not of the given class.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_get_time, "field 'tvGetTime'", TextView.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RankingHistoryAdapter.ItemViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvRanking = null;
    target.tvMileage = null;
    target.civHead = null;
    target.tvUserName = null;
    target.tvGetTime = null;
    target.llNext = null;
  }
}
