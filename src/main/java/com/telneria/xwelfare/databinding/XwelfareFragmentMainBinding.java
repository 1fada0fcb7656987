/*
 * Exposes the views of R.layout.xwelfare_fragment_main as typed fields: six included layouts
 * appear as their own bindings, next to the page's text, image, banner and list views. Five
 * @Bindable variables carry what the layout reads: a data bean, one calendar entry, a jump helper,
 * a visibility flag and a Context. Each variable has an abstract setter and a getter that returns
 * the field as last assigned. The constructor links every included binding to this one, and
 * instances come only from the static inflate and bind methods, which delegate to ViewDataBinding
 * with this layout id.
 */
package com.telneria.xwelfare.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xwelfare.R;
import com.telneria.xwelfare.bean.XWefareHomeDataBean;
import com.telneria.xwelfare.model.XWelfareCommonMethod;
import com.telneria.xwelfare.view.XWelfareFrameLayout;
import com.youth.banner.Banner;

public abstract class XwelfareFragmentMainBinding extends ViewDataBinding {
  /**
   * Included layouts are held as their own binding objects, so their views are reached through
   * these fields, as in layoutCalender's own fields, not directly on this class.
   */
  @NonNull
  public final XwelfareHomeCalendarBinding layoutCalender;

  @NonNull
  public final XwelfareLayoutHomeGoodsproductBinding layoutGoodsProduct;

  @NonNull
  public final XwelfareHomeBirthdayBinding layoutHomeBirthday;

  @NonNull
  public final XwelfareHomeGiftExchangeBinding layoutHomeGiftExchange;

  @NonNull
  public final XwelfareHomeHolidaySeasonsBinding layoutHomeHolidaySeasons;

  @NonNull
  public final XwelfareItemHomeWeatherBinding layoutWeather;

  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout xwelfareBirthdayLine;

  @NonNull
  public final TextView xwelfareIndexEnterpriseContentTv;

  @NonNull
  public final ImageView xwelfareIndexEnterpriseImage;

  @NonNull
  public final ImageView xwelfareIndexEnterpriseIv;

  @NonNull
  public final TextView xwelfareIndexEnterpriseTimeTv;

  @NonNull
  public final TextView xwelfareIndexEnterpriseTitleTv;

  @NonNull
  public final XWelfareFrameLayout xwelfareIndexFrameLayout;

  @NonNull
  public final Banner xwelfareIndexGuidelinesBanner;

  @NonNull
  public final LinearLayout xwelfareIndexLinearLayout;

  @NonNull
  public final ImageView xwelfareIndexPlay;

  @NonNull
  public final RelativeLayout xwelfareIndexRelativelayout;

  @NonNull
  public final RecyclerView xwelfareRecyclerviewHolidayGreetings;

  @NonNull
  public final NestedScrollView xwelfareScrollview;

  @NonNull
  public final RecyclerView xwelfareVotingRecyclerview;

  @Bindable
  public XWefareHomeDataBean mXWefareHomeDataBean;

  /**
   * Set through its own setter, so nothing ties it to the calendar data inside
   * mXWefareHomeDataBean.
   */
  @Bindable
  public XWefareHomeDataBean.CalendarBean.DataBean mCalendar;

  @Bindable
  public XWelfareCommonMethod mCommonJump;

  /**
   * A boxed Boolean, so it can be null as well as true or false; code that reads it through
   * getIsVisible must handle null before unboxing.
   */
  @Bindable
  public Boolean mIsVisible;

  @Bindable
  public Context mContext;

