package com.telneria.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout_card_travel (no variables), as the data binding compiler generates it. */
public abstract class LayoutCardTravelBinding extends ViewDataBinding {
  protected LayoutCardTravelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
