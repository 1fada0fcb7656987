/*
 * Concrete department-row binding that maps the row's views into an array, then fills the name
 * text, the member count text and the selection image from the item. setItem and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock, reads the item once, builds the count text with a string resource and writes all three
 * views. Because mDirtyFlags starts fully set, the first pass always runs.
 */
package com.telneria.module_contact.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_contact.BR;
import com.telneria.module_contact.R;

public class FragmentContactItemDepartmentBindingImpl extends FragmentContactItemDepartmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only this image is found by id, at slot 4; slots 0 to 3 come from binding tags.
        sViewsWithIds.put(R.id.contact_select_toright_img, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentContactItemDepartmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 covers the root at slot 0, the tagged views at 1 to 3 and the id-mapped
        // image at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentContactItemDepartmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // The three views written by executeBindings carry binding tags, and clearing them leaves
        // their tag slots free.
        this.contactDepartmentNameTv.setTag(null);
        this.contactDepartmentNumTv.setTag(null);
        this.contactSelectAllImg.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view for later lookup, then requests the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x2 falls inside the 0x3 mask, so the views refresh even if
                // setItem has never been called.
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
        // BR.item is the only variable this layout accepts; for any other id the method returns
        // false and changes nothing.
        if (BR.item == variableId) {
            setItem((com.telneria.module_contact.model.ContactDepartmentItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.telneria.module_contact.model.ContactDepartmentItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps an already pending full-rebind bit alongside the item bit 0x1.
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
            // The flags are taken and cleared atomically, so a change made while the views update
            // sets new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telneria.module_contact.model.ContactDepartmentItemModel Item = mItem;
        java.lang.String ItemDepartmentNumContactDepartmentNumTvAndroidStringContactSelectEnd = null;
        boolean ItemIsSelect = false;
        java.lang.String ItemDepartmentName = null;
        java.lang.String ItemDepartmentNum = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, the name and number stay null and the selection flag stays
                // false.
                if (Item != null) {
                    // read Item.departmentName
                    ItemDepartmentName = Item.getDepartmentName();
                    // read Item.isSelect
                    ItemIsSelect = Item.isSelect();
                    // read Item.departmentNum
                    ItemDepartmentNum = Item.getDepartmentNum();
                }


                // The count text is departmentNum followed by the contact_select_end string, which
                // is read from the view's resources on every pass; for example "12" and a resource
                // text of "abc" give "12abc".
                ItemDepartmentNumContactDepartmentNumTvAndroidStringContactSelectEnd = ((ItemDepartmentNum) + (contactDepartmentNumTv.getResources().getString(R.string.contact_select_end)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views are written whenever either bit is set; no view is updated on its
            // own.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactDepartmentNameTv, ItemDepartmentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactDepartmentNumTv, ItemDepartmentNumContactDepartmentNumTvAndroidStringContactSelectEnd);
            com.telneria.module_contact.util.BindingUitlKt.setSelectIcon(this.contactSelectAllImg, ItemIsSelect);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
