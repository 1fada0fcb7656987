/*
 * Concrete binding for item_video_list: the constructor maps the inflated view tree into seven
 * slots, clears their tags and marks everything dirty. setVideo, or a whole-object change on the
 * registered Video, sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * the bits under the lock and copies the title and counts into the text views. Bit 0x1 means the
 * video changed and 0x2 means a full invalidation.
 */
package com.obrenex.slvideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obrenex.slvideo.BR;
import com.obrenex.slvideo.R;

public class ItemVideoListBindingImpl extends ItemVideoListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the player view is looked up by id, into slot 6; slots 0 to 5 are the root and the
        // text views reached through their binding markers.
        sViewsWithIds.put(R.id.player_view, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-element array indexed by slot, which the other constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 6 player, 4 comment count, 5 like count, 2 play count, 3 share count, 1
        // title. The 1 is the single observable slot, used for the Video.
        super(bindingComponent, root, 1
            , (com.obrenex.slvideo.view.ListPlayerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings relied on before setRootTag attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        this.tvCommonCount.setTag(null);
        this.tvLikeCount.setTag(null);
        this.tvPlayCount.setTag(null);
        this.tvShareCount.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to write every view even if setVideo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-invalidation bit instead of OR-ing, which the
                // 0x3 mask in executeBindings still catches.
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
        // Only BR.video is accepted; any other id leaves the state untouched and returns false.
        if (BR.video == variableId) {
            setVideo((com.obrenex.slvideo.model.Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable com.obrenex.slvideo.model.Video Video) {
        // Registers the new Video in slot 0, replacing the previous one, so its change callbacks
        // arrive in onFieldChange.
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
                // Slot 0 is the only registered observable, so any other slot id returns false.
                return onChangeVideo((com.obrenex.slvideo.model.Video) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideo(com.obrenex.slvideo.model.Video Video, int fieldId) {
        // Only a whole-object change (BR._all) marks the video dirty; notifications for single
        // properties return false and do not refresh the texts.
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
            // Snapshot and reset happen inside the lock, so a change arriving during binding sets
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoLikeCount = null;
        java.lang.String tvPlayCountAndroidTextVideoPlayCount = null;
        java.lang.String videoCommentCount = null;
        java.lang.String videoTitle = null;
        java.lang.String videoLinkCount = null;
        java.lang.String videoPlayCount = null;
        com.obrenex.slvideo.model.Video video = mVideo;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null video, the fields read here stay null and the corresponding views
                // are cleared.
                if (video != null) {
                    // read video.likeCount
                    videoLikeCount = video.likeCount;
                    // read video.title
                    videoTitle = video.title;
                    // read video.linkCount
                    videoLinkCount = video.linkCount;
                    // read video.playCount
                    videoPlayCount = video.playCount;
                    // read video.getCommentCount()
                    videoCommentCount = video.getCommentCount();
                }


                // read video.playCount + "观看"
                tvPlayCountAndroidTextVideoPlayCount = (videoPlayCount) + ("观看");
        }
        // All five views are written together when either bit is set. tvShareCount shows
        // linkCount, and tvPlayCount shows playCount followed by a fixed suffix.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvCommonCount, videoCommentCount);
            TextViewBindingAdapter.setText(this.tvLikeCount, videoLikeCount);
            TextViewBindingAdapter.setText(this.tvPlayCount, tvPlayCountAndroidTextVideoPlayCount);
            TextViewBindingAdapter.setText(this.tvShareCount, videoLinkCount);
            TextViewBindingAdapter.setText(this.tvTitle, videoTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): null
    flag mapping end*/
}
