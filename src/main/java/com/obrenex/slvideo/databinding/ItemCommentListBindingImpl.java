/*
 * Implements the comment row binding by recording which variables changed in a bitmask and
 * refreshing only the views that depend on them. setComment and setPresenter each set a bit and
 * request a rebind. executeBindings swaps the mask to zero under the lock, copies Comment fields
 * into ivHeader, tvLikeCount, tvMsg, tvPublishTime and tvTitle, and wires two click listeners that
 * forward to the presenter. A full invalidation, requested by the constructor, makes the first
 * pass fill every view and wire both listeners.
 */
package com.obrenex.slvideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obrenex.slvideo.BR;

public class ItemCommentListBindingImpl extends ItemCommentListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No view is located by id alone; all seven slots are views the constructor reads
        // directly.
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView4;
    /**
     * Listener adapters reused across rebinds: the first forwards like clicks and the second
     * forwards feedback clicks; each is created on the first rebind that has a non-null presenter.
     */
    public OnClickListenerImpl mPresenterOnClickLikeAndroV;
    public OnClickListenerImpl1 mPresenterPopFeedBackAndroVi;
    // dirty bits: 0x1 presenter, 0x2 comment, 0x4 everything
    public long mDirtyFlags = -1L;

    public ItemCommentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 ivHeader, 2 tvTitle, 3 tvLikeCount, 4 mboundView4, 5 tvMsg, 6
        // tvPublishTime.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemCommentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Resets the tags that mapBindings used to find each bound view.
        this.ivHeader.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvLikeCount.setTag(null);
        this.tvMsg.setTag(null);
        this.tvPublishTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both masks used in executeBindings, 0x5 and 0x6, so a full
                // pass refreshes both the content and the listeners.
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
        // Returns false for ids this row does not declare; the casts throw if a value of another
        // type is passed for a known id.
        if (BR.presenter == variableId) {
            setPresenter((com.obrenex.slvideo.view.CommentDialog.CommentAdapter.Presenter) variable);
        }
        else if (BR.comment == variableId) {
            setComment((com.obrenex.slvideo.model.Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.obrenex.slvideo.view.CommentDialog.CommentAdapter.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setComment(@Nullable com.obrenex.slvideo.model.Comment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: neither variable is registered for observation, so changes inside a
        // Comment reach the views only through another setComment call.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask together under the lock keeps the bit of a concurrent
            // setter for its own later pass.
            mDirtyFlags = 0;
        }
        com.obrenex.slvideo.view.CommentDialog.CommentAdapter.Presenter presenter = mPresenter;
        java.lang.String commentUserImg = null;
        com.obrenex.slvideo.model.Comment comment = mComment;
        android.view.View.OnClickListener presenterOnClickLikeAndroV = null;
        java.lang.String commentPublishTime = null;
        java.lang.String commentLikeCount = null;

        boolean commentPraseStatus = false;
        java.lang.String javaLangStringMsg = null;
        android.view.View.OnClickListener presenterPopFeedBackAndroVi = null;
        java.lang.String commentNickName = null;

        // Mask 0x5 means presenter changed or a full rebind is pending; a null presenter leaves
        // both listener locals null, which clears the clicks below.
        if ((dirtyFlags & 0x5L) != 0) {
            if (presenter != null) {
                // read presenter::onClickLike
                presenterOnClickLikeAndroV = (mPresenterOnClickLikeAndroV == null) ? (mPresenterOnClickLikeAndroV = new OnClickListenerImpl()) : mPresenterOnClickLikeAndroV;
                mPresenterOnClickLikeAndroV.setValue(presenter);
            }
            if (presenter != null) {
                // read presenter::popFeedBack
                presenterPopFeedBackAndroVi = (mPresenterPopFeedBackAndroVi == null) ? (mPresenterPopFeedBackAndroVi = new OnClickListenerImpl1()) : mPresenterPopFeedBackAndroVi;
                mPresenterPopFeedBackAndroVi.setValue(presenter);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // A null comment leaves every local at null or false, so the row's texts and image
                // URL become null and tvLikeCount is unselected.
                if (comment != null) {
                    // read comment.msg
                    javaLangStringMsg = comment.msg;
                    // read comment.praseStatus
                    commentPraseStatus = comment.praseStatus;
                    // read comment.nickName
                    commentNickName = comment.nickName;
                    // read comment.likeCount
                    commentLikeCount = comment.likeCount;
                    // read comment.publishTime
                    commentPublishTime = comment.publishTime;
                    // read comment.userImg
                    commentUserImg = comment.userImg;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All five Comment-driven views are pushed together, because one dirty bit covers the
            // whole Comment.
            com.obrenex.slbase.imageloader.ImageLoaderManager.setImageUrl(this.ivHeader, commentUserImg, true, false, 0);
            // The selected state of tvLikeCount mirrors comment.praseStatus.
            this.tvLikeCount.setSelected(commentPraseStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeCount, commentLikeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, javaLangStringMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublishTime, commentPublishTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, commentNickName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // mboundView4 forwards clicks to popFeedBack and tvLikeCount to onClickLike, each
            // passing the clicked view.
            this.mboundView4.setOnClickListener(presenterPopFeedBackAndroVi);
            this.tvLikeCount.setOnClickListener(presenterOnClickLikeAndroV);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.obrenex.slvideo.view.CommentDialog.CommentAdapter.Presenter value;
        public OnClickListenerImpl setValue(com.obrenex.slvideo.view.CommentDialog.CommentAdapter.Presenter value) {
            this.value = value;
            // Returns null when given null; executeBindings calls this only with a non-null
            // presenter and ignores the return value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0){
            // Forwards the clicked view to the stored presenter.
            this.value.onClickLike(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.obrenex.slvideo.view.CommentDialog.CommentAdapter.Presenter value;
        public OnClickListenerImpl1 setValue(com.obrenex.slvideo.view.CommentDialog.CommentAdapter.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0){
            this.value.popFeedBack(arg0);
        }
    }
}
