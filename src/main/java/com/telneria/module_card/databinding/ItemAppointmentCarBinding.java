/*
 * Typed handle for the item_appointment_car layout, holding twelve public final view references
 * and a bindable CardListModel item. The protected constructor takes the views in field order from
 * a subclass. That subclass implements setItem to refresh the address, the car type and the two
 * button labels. Static inflate overloads build the view tree from the layout id, and bind
 * attaches a handle to an existing tree. The overloads without a component argument forward to the
 * deprecated ones with DataBindingUtil's default component.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.view.CarTopView;
import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;

public abstract class ItemAppointmentCarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appointmentBottomLinear;

  @NonNull
  public final ImageView appointmentImvCar;

  @NonNull
  public final ImageView appointmentImvClock;

  @NonNull
  public final ImageView appointmentImvLocation;

  @NonNull
  public final LinearLayout appointmentLinearCar;

  /**
   * Shows the startName of the item's moduleInfoDate.
   */
  @NonNull
  public final TextView appointmentTvAddress;

  @NonNull
  public final TextView appointmentTvStart;

  @NonNull
  public final TextView appointmentTvStop;

  @NonNull
  public final CarTopView ctvAppointmentView;

  @NonNull
  public final TextView tvAppointmentTime;

  /**
   * Label taken from the first entry of the item's buttonList. tvRight takes the second entry.
   */
  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Null until setItem runs. The subclass reads it on each rebind.
   */
  @Bindable
  protected CardListModel mItem;

  /**
   * Twelve views in field order. The subclass fills them by casting slots of its bindings array,
   * so reordering these parameters must be matched there.
   */
  protected ItemAppointmentCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appointmentBottomLinear, ImageView appointmentImvCar,
      ImageView appointmentImvClock, ImageView appointmentImvLocation,
      LinearLayout appointmentLinearCar, TextView appointmentTvAddress,
      TextView appointmentTvStart, TextView appointmentTvStop, CarTopView ctvAppointmentView,
      TextView tvAppointmentTime, TextView tvLeft, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentBottomLinear = appointmentBottomLinear;
    this.appointmentImvCar = appointmentImvCar;
    this.appointmentImvClock = appointmentImvClock;
    this.appointmentImvLocation = appointmentImvLocation;
    this.appointmentLinearCar = appointmentLinearCar;
    this.appointmentTvAddress = appointmentTvAddress;
    this.appointmentTvStart = appointmentTvStart;
    this.appointmentTvStop = appointmentTvStop;
    this.ctvAppointmentView = ctvAppointmentView;
    this.tvAppointmentTime = tvAppointmentTime;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  /**
   * The implementation stores the item, sets dirty bit 0x1 and requests a rebind, so all four
   * bound texts are rewritten.
   */
  public abstract void setItem(@Nullable CardListModel Item);

  /**
   * Returns whatever setItem last stored, possibly null.
   */
  @Nullable
  public CardListModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAppointmentCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the returned binding's root has already been added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppointmentCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppointmentCarBinding>inflateInternal(inflater, R.layout.item_appointment_car, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppointmentCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppointmentCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent, so no layout params are taken from a
    // container.
    return ViewDataBinding.<ItemAppointmentCarBinding>inflateInternal(inflater, R.layout.item_appointment_car, null, false, component);
  }

  @NonNull
  public static ItemAppointmentCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppointmentCarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for the view, which should come from
    // item_appointment_car.
    return (ItemAppointmentCarBinding)bind(component, view, R.layout.item_appointment_car);
  }
}
