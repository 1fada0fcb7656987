/*
 * Typed binding for layout_card_video_meeting that exposes three views by id, ctvView, tvDesc and
 * tvTitle, and one bindable CardListModel named item. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout id, and the short ones supply
 * DataBindingUtil.getDefaultComponent(). bind wraps a view that was already inflated. setItem is
 * left to a concrete subclass, while getItem reads the shared mItem field that the subclass
 * writes.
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

public abstract class LayoutCardVideoMeetingBinding extends ViewDataBinding {
  @NonNull
  public final CarTopView ctvView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backing field for the item variable. getItem returns whatever was last stored, or null before
   * any store.
   */
  @Bindable
  protected CardListModel mItem;

  /**
   * The subclass constructor passes in the three views, and they are kept as final references for
   * the binding's lifetime.
   */
  protected LayoutCardVideoMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount, CarTopView ctvView, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvView = ctvView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * Each implementation decides whether assigning the item also raises a dirty flag and schedules
   * a rebind.
   */
  public abstract void setItem(@Nullable CardListModel item);

  @Nullable
  public CardListModel getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutCardVideoMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, which stays null unless
    // one was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardVideoMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCardVideoMeetingBinding>inflateInternal(inflater, R.layout.layout_card_video_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCardVideoMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardVideoMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned binding's root is detached and has no
    // parent layout params.
    return ViewDataBinding.<LayoutCardVideoMeetingBinding>inflateInternal(inflater, R.layout.layout_card_video_meeting, null, false, component);
  }

  public static LayoutCardVideoMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardVideoMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding ViewDataBinding.bind builds, and the result is cast to
    // this type.
    return (LayoutCardVideoMeetingBinding)bind(component, view, R.layout.layout_card_video_meeting);
  }
}
