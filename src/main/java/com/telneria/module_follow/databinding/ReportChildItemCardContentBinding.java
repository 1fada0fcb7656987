/*
 * Gives typed access to the two TextViews of the report_child_item_card_content layout and to the
 * TemplateContent bound to them. Static factories either inflate that layout or attach to a view
 * already built from it. The overloads without a component argument pass DataBindingUtil's default
 * component to the component-taking versions. Those versions give the layout id to
 * ViewDataBinding, which produces the concrete subclass that implements setItem.
 */
package com.telneria.module_follow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_follow.R;
import com.telneria.module_follow.model.TemplateContent;

public abstract class ReportChildItemCardContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvContent;

  /**
   * The template entry shown by this child item. BR.item identifies it for setVariable, and it is
   * null until setItem runs.
   */
  @Bindable
  protected TemplateContent mItem;

  /**
   * Receives the two views already located by the subclass. _localFieldCount is the count of
   * observable fields tracked by the base class.
   */
  protected ReportChildItemCardContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView3, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView3 = textView3;
    this.tvContent = tvContent;
  }

  /**
   * Left to the subclass, which decides how the stored item reaches the two TextViews.
   */
  public abstract void setItem(@Nullable TemplateContent item);

  @Nullable
  public TemplateContent getItem() {
    return mItem;
  }

  @NonNull
  public static ReportChildItemCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportChildItemCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root contributes only layout parameters and the row stays detached.
    return ViewDataBinding.<ReportChildItemCardContentBinding>inflateInternal(inflater, R.layout.report_child_item_card_content, root, attachToRoot, component);
  }

  @NonNull
  public static ReportChildItemCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportChildItemCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ReportChildItemCardContentBinding>inflateInternal(inflater, R.layout.report_child_item_card_content, null, false, component);
  }

  public static ReportChildItemCardContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportChildItemCardContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Requires a view inflated from report_child_item_card_content for the cast to this type to
    // hold.
    return (ReportChildItemCardContentBinding)bind(component, view, R.layout.report_child_item_card_content);
  }
}
