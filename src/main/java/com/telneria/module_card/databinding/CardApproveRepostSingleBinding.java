/*
 * Base view binding for the card_approve_repost_single layout. It holds nine view references,
 * among them a RecyclerView and a RoundedImageView, plus the bound CardListModel. Static inflate
 * and bind overloads resolve that layout id and hand back the binding. The subclass
 * CardApproveRepostSingleBindingImpl implements setItem and writes item data into four of the
 * views; the other five are exposed here, but the binding pass never writes to them.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.common.view.RoundedImageView;
import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;

public abstract class CardApproveRepostSingleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRead;

  @NonNull
  public final AppCompatImageView ivEmergency;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  /**
   * The binding pass sets nothing on this list, so its adapter and items come from the code that
   * holds this binding.
   */
  @NonNull
  public final RecyclerView rvContentList;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReadAll;

  @NonNull
  public final TextView tvType;

  /**
   * Null until setItem is called; getItem returns it unchanged.
   */
  @Bindable
  protected CardListModel mItem;

  /**
   * Parameters follow the alphabetical order of the view names, not the layout order. The subclass
   * passes the matching slots of its bindings array: 8, 5, 1, 6, 7, 4, 2, 9, 3.
   */
  protected CardApproveRepostSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgRead, AppCompatImageView ivEmergency, RoundedImageView ivHead, ImageView ivMore,
      RecyclerView rvContentList, TextView textView, TextView tvName, TextView tvReadAll,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRead = imgRead;
    this.ivEmergency = ivEmergency;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.rvContentList = rvContentList;
    this.textView = textView;
    this.tvName = tvName;
    this.tvReadAll = tvReadAll;
    this.tvType = tvType;
  }

  public abstract void setItem(@Nullable CardListModel item);

  @Nullable
  public CardListModel getItem() {
    return mItem;
  }

  @NonNull
  public static CardApproveRepostSingleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardApproveRepostSingleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardApproveRepostSingleBinding>inflateInternal(inflater, R.layout.card_approve_repost_single, root, attachToRoot, component);
  }

  @NonNull
  public static CardApproveRepostSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardApproveRepostSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the root view
    // themselves.
    return ViewDataBinding.<CardApproveRepostSingleBinding>inflateInternal(inflater, R.layout.card_approve_repost_single, null, false, component);
  }

  public static CardApproveRepostSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardApproveRepostSingleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind finds the binding for the existing view under this layout id, and the result is cast to
    // this type.
    return (CardApproveRepostSingleBinding)bind(component, view, R.layout.card_approve_repost_single);
  }
}
