/*
 * Data-binding base for the xreimburse_activity_main layout. It exposes the close image and the
 * RelativeLayout around it as final fields. All static inflate and bind methods funnel into
 * ViewDataBinding with this layout id, and the shorter overloads supply DataBindingUtil's default
 * component. XreimburseActivityMainBindingImpl resolves the actual views.
 */
package com.telneria.xreimbursement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.xreimbursement.R;

public abstract class XreimburseActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RelativeLayout closeLayout;

  /**
   * Stores the views the subclass has already located. _localFieldCount is passed through to
   * ViewDataBinding unchanged.
   */
  protected XreimburseActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, RelativeLayout closeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.closeLayout = closeLayout;
  }

  @NonNull
  public static XreimburseActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XreimburseActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. root is still used for
    // layout parameters when attachToRoot is false.
    return ViewDataBinding.<XreimburseActivityMainBinding>inflateInternal(inflater, R.layout.xreimburse_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static XreimburseActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XreimburseActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached and gets no parent layout
    // parameters.
    return ViewDataBinding.<XreimburseActivityMainBinding>inflateInternal(inflater, R.layout.xreimburse_activity_main, null, false, component);
  }

  public static XreimburseActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XreimburseActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast relies on that view having come from this
    // layout.
    return (XreimburseActivityMainBinding)bind(component, view, R.layout.xreimburse_activity_main);
  }
}
