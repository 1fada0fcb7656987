/*
 * Binds one video page. The title, counts, like state and shop-info visibility come from video.
 * Like clicks and touches on the root go to presenter, and comment and share clicks go to
 * presenter together with the current video. Bits in mDirtyFlags decide which part of
 * executeBindings runs. The video object is also observed, so a whole-object change notification
 * from it marks the video dirty without setVideo being called. The like and touch listeners are
 * rebuilt when presenter changes, while the comment and share listeners are attached once and look
 * up presenter and video at click time.
 */
package com.obrenex.slvideo.databinding;

import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrenex.slvideo.BR;
import com.obrenex.slvideo.R;
import com.obrenex.slvideo.model.Video;
import com.obrenex.slvideo.ui.list.VideoAdapter;

/**
 * Implementing the callback listener lets the two click callbacks call back into
 * _internalCallbackOnClick with their source id.
 */
public class ItemVideoDetailBindingImpl extends ItemVideoDetailBinding implements com.obrenex.slvideo.generated.callback.OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with no binding expressions are found by id. The values 7, 8 and 9 are the slots
    // mapBindings fills for them, after the tagged slots 0 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.player_view, 7);
    sViewsWithIds.put(R.id.tv_switcher, 8);
    sViewsWithIds.put(R.id.fl_control_parent, 9);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @Nullable
  public OnClickListenerImpl mPresenterOnClickListener;
  /**
   * The click and touch adapters are created once and reused; a presenter change only points their
   * value at the new presenter.
   */
  @Nullable
  public OnTouchListenerImpl mPresenterOnTouchListener;
  // listeners
  @NonNull
  public final android.view.View.OnClickListener mCallback2;
  /**
   * mCallback1 serves the comment view and mCallback2 the share view; the ids 1 and 2 they carry
   * select the branch in _internalCallbackOnClick.
   */
  @NonNull
  public final android.view.View.OnClickListener mCallback1;

  public ItemVideoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: seven tagged views at 0 to 6 and three views found by id at 7 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public ItemVideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count of 1 reserves the single observer slot that setVideo fills at id 0.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (com.obrenex.slvideo.view.FullScreenPlayerView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (com.obrenex.slvideo.view.ViewSwitcher) bindings[8]
        , (com.obrenex.slvideo.view.ViewSwitcher) bindings[6]
        );
    // Only tagged views have their tags cleared; playerView, tvSwitcher and flControlParent were
    // found by id and keep theirs.
    this.ivLike.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvComment.setTag(null);
    this.tvLike.setTag(null);
    this.tvMsgTitle.setTag(null);
    this.tvShare.setTag(null);
    this.vsShopInfo.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new com.obrenex.slvideo.generated.callback.OnClickListener(this, 2);
    // Both callbacks are built before invalidateAll, so the first pass, which has bit 0x4 set,
    // attaches non-null listeners to the comment and share views.
    mCallback1 = new com.obrenex.slvideo.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x4 selects every branch of executeBindings, because 0x4 is part of the 0x6
        // and 0x5 masks and is the 0x4 test itself.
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
    // Any other id returns false, so a caller can tell the value was not taken.
    if (BR.presenter == variableId) {
      setPresenter((com.obrenex.slvideo.ui.list.VideoAdapter.Presenter) variable);
    }
    else if (BR.video == variableId) {
      setVideo((com.obrenex.slvideo.model.Video) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable VideoAdapter.Presenter Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
        // Bit 0x2 makes only the 0x6 branch run for a presenter change, so the like and touch
        // listeners are rebuilt but the texts are not recomputed.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }
  @Override
  public void setVideo(@Nullable Video Video) {
    // Registers the new video in observer slot 0 in place of whatever was there before, so
    // onFieldChange hears only from the current video.
    updateRegistration(0, Video);
    this.video = Video;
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
        // Slot 0 is the only registered slot; notifications for any other slot return false.
        return onVideoChanged((com.obrenex.slvideo.model.Video) object, fieldId);
    }
    return false;
  }
  private boolean onVideoChanged(Video Video, int fieldId) {
    switch (fieldId) {
      // Only a notification for all properties marks the video dirty and returns true. A
      // notification for a single field returns false, so the views are not refreshed for it.
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.obrenex.slvideo.ui.list.VideoAdapter.Presenter presenter = this.presenter;
    com.obrenex.slvideo.model.Video video = this.video;
    OnClickListenerImpl presenterOnLikeClick = null;
    OnTouchListenerImpl presenterOnVideoTouch = null;
    int videoShopInfosJavaUtilCollectionsEMPTY_LISTSizeInt0Int4 = 0;
    java.lang.String videoTitle = null;
    java.lang.String videoLikeCount = null;
    java.lang.String videoLinkCount = null;
    java.lang.String videoCommentCount = null;
    boolean videoIsLike = false;
    java.util.List<com.obrenex.slvideo.model.Video.ShopInfo> videoShopInfos = null;
    boolean videoShopInfosSizeInt0 = false;

    // 0x6 covers the presenter bit and the rebind-everything bit. With a null presenter both
    // listener locals stay null, which removes the like click and root touch listeners below.
    if ((dirtyFlags & 0x6L) != 0) {

        if (presenter != null) {
          // read presenter::onLikeClick
          if (mPresenterOnClickListener == null) {
            mPresenterOnClickListener = new OnClickListenerImpl();
          }
          // setValue returns null for a null presenter and the shared adapter otherwise.
          presenterOnLikeClick = mPresenterOnClickListener.setValue(presenter);
          // read presenter::onVideoTouch
          if (mPresenterOnTouchListener == null) {
            mPresenterOnTouchListener = new OnTouchListenerImpl();
          }
          presenterOnVideoTouch = mPresenterOnTouchListener.setValue(presenter);
        }
    }
    // 0x5 covers the video bit and the rebind-everything bit. A null video leaves the title and
    // counts null, isLike false and the shop list null.
    if ((dirtyFlags & 0x5L) != 0) {

        // A null shop list counts as size 0, so vsShopInfo becomes INVISIBLE. A list of two shops
        // has size 2, not 0, so it becomes VISIBLE.
        if (video != null) {
          // read video.isLike
          videoIsLike = video.getIsLike();
          // read video.shopInfos
          videoShopInfos = video.getShopInfos();
          // read video.title
          videoTitle = video.title;
          // read video.likeCount
          videoLikeCount = video.likeCount;
          // read video.linkCount
          videoLinkCount = video.linkCount;
          // read video.commentCount
          videoCommentCount = video.getCommentCount();
        }

        // read video.shopInfos.size() == 0
        videoShopInfosSizeInt0 = ((videoShopInfos != null) ? videoShopInfos.size() : 0) == 0;
        if ((dirtyFlags & 0x5L) != 0) {
          if (videoShopInfosSizeInt0) {
            dirtyFlags |= 0x10L;
          }
          else {
            dirtyFlags |= 0x8L;
          }
        }

        // the shop info switcher is hidden when there are no shops
        videoShopInfosJavaUtilCollectionsEMPTY_LISTSizeInt0Int4 = videoShopInfosSizeInt0 ? View.INVISIBLE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Setting a null listener removes the earlier one, so a binding reused with a null presenter
      // stops forwarding likes and touches.
      this.ivLike.setOnClickListener(presenterOnLikeClick);
      this.mboundView0.setOnTouchListener(presenterOnVideoTouch);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // ivLike is selected exactly when isLike is true, so the view's selected state mirrors the
      // like flag.
      this.ivLike.setSelected(videoIsLike);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, videoCommentCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLike, videoLikeCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgTitle, videoTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShare, videoLinkCount);
      this.vsShopInfo.setVisibility(videoShopInfosJavaUtilCollectionsEMPTY_LISTSizeInt0Int4);
    }
    // Runs only on a rebind-everything pass, such as the first pass after construction or a pass
    // after invalidateAll. The callbacks are fixed objects that read presenter and video at click
    // time, so they need no reattaching when either changes.
    if ((dirtyFlags & 0x4L) != 0) {

      this.tvComment.setOnClickListener(mCallback1);
      this.tvShare.setOnClickListener(mCallback2);
    }
  }
  /**
   * sourceId 1 comes from tvComment and 2 from tvShare. Each branch reads presenter and video at
   * click time, so it uses the latest values even before a rebind has run. A null presenter makes
   * the click do nothing, while a null video is passed on as is.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // presenter
        com.obrenex.slvideo.ui.list.VideoAdapter.Presenter presenter = this.presenter;
        // video
        com.obrenex.slvideo.model.Video video = this.video;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




          presenter.onCommentClick(video);
        }
        break;
      }
      case 2: {
        // presenter
        com.obrenex.slvideo.ui.list.VideoAdapter.Presenter presenter = this.presenter;
        // video
        com.obrenex.slvideo.model.Video video = this.video;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




          presenter.onShareClick(video);
        }
        break;
      }
    }
  }
  // dirty flags: 0x1L video, 0x2L presenter, 0x4L rebind everything, 0x8L/0x10L shop info visibility branch
  public long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * Touch adapter that returns the presenter's result. Under the Android touch contract, a true
   * result consumes the touch on the root view.
   */
  public static class OnTouchListenerImpl implements View.OnTouchListener {
    public VideoAdapter.Presenter value;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
      return value.onVideoTouch(view, event);
    }

    public OnTouchListenerImpl setValue(VideoAdapter.Presenter value) {
      this.value = value;
      // Returning null for a null presenter means the view is given no listener at all, rather
      // than one holding a null presenter.
      return value == null ? null : this;
    }
  }

  /**
   * Click adapter that forwards like clicks, with the clicked view, to the presenter; the same
   * instance is reused when the presenter changes.
   */
  public static class OnClickListenerImpl implements View.OnClickListener {
    public VideoAdapter.Presenter value;

    @Override
    public void onClick(View view) {
      value.onLikeClick(view);
    }

    public OnClickListenerImpl setValue(VideoAdapter.Presenter value) {
      this.value = value;
      return value == null ? null : this;
    }
  }
}
