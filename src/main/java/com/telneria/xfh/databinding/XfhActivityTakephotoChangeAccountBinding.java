/*
 * Gives typed access to the xfh_activity_takephoto_change_account layout: four ImageViews and five
 * TextViews, each a final field. A subclass finds the nine views and passes them to the protected
 * constructor in one fixed order. The inflate overloads create the tree and bind wraps an existing
 * one, all with the default binding component.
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

/** Binding of xfh_activity_takephoto_change_account, as the data binding compiler generates it: the views with ids. */
public abstract class XfhActivityTakephotoChangeAccountBinding extends ViewDataBinding {
  /**
   * Holds the view with id iv_addb; like every view field here it is assigned once in the
   * constructor.
   */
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
  public final android.widget.TextView tvCardNumber;

  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * tvFornt is the TextView with id tv_fornt, separate from the ImageView ivFornt of id iv_fornt.
   */
  @NonNull
  public final android.widget.TextView tvFornt;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Parameters come ImageViews first, then TextViews, alphabetical by id within each group, which
   * is the order of slots 1 to 9 in the subclass.
   */
  protected XfhActivityTakephotoChangeAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivAddb, android.widget.ImageView ivAddf, android.widget.ImageView ivFornt, android.widget.ImageView ivMback, android.widget.TextView tvBack, android.widget.TextView tvCardNumber, android.widget.TextView tvConfirm, android.widget.TextView tvFornt, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddb = ivAddb;
    this.ivAddf = ivAddf;
    this.ivFornt = ivFornt;
    this.ivMback = ivMback;
    this.tvBack = tvBack;
    this.tvCardNumber = tvCardNumber;
    this.tvConfirm = tvConfirm;
    this.tvFornt = tvFornt;
    this.tvName = tvName;
  }

  @NonNull
  public static XfhActivityTakephotoChangeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhActivityTakephotoChangeAccountBinding>inflateInternal(inflater, R.layout.xfh_activity_takephoto_change_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XfhActivityTakephotoChangeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  public static XfhActivityTakephotoChangeAccountBinding bind(@NonNull View view) {
    return (XfhActivityTakephotoChangeAccountBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_activity_takephoto_change_account);
  }
}
