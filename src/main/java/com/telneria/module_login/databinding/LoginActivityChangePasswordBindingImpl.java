/*
 * Keeps one TextView in step with the view model's textName ObservableField. Three events set a
 * bit in mDirtyFlags and lead to requestRebind: setting the view model, a change notification on
 * the observed field, and invalidateAll. executeBindings later takes and clears those bits under
 * the lock and reads the field. It then re-registers the field as observed slot 0 and writes its
 * value into tvTextName. The other views are located and exposed but never written.
 */
package com.telneria.module_login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_login.BR;
import com.telneria.module_login.R;

public class LoginActivityChangePasswordBindingImpl extends LoginActivityChangePasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 has no id entry because tvTextName is found through its layout tag; indexes 0
        // through 11 give the array size of 12 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_layout, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.iv_clear, 4);
        sViewsWithIds.put(R.id.iv_eye, 5);
        sViewsWithIds.put(R.id.ll_password, 6);
        sViewsWithIds.put(R.id.et_password_again, 7);
        sViewsWithIds.put(R.id.iv_password_close, 8);
        sViewsWithIds.put(R.id.iv_eye2, 9);
        sViewsWithIds.put(R.id.line_password, 10);
        sViewsWithIds.put(R.id.btn_submit, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LoginActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LoginActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves registration slot 0, the slot updateRegistration uses for
        // textName.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (com.telneria.common.view.ToolBarView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Both views carried marker tags for mapBindings, which are dropped once the views are
        // resolved.
        this.mboundView0.setTag(null);
        this.tvTextName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit; it falls inside the 0x7 mask in executeBindings, so a
                // full rebind reads the view model again.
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
        // Only BR.mViewModel is accepted; any other id returns false and nothing changes.
        if (BR.mViewModel == variableId) {
            // The cast throws ClassCastException if a caller passes another type under this id.
            setMViewModel((com.telneria.module_login.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMViewModel(@Nullable com.telneria.module_login.viewmodel.LoginViewModel MViewModel) {
        // The field is assigned outside the lock; the lock only guards the flag bits.
        this.mMViewModel = MViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this property are notified before the rebind is queued.
        notifyPropertyChanged(BR.mViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 matches the updateRegistration(0, ...) call in executeBindings; any other slot
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeMViewModelTextName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMViewModelTextName(androidx.databinding.ObservableField<java.lang.String> MViewModelTextName, int fieldId) {
        // ObservableField.set notifies with BR._all, so a plain set of textName lands here and
        // returns true, which makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a change that arrives while the rest
            // of the method runs sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telneria.module_login.viewmodel.LoginViewModel mViewModel = mMViewModel;
        java.lang.String mViewModelTextNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> mViewModelTextName = null;

        // 0x7 covers all three bits, so a field change, a new view model or invalidateAll each
        // reach both the read and the text update.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the field stays null, updateRegistration(0, null) drops
                // any old listener, and the text is set to null.
                if (mViewModel != null) {
                    // read mViewModel.textName
                    mViewModelTextName = mViewModel.getTextName();
                }
                // Registering again on every pass moves the listener to the field of a newly set
                // view model, so the previous model's field stops triggering rebinds.
                updateRegistration(0, mViewModelTextName);


                if (mViewModelTextName != null) {
                    // read mViewModel.textName.get()
                    mViewModelTextNameGet = mViewModelTextName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter skips the write when the new text matches what is shown, and a null
            // value leaves the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTextName, mViewModelTextNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mViewModel.textName
        flag 1 (0x2L): mViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
