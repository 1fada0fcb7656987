/*
 * Fills a recommended-user row from a ModuleInfo: the avatar, user name and personal signature,
 * plus a follow button. The button's text, text color and background all switch on whether
 * followStatus equals 0. setItem sets a dirty bit and requests a rebind. executeBindings then
 * takes and clears the flags under the lock and, when the item or invalidate bit is set, resolves
 * the three status-dependent resources from tvFollow's context and writes all the views together.
 */
package com.telneria.module_card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_card.BR;
import com.telneria.module_card.R;

public class FollowItemCardChildRecommendBindingImpl extends FollowItemCardChildRecommendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id. All five slots (the root LinearLayout at 0, ivHead 1, user name
        // 2, signature 3 and tvFollow 4) are found through binding tags, which the constructor
        // then clears.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FollowItemCardChildRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FollowItemCardChildRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telneria.common.view.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.ivHead.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvFollow.setTag(null);
        setRootTag(root);
        // Sets only bit 0x2, so the first pass fills the row even with no item and shows the
        // followStatus 0 look.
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
            // Only BR.item is handled. Other ids return false, and an object of the wrong type
            // fails in the cast.
            setItem((com.telneria.module_card.model.ModuleInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This call sets bit 0x1, notifies listeners for BR.item and schedules a pass; the views
     * change only when that executeBindings runs.
     */
    public void setItem(@Nullable com.telneria.module_card.model.ModuleInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and this never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one lock lets a concurrent setItem set a new bit
            // for a later pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telneria.module_card.model.ModuleInfo item = mItem;
        java.lang.String modelAvatar = null;
        android.graphics.drawable.Drawable cardFollowTvBg = null;
        java.lang.String modelPersonalSignature = null;
        int followTvTextColorColorFollowTvTextValB4B8beColorB4B8beColorWhite = 0;
        boolean followTvTextModelFollowStatus0 = false;
        java.lang.Integer modelFollowStatus = null;
        java.lang.String modelUserName = null;
        java.lang.String followTvTextModelFollowStatus0FollowTvTextResourcesGetStringModelFollowStatus0AddFollowFollowTvTextResourcesGetStringModelFollowStatus0AlearyFollow = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four values null. safeUnbox below then turns a null
                // followStatus into 0, so a missing item or status is treated the same as status
                // 0.
                if (item != null) {
                    // read item.avatar
                    modelAvatar = item.getAvatar();
                    // read item.userName
                    modelUserName = item.getUserName();
                    // read item.followStatus
                    modelFollowStatus = item.getFollowStatus();
                    // read item.personalSignature
                    modelPersonalSignature = item.getPersonalSignature();
                }


                // read ((item.followStatus) == (0))
                followTvTextModelFollowStatus0 = (androidx.databinding.ViewDataBinding.safeUnbox(modelFollowStatus)) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(followTvTextModelFollowStatus0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // read (tvFollow.resources.getString((item.followStatus) == (0) ? @string/add_follow : @string/aleary_follow))
                followTvTextModelFollowStatus0FollowTvTextResourcesGetStringModelFollowStatus0AddFollowFollowTvTextResourcesGetStringModelFollowStatus0AlearyFollow = tvFollow.getResources().getString(followTvTextModelFollowStatus0 ? R.string.add_follow : R.string.aleary_follow);
                // read ((item.followStatus) == (0)) ? @color/white : @color/color_B4B8BE
                followTvTextColorColorFollowTvTextValB4B8beColorB4B8beColorWhite = ((followTvTextModelFollowStatus0) ? (getColorFromResource(tvFollow, R.color.white)) : (getColorFromResource(tvFollow, R.color.color_B4B8BE)));

                // read (((item.followStatus) == (0)) ? @drawable/shape_6dp_blue : @drawable/border_6dp_gray_b4b8be)
                cardFollowTvBg = ((followTvTextModelFollowStatus0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvFollow.getContext(), R.drawable.shape_6dp_blue)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvFollow.getContext(), R.drawable.border_6dp_gray_b4b8be)));
        }
        // For example, followStatus 0, a null status or a missing item gives the add_follow text,
        // white text and the shape_6dp_blue background. Any other value, such as 1, gives
        // aleary_follow, color_B4B8BE and border_6dp_gray_b4b8be. Text, color and background are
        // written in the same block, so they always come from the same branch.
        if ((dirtyFlags & 0x3L) != 0) {

            // setImageUri receives the avatar string, which may be null, and null as its third
            // argument.
            com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt.setImageUri(this.ivHead, modelAvatar, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelPersonalSignature);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvFollow, cardFollowTvBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollow, followTvTextModelFollowStatus0FollowTvTextResourcesGetStringModelFollowStatus0AddFollowFollowTvTextResourcesGetStringModelFollowStatus0AlearyFollow);
            // setTextColor needs a resolved color int, which getColorFromResource produced from
            // tvFollow's context above.
            this.tvFollow.setTextColor(followTvTextColorColorFollowTvTextValB4B8beColorB4B8beColorWhite);
        }
    }
    /**
     * All bits start set; invalidateAll in the constructor reduces them to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flags 2-7 (0x4L-0x80L): branches taken for item.followStatus == 0
    flag mapping end*/
}
