/*
 * Typed holder for the item_card_abnormal layout: its seven child views are exposed as final
 * fields, and there is one bindable CardListModel variable. Callers get an instance from inflate,
 * which builds a new view tree, or from bind, which wraps a view that is already inflated. Both go
 * through ViewDataBinding, which picks the concrete subclass for this layout. The overloads that
 * are not deprecated fill in DataBindingUtil's default component and forward to the deprecated
 * ones. Storing the model is left to the subclass's setItem.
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
import com.telneria.common.view.CarTopView;
import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;

/**
 * Abstract because the concrete class for this layout supplies setItem and the rebind cycle.
 */
public abstract class ItemCardAbnormalBinding extends ViewDataBinding {
  @NonNull
  public final CarTopView abnormalCardView;

  @NonNull
  public final TextView abnormalEventCheckTv;

  @NonNull
  public final TextView abnormalInfoTv;

  @NonNull
  public final TextView abnormalMakeAlarmTv;

  @NonNull
  public final TextView abnormalOneKeyOpenTv;

  @NonNull
  public final TextView eventAreaTv;

  @NonNull
  public final TextView eventTimeTv;

  @Bindable
  protected CardListModel mItem;

  /**
   * The views arrive already found by the subclass, which looks them up by id in the inflated
   * root. The local field count goes to the parent for tracking observable fields, and
   * ItemCardAbnormalBindingImpl passes zero.
   */
  protected ItemCardAbnormalBinding(Object _bindingComponent, View _root, int _localFieldCount, CarTopView abnormalCardView, TextView abnormalEventCheckTv, TextView abnormalInfoTv, TextView abnormalMakeAlarmTv, TextView abnormalOneKeyOpenTv, TextView eventAreaTv, TextView eventTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abnormalCardView = abnormalCardView;
    this.abnormalEventCheckTv = abnormalEventCheckTv;
    this.abnormalInfoTv = abnormalInfoTv;
    this.abnormalMakeAlarmTv = abnormalMakeAlarmTv;
    this.abnormalOneKeyOpenTv = abnormalOneKeyOpenTv;
    this.eventAreaTv = eventAreaTv;
    this.eventTimeTv = eventTimeTv;
  }

  /**
   * In ItemCardAbnormalBindingImpl this only assigns mItem.
   */
  public abstract void setItem(@Nullable CardListModel item);

  @Nullable
  public CardListModel getItem() {
    return mItem;
  }

  /**
   * For adapter rows, pass the parent as root with attachToRoot false: the XML layout params are
   * resolved against the parent, but the view is not added to it yet.
   */
  @NonNull
  public static ItemCardAbnormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts an explicit component and returns whatever inflateInternal builds for
   * R.layout.item_card_abnormal.
   */
  @NonNull
  @Deprecated
  public static ItemCardAbnormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardAbnormalBinding>inflateInternal(inflater, R.layout.item_card_abnormal, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned tree is detached and its root layout params are not
   * resolved against any container.
   */
  @NonNull
  public static ItemCardAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardAbnormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCardAbnormalBinding>inflateInternal(inflater, R.layout.item_card_abnormal, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ItemCardAbnormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands this layout id to the library bind and casts the result to this type.
   */
  @Deprecated
  public static ItemCardAbnormalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCardAbnormalBinding)bind(component, view, R.layout.item_card_abnormal);
  }
}
