/*
 * Exposes the ctvView CarTopView and the tvLeft and tvRight text views of layout_card_type_1 as
 * public fields, plus one nullable CardListModel item. The inflate overloads build the tree from
 * R.layout.layout_card_type_1, and the bind overloads wrap an existing tree. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which reach
 * ViewDataBinding.inflateInternal or bind. setItem is abstract; LayoutCardType1BindingImpl
 * implements it.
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

public abstract class LayoutCardType1Binding extends ViewDataBinding {
  /**
   * Each view is set once in the constructor: ctvView from slot 1, tvLeft from slot 2 and tvRight
   * from slot 3 of the mapped bindings.
   */
  @NonNull
  public final com.telneria.common.view.CarTopView ctvView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Stays null until setItem stores a model.
   */
  @Bindable
  protected com.telneria.module_card.model.CardListModel mItem;

  /**
   * tvLeft and tvRight share a type, so swapping them in a caller still compiles but wires each
   * field to the other view.
   */
  protected LayoutCardType1Binding(Object _bindingComponent, View _root, int _localFieldCount, com.telneria.common.view.CarTopView ctvView, TextView tvLeft, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvView = ctvView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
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
   * With attachToRoot false, the tree stays out of root, but root still provides the layout
   * parameters.
   */
  @NonNull
  public static LayoutCardType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a caller-supplied component, which may be null.
   */
  @NonNull
  @Deprecated
  public static LayoutCardType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCardType1Binding>inflateInternal(inflater, R.layout.layout_card_type_1, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false.
   */
  @NonNull
  public static LayoutCardType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCardType1Binding>inflateInternal(inflater, R.layout.layout_card_type_1, null, false, component);
  }

  /**
   * Wraps an existing view of this layout and casts the result to this type.
   */
  public static LayoutCardType1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardType1Binding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding for this layout id is of another class.
    return (LayoutCardType1Binding)bind(component, view, R.layout.layout_card_type_1);
  }
}
