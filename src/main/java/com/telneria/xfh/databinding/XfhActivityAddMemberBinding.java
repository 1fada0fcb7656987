/*
 * Gives typed access to the xfh_activity_add_member layout: one final field per view that has an
 * id, filled once by the constructor from the subclass's mapped views, plus ways to inflate or
 * bind the layout.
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

/** Binding of xfh_activity_add_member, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityAddMemberBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, set once in the constructor to the view whose id
   * matches its name.
   */
  @NonNull
  public final android.widget.TextView edPhone;

  @NonNull
  public final android.widget.ImageView ivAddb;

  @NonNull
  public final android.widget.ImageView ivAddf;

  @NonNull
  public final android.widget.ImageView ivFornt;

  @NonNull
  public final android.widget.ImageView ivMback;

  @NonNull
  public final android.widget.TextView tvBack;

  @NonNull
  public final android.widget.TextView tvCancle;

  @NonNull
  public final android.widget.TextView tvCardNumber;

  @NonNull
  public final android.widget.TextView tvFornt;

  /**
   * The one EditText among these fields; every other field is a TextView or an ImageView.
   */
  @NonNull
  public final android.widget.EditText tvMoban;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvNext;

  @NonNull
  public final android.widget.TextView tvSelect;

  /**
   * The view arguments arrive in the order the subclass reads its slots 1 to 13, and each is
   * stored unchanged.
   */
  protected XfhActivityAddMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView edPhone, android.widget.ImageView ivAddb, android.widget.ImageView ivAddf, android.widget.ImageView ivFornt, android.widget.ImageView ivMback, android.widget.TextView tvBack, android.widget.TextView tvCancle, android.widget.TextView tvCardNumber, android.widget.TextView tvFornt, android.widget.EditText tvMoban, android.widget.TextView tvName, android.widget.TextView tvNext, android.widget.TextView tvSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edPhone = edPhone;
    this.ivAddb = ivAddb;
    this.ivAddf = ivAddf;
    this.ivFornt = ivFornt;
    this.ivMback = ivMback;
    this.tvBack = tvBack;
    this.tvCancle = tvCancle;
    this.tvCardNumber = tvCardNumber;
    this.tvFornt = tvFornt;
    this.tvMoban = tvMoban;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvSelect = tvSelect;
  }

  @NonNull
  public static XfhActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout with the default binding component; the returned binding already holds
    // all thirteen views.
    return ViewDataBinding.<XfhActivityAddMemberBinding>inflateInternal(inflater, R.layout.xfh_activity_add_member, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and parent layout params are not applied.
    return inflate(inflater, null, false);
  }

  public static XfhActivityAddMemberBinding bind(@NonNull View view) {
    // Binds an existing view inflated from this layout, finding its child views rather than
    // inflating new ones.
    return (XfhActivityAddMemberBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_add_member);
  }
}
