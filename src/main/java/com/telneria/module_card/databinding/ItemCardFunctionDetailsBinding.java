/*
 * Abstract binding for item_card_function_details. It exposes an ImageView, the layout's
 * LinearLayout and a name TextView, and its bindable item is a ModuleInfo rather than a
 * CardListModel. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view already inflated from it. Calls
 * without a component argument use DataBindingUtil's default component.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_card.R;
import com.telneria.module_card.model.ModuleInfo;

public abstract class ItemCardFunctionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvFunName;

  /**
   * Null until setItem runs; getItem returns this field directly.
   */
  @Bindable
  protected ModuleInfo mItem;

  /**
   * The subclass passes slot 1 as ivImg, slot 0 as llItem and slot 2 as tvFunName, so llItem is
   * the inflated root itself.
   */
  protected ItemCardFunctionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImg, LinearLayout llItem, TextView tvFunName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.llItem = llItem;
    this.tvFunName = tvFunName;
  }

  public abstract void setItem(@Nullable ModuleInfo item);

  @Nullable
  public ModuleInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCardFunctionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardFunctionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so with true the views are added under root.
    return ViewDataBinding.<ItemCardFunctionDetailsBinding>inflateInternal(inflater, R.layout.item_card_function_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardFunctionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardFunctionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<ItemCardFunctionDetailsBinding>inflateInternal(inflater, R.layout.item_card_function_details, null, false, component);
  }

  public static ItemCardFunctionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardFunctionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_card_function_details.
    return (ItemCardFunctionDetailsBinding)bind(component, view, R.layout.item_card_function_details);
  }
}
