/*
 * Binds views from a layout root onto an OilListFragment's fields and routes clicks on six of them
 * to the fragment's onClick, following ButterKnife's Unbinder contract. The constructor looks up
 * each view by resource id, throwing if it is absent or of the wrong type, and assigns it to the
 * fragment. For each clickable view it also keeps a private reference and attaches a debouncing
 * listener. unbind is meant to run once, after the constructor: it nulls all thirteen fragment
 * fields it set, detaches the six listeners and clears its own references, and a second call
 * throws.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.fragment.oil;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.utils.view.NoScrollViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OilListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private OilListFragment target;

  /**
   * Views carrying click listeners, kept so unbind can still detach the listeners after the
   * fragment's own fields are nulled.
   */
  private View llSearchView;
  private View tvRecommendView;
  private View tvOilNumView;
  private View tvPatternView;
  private View tvOilDistanceView;
  private View ivDeleteView;

  /**
   * source is the root view searched for each id; target must declare every bound field and an
   * onClick(View) method.
   */
  public OilListFragment_ViewBinding(final OilListFragment target,
      View source) {
    this.target = target;

    target.rvOilList = Utils.findRequiredViewAsType(source, R.id.rv_oil_list, "field 'rvOilList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.noScrollView = Utils.findRequiredViewAsType(source, R.id.no_scroll_view, "field 'noScrollView'", NoScrollViewPager.class);
    // Clickable views are first looked up untyped, so the description string names both the field
    // and the onClick method, and are then cast to the field's type.
    View llSearchClick = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(llSearchClick, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = llSearchClick;
    // DebouncingOnClickListener ignores further clicks on any view using it until a runnable it
    // posts re-enables it, so a rapid double tap reaches onClick once; all six views share
    // target.onClick, which has to tell them apart by v.
    llSearchClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View tvRecommendClick = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onClick'");
    target.tvRecommend = Utils.castView(tvRecommendClick, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    tvRecommendView = tvRecommendClick;
    tvRecommendClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View tvOilNumClick = Utils.findRequiredView(source, R.id.tv_oil_num, "field 'tvOilNum' and method 'onClick'");
    target.tvOilNum = Utils.castView(tvOilNumClick, R.id.tv_oil_num, "field 'tvOilNum'", TextView.class);
    tvOilNumView = tvOilNumClick;
    tvOilNumClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View tvPatternClick = Utils.findRequiredView(source, R.id.tv_pattern, "field 'tvPattern' and method 'onClick'");
    target.tvPattern = Utils.castView(tvPatternClick, R.id.tv_pattern, "field 'tvPattern'", TextView.class);
    tvPatternView = tvPatternClick;
    tvPatternClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Non-clickable views are found and type-checked in one step, with no listener and no private
    // reference.
    target.recyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'recyclerViewTitle'", RecyclerView.class);
    target.llBgWhite = Utils.findRequiredViewAsType(source, R.id.ll_bg_white, "field 'llBgWhite'", LinearLayout.class);
    View tvOilDistanceClick = Utils.findRequiredView(source, R.id.tv_oil_distance, "field 'tvOilDistance' and method 'onClick'");
    target.tvOilDistance = Utils.castView(tvOilDistanceClick, R.id.tv_oil_distance, "field 'tvOilDistance'", TextView.class);
    tvOilDistanceView = tvOilDistanceClick;
    tvOilDistanceClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSearchAddress = Utils.findRequiredViewAsType(source, R.id.tv_search_address, "field 'tvSearchAddress'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    View ivDeleteClick = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(ivDeleteClick, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = ivDeleteClick;
    ivDeleteClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared first; a null field means unbind already
    // ran, so a repeat call throws instead of touching released views.
    OilListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOilList = null;
    target.smartRefresh = null;
    target.noScrollView = null;
    target.llSearch = null;
    target.tvRecommend = null;
    target.tvOilNum = null;
    target.tvPattern = null;
    target.recyclerViewTitle = null;
    target.llBgWhite = null;
    target.tvOilDistance = null;
    target.tvSearchAddress = null;
    target.llNoData = null;
    target.ivDelete = null;

    // Listeners are removed through the kept views rather than the fragment's fields, which were
    // just nulled; this also drops each listener's reference to the fragment.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    tvRecommendView.setOnClickListener(null);
    tvRecommendView = null;
    tvOilNumView.setOnClickListener(null);
    tvOilNumView = null;
    tvPatternView.setOnClickListener(null);
    tvPatternView = null;
    tvOilDistanceView.setOnClickListener(null);
    tvOilDistanceView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
