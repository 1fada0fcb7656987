/*
 * A list-item video view that shows a cover, an optional blurred background, a play icon and a
 * buffering indicator, and borrows a player shared per category from PagePlayerManager. bindData
 * stores the URLs and video size and lays out the overlays through setSize. onActive moves the
 * shared PlayerView and control view into this view, first deactivating their previous owner, then
 * prepares the video or reuses it and starts playback. inActive pauses the player and restores the
 * overlays, and ExoPlayer state events drive the overlays in between. Every method that reaches
 * the shared player looks it up by category, so setCategory or bindData must run first.
 */
package com.obrenex.slvideo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slutils.LogUtils;
import com.obrenex.slutils.PixUtils;
import com.obrenex.slutils.ToastUtils;
import com.obrenex.slvideo.R;
import com.obrenex.slvideo.VideoEnv;
import com.obrenex.slvideo.exoplayer.CustPlayerControlView;
import com.obrenex.slvideo.exoplayer.IPlayTarget;
import com.obrenex.slvideo.exoplayer.PagePlayerManager;
import com.obrenex.slvideo.exoplayer.PreloadVideoManager;
import com.obrenex.slvideo.exoplayer.SinglePagePlayer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Implements IPlayTarget for activation, and receives control-view visibility changes and
 * ExoPlayer events only between onActive, which registers both listeners, and inActive, which
 * removes them.
 */
