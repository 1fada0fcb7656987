/*
 * Exposes the recyclerView of layout_card_trip_mode as a public field and holds one nullable
 * CardListModel item. The inflate overloads build the tree from R.layout.layout_card_trip_mode,
 * and the bind overloads wrap an existing one. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind. setItem is abstract; LayoutCardTripModeBindingImpl
 * implements it.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telneria.module_card.R;

public abstract class LayoutCardTripModeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from slot 1 of the mapped bindings.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stays null until setItem stores a model.
   */
  @Bindable
  protected com.telneria.module_card.model.CardListModel mItem;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable field is tracked.
   */
  protected LayoutCardTripModeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setItem(@Nullable com.telneria.module_card.model.CardListModel item);

  /**
   * Returns the stored model, or null.
   */
  @Nullable
  public com.telneria.module_card.model.CardListModel getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, the tree stays out of root, but root supplies the layout parameters.
   */
  @NonNull
  public static LayoutCardTripModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a caller-supplied component, which may be null.
   */
  @NonNull
  @Deprecated
  public static LayoutCardTripModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCardTripModeBinding>inflateInternal(inflater, R.layout.layout_card_trip_mode, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false.
   */
  @NonNull
  public static LayoutCardTripModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardTripModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCardTripModeBinding>inflateInternal(inflater, R.layout.layout_card_trip_mode, null, false, component);
  }

  /**
   * Wraps an existing view of this layout and casts the result to this type.
   */
  public static LayoutCardTripModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardTripModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding for this layout id is of another class.
    return (LayoutCardTripModeBinding)bind(component, view, R.layout.layout_card_trip_mode);
  }
}
