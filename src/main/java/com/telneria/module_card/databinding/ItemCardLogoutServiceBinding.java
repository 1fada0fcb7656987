/*
 * Holds direct references to the seven views of the logout service card layout, with static ways
 * to create them: inflate with or without a parent, or bind to an existing view. Overloads without
 * a component pass DataBindingUtil's default component to the deprecated variants. Those call
 * ViewDataBinding with R.layout.item_card_logout_service. No bindable variable is declared, so
 * callers fill the views through the public fields.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.view.CarTopView;
import com.telneria.module_card.R;

public abstract class ItemCardLogoutServiceBinding extends ViewDataBinding {
  @NonNull
  public final CarTopView ctvViewCancelService;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvCancelServiceTitle;

  @NonNull
  public final TextView tvCardServiceCancelLook;

  @NonNull
  public final TextView tvCardServiceCancelStatus;

  @NonNull
  public final TextView tvCardServiceCancelStatusValue;

  @NonNull
  public final TextView tvCardServiceCancelTime;

  /**
   * Stores the views the subclass located; lineView is typed as a plain View, not a TextView.
   */
  protected ItemCardLogoutServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CarTopView ctvViewCancelService, View lineView, TextView tvCancelServiceTitle,
      TextView tvCardServiceCancelLook, TextView tvCardServiceCancelStatus,
      TextView tvCardServiceCancelStatusValue, TextView tvCardServiceCancelTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvViewCancelService = ctvViewCancelService;
    this.lineView = lineView;
    this.tvCancelServiceTitle = tvCancelServiceTitle;
    this.tvCardServiceCancelLook = tvCardServiceCancelLook;
    this.tvCardServiceCancelStatus = tvCardServiceCancelStatus;
    this.tvCardServiceCancelStatusValue = tvCardServiceCancelStatusValue;
    this.tvCardServiceCancelTime = tvCardServiceCancelTime;
  }

  @NonNull
  public static ItemCardLogoutServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardLogoutServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemCardLogoutServiceBinding>inflateInternal(inflater, R.layout.item_card_logout_service, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardLogoutServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardLogoutServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached anywhere.
    return ViewDataBinding.<ItemCardLogoutServiceBinding>inflateInternal(inflater, R.layout.item_card_logout_service, null, false, component);
  }

  public static ItemCardLogoutServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardLogoutServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ItemCardLogoutServiceBinding)bind(component, view, R.layout.item_card_logout_service);
  }
}
