/*
 * Binds Video items to one of three layouts, chosen for the whole list by pageType: a two-column
 * cover grid, a list of muted inline players, or full-width detail players with comment and shop
 * tickers. Each bind builds a fresh Presenter, which data binding calls for taps, double-tap
 * likes, and the comment and share dialogs. Players are registered with the AutoPlayDetector while
 * attached to the window. Opening a detail screen passes a copy of the list tail starting at the
 * tapped item. Like, share and comment changes reported over LiveDataBus keys are mapped back onto
 * mData by adding detailStartPosition to the reported position.
 */
package com.obrenex.slvideo.ui.list;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obrenex.slbase.event.EventManager;
import com.obrenex.slbase.event.Observer;
import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.adapter.ViewHolder;
import com.obrenex.slutils.LiveDataBus;
import com.obrenex.slutils.LogUtils;
import com.obrenex.slutils.PixUtils;
import com.obrenex.slvideo.BR;
import com.obrenex.slvideo.R;
import com.obrenex.slvideo.exoplayer.AutoPlayDetector;
import com.obrenex.slvideo.exoplayer.IPlayTarget;
import com.obrenex.slvideo.model.Video;
import com.obrenex.slvideo.ui.detail.FeedbackActivity;
import com.obrenex.slvideo.ui.detail.VideoDetailActivity;
import com.obrenex.slvideo.utils.InteractiveUtils;
import com.obrenex.slvideo.view.ClickDetectionListener;
import com.obrenex.slvideo.view.CommentDialog;
import com.obrenex.slvideo.view.FullScreenPlayerView;
import com.obrenex.slvideo.view.ListPlayerView;
import com.obrenex.slvideo.view.ShareDialog;
import com.obrenex.slvideo.view.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/**
 * 视频列表适配器。
 */
public class VideoAdapter extends BaseBindingAdapter<Video> {
    /**
     * Column width in pixels, set once in the constructor and used to size covers in the
     * item_video_more layout.
     */
    public float itemWidth;
    /**
     * The adapter's context after a cast; every LiveDataBus observer and like request here is tied
     * to its lifecycle.
     */
    public LifecycleOwner lifecycleOwner;
    public String pageType;
    /**
     * openId, channel and businessLineId are filled by the user_info reply and passed to
     * CommentDialog.show; they stay null until that reply's observer runs.
     */
    public String openId;
    public String channel;
    public String businessLineId;
    /**
     * 视频自动播放的监听器。
     */
    public AutoPlayDetector autoPlayDetector;
    /**
     * Position in mData of the item that opened the latest video detail screen; positions reported
     * from the detail screen are offsets from it.
     */
    private int detailStartPosition;
    /**
     * Guards observeStateChanges so that its three observers are registered only once per adapter.
     */
    private boolean stateObserversAdded;
    /**
     * Video from the most recent onCommentClick; the single comment observer updates this field's
     * video, whichever Presenter registered the observer.
     */
    private Video commentVideo;
    private boolean commentObserverAdded;
    /**
     * Same pattern as commentVideo, for share counts.
     */
    private Video shareVideo;
    private boolean shareObserverAdded;

    public VideoAdapter(Context context, List<Video> data, String pageType) {
        super(context, data, R.layout.item_video_list, R.layout.item_video_detail, R.layout.item_video_more);
        this.pageType = pageType;
        // Half the screen width after a 3dp gap: on a 1080px screen at density 3 this is (1080 -
        // 9) / 2 = 535.5.
        this.itemWidth = (PixUtils.screenWidth() - PixUtils.dp2px(3)) / 2F;
        // The context must implement LifecycleOwner, or this cast throws ClassCastException.
        this.lifecycleOwner = (LifecycleOwner) context;
        // Asks for user ids through the user_info event; VideoListActivity registers the handler
        // that answers with its intent extras. businessLineId falls back to "5" when the reply
        // lacks it.
        EventManager.getInstance().dispatchEvent(context, "user_info", null, new Observer() {
            @Override
            public void notify(Bundle data) {
                businessLineId = data.getString("key_business_line_id", "5");
                openId = data.getString("key_open_id");
                channel = data.getString("key_channel");
            }
        });
    }

