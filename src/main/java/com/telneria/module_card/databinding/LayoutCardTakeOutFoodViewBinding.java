/*
 * Exposes the ivCardTakeOutFoodMore image view of layout_card_take_out_food_view as a public field
 * and holds one nullable CardListModel item. The inflate overloads build the tree from
 * R.layout.layout_card_take_out_food_view, and the bind overloads wrap an existing one. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which call ViewDataBinding.inflateInternal or bind. setItem is abstract;
 * LayoutCardTakeOutFoodViewBindingImpl implements it.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telneria.module_card.R;

public abstract class LayoutCardTakeOutFoodViewBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from slot 1 of the mapped bindings, which holds the layout's
   * only id-mapped view.
   */
  @NonNull
  public final ImageView ivCardTakeOutFoodMore;

  /**
   * Stays null until setItem stores a model, and getItem returns it unchanged.
   */
  @Bindable
  protected com.telneria.module_card.model.CardListModel mItem;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable field is tracked.
   */
  protected LayoutCardTakeOutFoodViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCardTakeOutFoodMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCardTakeOutFoodMore = ivCardTakeOutFoodMore;
  }

  public abstract void setItem(@Nullable com.telneria.module_card.model.CardListModel item);

  /**
   * Returns the stored model, or null if none was stored.
   */
  @Nullable
  public com.telneria.module_card.model.CardListModel getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, the tree is not added to root, but root still supplies the layout
   * parameters.
   */
  @NonNull
  public static LayoutCardTakeOutFoodViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardTakeOutFoodViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Takes a caller-supplied component, which may be null.
    return ViewDataBinding.<LayoutCardTakeOutFoodViewBinding>inflateInternal(inflater, R.layout.layout_card_take_out_food_view, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false by way of the component overload.
   */
  @NonNull
  public static LayoutCardTakeOutFoodViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardTakeOutFoodViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCardTakeOutFoodViewBinding>inflateInternal(inflater, R.layout.layout_card_take_out_food_view, null, false, component);
  }

  /**
   * Wraps an already-inflated view of this layout and casts the result to this type.
   */
  public static LayoutCardTakeOutFoodViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardTakeOutFoodViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding returned for this layout id is of another class.
    return (LayoutCardTakeOutFoodViewBinding)bind(component, view, R.layout.layout_card_take_out_food_view);
  }
}
