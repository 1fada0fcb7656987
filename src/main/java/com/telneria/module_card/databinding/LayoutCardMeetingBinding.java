/*
 * Typed binding for the meeting card layout. It holds ten views, a CarTopView, eight TextViews and
 * two plain Views, plus one bindable variable, item, of type CardListModel. The protected
 * constructor takes those views from a subclass, which also implements setItem. The static inflate
 * and bind overloads resolve to ViewDataBinding calls with layout_card_meeting, and the overloads
 * without a component fill in DataBindingUtil's default component.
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

public abstract class LayoutCardMeetingBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null by annotation, set once by the constructor.
   */
  @NonNull
  public final com.telneria.common.view.CarTopView ctvView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMeetingRoom;

  @NonNull
  public final TextView tvMeetingTime;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSendPerson;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Stays null until setItem is called, and getItem returns it as is.
   */
  @Bindable
  protected com.telneria.module_card.model.CardListModel mItem;

  /**
   * The parameter order fixes which view goes to which field, so a subclass must pass them in this
   * exact order.
   */
  protected LayoutCardMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.telneria.common.view.CarTopView ctvView, TextView tvLeft, TextView tvMeetingRoom, TextView tvMeetingTime, TextView tvMiddle, TextView tvRight, TextView tvSendPerson, TextView tvStatus, View vLine1, View vLine2) {
    // The local field count given by the subclass decides how many observable fields the parent
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvView = ctvView;
    this.tvLeft = tvLeft;
    this.tvMeetingRoom = tvMeetingRoom;
    this.tvMeetingTime = tvMeetingTime;
    this.tvMiddle = tvMiddle;
    this.tvRight = tvRight;
    this.tvSendPerson = tvSendPerson;
    this.tvStatus = tvStatus;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  /**
   * Implemented by the subclass; it decides whether a new item causes a rebind.
   */
  public abstract void setItem(@Nullable com.telneria.module_card.model.CardListModel item);

  @Nullable
  public com.telneria.module_card.model.CardListModel getItem() {
    // Reads the field directly and does not trigger any binding.
    return mItem;
  }

  @NonNull
  public static LayoutCardMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil's default component may be null; the delegate accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_card_meeting into root, attaching it when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<LayoutCardMeetingBinding>inflateInternal(inflater, R.layout.layout_card_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCardMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters are applied and the caller
    // attaches the view.
    return ViewDataBinding.<LayoutCardMeetingBinding>inflateInternal(inflater, R.layout.layout_card_meeting, null, false, component);
  }

  public static LayoutCardMeetingBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The result from ViewDataBinding's bind for this layout id is narrowed to this type.
    return (LayoutCardMeetingBinding)bind(component, view, R.layout.layout_card_meeting);
  }
}
