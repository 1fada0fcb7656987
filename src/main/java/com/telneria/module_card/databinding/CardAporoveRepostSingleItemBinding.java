/*
 * Base view binding for the card_aporove_repost_single_item layout: it keeps two TextView
 * references and the bound Templatecontent. Its static factories either inflate that layout or
 * attach to a view that is already inflated, and each one ends in the library's inflateInternal or
 * bind call with the layout id. CardAporoveRepostSingleItemBindingImpl implements setItem and the
 * view updates, so callers inflate or bind first and then call setItem. The views are filled only
 * when the scheduled rebind runs.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_card.R;
import com.telneria.module_card.model.Templatecontent;

public abstract class CardAporoveRepostSingleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvContent;

  /**
   * Holds the last item passed to setItem and may be null. getItem returns it, and the subclass
   * reads it each time it rebinds.
   */
  @Bindable
  protected Templatecontent mItem;

  protected CardAporoveRepostSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView3, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView3 = textView3;
    this.tvContent = tvContent;
  }

  /**
   * The subclass implements this so that storing the item also marks it dirty and schedules a
   * rebind.
   */
  public abstract void setItem(@Nullable Templatecontent item);

  @Nullable
  public Templatecontent getItem() {
    return mItem;
  }

  @NonNull
  public static CardAporoveRepostSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardAporoveRepostSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardAporoveRepostSingleItemBinding>inflateInternal(inflater, R.layout.card_aporove_repost_single_item, root, attachToRoot, component);
  }

  @NonNull
  public static CardAporoveRepostSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardAporoveRepostSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view tree comes back unattached, and its root
    // layout params are not resolved against any parent.
    return ViewDataBinding.<CardAporoveRepostSingleItemBinding>inflateInternal(inflater, R.layout.card_aporove_repost_single_item, null, false, component);
  }

  public static CardAporoveRepostSingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardAporoveRepostSingleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CardAporoveRepostSingleItemBinding)bind(component, view, R.layout.card_aporove_repost_single_item);
  }
}
