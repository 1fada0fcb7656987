/*
 * Concrete employee-row binding that maps the row's views and writes the employee name, the head
 * image and the selection icon from the item. It tracks three dirty bits: 0x1 for the item, 0x2
 * for the view model and 0x4 for a full rebind. setItem and invalidateAll set their bits and
 * request a rebind, and executeBindings consumes the bits under the lock and updates the views
 * when the item bit or the full-rebind bit is set. The flags start with every bit set, so the
 * first pass always runs.
 */
package com.telneria.module_contact.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_contact.BR;
import com.telneria.module_contact.R;

public class FragmentContactItemEmployeeBindingImpl extends FragmentContactItemEmployeeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The name label and the arrow image are found by id, at slots 4 and 5 after the tagged
        // slots 0 to 3.
        sViewsWithIds.put(R.id.contact_employee_tv, 4);
        sViewsWithIds.put(R.id.contact_select_toright_img, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView employeeNameTv;

    public FragmentContactItemEmployeeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 6 holds the root, three tagged views and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentContactItemEmployeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched, so onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        // The three views written by executeBindings carry binding tags, and clearing them frees
        // their tag slots.
        this.contactHeadImg.setTag(null);
        this.contactSelectAllImg.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.employeeNameTv = (android.widget.TextView) bindings[3];
        this.employeeNameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-rebind bit is 0x4, not 0x2 as in the other row bindings, because
                // the second variable takes 0x2.
                mDirtyFlags = 0x4L;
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
        // Item and view model are matched by their BR ids; for any other id nothing is stored and
        // false is returned.
        if (BR.item == variableId) {
            setItem((com.telneria.module_contact.model.ContactEmployeeItemModel) variable);
        }
        else if (BR.contactViewModel == variableId) {
            setContactViewModel((com.telneria.module_contact.viewmodel.ContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.telneria.module_contact.model.ContactEmployeeItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item bit 0x1 is ORed in, so a pending full-rebind bit 0x4 survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setContactViewModel(@Nullable com.telneria.module_contact.viewmodel.ContactViewModel ContactViewModel) {
        // Only the reference is stored; no dirty bit is set and no rebind is requested here.
        this.mContactViewModel = ContactViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags atomically keeps a change that arrives during the view
            // updates for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telneria.module_contact.model.ContactEmployeeItemModel Item = mItem;
        java.lang.String ItemImgUrl = null;
        boolean ItemIsSelect = false;
        java.lang.String ItemEmployeeName = null;

        // The mask 0x5 combines the item bit 0x1 with the full-rebind bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item, the URL and name stay null and the selection flag stays false,
                // and those values still reach the adapters.
                if (Item != null) {
                    // read Item.ImgUrl
                    ItemImgUrl = Item.getImgUrl();
                    // read Item.isSelect
                    ItemIsSelect = Item.isSelect();
                    // read Item.employeeName
                    ItemEmployeeName = Item.getEmployeeName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The same three views are rewritten on every pass that gets past the mask.
            com.telneria.module_contact.util.BindingUitlKt.loadEmployeeHead(this.contactHeadImg, ItemImgUrl);
            com.telneria.module_contact.util.BindingUitlKt.setSelectIcon(this.contactSelectAllImg, ItemIsSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.employeeNameTv, ItemEmployeeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): contactViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
