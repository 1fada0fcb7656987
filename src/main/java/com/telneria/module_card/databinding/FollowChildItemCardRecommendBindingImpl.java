/*
 * Implements the recommended-follow card binding by caching the views found in the inflated tree
 * and writing one ModuleInfoData into them on each rebind pass. setItem or invalidateAll sets a
 * bit in mDirtyFlags under the object lock and asks the framework to rebind. executeBindings later
 * takes and clears those bits, reads avatar, userName, followStatus and personalSignature, and
 * sets the avatar, the signature text and the follow button's text, background and colour. No
 * observable fields are registered, so changes inside the item reach the views only through
 * another setItem or invalidateAll.
 */
package com.telneria.module_card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_card.BR;
import com.telneria.module_card.R;

public class FollowChildItemCardRecommendBindingImpl extends FollowChildItemCardRecommendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get array slots after the tagged ones.
        // tv_user_name takes slot 4, after the root (0) and the three bound views (1 to 3), which
        // is why mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_user_name, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FollowChildItemCardRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array indexed by binding tag and
        // by the id table above. The private constructor then picks views out of that array by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FollowChildItemCardRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telneria.common.view.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The layout tags were only needed by mapBindings to locate these views, and clearing them
        // frees the tag slot for other code.
        this.ivHead.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvFollow.setTag(null);
        // Stores this binding on the root view, so a lookup such as DataBindingUtil.getBinding on
        // that view returns it instead of creating another.
        setRootTag(root);
        // Forces a first pass, so the views show the null-item state (add_follow text,
        // no_nick_name fallback) even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and replaces the all-ones starting value of
                // mDirtyFlags. executeBindings tests the mask 0x3, so either this bit or the item
                // bit 0x1 is enough to redo every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setItem or invalidateAll until executeBindings has taken the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted. Any other id returns false and changes nothing, and
        // a value that is not a ModuleInfoData fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((com.telneria.module_card.model.ModuleInfoData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.telneria.module_card.model.ModuleInfoData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // requestRebind schedules the pass instead of running it here, so several setItem calls
        // before the next frame lead to a single bind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setItem that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAvatar = null;
        boolean itemUserNameNoNickName = false;
        com.telneria.module_card.model.ModuleInfoData item = mItem;
        java.lang.String itemUserName = null;
        int itemFollowStatus = 0;
        boolean itemFollowStatusFollow = false;
        java.lang.String itemPersonalSignature = null;
        android.content.res.ColorStateList tvFollowAndroidColorColor_959BA6TvFollowAndroidColorSelectorFollowBtnText = null;
        android.graphics.drawable.Drawable tvFollowAndroidxAppcompatContentResResourcesGetDrawableTvFollowContextItemFollowStatus1BorderdpCb4b8beDrawableSelectorFollowBtnBg = null;
        java.lang.String itemUserNameNoNickNameTvUserNameAndroidStringNo_nick_name = null;
        java.lang.String tvFollowAndroidxDatabindingViewDataBindingSafeUnboxItemFollowStatus1TvFollowAndroidStringAleary_followTvFollowAndroidStringAdd_follow = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every read is skipped. The strings stay null and followStatus
                // stays 0, which the steps below treat as not followed and as having no user name.
                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.userName
                    itemUserName = item.getUserName();
                    // read item.followStatus
                    itemFollowStatus = item.getFollowStatus();
                    // read item.personalSignature
                    itemPersonalSignature = item.getPersonalSignature();
                }


                // read (item.userName) == (null)
                itemUserNameNoNickName = ((itemUserName) == (null));
                // read item.followStatus == 1
                itemFollowStatusFollow = (itemFollowStatus) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemUserNameNoNickName) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemFollowStatusFollow) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }


                // followStatus 1 selects the color_959BA6 colour list, the aleary_follow text and
                // the border_6dp_gray_b4b8be background. Any other value, for example 0 from a
                // null item or 2, selects selector_follow_btn_text, add_follow and
                // selector_follow_btn_bg.
                if(itemFollowStatusFollow) {
                    tvFollowAndroidColorColor_959BA6TvFollowAndroidColorSelectorFollowBtnText = AppCompatResources.getColorStateList(tvFollow.getContext(), R.color.color_959BA6);
                } else {
                    tvFollowAndroidColorColor_959BA6TvFollowAndroidColorSelectorFollowBtnText = AppCompatResources.getColorStateList(tvFollow.getContext(), R.color.selector_follow_btn_text);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemFollowStatusFollow) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                tvFollowAndroidxDatabindingViewDataBindingSafeUnboxItemFollowStatus1TvFollowAndroidStringAleary_followTvFollowAndroidStringAdd_follow = itemFollowStatusFollow ? tvFollow.getResources().getString(R.string.aleary_follow) : tvFollow.getResources().getString(R.string.add_follow);

                tvFollowAndroidxAppcompatContentResResourcesGetDrawableTvFollowContextItemFollowStatus1BorderdpCb4b8beDrawableSelectorFollowBtnBg = AppCompatResources.getDrawable(tvFollow.getContext(), itemFollowStatusFollow ? R.drawable.border_6dp_gray_b4b8be : R.drawable.selector_follow_btn_bg);


            // read (itemUserNameNoNickName) ? (ivHead.getResources().getString(R.string.no_nick_name)) : (itemUserName)
            itemUserNameNoNickNameTvUserNameAndroidStringNo_nick_name = ((itemUserNameNoNickName) ? (ivHead.getResources().getString(R.string.no_nick_name)) : (itemUserName));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A null userName is replaced with the no_nick_name string, read through ivHead's
            // resources, and that fallback goes to the avatar adapter along with the avatar value.
            // tv_user_name itself is never written in this method.
            com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt.loadFilletAvatar(this.ivHead, itemAvatar, 36f, 36f, 12f, itemUserNameNoNickNameTvUserNameAndroidStringNo_nick_name, 8);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // rebinding the same item does not reset the signature view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemPersonalSignature);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvFollow, tvFollowAndroidxAppcompatContentResResourcesGetDrawableTvFollowContextItemFollowStatus1BorderdpCb4b8beDrawableSelectorFollowBtnBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollow, tvFollowAndroidxDatabindingViewDataBindingSafeUnboxItemFollowStatus1TvFollowAndroidStringAleary_followTvFollowAndroidStringAdd_follow);
            // The colour, text and background all come from the same followStatus test, so the
            // three button properties switch together.
            this.tvFollow.setTextColor(tvFollowAndroidColorColor_959BA6TvFollowAndroidColorSelectorFollowBtnText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
