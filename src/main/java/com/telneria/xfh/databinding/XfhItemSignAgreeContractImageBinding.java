/*
 * Gives typed entry points for the xfh_item_sign_agree_contract_image layout. Both inflate
 * overloads call ViewDataBinding.inflateInternal with this layout id and the default binding
 * component, while bind wraps a view that is already inflated. No view fields are declared, so
 * only getRoot() gives access to the inflated views.
 */
package com.telneria.xfh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.xfh.R;

/** Binding of xfh_item_sign_agree_contract_image, as the data binding compiler generates it: the views with ids. */
public abstract class XfhItemSignAgreeContractImageBinding extends ViewDataBinding {
  protected XfhItemSignAgreeContractImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates with root as the parent; when attachToRoot is false, root only lends its layout
   * params and the view stays unattached.
   */
  @NonNull
  public static XfhItemSignAgreeContractImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhItemSignAgreeContractImageBinding>inflateInternal(inflater, R.layout.xfh_item_sign_agree_contract_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the new root view gets no parent layout params.
   */
  @NonNull
  public static XfhItemSignAgreeContractImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Expects a view inflated from xfh_item_sign_agree_contract_image, because the layout id passed
   * here selects the binding class.
   */
  public static XfhItemSignAgreeContractImageBinding bind(@NonNull View view) {
    return (XfhItemSignAgreeContractImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_item_sign_agree_contract_image);
  }
}
