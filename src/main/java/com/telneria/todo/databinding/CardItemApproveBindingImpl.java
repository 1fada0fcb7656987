package com.telneria.todo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.common.binding.bindingadapter.view.ViewAdapterKt;
import com.telneria.common.view.RoundedImageView;
import com.telneria.module_todo.model.TodoListModel;
import com.telneria.todo.BR;
import com.telneria.todo.R;

public class CardItemApproveBindingImpl extends CardItemApproveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views that have an id but no binding expression get slots 5 to 8 in the bindings array;
    // slots 0 to 4 hold the root and the bound views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_describe, 5);
    sViewsWithIds.put(R.id.tv__type, 6);
    sViewsWithIds.put(R.id.recyclerView_todo_item, 7);
    sViewsWithIds.put(R.id.view_line, 8);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public CardItemApproveBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the size of the bindings array, covering slots 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private CardItemApproveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are tracked, which is why onFieldChange can always return false.
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[2]
        , (RoundedImageView) bindings[1]
        , (RecyclerView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (View) bindings[8]
        );
    // These views were located through data binding's placeholder tags, and clearing the tags
    // leaves them free for app code.
    this.ivEditHead.setTag(null);
    this.ivHead.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvName.setTag(null);
    this.tvTime.setTag(null);
    // setRootTag stores this binding on the root view so the binding can be looked up again from
    // that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks everything invalid and replaces any earlier bits; setItem adds bit 0x1.
        // executeBindings acts when either bit is set, using mask 0x3.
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
      setItem((TodoListModel) variable);
    }
    else {
      // Any other id is refused by returning false, and the binding is left unchanged.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable TodoListModel Item) {
    this.mItem = Item;
    // This lock is the same one executeBindings holds while it reads and clears the flags, so the
    // bit cannot be lost between that read and the reset.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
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
      // Reading and clearing the flags together means a setItem that runs during binding sets a
      // fresh bit and is bound on the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemTime = null;
    boolean itemIsEdit = false;
    boolean editHeadVisible = false;
    int headVisibility = 0;
    String itemName = null;
    TodoListModel item = mItem;
    boolean itemIsSelect = false;
    String itemImg = null;

    // Example: a new binding has flags 0x2, so this branch runs. With a null item every value
    // keeps its default: ivEditHead gets false, ivHead stays VISIBLE, and both texts are set to
    // null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (item != null) {
          // read item.isSelect()
          itemIsSelect = item.isSelect();
          // read item.time
          itemTime = item.getTime();
          // read item.isEdit()
          itemIsEdit = item.isEdit();
          // read item.name
          itemName = item.getName();
          // read item.img
          itemImg = item.getImg();
        }
      if((dirtyFlags & 0x3L) != 0) {
        if(itemIsEdit) {
            // Bit 0x8 records that the isEdit branch was taken, and bit 0x4 records the other
            // branch.
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }

        // the edit head shows only in edit mode
        editHeadVisible = itemIsEdit;
        // read item.isEdit() ? View.INVISIBLE : View.VISIBLE
        headVisibility = ((itemIsEdit) ? (View.INVISIBLE) : (View.VISIBLE));
    }
    // The views are written under the same mask. With isEdit true, ivEditHead gets true and ivHead
    // becomes INVISIBLE, which unlike GONE keeps its layout space.
    if ((dirtyFlags & 0x3L) != 0) {

      ViewAdapterKt.isVisible(this.ivEditHead, editHeadVisible);
      // The selected state follows item.isSelect() and stays false when the item is null.
      ViewAdapterKt.setSelected(this.ivEditHead, itemIsSelect);
      this.ivHead.setVisibility(headVisibility);
      // The image uri comes from item.getImg(), and the third argument is passed as null.
      com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt.setImageUri(this.ivHead, itemImg, (Integer) null);
      TextViewBindingAdapter.setText(this.tvName, itemName);
      TextViewBindingAdapter.setText(this.tvTime, itemTime);
    }
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before any
   * binding runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
