/*
 * Concrete binding for item_video_more. The constructor maps four slots, clears their tags and
 * marks all views dirty. setVideo and whole-object changes on the registered Video set dirty bits
 * and request a rebind. executeBindings then loads the cover from the video's image URL through
 * ImageLoaderManager and sets the like count and title on two text views. Bit 0x1 marks a video
 * change and 0x2 a full invalidation.
 */
package com.obrenex.slvideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obrenex.slvideo.BR;

public class ItemVideoMoreBindingImpl extends ItemVideoMoreBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; all four slots come from the layout's binding markers.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ItemVideoMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 root, 1 cover image, 2 like-count text, 3 title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemVideoMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, which holds the Video.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes all views even without a video.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-invalidation bit, which the 0x3 mask still
                // catches.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.video is accepted; other ids return false and change nothing.
        if (BR.video == variableId) {
            setVideo((com.obrenex.slvideo.model.Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable com.obrenex.slvideo.model.Video Video) {
        // Registers the new Video in slot 0, replacing the old one, so its callbacks reach
        // onFieldChange.
        updateRegistration(0, Video);
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((com.obrenex.slvideo.model.Video) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideo(com.obrenex.slvideo.model.Video Video, int fieldId) {
        // Only whole-object changes mark the video dirty; single-property notifications are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a concurrent change set a new bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoLikeCount = null;
        com.obrenex.slvideo.model.Video video = mVideo;
        java.lang.String videoImageUrl = null;
        java.lang.String videoTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null video, the URL, like count and title stay null and are passed on as
                // null.
                if (video != null) {
                    // read video.likeCount
                    videoLikeCount = video.likeCount;
                    // read video.title
                    videoTitle = video.title;
                    // read video.imageUrl
                    videoImageUrl = video.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover uses getImageUrl(), while the texts read the likeCount and title fields
            // directly.
            com.obrenex.slbase.imageloader.ImageLoaderManager.setImageUrl(this.ivCover, videoImageUrl, false, false, 0);
            TextViewBindingAdapter.setText(this.mboundView2, videoLikeCount);
            TextViewBindingAdapter.setText(this.mboundView3, videoTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): null
    flag mapping end*/
}
