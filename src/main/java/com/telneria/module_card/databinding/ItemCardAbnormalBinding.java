package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_card.R;

public abstract class ItemCardAbnormalBinding extends ViewDataBinding {
  @NonNull
  public final View abnormalCardView;

  @Bindable
  protected Object mItem;

  protected ItemCardAbnormalBinding(Object _bindingComponent, View _root, int _localFieldCount, View abnormalCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abnormalCardView = abnormalCardView;
  }

  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCardAbnormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardAbnormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardAbnormalBinding>inflateInternal(inflater, R.layout.item_card_abnormal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardAbnormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCardAbnormalBinding>inflateInternal(inflater, R.layout.item_card_abnormal, null, false, component);
  }

  public static ItemCardAbnormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardAbnormalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCardAbnormalBinding)bind(component, view, R.layout.item_card_abnormal);
  }
}
