/*
 * Builds the face-check binding from a six-slot array: slot 0 holds the root, slot 1 the binding
 * of the included xfh__layout_face layout, and slots 2 to 5 the views with ids. The included
 * binding is made a contained child. Invalidation, pending checks, the lifecycle owner and
 * execution are all passed on to it after this binding's own step.
 */
package com.telneria.xfh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.xfh.R;

/** Binding of xfh_activity_face_check, as the data binding compiler generates it: the views with ids and the included layouts. */
public class XfhActivityFaceCheckBindingImpl extends XfhActivityFaceCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits under slot 0 and takes slot 1, so the id views start at 2.
        sIncludes.setIncludes(0, new String[] {"xfh__layout_face"}, new int[] {1}, new int[] {R.layout.xfh__layout_face});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.tv_msg, 3);
        sViewsWithIds.put(R.id.tv_tips, 4);
        sViewsWithIds.put(R.id.view_finder, 5);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public XfhActivityFaceCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the root, the one include and the four ids, matching the IncludedLayouts size
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private XfhActivityFaceCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telneria.xfh.databinding.XfhLayoutFaceBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx2.camera.view2.PreviewView2) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        // Makes llTop report its rebind requests through this binding.
        setContainedBinding(this.llTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        llTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // The child counts too: pending work in the included layout makes this return true.
        if (llTop.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding follows the same lifecycle as this one.
        llTop.setLifecycleOwner(lifecycleOwner);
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
        // Runs the included binding's pending work in the same pass, after this one's flag is
        // cleared.
        executeBindingsOn(llTop);
    }
}
