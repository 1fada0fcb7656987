/*
 * Concrete binding for activity_login that keeps the views in step with a DemoViewModel. Changes
 * are tracked as bits in mDirtyFlags: setters and observable callbacks set bits and request a
 * rebind. executeBindings then copies and clears the bits under the lock, and re-reads and
 * re-registers only the model fields whose own bit, the whole-model bit or the full-invalidation
 * bit is set. Username and password are bound both ways: model values are pushed into the two edit
 * texts, and watchers installed on a full pass write user edits back into the model's
 * ObservableFields. loginType decides which of the password and verification-code rows is visible,
 * and close drives the eye icon.
 */
package com.telneria.xxp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.telneria.xxp.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that have ids but no expressions to their slots (6 to 20) in
     * the bindings array; slots 0 to 5 are found through the views' binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_hello, 6);
        sViewsWithIds.put(R.id.tv_welcome_to_xqf, 7);
        sViewsWithIds.put(R.id.rl_phone_number, 8);
        sViewsWithIds.put(R.id.fl_clear_phone_number, 9);
        sViewsWithIds.put(R.id.ll_verification_code, 10);
        sViewsWithIds.put(R.id.fl_clear_verification_code, 11);
        sViewsWithIds.put(R.id.tv_verification_code, 12);
        sViewsWithIds.put(R.id.ed_verification_code, 13);
        sViewsWithIds.put(R.id.ll_pwd, 14);
        sViewsWithIds.put(R.id.fl_clear_pwd, 15);
        sViewsWithIds.put(R.id.fl_eye, 16);
        sViewsWithIds.put(R.id.tv_tip, 17);
        sViewsWithIds.put(R.id.tv_forget_pwd, 18);
        sViewsWithIds.put(R.id.btn, 19);
        sViewsWithIds.put(R.id.tv_pwd_login, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 21-slot array, one slot per view referenced here, using the id table
        // above and the binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable model fields this binding can register, matching cases
        // 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[13]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tags removes the markers that mapBindings used to find these six views.
        this.edPhoneNumber.setTag(null);
        this.edPwd.setTag(null);
        this.ivEye.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlPwd.setTag(null);
        this.rlVerificationCode.setTag(null);
        // setRootTag associates the root view with this binding, and invalidateAll schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough: 0x20 alone passes every mask in
                // executeBindings, since 0x31, 0x32, 0x34 and 0x38 all contain it. It is also the
                // only bit that installs the text watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work pending; executeBindings clears the
            // bits when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than userLoginModel's, telling the caller this layout has
        // no such variable; a value of the wrong type fails the cast.
        boolean variableSet = true;
        // 34 is the binding id of userLoginModel
        if (34 == variableId) {
            setUserLoginModel((com.telneria.xxp.demo.DemoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserLoginModel(@Nullable com.telneria.xxp.demo.DemoViewModel UserLoginModel) {
        this.mUserLoginModel = UserLoginModel;
        synchronized(this) {
            // Bit 0x10 marks the whole model as changed. It passes all four field masks, so every
            // field is re-read and re-registered against the new model.
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged lets observers of this binding see the change to userLoginModel;
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is close, 1
        // loginType, 2 username and 3 password.
        switch (localFieldId) {
            case 0 :
                return onChangeUserLoginModelClose((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeUserLoginModelLoginType((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeUserLoginModelUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeUserLoginModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserLoginModelClose(androidx.databinding.ObservableField<java.lang.Integer> UserLoginModelClose, int fieldId) {
        // fieldId 0 signals a change of the observable's whole value. Only that case marks close
        // dirty (bit 0x1) and returns true, so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserLoginModelLoginType(androidx.databinding.ObservableInt UserLoginModelLoginType, int fieldId) {
        // Same rule as close, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserLoginModelUsername(androidx.databinding.ObservableField<java.lang.String> UserLoginModelUsername, int fieldId) {
        // Same rule as close, using bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserLoginModelPassword(androidx.databinding.ObservableField<java.lang.String> UserLoginModelPassword, int fieldId) {
        // Same rule as close, using bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int userLoginModelLoginTypeViewVISIBLEViewGONE = 0;
        java.lang.String userLoginModelUsernameGet = null;
        int userLoginModelLoginTypeViewGONEViewVISIBLE = 0;
        java.lang.String userLoginModelPasswordGet = null;
        int userLoginModelCloseGet = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits and is picked up by the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int userLoginModelLoginTypeGet = 0;
        // The model is read once into a local, so the whole pass uses one instance even if
        // setUserLoginModel runs meanwhile.
        com.telneria.xxp.demo.DemoViewModel UserLoginModel = mUserLoginModel;
        androidx.databinding.ObservableField<java.lang.String> UserLoginModelUsername = null;
        androidx.databinding.ObservableField<java.lang.Integer> UserLoginModelClose = null;
        androidx.databinding.ObservableField<java.lang.String> UserLoginModelPassword = null;
        androidx.databinding.ObservableInt UserLoginModelLoginType = null;

        // 0x3f covers bits 0 to 5: the four model fields, the model itself and full invalidation.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: after setUserLoginModel, dirtyFlags is 0x10, and 0x10 & 0x31 is nonzero, so
            // close is re-read. After only a password change (0x8), this block is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                if (UserLoginModel != null) {
                    // read UserLoginModel.close
                    UserLoginModelClose = UserLoginModel.getClose();
                }
                // updateRegistration moves slot 0's listener to the current close field, or drops
                // it when that field is null, so later set() calls reach
                // onChangeUserLoginModelClose.
                updateRegistration(0, UserLoginModelClose);

                    // read UserLoginModel.close.get()
                    userLoginModelCloseGet = androidx.databinding.ViewDataBinding.safeUnbox(UserLoginModelClose != null ? UserLoginModelClose.get() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (UserLoginModel != null) {
                    // read UserLoginModel.loginType
                    UserLoginModelLoginType = UserLoginModel.getLoginType();
                }
                updateRegistration(1, UserLoginModelLoginType);

                // With no model or no loginType field, loginType is taken as 0. That is not 2, so
                // the password row is hidden and the verification-code row shown.
                if (UserLoginModelLoginType != null) {
                    // read UserLoginModel.loginType.get()
                    userLoginModelLoginTypeGet = UserLoginModelLoginType.get();
                }
                // if (UserLoginModel.loginType.get() == 2)
                boolean booleanUserLoginModelLoginTypeGet2 = userLoginModelLoginTypeGet == 2;
                if((dirtyFlags & 0x32L) != 0) {
                    if(booleanUserLoginModelLoginTypeGet2) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(!booleanUserLoginModelLoginTypeGet2) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // UserLoginModel.loginType.get() == 2 ? View.GONE : View.VISIBLE
                    userLoginModelLoginTypeViewGONEViewVISIBLE = (booleanUserLoginModelLoginTypeGet2) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // UserLoginModel.loginType.get() == 2 ? View.VISIBLE : View.GONE
                    userLoginModelLoginTypeViewVISIBLEViewGONE = (booleanUserLoginModelLoginTypeGet2) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (UserLoginModel != null) {
                    // read UserLoginModel.username
                    UserLoginModelUsername = UserLoginModel.getUsername();
                }
                updateRegistration(2, UserLoginModelUsername);

                // A null model or field leaves the username value null for setText below.
                if (UserLoginModelUsername != null) {
                    // read UserLoginModel.username.get()
                    userLoginModelUsernameGet = UserLoginModelUsername.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (UserLoginModel != null) {
                    // read UserLoginModel.password
                    UserLoginModelPassword = UserLoginModel.getPassword();
                }
                updateRegistration(3, UserLoginModelPassword);

                if (UserLoginModelPassword != null) {
                    // read UserLoginModel.password.get()
                    userLoginModelPasswordGet = UserLoginModelPassword.get();
                }
            }
        }
        // Runs when username, the model or everything is dirty (mask 0x34). A user edit sets 0x4
        // through the inverse listener below, so this also runs after typing.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edPhoneNumber, userLoginModelUsernameGet);
        }
        // Watchers are attached only on a full pass (bit 0x20), so each edit text gets its
        // listener once per invalidateAll, not on every rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edPhoneNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edPwdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edPwd, userLoginModelPasswordGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // close is unboxed with null read as 0, then handed to the project's setImageUri
            // adapter for the eye icon.
            com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt.setImageUri(this.ivEye, userLoginModelCloseGet);
        }
        // Example: loginType 2 shows rlPwd and hides rlVerificationCode; any other value, 1 for
        // instance, does the reverse.
        if ((dirtyFlags & 0x32L) != 0) {

            this.rlPwd.setVisibility(userLoginModelLoginTypeViewVISIBLEViewGONE);
            this.rlVerificationCode.setVisibility(userLoginModelLoginTypeViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener edPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        // Called through the watcher when the phone-number text changes. It writes the text into
        // model.username, and does nothing when the model or that field is null.
        @Override
        public void onChange() {
            // Inverse of UserLoginModel.username.get()
            //         is UserLoginModel.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edPhoneNumber);
            // localize variables for thread safety
            boolean UserLoginModelJavaLangObjectNull = false;
            com.telneria.xxp.demo.DemoViewModel UserLoginModel = mUserLoginModel;
            androidx.databinding.ObservableField<java.lang.String> UserLoginModelUsername = null;



            UserLoginModelJavaLangObjectNull = (UserLoginModel) != (null);
            if (UserLoginModelJavaLangObjectNull) {



                UserLoginModelUsername = UserLoginModel.getUsername();

                if (UserLoginModelUsername != null) {
                    UserLoginModelUsername.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener edPwdandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back as for the phone number, but from edPwd into model.password.
        @Override
        public void onChange() {
            // Inverse of UserLoginModel.password.get()
            //         is UserLoginModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edPwd);
            // localize variables for thread safety
            boolean UserLoginModelJavaLangObjectNull = false;
            com.telneria.xxp.demo.DemoViewModel UserLoginModel = mUserLoginModel;
            androidx.databinding.ObservableField<java.lang.String> UserLoginModelPassword = null;



            UserLoginModelJavaLangObjectNull = (UserLoginModel) != (null);
            if (UserLoginModelJavaLangObjectNull) {



                UserLoginModelPassword = UserLoginModel.getPassword();

                if (UserLoginModelPassword != null) {
                    UserLoginModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userLoginModel.close
        flag 1 (0x2L): userLoginModel.loginType
        flag 2 (0x4L): userLoginModel.username
        flag 3 (0x8L): userLoginModel.password
        flag 4 (0x10L): userLoginModel
        flag 5 (0x20L): null
        flag 6 (0x40L): userLoginModel.loginType.get() == 2 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): userLoginModel.loginType.get() == 2 ? View.GONE : View.VISIBLE
        flag 8 (0x100L): userLoginModel.loginType.get() == 2 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): userLoginModel.loginType.get() == 2 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
