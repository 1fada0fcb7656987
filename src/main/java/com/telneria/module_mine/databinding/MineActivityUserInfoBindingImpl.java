/*
 * Keeps seven text views of a user-info screen in two-way sync with seven string ObservableFields
 * of a UserInfoViewModel. Changes to those fields, and a newly set view model, set bits in one
 * shared dirty-flag word. requestRebind then schedules executeBindings, which snapshots and clears
 * the word, re-reads only the fields whose masks match, moves its observers onto them and pushes
 * their values into the views. In the other direction, text watchers installed on the first pass
 * call one InverseBindingListener per view, which copies the edited text back into the matching
 * field. The constructor must finish storing every view before invalidateAll runs, because the
 * first pass touches all of them.
 */
package com.telneria.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_mine.BR;
import com.telneria.module_mine.R;

/**
 * The inflated layout is mapped into 24 slots. Slots 0 to 7 hold the root and the seven text views
 * that executeBindings writes, kept as private fields here. Slots 8 to 23 hold the id-bearing
 * views that are handed to the superclass constructor.
 */
public class MineActivityUserInfoBindingImpl extends MineActivityUserInfoBinding {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. The numbers start at
        // 8 because slots 0 to 7 are already taken by the root and the bound text views. This
        // table must agree with the bindings[...] casts in the private constructor, or a view
        // would be cast and stored under the wrong field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.cl_name, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.cl_id_card, 11);
        sViewsWithIds.put(R.id.tv_id_card, 12);
        sViewsWithIds.put(R.id.cl_phone, 13);
        sViewsWithIds.put(R.id.tv_phone, 14);
        sViewsWithIds.put(R.id.cl_company, 15);
        sViewsWithIds.put(R.id.tv_company, 16);
        sViewsWithIds.put(R.id.cl_department_name, 17);
        sViewsWithIds.put(R.id.tv_department_name, 18);
        sViewsWithIds.put(R.id.cl_position_name, 19);
        sViewsWithIds.put(R.id.tv_position_name, 20);
        sViewsWithIds.put(R.id.cl_employment_date, 21);
        sViewsWithIds.put(R.id.tv_employment_date, 22);
        sViewsWithIds.put(R.id.cl_my_self_page, 23);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    /**
     * Each of the seven TextViews below pairs with one ObservableField of the view model.
     * executeBindings writes to it, and its inverse listener reads it back.
     */
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView idCardText;
    @NonNull
    private final android.widget.TextView phoneText;
    @NonNull
    private final android.widget.TextView companyText;
    @NonNull
    private final android.widget.TextView departmentText;
    @NonNull
    private final android.widget.TextView positionText;
    @NonNull
    private final android.widget.TextView employmentDateText;
    // listeners
    private InverseBindingListener nameTextListener = new InverseBindingListener() {
        // Runs when the name view's text changes. It reads the current text and stores it in
        // userInfoViewModel.name. If there is no view model, or its name field is null, the edit
        // is dropped without error. When the field accepts the value, its observer sets dirty bit
        // 0x1 and a later pass sets the same string back into the view.
        // TextViewBindingAdapter.setText leaves a view untouched when the text already matches, so
        // the round trip stops there.
        @Override
        public void onChange() {
            // Inverse of userInfoViewModel.name.get()
            //         is userInfoViewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameText);
            // userInfoViewModel
            com.telneria.module_mine.viewmodel.UserInfoViewModel userInfoViewModel = mUserInfoViewModel;
            // userInfoViewModel != null
            boolean userInfoViewModelJavaLangObjectNull = false;
            // userInfoViewModel.name
            androidx.databinding.ObservableField<java.lang.String> userInfoViewModelName = null;
            // userInfoViewModel.name != null
            boolean userInfoViewModelNameJavaLangObjectNull = false;



            // mUserInfoViewModel is read once into a local, so the null check and the write use
            // the same instance even if setUserInfoViewModel replaces it in between.
            userInfoViewModelJavaLangObjectNull = (userInfoViewModel) != (null);
            if (userInfoViewModelJavaLangObjectNull) {



                userInfoViewModelName = userInfoViewModel.getName();

                userInfoViewModelNameJavaLangObjectNull = (userInfoViewModelName) != (null);
                if (userInfoViewModelNameJavaLangObjectNull) {




                    userInfoViewModelName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern as the name listener, for the ID-card view and userInfoViewModel.idCard; a
     * value that reaches the field leads to dirty bit 0x40.
     */
    private InverseBindingListener idCardTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfoViewModel.idCard.get()
            //         is userInfoViewModel.idCard.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idCardText);
            // userInfoViewModel
            com.telneria.module_mine.viewmodel.UserInfoViewModel userInfoViewModel = mUserInfoViewModel;
            // userInfoViewModel != null
            boolean userInfoViewModelJavaLangObjectNull = false;
            // userInfoViewModel.idCard
            androidx.databinding.ObservableField<java.lang.String> userInfoViewModelIdCard = null;
            // userInfoViewModel.idCard != null
            boolean userInfoViewModelIdCardJavaLangObjectNull = false;



            userInfoViewModelJavaLangObjectNull = (userInfoViewModel) != (null);
            if (userInfoViewModelJavaLangObjectNull) {



                userInfoViewModelIdCard = userInfoViewModel.getIdCard();

                userInfoViewModelIdCardJavaLangObjectNull = (userInfoViewModelIdCard) != (null);
                if (userInfoViewModelIdCardJavaLangObjectNull) {




                    userInfoViewModelIdCard.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for the phone view and userInfoViewModel.phone; an accepted value leads to
     * dirty bit 0x4.
     */
    private InverseBindingListener phoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfoViewModel.phone.get()
            //         is userInfoViewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneText);
            // userInfoViewModel
            com.telneria.module_mine.viewmodel.UserInfoViewModel userInfoViewModel = mUserInfoViewModel;
            // userInfoViewModel != null
            boolean userInfoViewModelJavaLangObjectNull = false;
            // userInfoViewModel.phone
            androidx.databinding.ObservableField<java.lang.String> userInfoViewModelPhone = null;
            // userInfoViewModel.phone != null
            boolean userInfoViewModelPhoneJavaLangObjectNull = false;



            userInfoViewModelJavaLangObjectNull = (userInfoViewModel) != (null);
            if (userInfoViewModelJavaLangObjectNull) {



                userInfoViewModelPhone = userInfoViewModel.getPhone();

                userInfoViewModelPhoneJavaLangObjectNull = (userInfoViewModelPhone) != (null);
                if (userInfoViewModelPhoneJavaLangObjectNull) {




                    userInfoViewModelPhone.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for the company view and userInfoViewModel.companyName; an accepted value leads
     * to dirty bit 0x20.
     */
    private InverseBindingListener companyTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfoViewModel.companyName.get()
            //         is userInfoViewModel.companyName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(companyText);
            // userInfoViewModel.companyName != null
            boolean userInfoViewModelCompanyNameJavaLangObjectNull = false;
            // userInfoViewModel
            com.telneria.module_mine.viewmodel.UserInfoViewModel userInfoViewModel = mUserInfoViewModel;
            // userInfoViewModel.companyName
            androidx.databinding.ObservableField<java.lang.String> userInfoViewModelCompanyName = null;
            // userInfoViewModel != null
            boolean userInfoViewModelJavaLangObjectNull = false;



            userInfoViewModelJavaLangObjectNull = (userInfoViewModel) != (null);
            if (userInfoViewModelJavaLangObjectNull) {


                userInfoViewModelCompanyName = userInfoViewModel.getCompanyName();

                userInfoViewModelCompanyNameJavaLangObjectNull = (userInfoViewModelCompanyName) != (null);
                if (userInfoViewModelCompanyNameJavaLangObjectNull) {




                    userInfoViewModelCompanyName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for the department view and userInfoViewModel.departmentName; an accepted value
     * leads to dirty bit 0x8.
     */
    private InverseBindingListener departmentTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfoViewModel.departmentName.get()
            //         is userInfoViewModel.departmentName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(departmentText);
            // userInfoViewModel.departmentName
            androidx.databinding.ObservableField<java.lang.String> userInfoViewModelDepartmentName = null;
            // userInfoViewModel
            com.telneria.module_mine.viewmodel.UserInfoViewModel userInfoViewModel = mUserInfoViewModel;
            // userInfoViewModel.departmentName != null
            boolean userInfoViewModelDepartmentNameJavaLangObjectNull = false;
            // userInfoViewModel != null
            boolean userInfoViewModelJavaLangObjectNull = false;



            userInfoViewModelJavaLangObjectNull = (userInfoViewModel) != (null);
            if (userInfoViewModelJavaLangObjectNull) {


                userInfoViewModelDepartmentName = userInfoViewModel.getDepartmentName();

                userInfoViewModelDepartmentNameJavaLangObjectNull = (userInfoViewModelDepartmentName) != (null);
                if (userInfoViewModelDepartmentNameJavaLangObjectNull) {




                    userInfoViewModelDepartmentName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for the position view and userInfoViewModel.positionName; an accepted value
     * leads to dirty bit 0x2.
     */
    private InverseBindingListener positionTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfoViewModel.positionName.get()
            //         is userInfoViewModel.positionName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(positionText);
            // userInfoViewModel != null
            boolean userInfoViewModelJavaLangObjectNull = false;
            // userInfoViewModel
            com.telneria.module_mine.viewmodel.UserInfoViewModel userInfoViewModel = mUserInfoViewModel;
            // userInfoViewModel.positionName != null
            boolean userInfoViewModelPositionNameJavaLangObjectNull = false;
            // userInfoViewModel.positionName
            androidx.databinding.ObservableField<java.lang.String> userInfoViewModelPositionName = null;



            userInfoViewModelJavaLangObjectNull = (userInfoViewModel) != (null);
            if (userInfoViewModelJavaLangObjectNull) {


                userInfoViewModelPositionName = userInfoViewModel.getPositionName();

                userInfoViewModelPositionNameJavaLangObjectNull = (userInfoViewModelPositionName) != (null);
                if (userInfoViewModelPositionNameJavaLangObjectNull) {




                    userInfoViewModelPositionName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for the employment-date view and userInfoViewModel.employmentDate; an accepted
     * value leads to dirty bit 0x10.
     */
    private InverseBindingListener employmentDateTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userInfoViewModel.employmentDate.get()
            //         is userInfoViewModel.employmentDate.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(employmentDateText);
            // userInfoViewModel.employmentDate
            androidx.databinding.ObservableField<java.lang.String> userInfoViewModelEmploymentDate = null;
            // userInfoViewModel.employmentDate != null
            boolean userInfoViewModelEmploymentDateJavaLangObjectNull = false;
            // userInfoViewModel != null
            boolean userInfoViewModelJavaLangObjectNull = false;
            // userInfoViewModel
            com.telneria.module_mine.viewmodel.UserInfoViewModel userInfoViewModel = mUserInfoViewModel;



            userInfoViewModelJavaLangObjectNull = (userInfoViewModel) != (null);
            if (userInfoViewModelJavaLangObjectNull) {


                userInfoViewModelEmploymentDate = userInfoViewModel.getEmploymentDate();

                userInfoViewModelEmploymentDateJavaLangObjectNull = (userInfoViewModelEmploymentDate) != (null);
                if (userInfoViewModelEmploymentDateJavaLangObjectNull) {




                    userInfoViewModelEmploymentDate.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 24-slot array, placing views found by id
     * through sViewsWithIds. The private constructor then casts the slots to their view types.
     */
    public MineActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private MineActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the local field count: one observer slot for each ObservableField, registered
        // through updateRegistration ids 0 to 6. The id-bearing views follow in the order the
        // superclass constructor declares them, not in slot order.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.telneria.common.view.ToolBarView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            );
        // Slots 0 to 7 are the root and the seven text views that executeBindings writes. Each
        // view's tag is cleared once the view is held in its field.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.idCardText = (android.widget.TextView) bindings[2];
        this.idCardText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[3];
        this.phoneText.setTag(null);
        this.companyText = (android.widget.TextView) bindings[4];
        this.companyText.setTag(null);
        this.departmentText = (android.widget.TextView) bindings[5];
        this.departmentText.setTag(null);
        this.positionText = (android.widget.TextView) bindings[6];
        this.positionText.setTag(null);
        this.employmentDateText = (android.widget.TextView) bindings[7];
        this.employmentDateText.setTag(null);
        // Ties this binding to the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        // Schedules the first full pass. It must come after every view field above is assigned,
        // because that pass writes to all seven text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The whole word is replaced with 0x100 rather than OR-ed. No pending work is
                // lost, because every field mask in executeBindings includes 0x100, so all seven
                // fields are re-read. The same bit also selects the one-time installation of the
                // text watchers. When called from the constructor, this overwrites the all-ones
                // starting value of mDirtyFlags before any pass reads it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set, which is the span between a change and the
     * executeBindings call that clears the word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that only hold a BR id. Only BR.userInfoViewModel is accepted;
     * any other id returns false and changes nothing. Passing an object that is not a
     * UserInfoViewModel under that id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.userInfoViewModel == variableId) {
            setUserInfoViewModel((com.telneria.module_mine.viewmodel.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, which may be null, and sets bit 0x80. Every field mask includes
     * 0x80, so the next pass re-reads all seven fields from the new model and moves the observers
     * onto its fields. With null, every observer is dropped and every view receives null text.
     * notifyPropertyChanged informs listeners on this binding that the variable changed, and
     * requestRebind schedules the pass.
     */
    @Override
    public void setUserInfoViewModel(@Nullable com.telneria.module_mine.viewmodel.UserInfoViewModel UserInfoViewModel) {
        this.mUserInfoViewModel = UserInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.userInfoViewModel);
        super.requestRebind();
    }

    /**
     * Called through the observers registered in executeBindings. localFieldId is the id that was
     * given to updateRegistration, so these cases must keep the same numbering: 0 name, 1
     * positionName, 2 phone, 3 departmentName, 4 employmentDate, 5 companyName, 6 idCard. A true
     * result makes the caller request a rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfoViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUserInfoViewModelPositionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUserInfoViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeUserInfoViewModelDepartmentName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeUserInfoViewModelEmploymentDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeUserInfoViewModelCompanyName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeUserInfoViewModelIdCard((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for a whole-value change (BR._all), which is the id an ObservableField
     * reports when its value is set. Any other property id is ignored and returns false.
     */
    private boolean onChangeUserInfoViewModelName(androidx.databinding.ObservableField<java.lang.String> UserInfoViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for name, marking bit 0x2 for positionName.
     */
    private boolean onChangeUserInfoViewModelPositionName(androidx.databinding.ObservableField<java.lang.String> UserInfoViewModelPositionName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x4 for phone.
     */
    private boolean onChangeUserInfoViewModelPhone(androidx.databinding.ObservableField<java.lang.String> UserInfoViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x8 for departmentName.
     */
    private boolean onChangeUserInfoViewModelDepartmentName(androidx.databinding.ObservableField<java.lang.String> UserInfoViewModelDepartmentName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x10 for employmentDate.
     */
    private boolean onChangeUserInfoViewModelEmploymentDate(androidx.databinding.ObservableField<java.lang.String> UserInfoViewModelEmploymentDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x20 for companyName.
     */
    private boolean onChangeUserInfoViewModelCompanyName(androidx.databinding.ObservableField<java.lang.String> UserInfoViewModelCompanyName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x40 for idCard.
     */
    private boolean onChangeUserInfoViewModelIdCard(androidx.databinding.ObservableField<java.lang.String> UserInfoViewModelIdCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits and gets its own pass instead of being erased by
        // this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoViewModelNameGet = null;
        // The view model is read once; all seven reads below use this same instance.
        com.telneria.module_mine.viewmodel.UserInfoViewModel userInfoViewModel = mUserInfoViewModel;
        java.lang.String userInfoViewModelPositionNameGet = null;
        java.lang.String userInfoViewModelPhoneGet = null;
        java.lang.String userInfoViewModelDepartmentNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> userInfoViewModelPositionName = null;
        androidx.databinding.ObservableField<java.lang.String> userInfoViewModelName = null;
        java.lang.String userInfoViewModelEmploymentDateGet = null;
        java.lang.String userInfoViewModelCompanyNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> userInfoViewModelCompanyName = null;
        androidx.databinding.ObservableField<java.lang.String> userInfoViewModelDepartmentName = null;
        java.lang.String userInfoViewModelIdCardGet = null;
        androidx.databinding.ObservableField<java.lang.String> userInfoViewModelPhone = null;
        androidx.databinding.ObservableField<java.lang.String> userInfoViewModelEmploymentDate = null;
        androidx.databinding.ObservableField<java.lang.String> userInfoViewModelIdCard = null;

        // 0x1ff covers all nine flag bits, so this block runs whenever anything is dirty. Each
        // inner mask is the field's own bit plus 0x80 (new view model) plus 0x100 (full
        // invalidate); for name, 0x1 | 0x80 | 0x100 = 0x181. Example: only positionName changed,
        // so dirty = 0x2. Then 0x2 & 0x181 = 0 and name is skipped, while 0x2 & 0x182 = 0x2, so
        // only positionName is re-read and only positionText is updated.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (userInfoViewModel != null) {
                        // read userInfoViewModel.name
                        userInfoViewModelName = userInfoViewModel.getName();
                    }
                    // Runs even when the field is null, so an observer still attached to a field
                    // of a previous view model is moved or removed. Later changes to the current
                    // name field then keep setting bit 0x1.
                    updateRegistration(0, userInfoViewModelName);

                    // With no view model or no field, the value stays null and setText receives
                    // null.
                    if (userInfoViewModelName != null) {
                        // read userInfoViewModel.name.get()
                        userInfoViewModelNameGet = userInfoViewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (userInfoViewModel != null) {
                        // read userInfoViewModel.positionName
                        userInfoViewModelPositionName = userInfoViewModel.getPositionName();
                    }
                    // Local id 1 here must match case 1 in onFieldChange; the same pairing holds
                    // for ids 2 to 6 below.
                    updateRegistration(1, userInfoViewModelPositionName);

                    if (userInfoViewModelPositionName != null) {
                        // read userInfoViewModel.positionName.get()
                        userInfoViewModelPositionNameGet = userInfoViewModelPositionName.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (userInfoViewModel != null) {
                        // read userInfoViewModel.phone
                        userInfoViewModelPhone = userInfoViewModel.getPhone();
                    }
                    updateRegistration(2, userInfoViewModelPhone);

                    if (userInfoViewModelPhone != null) {
                        // read userInfoViewModel.phone.get()
                        userInfoViewModelPhoneGet = userInfoViewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (userInfoViewModel != null) {
                        // read userInfoViewModel.departmentName
                        userInfoViewModelDepartmentName = userInfoViewModel.getDepartmentName();
                    }
                    updateRegistration(3, userInfoViewModelDepartmentName);

                    if (userInfoViewModelDepartmentName != null) {
                        // read userInfoViewModel.departmentName.get()
                        userInfoViewModelDepartmentNameGet = userInfoViewModelDepartmentName.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (userInfoViewModel != null) {
                        // read userInfoViewModel.employmentDate
                        userInfoViewModelEmploymentDate = userInfoViewModel.getEmploymentDate();
                    }
                    updateRegistration(4, userInfoViewModelEmploymentDate);

                    if (userInfoViewModelEmploymentDate != null) {
                        // read userInfoViewModel.employmentDate.get()
                        userInfoViewModelEmploymentDateGet = userInfoViewModelEmploymentDate.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (userInfoViewModel != null) {
                        // read userInfoViewModel.companyName
                        userInfoViewModelCompanyName = userInfoViewModel.getCompanyName();
                    }
                    updateRegistration(5, userInfoViewModelCompanyName);

                    if (userInfoViewModelCompanyName != null) {
                        // read userInfoViewModel.companyName.get()
                        userInfoViewModelCompanyNameGet = userInfoViewModelCompanyName.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (userInfoViewModel != null) {
                        // read userInfoViewModel.idCard
                        userInfoViewModelIdCard = userInfoViewModel.getIdCard();
                    }
                    updateRegistration(6, userInfoViewModelIdCard);

                    if (userInfoViewModelIdCard != null) {
                        // read userInfoViewModel.idCard.get()
                        userInfoViewModelIdCardGet = userInfoViewModelIdCard.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {

            // Each view is written under the same mask as its read, so a view is only touched when
            // its value was re-read in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userInfoViewModelNameGet);
        }
        // Only bit 0x100, set by invalidateAll, installs the text watchers. A new view model or a
        // field change leaves the existing watchers in place. This is enough because each inverse
        // listener reads mUserInfoViewModel when an edit happens, so it follows a replaced model
        // without being reinstalled.
        if ((dirtyFlags & 0x100L) != 0) {

            // Only the inverse listener is supplied; the before, on and after text callbacks are
            // passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCardText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCardTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, companyTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.departmentText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, departmentTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.positionText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, positionTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.employmentDateText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, employmentDateTextListener);
        }
        // The remaining views update under the same field-bit plus 0x80 plus 0x100 masks used for
        // their reads: idCard 0x1c0, phone 0x184, company 0x1a0.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idCardText, userInfoViewModelIdCardGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, userInfoViewModelPhoneGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, userInfoViewModelCompanyNameGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departmentText, userInfoViewModelDepartmentNameGet);
        }
        // positionName uses 0x182 and employmentDate uses 0x190, matching their read blocks above.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, userInfoViewModelPositionNameGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.employmentDateText, userInfoViewModelEmploymentDateGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfoViewModel.name
        flag 1 (0x2L): userInfoViewModel.positionName
        flag 2 (0x4L): userInfoViewModel.phone
        flag 3 (0x8L): userInfoViewModel.departmentName
        flag 4 (0x10L): userInfoViewModel.employmentDate
        flag 5 (0x20L): userInfoViewModel.companyName
        flag 6 (0x40L): userInfoViewModel.idCard
        flag 7 (0x80L): userInfoViewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
