/*
 * Fills the my-shelf header from a MyShelfPageViewModel and a click listener, tracking what
 * changed in a bit mask so each pass rewrites only the affected views. Setters and the observed
 * userconfig LiveData set bits in mDirtyFlags and ask for a rebind; executeBindings later takes
 * and clears the mask under the object lock, recomputes values whose inputs changed and writes
 * them to the views. Bit 0x1 marks a new userconfig value, 0x2 a new view model, 0x4 a new
 * listener and 0x8 a full refresh, so mask 0xb selects the user-data views, 0xa the isMyShelfPage
 * views and 0xc the listeners.
 */
package com.telneria.module_follow.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt;
import com.telneria.common.view.RoundedImageView;
import com.telneria.common.view.ToolBarView;
import com.telneria.module_follow.BR;
import com.telneria.module_follow.R;
import com.telneria.module_follow.model.UserConfigModel;
import com.telneria.module_follow.viewmodel.MyShelfPageViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityMyshelfPageBindingImpl extends ActivityMyshelfPageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the toolbar, indicator and pager ids to slots 12 to 14 of the bindings array; slots 0
     * to 11 hold the views that carry bound expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_toolbar, 12);
        sViewsWithIds.put(R.id.magic_indicator1, 13);
        sViewsWithIds.put(R.id.follow_viewpager, 14);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * Starts with every bit set so the binding counts as pending before the constructor narrows
     * the mask to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyshelfPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Finds all 15 views in one pass over root before the private constructor assigns them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMyshelfPageBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Local field count 1 because one observable is watched: the userconfig LiveData,
        // registered as local id 0.
        super(bindingComponent, root, 1
            , (ToolBarView) bindings[12]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (ViewPager) bindings[14]
            , (RoundedImageView) bindings[3]
            , (MagicIndicator) bindings[13]
            );
        // Clears the tags the layout put on the bound views once they have been located.
        this.followConcernTv.setTag(null);
        this.followEditOrChatTv.setTag(null);
        this.followHobbyTv.setTag(null);
        this.followMoreTv.setTag(null);
        this.followNameTv.setTag(null);
        this.followPositionTv.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; without it the views keep the layout's own values until a
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone already selects every block in
                // executeBindings (0xb, 0xa and 0xc each contain it).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flagged change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a generic variable id to the typed setter; any other id returns false so the
        // caller knows this layout has no such variable.
        if (BR.viewModule == variableId) {
            setViewModule((MyShelfPageViewModel) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModule(@Nullable MyShelfPageViewModel ViewModule) {
        this.mViewModule = ViewModule;
        synchronized(this) {
            // Bit 0x2 reruns both the user-data and the isMyShelfPage blocks, because a new model
            // can change both.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModule);
        super.requestRebind();
    }
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x4 alone only reassigns the four click listeners on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the userconfig LiveData registered in executeBindings; other ids
                // report no change.
                return onChangeViewModuleUserconfig((MutableLiveData<UserConfigModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModuleUserconfig(MutableLiveData<UserConfigModel> ViewModuleUserconfig, int fieldId) {
        // A LiveData update arrives as BR._all; it sets 0x1 so only the user-data views refresh,
        // and returning true makes the base class request a rebind.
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
            // Copies and clears the mask inside the lock, so a change flagged while views are
            // being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModuleUserconfigGetLabel = null;
        String followConcernTvAndroidStringFollowYesItemFollowConcernTvAndroidStringFollowConcern = null;
        UserConfigModel viewModuleUserconfig = null;
        MutableLiveData<UserConfigModel> viewModuleUserconfig1 = null;
        int viewModuleUserconfigFollowFollowStatus = 0;
        int viewModuleUserconfigGetDynamicCount = 0;
        String viewModuleUserconfigGetAvatar = null;
        int followConcernTvAndroidColorColor959BA6FollowConcernTvAndroidColorSelectorFollowBtnText = 0;
        boolean viewModuleIsMyShelfPage = false;
        MyShelfPageViewModel viewModule = mViewModule;
        String followEditOrChatTvResourcesGetStringFollowEditFollowEditOrChatTvResourcesGetStringFollowChat = null;
        View.OnClickListener onClick = mOnClick;
        int viewModuleIsMyShelfPageFollowMoreTvAndroidViewVISIBLEFollowMoreTvAndroidViewGONE = 0;
        int viewModuleIsMyShelfPageMBoundView8AndroidViewGONEMBoundView8AndroidViewVISIBLE = 0;
        boolean viewModuleUserconfigFollowStatusInt1 = false;
        boolean viewModuleUserconfigGetUserNameJavaLangObjectNull = false;
        String followNameTvAndroidStringNoNickNameViewModuleUserconfigGetUserName = null;
        Drawable followConcernTvAndroidDrawableBorder6dpGrayB4b8beFollowConcernTvAndroidDrawableSelectorFollowBtnBg = null;
        int viewModuleUserconfigGetFollowerCount = 0;
        String viewModuleUserconfigGetUserName = null;
        String viewModuleUserconfigGetDynamicCountString = null;
        String viewModuleUserconfigGetCompanyPosition = null;
        String viewModuleUserconfigGetFollowerCountString = null;
        String viewModuleUserconfigGetFollowedCountString = null;
        int viewModuleUserconfigGetFollowedCount = 0;

            // Runs for a new userconfig value, a new view model or a full refresh; 0xa is a subset
            // of 0xb, which is why the isMyShelfPage block sits inside this one.
            if ((dirtyFlags & 0xbL) != 0) {


                    if (viewModule != null) {
                        // read viewModule.userconfig
                        viewModuleUserconfig1 = viewModule.getUserconfig();
                    }

                    // Moves the observer to the current model's LiveData, dropping any earlier
                    // registration; with a null model nothing stays registered.
                    updateLiveDataRegistration(0, viewModuleUserconfig1);


                    // getValue can be null before the model posts a value; then everything below
                    // is computed from nulls and zeros.
                    if (viewModuleUserconfig1 != null) {
                        // read viewModule.userconfig.getValue()
                        viewModuleUserconfig = viewModuleUserconfig1.getValue();
                    }


                    // With no user data the counts stay 0, so the count views show "0" rather than
                    // blank, and the follow status is treated as not followed.
                    if (viewModuleUserconfig != null) {
                        // read viewModule.userconfig.getValue().getLabel()
                        viewModuleUserconfigGetLabel = viewModuleUserconfig.getLabel();
                        // read viewModule.userconfig.getValue().getDynamicCount()
                        viewModuleUserconfigGetDynamicCount = viewModuleUserconfig.getDynamicCount();
                        // read viewModule.userconfig.getValue().getAvatar()
                        viewModuleUserconfigGetAvatar = viewModuleUserconfig.getAvatar();
                        // read viewModule.userconfig.getValue().getUserName()
                        viewModuleUserconfigGetUserName = viewModuleUserconfig.getUserName();
                        // read viewModule.userconfig.getValue().getFollowerCount()
                        viewModuleUserconfigGetFollowerCount = viewModuleUserconfig.getFollowerCount();
                        // read viewModule.userconfig.getValue().getFollowStatus()
                        viewModuleUserconfigFollowFollowStatus = viewModuleUserconfig.getFollowStatus();
                        // read viewModule.userconfig.getValue().getCompanyPosition()
                        viewModuleUserconfigGetCompanyPosition = viewModuleUserconfig.getCompanyPosition();
                        // read viewModule.userconfig.getValue().getFollowedCount()
                        viewModuleUserconfigGetFollowedCount = viewModuleUserconfig.getFollowedCount();
                    }


                    // read String.valueOf(viewModule.userconfig.getValue().getDynamicCount())
                    viewModuleUserconfigGetDynamicCountString = String.valueOf(viewModuleUserconfigGetDynamicCount);
                    // read viewModule.userconfig.getValue().getUserName() == null
                    viewModuleUserconfigGetUserNameJavaLangObjectNull = viewModuleUserconfigGetUserName == null;
                    // read String.valueOf(viewModule.userconfig.getValue().getFollowerCount())
                    viewModuleUserconfigGetFollowerCountString = String.valueOf(viewModuleUserconfigGetFollowerCount);
                    // read viewModule.userconfig.getValue().getFollowStatus() == 1
                    viewModuleUserconfigFollowStatusInt1 = viewModuleUserconfigFollowFollowStatus == 1;
                    // read String.valueOf(viewModule.userconfig.getValue().getFollowedCount())
                    viewModuleUserconfigGetFollowedCountString = String.valueOf(viewModuleUserconfigGetFollowedCount);

                if((dirtyFlags & 0xbL) != 0) {
                    // Branch bits are added only to the local copy, never to mDirtyFlags, so they
                    // last for this pass alone.
                    if(viewModuleUserconfigGetUserNameJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    // Status 1 selects follow_yes_item, color_959BA6 and the gray border; any
                    // other value, including 0 with no user data, selects follow_concern with the
                    // selector color and background.
                    if(viewModuleUserconfigFollowStatusInt1) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read viewModule.userconfig.getValue().getFollowStatus() == 1 ? follow_yes_item : follow_concern
                    followConcernTvAndroidStringFollowYesItemFollowConcernTvAndroidStringFollowConcern = followConcernTv.getResources().getString(viewModuleUserconfigFollowStatusInt1 ? R.string.follow_yes_item : R.string.follow_concern);
                    // read viewModule.userconfig.getValue().getFollowStatus() == 1 ? color_959BA6 : selector_follow_btn_text
                    followConcernTvAndroidColorColor959BA6FollowConcernTvAndroidColorSelectorFollowBtnText = viewModuleUserconfigFollowStatusInt1 ? getColorFromResource(followConcernTv, R.color.color_959BA6) : getColorFromResource(followConcernTv, R.color.selector_follow_btn_text);
                    // read viewModule.userconfig.getValue().getFollowStatus() == 1 ? border_6dp_gray_b4b8be : selector_follow_btn_bg
                    followConcernTvAndroidDrawableBorder6dpGrayB4b8beFollowConcernTvAndroidDrawableSelectorFollowBtnBg = AppCompatResources.getDrawable(followConcernTv.getContext(), viewModuleUserconfigFollowStatusInt1 ? R.drawable.border_6dp_gray_b4b8be : R.drawable.selector_follow_btn_bg);

                // Needs 0x2 or 0x8 because isMyShelfPage is read straight from the model and is
                // not observed, so a userconfig update alone never re-reads it.
                if ((dirtyFlags & 0xaL) != 0) {

                        if (viewModule != null) {
                            // read viewModule.isMyShelfPage()
                            viewModuleIsMyShelfPage = viewModule.isMyShelfPage();
                        }
                    if((dirtyFlags & 0xaL) != 0) {
                        // True hides followConcernTv, shows mboundView8 and mboundView9 and uses
                        // the follow_edit text; false does the reverse and uses follow_chat.
                        if(viewModuleIsMyShelfPage) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read viewModule.isMyShelfPage() ? View.GONE : View.VISIBLE
                        viewModuleIsMyShelfPageFollowMoreTvAndroidViewVISIBLEFollowMoreTvAndroidViewGONE = viewModuleIsMyShelfPage ? View.GONE : View.VISIBLE;
                        // read viewModule.isMyShelfPage() ? View.VISIBLE : View.GONE
                        viewModuleIsMyShelfPageMBoundView8AndroidViewGONEMBoundView8AndroidViewVISIBLE = viewModuleIsMyShelfPage ? View.VISIBLE : View.GONE;
                        // read viewModule.isMyShelfPage() ? follow_edit : follow_chat
                        followEditOrChatTvResourcesGetStringFollowEditFollowEditOrChatTvResourcesGetStringFollowChat = viewModuleIsMyShelfPage ? followEditOrChatTv.getResources().getString(R.string.follow_edit) : followEditOrChatTv.getResources().getString(R.string.follow_chat);
                }
            }


            // The no_nick_name fallback feeds both followNameTv and the avatar loader.
            if ((dirtyFlags & 0xbL) != 0) {
                    // read viewModule.userconfig.getValue().getUserName() == null ? no_nick_name : userName
                    followNameTvAndroidStringNoNickNameViewModuleUserconfigGetUserName = viewModuleUserconfigGetUserNameJavaLangObjectNull ? ivAvatar.getResources().getString(R.string.no_nick_name) : viewModuleUserconfigGetUserName;
            }

        // With a null model or value, the name shows no_nick_name, label and position are set to
        // null and the three counts show "0".
        if ((dirtyFlags & 0xbL) != 0) {

                ViewBindingAdapter.setBackground(this.followConcernTv, followConcernTvAndroidDrawableBorder6dpGrayB4b8beFollowConcernTvAndroidDrawableSelectorFollowBtnBg);
                TextViewBindingAdapter.setText(this.followConcernTv, followConcernTvAndroidStringFollowYesItemFollowConcernTvAndroidStringFollowConcern);
                this.followConcernTv.setTextColor(followConcernTvAndroidColorColor959BA6FollowConcernTvAndroidColorSelectorFollowBtnText);
                TextViewBindingAdapter.setText(this.followHobbyTv, viewModuleUserconfigGetLabel);
                TextViewBindingAdapter.setText(this.followNameTv, followNameTvAndroidStringNoNickNameViewModuleUserconfigGetUserName);
                TextViewBindingAdapter.setText(this.followPositionTv, viewModuleUserconfigGetCompanyPosition);
                ViewAdapterKt.loadCircleCropAvatar(this.ivAvatar, viewModuleUserconfigGetAvatar, 120.0f, 120.0f, 34.0f, followNameTvAndroidStringNoNickNameViewModuleUserconfigGetUserName);
                TextViewBindingAdapter.setText(this.mboundView10, viewModuleUserconfigGetFollowerCountString);
                TextViewBindingAdapter.setText(this.mboundView11, viewModuleUserconfigGetFollowedCountString);
                TextViewBindingAdapter.setText(this.mboundView8, viewModuleUserconfigGetDynamicCountString);

        }
        // Runs only for a new listener or a full refresh; a null listener removes click handling
        // from all four views at once.
        if ((dirtyFlags & 0xcL) != 0) {

            this.followConcernTv.setOnClickListener(onClick);
            this.followEditOrChatTv.setOnClickListener(onClick);
            this.followMoreTv.setOnClickListener(onClick);
            this.ivAvatar.setOnClickListener(onClick);
        }
        // The isMyShelfPage values used here are fresh on every such pass, because the same 0xa
        // mask guarded their computation above.
        if ((dirtyFlags & 0xaL) != 0) {

            // When isMyShelfPage is true the follow button is hidden.
            this.followConcernTv.setVisibility(viewModuleIsMyShelfPageFollowMoreTvAndroidViewVISIBLEFollowMoreTvAndroidViewGONE);
            TextViewBindingAdapter.setText(this.followEditOrChatTv, followEditOrChatTvResourcesGetStringFollowEditFollowEditOrChatTvResourcesGetStringFollowChat);
            // mboundView8 and mboundView9 share one visibility value, shown only when
            // isMyShelfPage is true; mboundView8 also shows the dynamic count.
            this.mboundView8.setVisibility(viewModuleIsMyShelfPageMBoundView8AndroidViewGONEMBoundView8AndroidViewVISIBLE);
            this.mboundView9.setVisibility(viewModuleIsMyShelfPageMBoundView8AndroidViewGONEMBoundView8AndroidViewVISIBLE);
        }
    }
}
