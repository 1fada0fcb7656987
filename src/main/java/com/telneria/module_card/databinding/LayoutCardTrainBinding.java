/*
 * Exposes the ctvViewTrain CarTopView and the tvLeft and tvRight text views of layout_card_train
 * as public fields, plus one nullable CardListModel item. The inflate overloads build the tree
 * from R.layout.layout_card_train, and the bind overloads wrap an existing tree. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which
 * reach ViewDataBinding.inflateInternal or bind. setItem is abstract; LayoutCardTrainBindingImpl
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

public abstract class LayoutCardTrainBinding extends ViewDataBinding {
  /**
   * Each view is set once in the constructor: ctvViewTrain from slot 1, tvLeft from slot 2 and
   * tvRight from slot 3 of the mapped bindings.
   */
  @NonNull
  public final com.telneria.common.view.CarTopView ctvViewTrain;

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
  protected LayoutCardTrainBinding(Object _bindingComponent, View _root, int _localFieldCount, com.telneria.common.view.CarTopView ctvViewTrain, TextView tvLeft, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvViewTrain = ctvViewTrain;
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
  public static LayoutCardTrainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a caller-supplied component, which may be null.
   */
  @NonNull
  @Deprecated
  public static LayoutCardTrainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCardTrainBinding>inflateInternal(inflater, R.layout.layout_card_train, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false.
   */
  @NonNull
  public static LayoutCardTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardTrainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCardTrainBinding>inflateInternal(inflater, R.layout.layout_card_train, null, false, component);
  }

  /**
   * Wraps an existing view of this layout and casts the result to this type.
   */
  public static LayoutCardTrainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardTrainBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding for this layout id is of another class.
    return (LayoutCardTrainBinding)bind(component, view, R.layout.layout_card_train);
  }
}
