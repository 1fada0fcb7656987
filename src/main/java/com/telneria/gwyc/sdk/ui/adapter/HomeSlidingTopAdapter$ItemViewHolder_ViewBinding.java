/*
 * Wires the top-block ItemViewHolder to its layout. It finds the app list, the page indicator
 * image and two image buttons, stores them in the holder, and routes clicks on both buttons to the
 * holder's onViewClicked. unbind reverses this by clearing the fields and detaching both click
 * listeners.
 */
package com.telneria.gwyc.sdk.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.utils.view.recycleview.CustomRecycleView;

public class HomeSlidingTopAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HomeSlidingTopAdapter.ItemViewHolder target;

  /**
   * Kept so unbind can remove the travel button's click listener; view1421 plays the same role for
   * the apply-travel button.
   */
  private View view1578;

  private View view1421;

  @UiThread
  public HomeSlidingTopAdapter$ItemViewHolder_ViewBinding(
      final HomeSlidingTopAdapter.ItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.rvApp = Utils.findRequiredViewAsType(source, R.id.recyclerview_app, "field 'rvApp'", CustomRecycleView.class);
    target.ivPage = Utils.findRequiredViewAsType(source, R.id.home_app_page_iv, "field 'ivPage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_fragment_btn_travel, "field 'homeFragmentBtnTravel' and method 'onViewClicked'");
    target.homeFragmentBtnTravel = Utils.castView(view, R.id.home_fragment_btn_travel, "field 'homeFragmentBtnTravel'", ImageView.class);
    view1578 = view;
    // DebouncingOnClickListener suppresses clicks that follow one another too quickly, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_fragment_btn_apply_travel, "field 'homeFragmentBtnApplyTravel' and method 'onViewClicked'");
    target.homeFragmentBtnApplyTravel = Utils.castView(view, R.id.home_fragment_btn_apply_travel, "field 'homeFragmentBtnApplyTravel'", ImageView.class);
    view1421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSlidingTopAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvApp = null;
    target.ivPage = null;
    target.homeFragmentBtnTravel = null;
    target.homeFragmentBtnApplyTravel = null;

    // Detaching the listeners stops the anonymous listeners, which capture target, from holding
    // the holder after release.
    view1578.setOnClickListener(null);
    view1578 = null;
    view1421.setOnClickListener(null);
    view1421 = null;
  }
}
