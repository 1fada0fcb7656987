/*
 * Holds the seven id views of xfh_activity_zhuxiao (four ImageViews, a LinearLayout and two
 * TextViews) as final public fields, and offers static methods that inflate the layout or bind an
 * existing view through the default DataBindingComponent.
 */
package com.telneria.xfh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.xfh.R;

/** Binding of xfh_activity_zhuxiao, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityZhuxiaoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAddb;

  @NonNull
  public final android.widget.ImageView ivAddf;

  @NonNull
  public final android.widget.ImageView ivFornt;

  @NonNull
  public final android.widget.ImageView ivMback;

  @NonNull
  public final android.widget.LinearLayout llReason;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvReason;

  /**
   * Fields are assigned only here, in parameter order. The four ImageView parameters ivAddb,
   * ivAddf, ivFornt and ivMback share a type, so their order must match the concrete binding's
   * casts.
   */
  protected XfhActivityZhuxiaoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivAddb, android.widget.ImageView ivAddf, android.widget.ImageView ivFornt, android.widget.ImageView ivMback, android.widget.LinearLayout llReason, android.widget.TextView tvConfirm, android.widget.TextView tvReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddb = ivAddb;
    this.ivAddf = ivAddf;
    this.ivFornt = ivFornt;
    this.ivMback = ivMback;
    this.llReason = llReason;
    this.tvConfirm = tvConfirm;
    this.tvReason = tvReason;
  }

  @NonNull
  public static XfhActivityZhuxiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates R.layout.xfh_activity_zhuxiao and returns the binding created for
    // its root.
    return ViewDataBinding.<XfhActivityZhuxiaoBinding>inflateInternal(inflater, R.layout.xfh_activity_zhuxiao, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityZhuxiaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false.
    return inflate(inflater, null, false);
  }

  public static XfhActivityZhuxiaoBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component in place of one supplied by the
    // caller.
    return (XfhActivityZhuxiaoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_zhuxiao);
  }
}
