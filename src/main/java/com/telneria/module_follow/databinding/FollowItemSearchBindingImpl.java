/*
 * Fills one search-result row from a FollowSearchPageDataModel: the avatar, name and signature, a
 * follower-count line, and the follow button's text, colour and background. setItem raises flag 0
 * and schedules a rebind. executeBindings snapshots and clears the flags, reads each model value
 * once, and substitutes string resources for a null name or count. It picks the button resources
 * by whether followStatus equals 1, then writes every view in one block.
 */
package com.telneria.module_follow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.module_follow.BR;
import com.telneria.module_follow.R;

public class FollowItemSearchBindingImpl extends FollowItemSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two views that take no expressions are listed by id. The five bound views
        // occupy slots 1 through 5 and are located through their binding tags.
        sViewsWithIds.put(R.id.follow_item_bottom_line, 6);
        sViewsWithIds.put(R.id.tv_bottom_refresh, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FollowItemSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, the five bound views at 1 to 5, and the two id-only views at 6
        // and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FollowItemSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. For example, tvAttention is slot 5 and
        // tvName is slot 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (com.telneria.common.view.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags on the bound views are cleared once all of them have been captured from the
        // array.
        this.imAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAttention.setTag(null);
        this.tvFollowCount.setTag(null);
        this.tvName.setTag(null);
        this.tvSignature.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone passes every 0x3 test below, so a full rebind recomputes every view
                // even with no item set.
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
            setItem((com.telneria.module_follow.model.FollowSearchPageDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telneria.module_follow.model.FollowSearchPageDataModel Item) {
        // Flag 0 is raised under the lock shared with executeBindings, so the change is picked up
        // by either the current pass or the next one.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.item hear of the change first, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Later setItem calls raise new flags in mDirtyFlags, not in this local copy, so they
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFollowerCount = null;
        java.lang.String itemPersonalSignature = null;
        java.lang.String itemAvatar = null;
        java.lang.String itemUserName = null;
        int itemFollowStatus = 0;
        boolean itemUserNameJavaLangStringNull = false;
        boolean itemFollowerCountJavaLangStringNull = false;
        boolean itemFollowStatusInt1 = false;
        android.content.res.ColorStateList tvAttentionTextColor = null;
        android.graphics.drawable.Drawable tvAttentionBackground = null;
        java.lang.String tvAttentionText = null;
        java.lang.String itemUserNameOrNoNickName = null;
        java.lang.String tvFollowCountText = null;
        // With a null item the defaults carry through. The name and count read as null, so the
        // no_nick_name and zero strings are substituted. Status 0 selects the unfollowed
        // resources.
        com.telneria.module_follow.model.FollowSearchPageDataModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.userName
                    itemUserName = item.getUserName();
                    // read item.followerCount
                    itemFollowerCount = item.getFollowerCount();
                    // read item.followStatus
                    itemFollowStatus = item.getFollowStatus();
                    // read item.personalSignature
                    itemPersonalSignature = item.getPersonalSignature();
                }

                // read item.userName == null
                itemUserNameJavaLangStringNull = (itemUserName) == (null);
                // read item.followerCount == null
                itemFollowerCountJavaLangStringNull = (itemFollowerCount) == (null);
                // read item.followStatus == 1
                itemFollowStatusInt1 = (itemFollowStatus) == (1);
                // These ORs affect only the local copy. They record which side of each test was
                // taken: 0x800 or 0x400 for the name, 0x80 or 0x40 for the count.
                if((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= itemUserNameJavaLangStringNull ? 0x800L : 0x400L;
                }
                if((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= itemFollowerCountJavaLangStringNull ? 0x80L : 0x40L;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // Only a followStatus of exactly 1 takes this branch; 0, 2 or any other value
                    // falls through to else. 0x8, 0x20 and 0x200 mark the followed side, and 0x4,
                    // 0x10 and 0x100 mark the other side.
                    if(itemFollowStatusInt1) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // followed users get the gray style, others the follow button style
                tvAttentionTextColor = androidx.appcompat.content.res.AppCompatResources.getColorStateList(tvAttention.getContext(), itemFollowStatusInt1 ? R.color.color_959BA6 : R.color.selector_follow_btn_text);
                // Chooses the background with the same followStatus == 1 test as the text colour,
                // so colour, background and text always switch together.
                tvAttentionBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvAttention.getContext(), itemFollowStatusInt1 ? R.drawable.border_6dp_gray_b4b8be : R.drawable.selector_follow_btn_bg);
                // The label string resource is chosen by the same status test.
                tvAttentionText = tvAttention.getResources().getString(itemFollowStatusInt1 ? R.string.follow_yes_item : R.string.follow_no_item);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // For example, a count of "12" becomes "12" followed by the search_item string,
                // while a null count becomes the zero string followed by search_item.
                java.lang.String itemFollowerCountOrZero = itemFollowerCountJavaLangStringNull ? tvFollowCount.getResources().getString(R.string.zero) : itemFollowerCount;
                // The nickname fallback goes only to the avatar loader. tvName below still
                // receives the raw name, which may be null.
                itemUserNameOrNoNickName = itemUserNameJavaLangStringNull ? imAvatar.getResources().getString(R.string.no_nick_name) : itemUserName;
                tvFollowCountText = itemFollowerCountOrZero + tvFollowCount.getResources().getString(R.string.search_item);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the avatar string and the name, or its fallback, along with fixed numeric
            // arguments to the common loadFilletAvatar adapter.
            com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt.loadFilletAvatar(this.imAvatar, itemAvatar, 50.0f, 50.0f, 13.0f, itemUserNameOrNoNickName, 6);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvAttention, tvAttentionBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttention, tvAttentionText);
            // The colour is set directly on the view. It was assigned in the earlier block under
            // the same 0x3 test, so this write never sees the unassigned default.
            this.tvAttention.setTextColor(tvAttentionTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowCount, tvFollowCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignature, itemPersonalSignature);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
