/*
 * Fills the approve-repost card from the moduleInfoDate of a CardListModel. The avatar and user
 * name go to the rounded head image, createTime goes to textView through setMillisTime, the user
 * name followed by the card_approve_title string goes to tvName, and reportName goes to tvType.
 * setItem sets dirty bit 0x1 and invalidateAll sets 0x2; executeBindings takes and clears the
 * flags under the lock and rewrites all four views whenever either bit is set. The constructor
 * maps ten views, five of them found by id through sViewsWithIds, and starts the first pass with
 * invalidateAll.
 */
package com.telneria.module_card.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt;
import com.telneria.common.view.RoundedImageView;
import com.telneria.module_card.BR;
import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;
import com.telneria.module_card.model.ModuleInfo;

public class CardApproveRepostSingleBindingImpl extends CardApproveRepostSingleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views without a binding expression are located by resource id. Each number is the view's
    // slot in the bindings array, after slots 0 to 4, which hold the root and the four views that
    // carry binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_emergency, 5);
    sViewsWithIds.put(R.id.iv_more, 6);
    sViewsWithIds.put(R.id.rv_content_list, 7);
    sViewsWithIds.put(R.id.img_read, 8);
    sViewsWithIds.put(R.id.tv_read_all, 9);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public CardApproveRepostSingleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root at 0, the four bound views at 1 to 4, and the five views found by id at
    // 5 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CardApproveRepostSingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[8]
        , (AppCompatImageView) bindings[5]
        , (RoundedImageView) bindings[1]
        , (ImageView) bindings[6]
        , (RecyclerView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[9]
        , (TextView) bindings[3]
        );
    // Tags are cleared only on the root and on the four views that receive data.
    this.ivHead.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textView.setTag(null);
    this.tvName.setTag(null);
    this.tvType.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone marks everything as stale; executeBindings does not tell it apart from
        // 0x1.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((CardListModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable CardListModel Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The dirty bit is already set when observers hear about the item, so the rebind requested
    // next will see it.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String mItemModuleInfoDateReportName = null;
    String stringValueOfMItemModuleInfoDateUserNa2 = null;
    String mItemModuleInfoDateCreateTime = null;
    String mItemModuleInfoDateAvatar = null;
    ModuleInfo mItemModuleInfoDate = null;
    String stringValueOfMItemModuleInfoDateUserNa = null;
    CardListModel mItem = this.mItem;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null item or a null moduleInfoDate means the avatar, time, report name and
                // user name are never read, so they all stay null.
                if (mItem != null) {
                  // read mItem.moduleInfoDate
                  mItemModuleInfoDate = mItem.getModuleInfoDate();
                }


                if (mItemModuleInfoDate != null) {
                  // read mItem.moduleInfoDate.createTime
                  mItemModuleInfoDateCreateTime = mItemModuleInfoDate.getCreateTime();
                  // read mItem.moduleInfoDate.userName
                  stringValueOfMItemModuleInfoDateUserNa = mItemModuleInfoDate.getUserName();
                  // read mItem.moduleInfoDate.reportName
                  mItemModuleInfoDateReportName = mItemModuleInfoDate.getReportName();
                  // read mItem.moduleInfoDate.avatar
                  mItemModuleInfoDateAvatar = mItemModuleInfoDate.getAvatar();
                }


        // the plain user name goes to the avatar, the titled one to tvName
        stringValueOfMItemModuleInfoDateUserNa2 = stringValueOfMItemModuleInfoDateUserNa;
        stringValueOfMItemModuleInfoDateUserNa = stringValueOfMItemModuleInfoDateUserNa + tvName.getResources().getString(R.string.card_approve_title);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        ViewAdapterKt.loadFilletAvatar(this.ivHead, mItemModuleInfoDateAvatar, 36f, 36f, 12f, stringValueOfMItemModuleInfoDateUserNa2, 4);
        // setMillisTime receives createTime as the raw string from ModuleInfo; any formatting
        // happens in that adapter.
        ViewAdapterKt.setMillisTime(this.textView, mItemModuleInfoDateCreateTime);
        TextViewBindingAdapter.setText(this.tvName, stringValueOfMItemModuleInfoDateUserNa);
        TextViewBindingAdapter.setText(this.tvType, mItemModuleInfoDateReportName);
    }
  }
}
