/*
 * Holds the fourteen id-carrying views of xfh_activity_prod_detail (two LinearLayouts, a
 * RecyclerView and eleven TextViews) and creates bindings for that layout. inflate goes through
 * the data binding library with the default component; the one-argument form passes no parent and
 * does not attach. bind wraps a view tree that already exists. The protected constructor, which
 * only the generated subclass calls, stores each view once in a final field.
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

/** Binding of xfh_activity_prod_detail, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityProdDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final android.widget.LinearLayout llHandle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvBuy;

  @NonNull
  public final android.widget.TextView tvCall;

  @NonNull
  public final android.widget.TextView tvCompany;

  @NonNull
  public final android.widget.TextView tvContact;

  @NonNull
  public final android.widget.TextView tvDetail;

  @NonNull
  public final android.widget.TextView tvHandle;

  @NonNull
  public final android.widget.TextView tvKf;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvSerType;

  @NonNull
  public final android.widget.TextView tvSoftName;

  @NonNull
  public final android.widget.TextView tvType;

  /**
   * Parameter order matches slots 1 to 14 of the subclass's bindings array. The two LinearLayouts
   * and the RecyclerView come first, so moving one of them would fail its cast, while swapping two
   * TextViews would go unnoticed.
   */
  protected XfhActivityProdDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llContent, android.widget.LinearLayout llHandle, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvBuy, android.widget.TextView tvCall, android.widget.TextView tvCompany, android.widget.TextView tvContact, android.widget.TextView tvDetail, android.widget.TextView tvHandle, android.widget.TextView tvKf, android.widget.TextView tvName, android.widget.TextView tvSerType, android.widget.TextView tvSoftName, android.widget.TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.llHandle = llHandle;
    this.recyclerView = recyclerView;
    this.tvBuy = tvBuy;
    this.tvCall = tvCall;
    this.tvCompany = tvCompany;
    this.tvContact = tvContact;
    this.tvDetail = tvDetail;
    this.tvHandle = tvHandle;
    this.tvKf = tvKf;
    this.tvName = tvName;
    this.tvSerType = tvSerType;
    this.tvSoftName = tvSoftName;
    this.tvType = tvType;
  }

  @NonNull
  public static XfhActivityProdDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters for the root; with attachToRoot true, the root is also
    // added to it.
    return ViewDataBinding.<XfhActivityProdDetailBinding>inflateInternal(inflater, R.layout.xfh_activity_prod_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityProdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Does not inflate; the view must come from xfh_activity_prod_detail for the cast to hold.
   */
  public static XfhActivityProdDetailBinding bind(@NonNull View view) {
    return (XfhActivityProdDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_prod_detail);
  }
}
