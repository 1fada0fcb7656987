/*
 * Declares the typed view handles and the two bindable variables for the feedback screen layout,
 * plus static entry points that inflate that layout or attach to an already inflated view. Callers
 * get an instance through inflate or bind, which resolve to the concrete subclass through
 * ViewDataBinding. They then set currLenght and presenter, whose setters are abstract here and
 * schedule a rebind in the implementation. The getters only return the last value stored in the
 * m-prefixed fields.
 */
package com.obrenex.slvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrenex.slvideo.R;
import com.obrenex.slvideo.ui.detail.FeedbackActivity;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbReason01;

  @NonNull
  public final CheckBox cbReason02;

  @NonNull
  public final CheckBox cbReason03;

  @NonNull
  public final CheckBox cbReason04;

  @NonNull
  public final CheckBox cbReason05;

  @NonNull
  public final CheckBox cbReason06;

  @NonNull
  public final CheckBox cbReason07;

  @NonNull
  public final CheckBox cbReason08;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtOther;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTopBg;

  /**
   * Holds the last value passed to setCurrLenght, which the implementation renders into the length
   * counter text; writing this public field directly sets no dirty bit, so the view is not
   * refreshed.
   */
  @Bindable
  public int mCurrLenght;

  /**
   * Presenter whose onCommentChange receives text changes from edtDesc once bound; a null value
   * leaves edtDesc without that text watcher after the next rebind.
   */
  @Bindable
  public FeedbackActivity.Presenter mPresenter;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the
   * implementation passes 0 because neither variable is observed.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbReason01, CheckBox cbReason02, CheckBox cbReason03, CheckBox cbReason04,
      CheckBox cbReason05, CheckBox cbReason06, CheckBox cbReason07, CheckBox cbReason08,
      EditText edtDesc, EditText edtOther, ImageView ivBack, TextView tvDesc, TextView tvReason,
      View viewLine, View viewTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbReason01 = cbReason01;
    this.cbReason02 = cbReason02;
    this.cbReason03 = cbReason03;
    this.cbReason04 = cbReason04;
    this.cbReason05 = cbReason05;
    this.cbReason06 = cbReason06;
    this.cbReason07 = cbReason07;
    this.cbReason08 = cbReason08;
    this.edtDesc = edtDesc;
    this.edtOther = edtOther;
    this.ivBack = ivBack;
    this.tvDesc = tvDesc;
    this.tvReason = tvReason;
    this.viewLine = viewLine;
    this.viewTopBg = viewTopBg;
  }

  public abstract void setCurrLenght(int currLenght);

  public int getCurrLenght() {
    return mCurrLenght;
  }

  public abstract void setPresenter(FeedbackActivity.Presenter presenter);

  public FeedbackActivity.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component; root and attachToRoot follow LayoutInflater rules, so root
   * supplies layout parameters even when the view is not attached to it.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container until
   * it is added to one.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout; the cast only holds if the view was inflated from
   * activity_feedback.
   */
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
