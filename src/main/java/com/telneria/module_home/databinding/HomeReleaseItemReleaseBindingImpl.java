/*
 * Binds home_release_item_release: an item's icon goes into an ImageView and its name into a
 * TextView, both under a LinearLayout root. setItem or setVariable with BR.item stores the item,
 * sets the item bit and requests a rebind. executeBindings then takes the flags and, if the item
 * bit or the invalidate-all bit is set, pushes the icon and name to the views. The flags are read
 * and written only under the lock on this object.
 */
package com.telneria.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_home.BR;

public class HomeReleaseItemReleaseBindingImpl extends HomeReleaseItemReleaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public HomeReleaseItemReleaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped, and no id table is given. The image and text at indices 1 and 2
        // are found by the tags the layout sets on them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeReleaseItemReleaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Each bound view has the tag that mapBindings used to find it cleared, so the view is not
        // matched twice.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass writes the views even if no item is ever set. Both views
        // then get their null-item values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // A value that is neither null nor a ChannelModel throws ClassCastException at this
            // cast.
            setItem((com.telneria.common.model.ChannelModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telneria.common.model.ChannelModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps a pending 0x2. Right after construction the flags become 0x3. After a
            // finished pass they become 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Reports BR.item to listeners registered on this binding.
        notifyPropertyChanged(BR.item);
        // Asks for a pass instead of writing the views here. Several setItem calls before that
        // pass cost only one update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock means a setItem that runs after this point sets its
            // bit again and triggers another pass.
            mDirtyFlags = 0;
        }
        com.telneria.common.model.ChannelModel item = mItem;
        // The mask 0x3 covers both the item bit and the invalidate-all bit. For example, flags 0x1
        // after setItem give 0x1 & 0x3 = 1, so the views are updated.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item or a null icon both pass "" to showIcon, with 0 as the second argument.
            // showIcon therefore never receives a null icon string.
            com.telneria.module_home.viewmodels.ReleaseViewModel.showIcon(this.mboundView1, 0, item == null || item.getIcon() == null ? "" : item.getIcon());
            // A null item gives the TextView null text instead of throwing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, item == null ? null : item.getName());
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
