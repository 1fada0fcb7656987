/*
 * Holds the two text views of the item_switch_view layout and the one bindable message variable
 * that fills them. The static inflate overloads build a new view tree from that layout, and the
 * bind overloads wrap an existing one. Both paths end in the data binding library, which returns
 * the concrete subclass. A caller creates the binding and then sets message.
 */
package com.obrenex.slvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrenex.slvideo.R;
import com.obrenex.slvideo.model.Video;

public abstract class ItemSwitchViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsgUsername;

  @Bindable
  public Video.Message message;

  /**
   * The views are resolved by the subclass and stored here once. _localFieldCount tells the base
   * class how many observable variables the subclass watches.
   */
  public ItemSwitchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMsg, TextView tvMsgUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
    this.tvMsgUsername = tvMsgUsername;
  }

  public abstract void setMessage(@Nullable Video.Message message);

  @Nullable
  public Video.Message getMessage() {
    return message;
  }

  @NonNull
  public static ItemSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is supplied here. With attachToRoot false, root only lends its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSwitchViewBinding>inflateInternal(inflater, R.layout.item_switch_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSwitchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned root view has no parent until the
    // caller adds it.
    return ViewDataBinding.<ItemSwitchViewBinding>inflateInternal(inflater, R.layout.item_switch_view, null, false, component);
  }

  public static ItemSwitchViewBinding bind(@NonNull View view) {
    // Use this for a view already inflated from item_switch_view; the library returns the binding
    // for that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwitchViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSwitchViewBinding)bind(component, view, R.layout.item_switch_view);
  }
}
