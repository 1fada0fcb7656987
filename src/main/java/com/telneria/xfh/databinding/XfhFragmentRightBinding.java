/*
 * Exposes the views of xfh_fragment_right as final public fields: two EditTexts, a LinearLayout
 * and eight TextViews. A subclass that has already found each view calls the protected
 * constructor, which forwards the root and field count to ViewDataBinding and stores each view.
 * The static inflate overloads inflate the layout resource with the default binding component, and
 * bind wraps a view tree that already exists.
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

/** Binding of xfh_fragment_right, as the data binding compiler generates it: the views with ids. */
public abstract class XfhFragmentRightBinding extends ViewDataBinding {
  /**
   * Both EditText fields are final; the text they hold can change, but the view reference cannot.
   */
  @NonNull
  public final android.widget.EditText etEnd;

  @NonNull
  public final android.widget.EditText etStart;

  /**
   * A view inside the layout found by id, kept in a field of its own; the binding's root view is
   * held separately by ViewDataBinding.
   */
  @NonNull
  public final android.widget.LinearLayout llRoot;

  @NonNull
  public final android.widget.TextView tv0;

  @NonNull
  public final android.widget.TextView tv1;

  @NonNull
  public final android.widget.TextView tv2;

  @NonNull
  public final android.widget.TextView tv3;

  @NonNull
  public final android.widget.TextView tv4;

  @NonNull
  public final android.widget.TextView tv5;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvReset;

  /**
   * Parameters are positional and typed as EditText, LinearLayout and TextView, so swapping two
   * views of the same type compiles but fills the wrong fields.
   */
  protected XfhFragmentRightBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etEnd, android.widget.EditText etStart, android.widget.LinearLayout llRoot, android.widget.TextView tv0, android.widget.TextView tv1, android.widget.TextView tv2, android.widget.TextView tv3, android.widget.TextView tv4, android.widget.TextView tv5, android.widget.TextView tvConfirm, android.widget.TextView tvReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEnd = etEnd;
    this.etStart = etStart;
    this.llRoot = llRoot;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the result is not added to
   * it.
   */
  @NonNull
  public static XfhFragmentRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<XfhFragmentRightBinding>inflateInternal(inflater, R.layout.xfh_fragment_right, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving the root detached.
   */
  @NonNull
  public static XfhFragmentRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is expected to be the root of an xfh_fragment_right tree; the result is cast to this
   * type.
   */
  public static XfhFragmentRightBinding bind(@NonNull View view) {
    return (XfhFragmentRightBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xfh_fragment_right);
  }
}