  /**
   * Receives the included bindings and views in a fixed order from the subclass and stores them;
   * _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  public XwelfareFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XwelfareHomeCalendarBinding layoutCalender,
      XwelfareLayoutHomeGoodsproductBinding layoutGoodsProduct,
      XwelfareHomeBirthdayBinding layoutHomeBirthday,
      XwelfareHomeGiftExchangeBinding layoutHomeGiftExchange,
      XwelfareHomeHolidaySeasonsBinding layoutHomeHolidaySeasons,
      XwelfareItemHomeWeatherBinding layoutWeather, View view, LinearLayout xwelfareBirthdayLine,
      TextView xwelfareIndexEnterpriseContentTv, ImageView xwelfareIndexEnterpriseImage,
      ImageView xwelfareIndexEnterpriseIv, TextView xwelfareIndexEnterpriseTimeTv,
      TextView xwelfareIndexEnterpriseTitleTv, XWelfareFrameLayout xwelfareIndexFrameLayout,
      Banner xwelfareIndexGuidelinesBanner, LinearLayout xwelfareIndexLinearLayout,
      ImageView xwelfareIndexPlay, RelativeLayout xwelfareIndexRelativelayout,
      RecyclerView xwelfareRecyclerviewHolidayGreetings, NestedScrollView xwelfareScrollview,
      RecyclerView xwelfareVotingRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCalender = layoutCalender;
    // Runs after the field is assigned, since it passes the stored reference; it makes this
    // binding the containing binding of the child, so a rebind requested by the child is passed up
    // to this one.
    setContainedBinding(this.layoutCalender);
    this.layoutGoodsProduct = layoutGoodsProduct;
    setContainedBinding(this.layoutGoodsProduct);
    this.layoutHomeBirthday = layoutHomeBirthday;
    setContainedBinding(this.layoutHomeBirthday);
    this.layoutHomeGiftExchange = layoutHomeGiftExchange;
    setContainedBinding(this.layoutHomeGiftExchange);
    this.layoutHomeHolidaySeasons = layoutHomeHolidaySeasons;
    setContainedBinding(this.layoutHomeHolidaySeasons);
    this.layoutWeather = layoutWeather;
    setContainedBinding(this.layoutWeather);
    this.view = view;
    this.xwelfareBirthdayLine = xwelfareBirthdayLine;
    this.xwelfareIndexEnterpriseContentTv = xwelfareIndexEnterpriseContentTv;
    this.xwelfareIndexEnterpriseImage = xwelfareIndexEnterpriseImage;
    this.xwelfareIndexEnterpriseIv = xwelfareIndexEnterpriseIv;
    this.xwelfareIndexEnterpriseTimeTv = xwelfareIndexEnterpriseTimeTv;
    this.xwelfareIndexEnterpriseTitleTv = xwelfareIndexEnterpriseTitleTv;
    this.xwelfareIndexFrameLayout = xwelfareIndexFrameLayout;
    this.xwelfareIndexGuidelinesBanner = xwelfareIndexGuidelinesBanner;
    this.xwelfareIndexLinearLayout = xwelfareIndexLinearLayout;
    this.xwelfareIndexPlay = xwelfareIndexPlay;
    this.xwelfareIndexRelativelayout = xwelfareIndexRelativelayout;
    this.xwelfareRecyclerviewHolidayGreetings = xwelfareRecyclerviewHolidayGreetings;
    this.xwelfareScrollview = xwelfareScrollview;
    this.xwelfareVotingRecyclerview = xwelfareVotingRecyclerview;
  }

  /**
   * Abstract: how the value is stored and when the layout is refreshed is left to the concrete
   * subclass, while the getter below only reads mXWefareHomeDataBean.
   */
  public abstract void setXWefareHomeDataBean(@Nullable XWefareHomeDataBean XWefareHomeDataBean);

  @Nullable
  public XWefareHomeDataBean getXWefareHomeDataBean() {
    return mXWefareHomeDataBean;
  }

  public abstract void setCalendar(@Nullable XWefareHomeDataBean.CalendarBean.DataBean Calendar);

  @Nullable
  public XWefareHomeDataBean.CalendarBean.DataBean getCalendar() {
    return mCalendar;
  }

  public abstract void setCommonJump(@Nullable XWelfareCommonMethod CommonJump);

  @Nullable
  public XWelfareCommonMethod getCommonJump() {
    return mCommonJump;
  }

  public abstract void setIsVisible(@Nullable Boolean IsVisible);

  /**
   * Returns null until a value has been stored in mIsVisible.
   */
  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  public abstract void setContext(@Nullable Context Context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  /**
   * Uses the default component; with attachToRoot true the new hierarchy is added to root, with
   * false root only supplies layout parameters.
   */
  @NonNull
  public static XwelfareFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XwelfareFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil with this layout id; the type argument only
    // fixes the return type.
    return ViewDataBinding.<XwelfareFragmentMainBinding>inflateInternal(inflater, R.layout.xwelfare_fragment_main, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned hierarchy is detached and has no parent layout parameters.
   */
  @NonNull
  public static XwelfareFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XwelfareFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XwelfareFragmentMainBinding>inflateInternal(inflater, R.layout.xwelfare_fragment_main, null, false, component);
  }

  /**
   * Wraps an existing view that is the root of this layout; the library looks up the binding from
   * the layout id, so the cast below holds only for views of xwelfare_fragment_main.
   */
  @NonNull
  public static XwelfareFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XwelfareFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (XwelfareFragmentMainBinding)bind(component, view, R.layout.xwelfare_fragment_main);
  }
}