public class ListPlayerView extends FrameLayout implements IPlayTarget, CustPlayerControlView.VisibilityListener,
        Player.EventListener {

    public final static int REPEAT_MODE_ALL = Player.REPEAT_MODE_ALL;//列表循环
    public final static int REPEAT_MODE_ONE = Player.REPEAT_MODE_ONE;//单曲循环
    public final static int REPEAT_MODE_OFF = Player.REPEAT_MODE_OFF;//不循环，播放一次

    /**
     * Chooses the control view width in onActive: FULL uses MATCH_PARENT, FIT copies the cover's
     * width.
     */
    public final static int PROGRESS_BAR_FULL = 0;
    public final static int PROGRESS_BAR_FIT = 1;
    /**
     * Drawables swapped on playIv by playback state: the play icon while stopped, the pause icon
     * while playing.
     */
    public int playResId = R.drawable.ic_single_player_play;
    public int pauseResId = R.drawable.ic_single_player_pause;

    public OnPlayerStateChangedListener playerStateListener;
    public OnControlVisibleChangedListener visibleChangeListener;

    /**
     * Kept so that onActive can reapply it to the shared player when the control view moves here,
     * because another view may have set a different layout on the same player.
     */
    public int controllerLayoutId;//ExoPlayer自定义布局id
    public ViewGroup controlViewParent;//ExoPlayer外层容器
    public boolean muted;//静音
    public int progressBarStyle = PROGRESS_BAR_FULL;
    /**
     * One-shot seek target, consumed and reset to 0 by onActive or reStart; 0 means no seek.
     */
    public long seekPosition;//视频跳转到指定位置
    public String videoUrl;
    public String coverUrl;
    public String category;
    /**
     * Video dimensions from bindData; a width below the height counts as portrait for the blurred
     * background.
     */
    public int width, height;
    public boolean showCoverWhenPause;//暂停的时候显示封面
    public boolean showCoverWhenDetached = true;//detached的时候显示封面
    public boolean showCoverWhenComplete;
    public boolean autoSeekToStartWhenComplete;
    public boolean showPlayIconWhenComplete;
    public boolean hidePlayIconWhenStart; //开始播放的时候隐藏播放标志 默认显示
    public boolean showPlayIconWhenActive;//true时，active时显示播放按钮
    /**
     * When false, onActive skips prepare if the shared player's mPlayUrl already equals videoUrl.
     */
    public boolean forceRePlaySameVideo;//相同视频是否强制重新开始播放
    public int gravity = Gravity.CENTER;
    public int leftMargin = 0;
    /**
     * Applied to the ExoPlayer only when onActive or reStart prepares a new source.
     */
    public int repeatMode = REPEAT_MODE_ONE;
    /**
     * When true, onActive reapplies the mute value last stored by setMute to the shared player.
     */
    public boolean recoveryLastMuteState;
    public boolean showCoverWhenInit = true;
    /**
     * Reset to true by every onActive; while true, any touch on this view shows the shared control
     * view.
     */
    public boolean canShowControlViewWhenInActive = true;//在active状态下,点击播放,是否展示ExoPlayer自定义View(ControllerView)
    public boolean showPlayIconWhenInit = true;//播放初始,是否显示播放图标
    public boolean showPlayIcon;//是否显示播放图标,true显示
    /**
     * When true, setSize uses the given video pixels as they are and does not scale to screen
     * width.
     */
    public boolean fixWidthAndHeight;//是否保留设置的宽高，不做处理
    public boolean autoHideAfterTimeout = true;//ExoPlayer自定义View(ControllerView)在播放时是否自动隐藏
    /**
     * Works with pausePosition: inActive records the position only while playing, and onActive
     * seeks back to it once and clears it.
     */
    public boolean autoSeekToPausePositionWhenActive;
    public long pausePosition;

    public boolean showBlurBackground;//是否展示模糊背景图
    public int blurRadius;//模糊背景图模糊半径

    public View bufferView;
    public ImageView coverIv;
    public ImageView frameIv;
    public ImageView blurBackgroundIv;//模糊背景图
    public ImageView playIv;
    public ConstraintLayout containerLayout;
    /**
     * Cover URL from the previous bind; the placeholder is set only when the URL is empty or
     * differs from this value.
     */
    public String previousCoverUrl;

    public ListPlayerView(Context context) {
        this(context, null);
    }

    public ListPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inflated children keep their order; onActive inserts the PlayerView at child index
        // 1, which fixes its drawing order relative to them.
        LayoutInflater.from(context).inflate(R.layout.layout_list_player_view, this, true);

        bufferView = findViewById(R.id.buffer_view);
        coverIv = findViewById(R.id.cover);
        frameIv = findViewById(R.id.frame);
        blurBackgroundIv = findViewById(R.id.blur_background);
        playIv = findViewById(R.id.iv_play);
        containerLayout = findViewById(R.id.cl_container);
    }

    /**
     * Replaces whatever is in containerLayout, so it holds at most one custom view. This overload
     * is separate from the three-argument ViewGroup.addView used in onActive.
     */
    public ListPlayerView addView(View view, ConstraintLayout.LayoutParams layoutParams) {
        clearContainer();
        containerLayout.addView(view, layoutParams);
        return this;
    }

    public View getBufferView() {
        return bufferView;
    }

    public ImageView getCoverIv() {
        return coverIv;
    }

    public ImageView getFrameIv() {
        return frameIv;
    }

    /**
     * Stores the binding, loads the cover and optional blur, resets the icon and cover to their
     * init visibility, then sizes everything. Example: 720x1280 with showBlurBackground shows the
     * blur; 1280x720 hides it.
     */
    public void bindData(String category, int width, int height, String coverUrl, String videoUrl) {
        this.category = category;
        this.coverUrl = coverUrl;
        this.videoUrl = videoUrl;
        this.width = width;
        this.height = height;
        // Resets to the placeholder only for a new or empty URL, so rebinding the same cover does
        // not clear an image that is already shown.
        if (TextUtils.isEmpty(coverUrl) || !coverUrl.equals(previousCoverUrl)) {
            coverIv.setImageResource(VideoEnv.defaultHolderIcon);
        }
        ImageLoaderManager.getInstance().displayImageForView(coverIv, this.coverUrl, VideoEnv.defaultHolderIcon, VideoEnv.defaultHolderIcon);
        previousCoverUrl = coverUrl;
        playIv.setVisibility(showPlayIconWhenInit ? VISIBLE : GONE);
        coverIv.setVisibility(showCoverWhenInit ? VISIBLE : INVISIBLE);
        // Blur fills the side space only for portrait video, which setSize leaves at its raw
        // width.
        if (showBlurBackground && width < height) {
            ImageLoaderManager.getInstance().displayBlurImageForView(blurBackgroundIv, coverUrl, blurRadius);
            blurBackgroundIv.setVisibility(VISIBLE);
        } else {
            blurBackgroundIv.setVisibility(INVISIBLE);
        }
        // setSize reads gravity, leftMargin and fixWidthAndHeight, so those setters must run
        // before bindData to take effect here.
        setSize(width, height);
    }

    public ListPlayerView clearContainer() {
        containerLayout.removeAllViews();
        return this;
    }

    /**
     * Every touch event, not only a down, shows the control view while the flag is set, and the
     * event still goes on to the children.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        SinglePagePlayer player = PagePlayerManager.get(category);
        //如果页面处于INACTIVE状态，第一次点击这个View，让mPlayerControlView显示出来
        if (canShowControlViewWhenInActive && player.mPlayerControlView != null) {
            player.mPlayerControlView.show();
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Only a TextureView surface can hand back a bitmap; any other surface type gives null.
     */
    public Bitmap getCurrFrame() {
        if (category == null) throw new RuntimeException("setCategory() must be call");
        SinglePagePlayer player = PagePlayerManager.get(category);
        PlayerView playerView = player.mPlayerView;
        if (playerView.getVideoSurfaceView() instanceof TextureView) {
            return ((TextureView) playerView.getVideoSurfaceView()).getBitmap();
        }
        return null;
    }

    @Override
    public void onActive() {
        // The PlayerView, control view and ExoPlayer are one shared set per category, so attaching
        // them here detaches them from the view that owned them before.
        final SinglePagePlayer player = PagePlayerManager.get(category);
        ViewParent tmpParent;
        //原有的PlayerView是属于上一个ListPlayerView的
        //先要onInActive上一个View以释放PlayerView
        PlayerView playerView = player.mPlayerView;
        CustPlayerControlView controlView = player.mPlayerControlView;
        final SimpleExoPlayer exoPlayer = player.mExoPlayer;
        // With no PlayerView nothing can be shown, so the method returns before changing any flags
        // or mute state.
        if (playerView == null) {
            return;
        }
        canShowControlViewWhenInActive = true;
        if (recoveryLastMuteState) {
            player.setMute(muted);
        }

        player.switchPlayerView(playerView, true);
        //1.处理PlayerView
        tmpParent = playerView.getParent();
        // If the PlayerView already sits in this view, nothing moves. Otherwise its old parent
        // loses it, and the cast requires that parent to be a ListPlayerView, whose inActive
        // pauses playback and restores that item's cover and icon.
        if (tmpParent != this) {
            if (tmpParent != null) {
                ((ViewGroup) tmpParent).removeView(playerView);
                ListPlayerView view = ((ListPlayerView) tmpParent);
                view.inActive();
            }
            // Index 1 with the cover's LayoutParams gives the player the size, gravity and margins
            // that setSize gave the cover.
            addView(playerView, 1, coverIv.getLayoutParams());
        }
        //2.处理ControlView
        ViewGroup tmpControlViewParent = controlViewParent != null ? controlViewParent : this;
        if (controlView != null) {
            tmpParent = controlView.getParent();
            if (tmpParent != tmpControlViewParent) {
                if (tmpParent != null) {
                    ((ViewGroup) tmpParent).removeView(controlView);
                }
                // The custom controller layout is reapplied only when the control view actually
                // moves.
                if (controllerLayoutId != 0) {
                    player.setControllerLayoutId(controllerLayoutId);
                }
                FrameLayout.LayoutParams layoutParams;
                // Example: with PROGRESS_BAR_FIT and a cover 1040 px wide, the control view is
                // 1040 px wide and pinned to the bottom.
                if (progressBarStyle == PROGRESS_BAR_FULL) {
                    layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams = new LayoutParams(coverIv.getLayoutParams().width, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The left margin is used only for LEFT gravity, which matches how setSize offsets
                // the cover.
                if (gravity == Gravity.LEFT) {
                    layoutParams.leftMargin = leftMargin;
                }
                layoutParams.gravity = Gravity.BOTTOM | gravity;
                tmpControlViewParent.addView(controlView, layoutParams);
            }
            // Set on every activation, even when the control view did not move, because the value
            // is per item.
            controlView.setAutoHideAfterTimeout(autoHideAfterTimeout);
        }
        //3.处理ExoPlayerView
        if (TextUtils.equals(player.mPlayUrl, videoUrl) && !forceRePlaySameVideo) {
            onPlayerStateChanged(true, Player.STATE_READY);
        } else {
            // A new or forced source is prepared, and mPlayUrl is recorded so that a later
            // onActive with the same URL can skip this step.
            exoPlayer.prepare(PagePlayerManager.createMediaSource(videoUrl));
            exoPlayer.setRepeatMode(repeatMode);
            //记录当前的PlayUrl
            player.mPlayUrl = videoUrl;
        }
        if (controlView != null) {
            controlView.setVisibilityListener(this);
            controlView.show();
        }

        playIv.setVisibility(showPlayIconWhenActive ? VISIBLE : GONE);

        // The explicit seek runs first and the pause-position seek second, so when both are set
        // the pause position wins.
        if (seekPosition > 0) {
            exoPlayer.seekTo(seekPosition);
            seekPosition = 0;
        }
        if (autoSeekToPausePositionWhenActive && pausePosition > 0) {
            exoPlayer.seekTo(pausePosition);
            pausePosition = 0;
        }
        // The listener is added here and removed in inActive, so only the active item reacts to
        // the shared player's events.
        exoPlayer.addListener(this);
        exoPlayer.setPlayWhenReady(true);
    }


    /**
     * Pauses the shared player and returns this item to its idle look. Nothing happens if the
     * ExoPlayer or the control view is not built yet.
     */
    @Override
    public void inActive() {
        SinglePagePlayer player = PagePlayerManager.get(category);
        if (player.mExoPlayer == null || player.mPlayerControlView == null) {
            return;
        }
        //1.暂停播放
        if (player.mExoPlayer.isPlaying()) {
            pausePosition = player.mExoPlayer.getCurrentPosition();
        }
        // Pausing instead of stopping keeps the source prepared, which the same-URL path in
        // onActive relies on to resume.
        player.mExoPlayer.setPlayWhenReady(false);
        //2. 移除listener
        player.mPlayerControlView.setVisibilityListener(null);
        player.mExoPlayer.removeListener(this);
        // The content position only says whether this video has started; it does not separate an
        // earlier pause from the end of playback.
        boolean hasStart = player.mExoPlayer.getContentPosition() > 0 ? true : false;
        //3. 同时显示CoverView
        if (showCoverWhenPause) {
            coverIv.setVisibility(VISIBLE);
        } else {
            coverIv.setVisibility(hasStart ? GONE : VISIBLE);
        }
        //4. mBufferView也得隐藏
        bufferView.setVisibility(GONE);
        //5. 展示播放按钮
        playIv.setImageResource(playResId);
        // Whether the icon shows depends on showPlayIcon alone, while its image is always set to
        // the play drawable.
        playIv.setVisibility(showPlayIcon ? VISIBLE : GONE);
    }

    //暴露的控制接口
    public void pause() {
        boolean showCoverWhenPause = this.showCoverWhenPause;
        boolean showCoverWhenOnDetached = this.showCoverWhenDetached;
        this.showCoverWhenPause = false;
        this.showCoverWhenDetached = false;
        inActive();

        this.showCoverWhenPause = showCoverWhenPause;
        this.showCoverWhenDetached = showCoverWhenOnDetached;
    }

    /**
     * Reloads videoUrl into the shared player where it already sits. Unlike onActive it always
     * prepares, does not move views and ignores pausePosition. inActive runs first so the listener
     * is not registered twice.
     */
    public void reStart() {
        inActive();
        SinglePagePlayer player = PagePlayerManager.get(category);

        PlayerView playerView = player.mPlayerView;
        CustPlayerControlView controlView = player.mPlayerControlView;
        final SimpleExoPlayer exoPlayer = player.mExoPlayer;
        if (playerView == null) {
            return;
        }

        //处理ExoPlayerView
        exoPlayer.prepare(PagePlayerManager.createMediaSource(videoUrl));
        exoPlayer.setRepeatMode(repeatMode);
        //记录当前的PlayUrl
        player.mPlayUrl = videoUrl;
        if (controlView != null) {
            controlView.setVisibilityListener(this);
            controlView.show();
        }


        if (seekPosition > 0) {
            exoPlayer.seekTo(seekPosition);
            seekPosition = 0;
        }
        exoPlayer.addListener(this);
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void setForceRePlaySameVideo(boolean forceRePlaySameVideo) {
        this.forceRePlaySameVideo = forceRePlaySameVideo;
    }

    /**
     * A radius of 0 means the default, 20.
     */
    public ListPlayerView setShowBlurBackground(boolean showBlurBackground, int blurRadius) {
        this.showBlurBackground = showBlurBackground;
        this.blurRadius = blurRadius == 0 ? 20 : blurRadius;
        return this;
    }

    public ListPlayerView setPlayResId(int playResId) {
        this.playResId = playResId;
        return this;
    }

    public ListPlayerView setPauseResId(int pauseResId) {
        this.pauseResId = pauseResId;
        return this;
    }

    /**
     * Applies to playIv right away, and is also read later by inActive, setSize and
     * onVisibilityChange.
     */
    public ListPlayerView setShowPlayIcon(boolean showPlayIcon) {
        this.showPlayIcon = showPlayIcon;
        if (showPlayIcon) {
            playIv.setVisibility(VISIBLE);
            playIv.setImageResource(playResId);
        } else {
            playIv.setVisibility(GONE);
        }
        return this;
    }

    public ListPlayerView setShowPlayIconWhenActive(boolean showPlayIconWhenActive) {
        this.showPlayIconWhenActive = showPlayIconWhenActive;
        return this;
    }

    public ListPlayerView setShowPlayIconWhenComplete(boolean showPlayIconWhenComplete) {
        this.showPlayIconWhenComplete = showPlayIconWhenComplete;
        return this;
    }

    public ListPlayerView setHidePlayIconWhenStart(boolean hidePlayIconWhenStart) {
        this.hidePlayIconWhenStart = hidePlayIconWhenStart;
        return this;
    }

    public ListPlayerView setShowPlayIconWhenInit(boolean showPlayIconWhenInit) {
        this.showPlayIconWhenInit = showPlayIconWhenInit;
        return this;
    }

    public ListPlayerView setShowCoverWhenPause(boolean showCoverWhenPause) {
        this.showCoverWhenPause = showCoverWhenPause;
        return this;
    }

    public ListPlayerView setShowCoverWhenDetached(boolean showCoverWhenDetached) {
        this.showCoverWhenDetached = showCoverWhenDetached;
        return this;
    }

    public ListPlayerView setShowCoverWhenComplete(boolean showCoverWhenComplete) {
        this.showCoverWhenComplete = showCoverWhenComplete;
        return this;
    }

    public ListPlayerView setAutoSeekToStartWhenComplete(boolean autoSeekToStartWhenComplete) {
        this.autoSeekToStartWhenComplete = autoSeekToStartWhenComplete;
        return this;
    }

    public ListPlayerView setAutoSeekToPausePositionWhenActive(boolean autoSeekToPausePositionWhenActive) {
        this.autoSeekToPausePositionWhenActive = autoSeekToPausePositionWhenActive;
        return this;
    }

    /**
     * 在active状态下,点击播放,是否直接展示ExoPlayer自定义View(ControllerView)
     */
    public ListPlayerView setCanShowControlViewWhenInActive(boolean canShowControlViewWhenInActive) {
        this.canShowControlViewWhenInActive = canShowControlViewWhenInActive;
        return this;
    }

    public ListPlayerView setCategory(String category) {
        this.category = category;
        return this;
    }

    public ListPlayerView setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public ListPlayerView setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
        return this;
    }

    public ListPlayerView setRecoveryLastMuteState(boolean recoveryLastMuteState) {
        this.recoveryLastMuteState = recoveryLastMuteState;
        return this;
    }

    public ListPlayerView setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return this;
    }

    /**
     * Also stores the value in muted, which onActive reapplies when recoveryLastMuteState is true.
     */
    public ListPlayerView setMute(boolean mute) {
        if (category == null) throw new RuntimeException("setCategory() must be call");
        PagePlayerManager.get(category).setMute(mute);
        this.muted = mute;
        return this;
    }

    public ListPlayerView setVolumeUp() {
        if (category == null) throw new RuntimeException("setCategory() must be call");
        PagePlayerManager.get(category).setVolumeUp();
        return this;
    }

    public ListPlayerView setVolumeDown() {
        if (category == null) throw new RuntimeException("setCategory() must be call");
        PagePlayerManager.get(category).setVolumeDown();
        return this;
    }

    public ListPlayerView setDurationUpdateListener(CustPlayerControlView.DurationUpdateListener listener) {
        if (category == null) throw new RuntimeException("setCategory() must be call");
        // Requires that the shared control view already exists for this category.
        PagePlayerManager.get(category).mPlayerControlView.setDurationUpdateListener(listener);
        return this;
    }

    /**
     * 自定义ExoPlayer的布局id
     *
     * @param layoutId R.layout.
     */
    public ListPlayerView setControllerLayoutId(int layoutId) {
        if (category == null) throw new RuntimeException("setCategory() must be call");
        PagePlayerManager.get(category).setControllerLayoutId(layoutId);
        this.controllerLayoutId = layoutId;
        return this;
    }

    /**
     * 设置ExoPlayer外层容器控件
     * ExoPlayer外层容器默认为当前播放View
     */
    public ListPlayerView setControlViewParent(ViewGroup controlViewParent) {
        this.controlViewParent = controlViewParent;
        return this;
    }

    /**
     * 设置ExoPlayer ProgressBar显示样式
     *
     * @param progressBarStyle PROGRESS_BAR_FULL:占满屏幕宽度
     *                         PROGRESS_BAR_FIT:填充普通ListPlayerView
     */
    public ListPlayerView setProgressBarStyle(int progressBarStyle) {
        this.progressBarStyle = progressBarStyle;
        return this;
    }

    /**
     * Each action applies only with REPEAT_MODE_OFF. Seeking to 0 before inActive puts the
     * position read by inActive at the start, so the item goes back to its not-started state.
     */
    private void onPlayEnded(SimpleExoPlayer exoPlayer) {
        if (showCoverWhenComplete && repeatMode == Player.REPEAT_MODE_OFF) {
            coverIv.setVisibility(VISIBLE);
        }
        if (showPlayIconWhenComplete && repeatMode == Player.REPEAT_MODE_OFF) {
            playIv.setVisibility(VISIBLE);
        }
        if (autoSeekToStartWhenComplete && repeatMode == Player.REPEAT_MODE_OFF) {
            exoPlayer.seekTo(0);
            inActive();
        }
    }

    public ListPlayerView setShowCoverWhenInit(boolean showCoverWhenInit) {
        this.showCoverWhenInit = showCoverWhenInit;
        return this;
    }

    /**
     * Deferred: the position is stored and used by the next onActive or reStart.
     */
    public ListPlayerView seekTo(long position) {
        seekPosition = position;
        return this;
    }

    /**
     * Landscape or square video is scaled to the screen width minus both margins; portrait keeps
     * its raw pixels. Example: screen 1080, leftMargin 20, video 1920x1080 gives newWidth 1040,
     * rate about 1.846, height 585.
     */
    public void setSize(int videoWidth, int videoHeight) {
        int width = videoWidth;
        int height = videoHeight;
        if (!fixWidthAndHeight) {
            int screenWidth = PixUtils.screenWidth();
            if (videoWidth >= videoHeight) {
                int newWidth = screenWidth - leftMargin * 2;
                float rate = videoWidth * 1.0f / newWidth;
                width = newWidth;
                height = (int) (videoHeight / rate);
            }
        }
        // The root LayoutParams must already exist, so this view needs a parent or set params
        // before bindData runs.
        ViewGroup.LayoutParams layoutParamsRoot = getLayoutParams();
        layoutParamsRoot.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParamsRoot.height = height;
        setLayoutParams(layoutParamsRoot);

        ViewGroup.LayoutParams layoutParams3 = blurBackgroundIv.getLayoutParams();
        layoutParams3.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams3.height = ViewGroup.LayoutParams.MATCH_PARENT;
        blurBackgroundIv.setLayoutParams(layoutParams3);

        // The cover, the frame and the container all receive this same LayoutParams object, so any
        // later change to it affects all three.
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) coverIv.getLayoutParams();
        layoutParams1.width = width;
        layoutParams1.height = height;
        layoutParams1.gravity = Gravity.CENTER_VERTICAL | gravity;
        layoutParams1.leftMargin = layoutParams1.rightMargin = leftMargin;
        coverIv.setLayoutParams(layoutParams1);
        frameIv.setLayoutParams(layoutParams1);
        containerLayout.setLayoutParams(layoutParams1);

        ListPlayerView.LayoutParams layoutParams2 = (ListPlayerView.LayoutParams) playIv.getLayoutParams();
        layoutParams2.gravity = Gravity.CENTER_VERTICAL | gravity;
        if (gravity == Gravity.LEFT) {
            // Centres the icon over a left-aligned cover. Example: leftMargin 20, cover 1040 px,
            // icon 100 px gives 20 + 470 = 490.
            layoutParams2.leftMargin = (int) (leftMargin + (layoutParams1.width - layoutParams2.width) * 0.5);
        }
        playIv.setLayoutParams(layoutParams2);
        playIv.setVisibility(showPlayIcon ? VISIBLE : GONE);

        // The buffer view shares the icon's LayoutParams object, so it sits at the same spot.
        bufferView.setLayoutParams(layoutParams2);
    }

    public boolean isMute() {
        if (category == null) throw new RuntimeException("setCategory() must be call");
        return PagePlayerManager.get(category).isMute();
    }

    @Override
    public boolean isPlaying() {
        if (category == null) throw new RuntimeException("setCategory() must be call");
        return PagePlayerManager.get(category).isPlaying();
    }

    public boolean isForceRePlaySameVideo() {
        return forceRePlaySameVideo;
    }

    public boolean isShowCoverWhenPause() {
        return showCoverWhenPause;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public ViewGroup getOwner() {
        return ListPlayerView.this;
    }

    /**
     * Restores the overlays when the item leaves the window, for example when it scrolls out or
     * the page changes, so the item looks right when it is shown again.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.e("cys", "#####onDetachedFromWindow");
        bufferView.setVisibility(GONE);
        SinglePagePlayer player = PagePlayerManager.get(category);

        // A shared ExoPlayer that is not built yet counts as not started.
        boolean hasStart = player.mExoPlayer != null && player.mExoPlayer.getContentPosition() > 0 ? true : false;
        // Either cover flag forces the cover; otherwise it shows only for a video that never
        // started.
        if (showCoverWhenPause || showCoverWhenDetached) {//当前视频暂停的时候有封面时,回来遮挡过去
            coverIv.setVisibility(VISIBLE);
        } else {
            coverIv.setVisibility(hasStart ? GONE : VISIBLE);//当前视频没有开始播放时，页面切换回来显示封面
        }
        // The control view is hidden only for a video that never started; a started one keeps its
        // controls.
        if (!hasStart && player.mPlayerControlView != null) {
            player.mPlayerControlView.hide();
        }
    }

    public ImageView getPlayIv() {
        return playIv;
    }

    /**
     * Called when the first frame plays. The play icon is hidden only when hidePlayIconWhenStart
     * is set.
     */
    private void hideOverlays() {
        coverIv.setVisibility(GONE);
        bufferView.setVisibility(GONE);
        if (hidePlayIconWhenStart) {
            playIv.setVisibility(GONE);
        }
    }

    public long getPosition() {
        if (category == null) throw new RuntimeException("setCategory() must be call");
        // Reads the shared player, so the value belongs to whichever item is active, not
        // necessarily this one.
        return PagePlayerManager.get(category).mExoPlayer.getCurrentPosition();
    }

    /**
     * Called by ExoPlayer and also directly by onActive. The external listener sees every state
     * first. Playing means READY, a buffered position other than 0 and playWhenReady; for example,
     * READY while paused shows the play icon.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playerStateListener != null) {
            playerStateListener.onChange(playbackState);
        }

        SinglePagePlayer player = PagePlayerManager.get(category);
        boolean playing = false;
        SimpleExoPlayer exoPlayer = player.mExoPlayer;
        if (exoPlayer != null) {
            if (playbackState == Player.STATE_READY
                    && exoPlayer.getBufferedPosition() != 0
                    && playWhenReady) {//播放了一帧
                LogUtils.e("cys", "开始播放:" + videoUrl);
                hideOverlays();
            } else if (playbackState == Player.STATE_BUFFERING) {
                bufferView.setVisibility(VISIBLE);
                LogUtils.e("cys", "加载中:" + videoUrl);

            } else if (playbackState == Player.STATE_ENDED) {
                LogUtils.e("cys", "播放完成" + videoUrl);
                onPlayEnded(exoPlayer);
            }
            playing = playbackState == Player.STATE_READY && exoPlayer.getBufferedPosition() != 0 && playWhenReady;
        }

        playIv.setImageResource(playing ? pauseResId : playResId);
        player.setPlaying(playing);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        String errorStr = error.getMessage();
        LogUtils.e("cys", "错误: mVideoUrl:" + videoUrl + " msg:" + errorStr);
        // The error type is detected by substring of the message. For these cache-related failures
        // the cached file is deleted and the video restarts, and if deletion fails a toast is
        // shown.
        if (errorStr.contains("FileNotFoundException") || errorStr.contains("EOFException")
                || errorStr.contains("UnrecognizedInputFormatException")
                || errorStr.contains("DecoderInitializationException")) {
            if (PreloadVideoManager.getInstance().deleteErrorFile(videoUrl)) {
                LogUtils.e("cys", "异常缓存删除，重新播放：" + videoUrl);
                reStart();
            } else {
                ToastUtils.showShort("播放异常,请重试");
            }
            return;
        }
        // Other errors show a toast and leave the buffer view visible.
        ToastUtils.showShort("播放异常,请重试");
        bufferView.setVisibility(VISIBLE);
    }

    /**
     * Forwards the control view's visibility and makes the play icon follow it only when
     * showPlayIcon is set. isPlaying needs category to be set.
     */
    @Override
    public void onVisibilityChange(int visibility) {
        if (visibleChangeListener != null) {
            visibleChangeListener.onVisibilityChange(visibility);
        }
        playIv.setVisibility(showPlayIcon ? visibility : GONE);
        playIv.setImageResource(isPlaying() ? pauseResId : playResId);
    }

    /**
     * Receives every raw ExoPlayer playback state before this view updates its overlays.
     */
    public interface OnPlayerStateChangedListener {
        void onChange(int playbackState);
    }

    public void setOnPlayerStateChangedListener(OnPlayerStateChangedListener listener) {
        this.playerStateListener = listener;
    }

    /**
     * Receives the shared control view's visibility changes, but only while this item is active.
     */
    public interface OnControlVisibleChangedListener {
        void onVisibilityChange(int visibility);
    }

    public void setControlVisibleChangedListener(OnControlVisibleChangedListener listener) {
        this.visibleChangeListener = listener;
    }

    public ListPlayerView setCoverScaleType(ImageView.ScaleType scaleType) {
        coverIv.setScaleType(scaleType);
        return this;
    }

    /**
     * Returns the control view shared by every item of this category, not one owned by this view.
     */
    public CustPlayerControlView getPlayerControlView() {
        if (category == null) throw new RuntimeException("setCategory() must be call");
        return PagePlayerManager.get(category).mPlayerControlView;
    }

    /**
     * Takes effect at the next setSize, which runs from bindData.
     */
    public ListPlayerView setFixWidthAndHeight(boolean fixWidthAndHeight) {
        this.fixWidthAndHeight = fixWidthAndHeight;
        return this;
    }

    public ListPlayerView setAutoHideAfterTimeout(boolean autoHideAfterTimeout) {
        this.autoHideAfterTimeout = autoHideAfterTimeout;
        return this;
    }
}
