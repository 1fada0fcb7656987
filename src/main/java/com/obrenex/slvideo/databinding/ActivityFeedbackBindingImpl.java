/*
 * Implements the feedback screen binding by keeping a bitmask of pending changes and, on each
 * rebind, pushing only the affected values into views. Setting currLenght, setting presenter or
 * toggling cbReason08 each sets one bit and requests a rebind. executeBindings then swaps the mask
 * to zero under the lock and updates the counter text, edtDesc's text watcher or edtOther's
 * enabled state. A full invalidation, requested by the constructor, also installs the
 * checked-state listener on cbReason08 that feeds the third bit, so the checkbox drives edtOther
 * from the first pass on.
 */
package com.obrenex.slvideo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obrenex.slvideo.BR;
import com.obrenex.slvideo.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 4 to 16 of the bindings array; slots 0 to 3 hold the root,
        // edtOther, edtDesc and tvCurrLength, which the constructor reads directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top_bg, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_reason, 6);
        sViewsWithIds.put(R.id.cb_reason_01, 7);
        sViewsWithIds.put(R.id.cb_reason_02, 8);
        sViewsWithIds.put(R.id.cb_reason_03, 9);
        sViewsWithIds.put(R.id.cb_reason_04, 10);
        sViewsWithIds.put(R.id.cb_reason_05, 11);
        sViewsWithIds.put(R.id.cb_reason_06, 12);
        sViewsWithIds.put(R.id.cb_reason_07, 13);
        sViewsWithIds.put(R.id.cb_reason_08, 14);
        sViewsWithIds.put(R.id.tv_desc, 15);
        sViewsWithIds.put(R.id.view_line, 16);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final TextView tvCurrLength;
    /**
     * Reused adapter holding the current presenter; it is created on the first rebind that has a
     * non-null presenter and kept for later ones.
     */
    public OnTextChangedImpl mPresenterOnCommentChangeAndro;
    // Inverse Binding Event Handlers
    public InverseBindingListener cbReason08androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // cbReason08's checked state changed: refresh edtOther's enabled state
            synchronized (ActivityFeedbackBindingImpl.this) {
                // Marking only bit 0x4 means the next rebind rereads isChecked and sets edtOther's
                // enabled state, leaving the counter text and the watcher untouched.
                mDirtyFlags |= 0x4L;
            }
            requestRebind();
        }
    };
    // dirty bits: 0x1 currLenght, 0x2 presenter, 0x4 cbReason08 checked, 0x8 everything
    public long mDirtyFlags = -1L;

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: indices 0 to 16 cover the four views the constructor reads plus
        // the thirteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no variable here is observable; each array slot is cast to
        // the view type the layout places there.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[4]
            );
        // Resets the tags that mapBindings used to locate these views, so the views carry no
        // leftover tag value.
        this.edtDesc.setTag(null);
        this.edtOther.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCurrLength = (android.widget.TextView) bindings[3];
        this.tvCurrLength.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills every view and registers the
        // cbReason08 listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x8 alone passes every mask test
                // in executeBindings: 0x9, 0xa, 0xc and 0x8 all include it.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false so a caller can tell the variable does not belong to this
        // layout; for currLenght the value is unboxed, so it must be a non-null Integer.
        if (BR.currLenght == variableId) {
            setCurrLenght((int) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.obrenex.slvideo.ui.detail.FeedbackActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrLenght(int CurrLenght) {
        this.mCurrLenght = CurrLenght;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs registered property callbacks; requestRebind then
        // schedules executeBindings, which reads mCurrLenght only when bit 0x1 or 0x8 is set.
        notifyPropertyChanged(BR.currLenght);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.obrenex.slvideo.ui.detail.FeedbackActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields nothing is registered, so no observed-field change
        // can arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the same lock means a setter running during this
            // pass sets a fresh bit and gets its own rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringCurrLenght200 = null;
        int currLenght = mCurrLenght;
        boolean cbReason08androidCheckedAndroidEditTextEnabled = false;
        com.obrenex.slvideo.ui.detail.FeedbackActivity.Presenter presenter = mPresenter;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged presenterOnCommentChangeAndro = null;

        // Mask 0x9 means currLenght changed or a full rebind is pending; for example, currLenght
        // 37 yields the text 37/200.
        if ((dirtyFlags & 0x9L) != 0) {
            // read currLenght + "/200"
            javaLangStringCurrLenght200 = ((currLenght) + ("/200"));
        }
        // With a null presenter the listener local stays null, so the watcher set below carries no
        // onTextChanged callback.
        if ((dirtyFlags & 0xaL) != 0) {
            if (presenter != null) {
                // read presenter::onCommentChange
                presenterOnCommentChangeAndro = (mPresenterOnCommentChangeAndro == null) ? (mPresenterOnCommentChangeAndro = new OnTextChangedImpl()) : mPresenterOnCommentChangeAndro;
                mPresenterOnCommentChangeAndro.setValue(presenter);
            }
        }
        // Reads the checkbox itself rather than a stored variable, since the checked state is kept
        // only in the view.
        if ((dirtyFlags & 0xcL) != 0) {

                // read cbReason08.isChecked()
                cbReason08androidCheckedAndroidEditTextEnabled = cbReason08.isChecked();
        }
        // Listeners are attached only on a full rebind; the same InverseBindingListener instance
        // stays registered afterwards.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbReason08, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbReason08androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Replaces edtDesc's watcher whenever presenter changes or a full rebind runs, so only
            // the current presenter receives text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)presenterOnCommentChangeAndro, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // edtOther is enabled only while cbReason08 is checked.
            this.edtOther.setEnabled(cbReason08androidCheckedAndroidEditTextEnabled);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrLength, javaLangStringCurrLenght200);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        public com.obrenex.slvideo.ui.detail.FeedbackActivity.Presenter value;
        /**
         * Returns null for a null presenter so the result can mean no listener; executeBindings
         * calls this only with a non-null presenter and ignores the return value.
         */
        public OnTextChangedImpl setValue(com.obrenex.slvideo.ui.detail.FeedbackActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3){
            // Forwards all four watcher arguments unchanged to the presenter held in value.
            this.value.onCommentChange(arg0, arg1, arg2, arg3);
        }
    }
}
