/*
 * Connects a FloatBean to the float_item layout's views. The constructor maps the tagged views
 * into the superclass fields and schedules a first bind. setItem marks the item dirty and requests
 * a rebind. executeBindings clears the flags and copies the bean's drawable, title and message
 * onto the avatar image and the two text views; the delete view gets no bound value.
 */
package com.telneria.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.common.BR;
import com.telneria.common.R;

/** Binding of float_item, as the data binding compiler generates it: the item's fields go to the views. */
public class FloatItemBindingImpl extends FloatItemBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array the constructor reads: avatar 1, delete
        // 2, message 3, title 4. Slot 0 is the root.
        sViewsWithIds.put(R.id.float_avater, 1);
        sViewsWithIds.put(R.id.float_del, 2);
        sViewsWithIds.put(R.id.float_message, 3);
        sViewsWithIds.put(R.id.float_title, 4);
    }
    /**
     * Bit 0x1 means the item changed and 0x2 a full invalidate. All bits stay set until the
     * constructor's invalidateAll narrows them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FloatItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FloatItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than adding to them. hasPendingBindings stays true
            // until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((com.telneria.common.utils.floatwin.FloatBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.telneria.common.utils.floatwin.FloatBean item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable item property declared in the superclass hear of the change.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        com.telneria.common.utils.floatwin.FloatBean item = mItem;
        // A null item leaves the views showing whatever they held before.
        if (item != null) {
            this.floatAvater.setImageDrawable(item.getDrawable());
            this.floatTitle.setText(item.getTitle());
            this.floatMessage.setText(item.getMessage());
        }
    }
}
