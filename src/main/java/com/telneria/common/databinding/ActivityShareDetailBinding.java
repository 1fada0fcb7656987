/*
 * Holds typed references to the views of the activity_share_detail layout and offers static ways
 * to obtain them. The inflate overloads create the layout through ViewDataBinding.inflateInternal,
 * and bind attaches to an already-inflated view through ViewDataBinding.bind. In each case the
 * concrete subclass, such as ActivityShareDetailBindingImpl, fills the final fields from its
 * mapped view array. The non-deprecated overloads only add DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated ones, so each factory kind ends in a single call.
 */
package com.telneria.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.R;
import com.telneria.common.chart.creator.AAChartView;
import com.telneria.common.view.RoundedImageView;
import com.telneria.common.view.ToolBarView;

public abstract class ActivityShareDetailBinding extends ViewDataBinding {
  @NonNull
  public final AAChartView aAChartView;

  @NonNull
  public final ConstraintLayout clArticle;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final ConstraintLayout clGrowChart;

  @NonNull
  public final ConstraintLayout clVisitor;

  @NonNull
  public final AAChartView increaseChart;

  @NonNull
  public final RoundedImageView ivIcon;

  /**
   * This field is typed as a plain View rather than a widget class, so callers get only View
   * methods here; the subclass fills it from slot 3, which is registered under
   * R.id.layout_share_exp.
   */
  @NonNull
  public final View layoutShareExp;

  /**
   * line1 to line3 are plain View references, filled by the subclass from slots 15, 18 and 21.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final ToolBarView toolbar;

  @NonNull
  public final TextView tvAllPeopleCount;

  @NonNull
  public final TextView tvAllShareCount;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvGrowShareCount;

  @NonNull
  public final TextView tvIncrease;

  @NonNull
  public final TextView tvNewUser;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayUser;

  @NonNull
  public final TextView tvTodayVisits;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final TextView tvWeekUser;

  @NonNull
  public final TextView tvWeekVisits;

  @NonNull
  public final TextView tvYesterdayUser;

  @NonNull
  public final TextView tvYesterdayVisits;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track, and
   * ActivityShareDetailBindingImpl passes 0. The remaining parameters are assigned to the
   * same-named fields by position, so a subclass must pass the views in exactly this order.
   */
  protected ActivityShareDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AAChartView aAChartView, ConstraintLayout clArticle, ConstraintLayout clChart,
      ConstraintLayout clGrowChart, ConstraintLayout clVisitor, AAChartView increaseChart,
      RoundedImageView ivIcon, View layoutShareExp, View line1, View line2,
      View line3, RelativeLayout rlIcon, ToolBarView toolbar,
      TextView tvAllPeopleCount, TextView tvAllShareCount, TextView tvExp, TextView tvGrowShareCount,
      TextView tvIncrease, TextView tvNewUser, TextView tvShareCount,
      TextView tvSource, TextView tvTime, TextView tvTitle, TextView tvTodayUser,
      TextView tvTodayVisits, TextView tvViewCount, TextView tvWeekUser, TextView tvWeekVisits,
      TextView tvYesterdayUser, TextView tvYesterdayVisits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aAChartView = aAChartView;
    this.clArticle = clArticle;
    this.clChart = clChart;
    this.clGrowChart = clGrowChart;
    this.clVisitor = clVisitor;
    this.increaseChart = increaseChart;
    this.ivIcon = ivIcon;
    this.layoutShareExp = layoutShareExp;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.rlIcon = rlIcon;
    this.toolbar = toolbar;
    this.tvAllPeopleCount = tvAllPeopleCount;
    this.tvAllShareCount = tvAllShareCount;
    this.tvExp = tvExp;
    this.tvGrowShareCount = tvGrowShareCount;
    this.tvIncrease = tvIncrease;
    this.tvNewUser = tvNewUser;
    this.tvShareCount = tvShareCount;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTodayUser = tvTodayUser;
    this.tvTodayVisits = tvTodayVisits;
    this.tvViewCount = tvViewCount;
    this.tvWeekUser = tvWeekUser;
    this.tvWeekVisits = tvWeekVisits;
    this.tvYesterdayUser = tvYesterdayUser;
    this.tvYesterdayVisits = tvYesterdayVisits;
  }

  @NonNull
  public static ActivityShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component held by DataBindingUtil, which is null unless
    // one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is the same as {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_share_detail under root; when attachToRoot is false, root only
    // supplies layout parameters and the new view is not added to it.
    return ViewDataBinding.<ActivityShareDetailBinding>inflateInternal(inflater, R.layout.activity_share_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is a detached view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is the same as {@link #inflate(LayoutInflater)}.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivityShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means no parent layout parameters are applied to the inflated root
    // view.
    return ViewDataBinding.<ActivityShareDetailBinding>inflateInternal(inflater, R.layout.activity_share_detail, null, false, component);
  }

  @NonNull
  public static ActivityShareDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is the same as {@link #bind(View)}.
   *
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static ActivityShareDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already-inflated view instead of inflating; the layout id tells ViewDataBinding
    // which binding class to create, and the result is cast to this type.
    return (ActivityShareDetailBinding)bind(component, view, R.layout.activity_share_detail);
  }
}