    @Override
    public int getItemViewTypePosition(int position) {
        // The result depends only on pageType, so every row shares one layout. 0, 1 and 2 follow
        // the order of the layouts given to the superclass constructor, and an unknown pageType
        // falls back to the list layout.
        if (pageType.equals("videoList")) {
            return 0;
        } else if (pageType.equals("videoDetail") || pageType.equals("videoSingle")) {
            return 1;
        } else if (pageType.equals("imageMore")) {
            return 2;
        } else {
            return 0;
        }
    }

    public void setAutoPlayDetector(AutoPlayDetector autoPlayDetector) {
        this.autoPlayDetector = autoPlayDetector;
    }


    @Override
    public void onBindData(ViewHolder holder, int position, Video item) {
        // Starts from the video's own measure; the cover branch swaps in the image measure, and
        // the player branches rescale it before bindData.
        Pair<Integer, Integer> measure = item.getMeasure();
        Presenter presenter = new Presenter(holder, item);
        int width = measure.first;
        int height = measure.second;
        final int type = getItemViewType(position);
        if (type == R.layout.item_video_more) {
            Pair<Integer, Integer> imageMeasure = item.getImageMeasure();
            width = imageMeasure.first;
            height = imageMeasure.second;
            ViewGroup.LayoutParams layoutParams = holder.getView(R.id.iv_cover).getLayoutParams();
            layoutParams.width = (int) itemWidth;
            // Keeps the image aspect ratio at column width: a 1000x1500 image with itemWidth 535.5
            // gives 1500 / (1000 / 535.5) ≈ 803px tall.
            layoutParams.height = (int) (height / (width / itemWidth));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMoreDetail(position, v);
                }
            });
        } else {
            final ListPlayerView playerView = (ListPlayerView) holder.getView(R.id.player_view);
            // Settings shared by the list and detail players; fixed sizing is decided again in
            // each branch below.
            playerView.setCategory("videoListAndDetail").setFixWidthAndHeight(false);
            if(type == R.layout.item_video_list) {
                // List rows play muted, with a compact controller, no play icon, and the cover
                // shown while paused or detached.
                playerView.setGravity(Gravity.LEFT)
                        .setRecoveryLastMuteState(true)
                        .setMute(true)
                        .setLeftMargin(PixUtils.dp2px(16))
                        .setProgressBarStyle(1)
                        .setControllerLayoutId(R.layout.layout_list_video_controller_view)
                        .setShowCoverWhenPause(true)
                        .setAutoHideAfterTimeout(false)
                        .setShowCoverWhenDetached(true)
                        .setShowPlayIcon(false);
                // Portrait video is shrunk so its height equals the screen width: 720x1280 on a
                // 1080px screen gives scale 1280 / 1080 ≈ 1.185, width 607 and height 1080.
                // Landscape sizes pass through unchanged.
                if (height > width) {
                    float screenWidth = PixUtils.screenWidth();
                    float scale = height / screenWidth;
                    width = (int) (width / scale);
                    height = (int) screenWidth;
                }
                // Scaling keeps a portrait size portrait, so only portrait video gets fixed
                // sizing.
                playerView.setFixWidthAndHeight(height > width);
                // Tapping a list row opens the detail screen starting at this item.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openVideoDetail(position, v);
                    }
                });
                // 为每个item添加独立的时间文本
                TextView textView = new TextView(mContext);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setShadowLayer(2, 0, 0, mContext.getResources().getColor(R.color.color_dcdcdc));
                textView.setTextSize(14);
                textView.getPaint().setFakeBoldText(true);
                // Shows the item's play time at the player's bottom-right corner, 10dp from the
                // right and 18dp from the bottom.
                textView.setText(item.playTime);
                ConstraintLayout.LayoutParams textLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                textLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                textLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                textLayoutParams.rightMargin = PixUtils.dp2px(10);
                textLayoutParams.bottomMargin = PixUtils.dp2px(18);
                playerView.addView(textView, textLayoutParams);
            } else if (type == R.layout.item_video_detail) {
                // Portrait video is stretched to the full screen width: 540x960 on a 1080px screen
                // gives scale 0.5, height 1920 and width 1080.
                if (height > width) {
                    int screenWidth = PixUtils.screenWidth();
                    float scale = width * 1.0f / screenWidth;
                    height = (int) (height / scale);
                    width = screenWidth;
                }
                playerView.setFixWidthAndHeight(height > width);
                // The first detail item starts without the cover, and later ones show it until
                // played. Sound is on, and the controller is placed in fl_control_parent instead
                // of over the video.
                playerView.setShowCoverWhenInit(position != 0)
                        .setPlayResId(R.drawable.ic_detail_player_play)
                        .setRecoveryLastMuteState(true)
                        .setMute(false)
                        .clearContainer()
                        .setShowCoverWhenDetached(true)
                        .setShowCoverWhenPause(true)
                        .setHidePlayIconWhenStart(true)
                        .setAutoHideAfterTimeout(true)
                        .setShowBlurBackground(false, 0)
                        .setControllerLayoutId(R.layout.layout_detail_video_controller_view)
                        .setControlViewParent((ViewGroup) holder.getView(R.id.fl_control_parent));
                final ViewSwitcher viewSwitcher = (ViewSwitcher) holder.getView(R.id.tv_switcher);
                // Neither ticker starts by itself.
                viewSwitcher.setAutoStart(false);
                List<Video.Message> messages = item.comments;
                // The comment ticker is shown and given an adapter only when there is at least one
                // comment; a null or empty list hides it.
                if(messages != null && !messages.isEmpty()) {
                    viewSwitcher.setVisibility(View.VISIBLE);
                    viewSwitcher.setAdapter(new CommentSwitchAdapter(item));
                } else {
                    viewSwitcher.setVisibility(View.GONE);
                }
                ViewSwitcher shopSwitcher = (ViewSwitcher) holder.getView(R.id.vs_shop_info);
                shopSwitcher.setAnimation(R.anim.right_in, R.anim.left_out);
                shopSwitcher.setAutoStart(false);
                // Same rule for shop entries, which slide in from the right and out to the left.
                if(item.getShopInfos() != null && !item.getShopInfos().isEmpty()) {
                    shopSwitcher.setVisibility(View.VISIBLE);
                    shopSwitcher.setAdapter(new ShopInfoSwitchAdapter(item));
                } else {
                    shopSwitcher.setVisibility(View.GONE);
                }
            }
            // Both player layouts pass the adjusted size, the cover image and the video URL to the
            // player.
            playerView.bindData("videoListAndDetail", width, height, item.getImageUrl(), item.videoUrl());
        }
        // Every layout binds the video and a new Presenter, which the layout's handlers call.
        holder.getBinding().setVariable(BR.video, item);
        holder.getBinding().setVariable(BR.presenter, presenter);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        // Rows without a player view, such as the cover layout, are skipped, as is every row while
        // no detector is set. The adapter position is stored as the target's tag before
        // registration.
        IPlayTarget target = (IPlayTarget) holder.getView(R.id.player_view);
        if (target != null && autoPlayDetector != null) {
            target.setTag(holder.getAdapterPosition());
            autoPlayDetector.addTarget(target);
        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        // Undoes the registration made in onViewAttachedToWindow.
        IPlayTarget target = (IPlayTarget) holder.getView(R.id.player_view);
        if (target != null && autoPlayDetector != null) {
            autoPlayDetector.removeTarget(target);
        }
    }

    /**
     * Records the start position on every call, but registers the like, share and comment
     * observers only on the first call; later detail launches reuse them with the new offset.
     */
    private void observeStateChanges(final int position) {
        detailStartPosition = position;
        if (stateObserversAdded) {
            return;
        }
        stateObserversAdded = true;
        LiveDataBus.get().with("notify_like_state")
            .observe(lifecycleOwner, new androidx.lifecycle.Observer<Pair<Video,Integer>>() {
                @Override
                public void onChanged(Pair<Video, Integer> pair) {
                    // Maps a detail-screen position back to this list: opened from position 5, a
                    // change reported at detail index 2 updates mData[7]. Indexes past the end are
                    // ignored.
                    int correctPos = detailStartPosition + pair.second;
                    Video video = pair.first;
                    List<Video> dataList = mData;
                    if (correctPos < dataList.size()){
                        Video dataVideo = dataList.get(correctPos);
                        dataVideo.setLike(video.getIsLike(), video.likeCount);
                    }
                }
            });
        LiveDataBus.get().with("notify_link_state")
                .observe(lifecycleOwner, new androidx.lifecycle.Observer<Pair<String,Integer>>() {
                    @Override
                    public void onChanged(Pair<String, Integer> pair) {
                        // Same offset mapping, applied to share counts.
                        int correctPos = detailStartPosition + pair.second;
                        String res = pair.first;
                        List<Video> dataList = mData;
                        if (correctPos < dataList.size()){
                            Video dataVideo = dataList.get(correctPos);
                            dataVideo.updateLinkCount(res);
                        }
                    }
                });
        LiveDataBus.get().with("notify_comment_state")
                .observe(lifecycleOwner, new androidx.lifecycle.Observer<Pair<String, Integer>>() {
                    @Override
                    public void onChanged(Pair<String, Integer> pair) {
                        // Same offset mapping, applied to comment counts.
                        int correctPos = detailStartPosition + pair.second;
                        String res = pair.first;
                        List<Video> dataList = mData;
                        if (correctPos < dataList.size()){
                            Video dataVideo = dataList.get(correctPos);
                            dataVideo.updateCommentCount(res);
                        }
                    }
                });
    }

    // 查看详情。
    private void openMoreDetail(int position, View itemView) {
        // Copies the tail from the tapped item so the detail screen opens at its index 0; unlike
        // openVideoDetail, it does not call observeStateChanges.
        ArrayList<Video> videos = new ArrayList<>(mData.subList(position, mData.size()));
        VideoDetailActivity.start(((Activity) mContext), videos, 0, false, false);
    }

    // 查看视频详情。
    private void openVideoDetail(int position, View itemView) {
        // The copy starts at the tapped item, which is why positions reported from the detail
        // screen are later offset by position.
        ArrayList<Video> videos = new ArrayList<>(mData.subList(position, mData.size()));
        VideoDetailActivity.start(((Activity) mContext), videos, 0, false, true);
        LogUtils.e("dev", "from list current video is:" + mData.get(position).hashCode());
        // Sets detailStartPosition for the observers that map detail changes back to this list.
        observeStateChanges(position);
    }

    /**
     * Feeds the video's comments to the comment ticker, one item_switch_view per message.
     */
    public class CommentSwitchAdapter extends ViewSwitchAdapter<Video.Message> {
        public CommentSwitchAdapter(Video video) {
            super(video.comments, R.layout.item_switch_view);
        }

        @Override
        public void onBindData(ViewDataBinding binding, Video.Message message, int position) {
            binding.setVariable(BR.message, message);
        }
    }

    /**
     * Feeds shop entries to the shop ticker and keeps the video for its guide fields.
     */
    public class ShopInfoSwitchAdapter extends ViewSwitchAdapter<Video.ShopInfo>{
        public Video video;

        public ShopInfoSwitchAdapter(Video item) {
            super(item.getShopInfos(), R.layout.item_shop_info);
            video = item;
        }

        @Override
        public void onBindData(ViewDataBinding binding, Video.ShopInfo item, final int position) {
            binding.setVariable(BR.shopInfo, item);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onShopInfoClick(position);
                }
            });
        }

        /**
         * Sends a shop_detail event with the video's guide type and the guide info for the tapped
         * entry's position.
         */
        public void onShopInfoClick(int position){
            Bundle shopBundle = new Bundle();
            shopBundle.putString("key_guide_type", video.guideType);
            shopBundle.putString("key_guide_info", video.getDataInfoByPosition(position));
            EventManager.getInstance().dispatchEvent(mContext, "shop_detail", shopBundle);
        }
    }

    /**
     * Per-row handler bound as the presenter variable; it holds the row's video and holder so that
     * results can be reported with the holder's current adapter position.
     */
    public class Presenter {
        public final Video video;
        public final ViewHolder viewHolder;
        public ShareDialog shareDialog;
        /**
         * One detector per Presenter, so single and double taps are told apart for this row only.
         */
        public final ClickDetectionListener clickDetector = new ClickDetectionListener();

        public Presenter(ViewHolder holder, Video video) {
            this.video = video;
            this.viewHolder = holder;
        }

        /**
         * Toggles playback: it pauses a playing video and otherwise activates it, showing the play
         * icon in both cases.
         */
        public void onVideoClick(View view) {
            final FullScreenPlayerView playerView = (FullScreenPlayerView) view.findViewById(R.id.player_view);
            playerView.setShowPlayIcon(true);
            if (playerView.isPlaying()) {
                playerView.pause();
            } else {
                playerView.onActive();
            }
        }

        /**
         * Hides the play icon while playing or buffering, then lets the detector classify the
         * touch. The callback is replaced on each touch, so a double tap uses the coordinates of
         * the latest event. The detector's result is returned as the handled flag.
         */
        public boolean onVideoTouch(final View view, final MotionEvent event) {
            ListPlayerView playerView = (FullScreenPlayerView) view.findViewById(R.id.player_view);
            if (playerView.isPlaying() || playerView.getBufferView().isShown()) {
                playerView.setShowPlayIcon(false);
            }
            clickDetector.setClickCallBack(new ClickDetectionListener.ClickCallBack() {
                @Override
                public void singleClick() {
                    // A single tap is ignored if the view is no longer shown by the time it is
                    // recognised.
                    if (view.isShown()) {
                        onVideoClick(view);
                    }
                }

                @Override
                public void doubleClick() {
                    addLinkAnim((ViewGroup) view, (int) event.getX(), (int) event.getY());
                }
            });
            return clickDetector.onTouch(event);
        }

        /**
         * Spawns eight 80dp hearts at the tap point, each with random values: a lean left or
         * right, rotation of 0 to 19 degrees, sideways drift of up to 80dp, a rise of 100 to
         * 399px, scale of 1 to 2 and a duration of 500 to 899ms. Each heart removes itself from
         * the parent when its animation ends.
         */
        public void addLinkAnim(ViewGroup parent, int x, int y) {
            for (int index = 0; index < 8; index++) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setImageResource(R.drawable.ic_like_anim);
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(PixUtils.dp2px(80), PixUtils.dp2px(80));
                boolean left = new Random().nextBoolean();
                int targetOffset = new Random().nextInt(PixUtils.dp2px(80));
                int yOffset = new Random().nextInt(300);
                int rotation = new Random().nextInt(20);
                int duration = new Random().nextInt(400);
                float alpha = new Random().nextFloat();
                // Centres the heart horizontally on x, with its bottom edge at y.
                layoutParams.leftMargin = x - PixUtils.dp2px(40);
                layoutParams.topMargin = y - PixUtils.dp2px(80);
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                imageView.setRotation(left ? rotation : -rotation);
                float scale = new Random().nextFloat() + 1;
                // The final alpha is the random value plus 0.2.
                imageView.animate().scaleX(scale).scaleY(scale).alpha(alpha + 0.2F)
                        .translationY(-yOffset - 100).translationX((left ? 1 : -1) * targetOffset)
                        .setDuration(duration + 500)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                parent.removeView(imageView);
                            }
                        }).start();
                parent.addView(imageView, layoutParams);
            }
            // A double tap only ever likes: it posts a like when the like button is not already
            // selected and never removes one.
            View iv_like = parent.findViewById(R.id.iv_like);
            if (!iv_like.isSelected()) {
                postLikeState(true);
            }
        }

        public void onLikeClick(View view) {
            // The new state is the opposite of the button's selected state.
            boolean like = !view.isSelected();
            postLikeState(like);
        }

        /**
         * Remembers this video for the adapter-wide comment observer, registering that observer on
         * the first call only, then opens the comment dialog with the user ids from user_info.
         */
        public void onCommentClick(final Video video) {
            commentVideo = video;
            if (!commentObserverAdded) {
                commentObserverAdded = true;
                LiveDataBus.get().with("notify_comment_state")
                        .observe(lifecycleOwner, new androidx.lifecycle.Observer<Pair<String, Integer>>() {
                            @Override
                            public void onChanged(Pair<String, Integer> pair) {
                                String res = pair.first;
                                commentVideo.updateCommentCount(res);
                            }
                        });
            }
            new CommentDialog(mContext) {
                @Override
                public void onTotalChanged(String totalCount) {
                    // A change in the total opens feedback type 1 with the total and closes the
                    // dialog.
                    showFeedback(1, totalCount);
                    dismiss();
                }

                @Override
                public void onCountUpdated(String res) {
                    // Updates this row first, then reports the new count with the holder's current
                    // position; every notify_comment_state observer receives it, including those
                    // from observeStateChanges.
                    video.updateCommentCount(res);
                    // The post happens only when with() returns a non-null channel.
                    boolean isNotExist = LiveDataBus.get().with("notify_comment_state") != null;
                    if (isNotExist) {
                       LiveDataBus.get().with("notify_comment_state")
                               .postStickyData(new Pair<>(res, viewHolder.getAdapterPosition()));
                    }
                }
            }.show(video.videoId, businessLineId, channel, openId);
        }

        /**
         * Registers the share-count observer once per adapter, builds the share dialog once per
         * Presenter, and refills the dialog's content from the given video on every call.
         */
        public void onShareClick(final Video video) {
            shareVideo = video;
            if (!shareObserverAdded) {
                shareObserverAdded = true;
                LiveDataBus.get().with("notify_link_state")
                        .observe(lifecycleOwner, new androidx.lifecycle.Observer<Pair<String, Integer>>() {
                            @Override
                            public void onChanged(Pair<String, Integer> pair) {
                                String res = pair.first;
                                shareVideo.updateLinkCount(res);
                            }
                        });
            }
            if (shareDialog == null) {
                // The dialog is not rebuilt, so its callbacks keep the video passed on the first
                // call.
                shareDialog = new ShareDialog(mContext) {
                    @Override
                    public void onReport() {
                        // Reporting opens feedback type 0 for this video.
                        showFeedback(0, video.videoId);
                    }

                    @Override
                    public void onClickShare(String res) {
                        // Same update-then-post pattern as comments, on notify_link_state.
                        video.updateLinkCount(res);
                        boolean isNotExist = LiveDataBus.get().with("notify_link_state") != null;
                        if (isNotExist) {
                            LiveDataBus.get().with("notify_link_state")
                                    .postStickyData(new Pair<>(res, viewHolder.getAdapterPosition()));
                        }
                    }

                    @Override
                    public void onCollectResult(boolean isCollected, String id) {
                        video.updateCollectState(isCollected, id);
                    }
                };
            }
            Bundle arguments = new Bundle();
            arguments.putString("key_share_title", video.title);
            arguments.putString("key_share_image", video.getImageUrl());
            arguments.putString("key_share_link", video.videoUrl());
            arguments.putString("key_id", video.videoId);
            arguments.putBoolean("key_is_collected", video.getIsCollect());
            shareDialog.setShareContent(arguments);
            shareDialog.show();
        }

        private void postLikeState(final boolean like) {
            // Sends 1 to like or 0 to unlike, with the fourth argument fixed at 0; only the
            // success callback is handled here.
            InteractiveUtils.post(lifecycleOwner, video.videoId, like ? 1 : 0, 0, new InteractiveUtils.Callback() {
                @Override
                public void onSuccess(JSONObject data) {
                    // The reply's data string becomes the new like count, then the video and
                    // holder position are posted so an opening list can map them.
                    video.setLike(like, data.optString("data"));
                    boolean isNotExist = LiveDataBus.get().with("notify_like_state") != null;
                    if (isNotExist) {
                        LiveDataBus.get().with("notify_like_state").postStickyData(new Pair<>(video, viewHolder.getAdapterPosition()));
                    }
                }
            });
        }

        /**
         * mContext must be an Activity for this cast.
         */
        private void showFeedback(int type, String id) { FeedbackActivity.start((Activity) mContext, type, id); }
    }
}
