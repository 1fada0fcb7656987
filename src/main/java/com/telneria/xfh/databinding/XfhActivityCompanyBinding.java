/*
 * Exposes the eight text views of the xfh_activity_company layout as final fields, named after
 * their ids. The static inflate methods create a new tree and bind wraps an existing root; the
 * implementation class looks each view up and passes all eight into the protected constructor.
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

/** Binding of xfh_activity_company, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityCompanyBinding extends ViewDataBinding {
  /**
   * Marked non-null and fixed at construction; each field is the one view found by its id when the
   * binding is built.
   */
  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.TextView tvCode;

  @NonNull
  public final android.widget.TextView tvCompanyName;

  @NonNull
  public final android.widget.TextView tvPerson;

  @NonNull
  public final android.widget.TextView tvRemark;

  @NonNull
  public final android.widget.TextView tvReview;

  @NonNull
  public final android.widget.TextView tvScope;

  @NonNull
  public final android.widget.TextView tvType;

  /**
   * The eight views arrive in alphabetical order of their ids, the same order in which the
   * implementation reads slots 1 to 8.
   */
  protected XfhActivityCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvAddress, android.widget.TextView tvCode, android.widget.TextView tvCompanyName, android.widget.TextView tvPerson, android.widget.TextView tvRemark, android.widget.TextView tvReview, android.widget.TextView tvScope, android.widget.TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvCode = tvCode;
    this.tvCompanyName = tvCompanyName;
    this.tvPerson = tvPerson;
    this.tvRemark = tvRemark;
    this.tvReview = tvReview;
    this.tvScope = tvScope;
    this.tvType = tvType;
  }

  @NonNull
  public static XfhActivityCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new views are added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<XfhActivityCompanyBinding>inflateInternal(inflater, R.layout.xfh_activity_company, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XfhActivityCompanyBinding bind(@NonNull View view) {
    return (XfhActivityCompanyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_company);
  }
}
