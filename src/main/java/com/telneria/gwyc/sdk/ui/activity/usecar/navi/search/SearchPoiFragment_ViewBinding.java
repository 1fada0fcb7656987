/*
 * Binds SearchPoiFragment's views in the ButterKnife style. The constructor looks up each required
 * view in source, assigns it to the fragment's field, and routes clicks on the back and clear
 * icons to target.onClick through debouncing listeners. unbind() reverses everything the
 * constructor set: it nulls the fragment's fields and detaches both listeners. A second call to
 * unbind() throws IllegalStateException. The two listener views are held in fields so that unbind
 * can remove their listeners.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.search;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class SearchPoiFragment_ViewBinding implements Unbinder {
  private SearchPoiFragment target;

  private View view7f0b0dbb;

  private View view7f0b0da8;

  public SearchPoiFragment_ViewBinding(final SearchPoiFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is absent from source or the view has the wrong
    // type, so a layout mismatch fails at bind time rather than later.
    target.mKeywordText = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'mKeywordText'", AutoCompleteTextView.class);
    target.resultList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'resultList'", RecyclerView.class);
    // A single lookup serves both the ivBack field and its click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0dbb = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so onClick does not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivNoData = Utils.findRequiredView(source, R.id.iv_no_data, "field 'ivNoData'");
    target.tvNoData = Utils.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    // iv_clear is bound only for its click; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
    view7f0b0da8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchPoiFragment target = this.target;
    // A cleared target marks bindings that were already removed; unbinding twice throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKeywordText = null;
    target.resultList = null;
    target.ivBack = null;
    target.ivNoData = null;
    target.tvNoData = null;

    // The listeners reference the fragment, so they are removed from the views here, and the view
    // references are dropped as well.
    view7f0b0dbb.setOnClickListener(null);
    view7f0b0dbb = null;
    view7f0b0da8.setOnClickListener(null);
    view7f0b0da8 = null;
  }
}
