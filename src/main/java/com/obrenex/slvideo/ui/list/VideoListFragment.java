/*
 * Drives a paged video list in which an AutoPlayDetector picks the on-screen item to play while
 * this fragment adds preloading and mobile-data warnings around it. A refresh result starts a
 * background poll that preloads from index 0 once a target plays, and posts ReceiverRegistrar to
 * watch Wi-Fi changes. Each time scrolling settles, a one-shot listener goes on the playing view;
 * its first ready state records currentPlayIndex, preloads from there and runs checkPlayUsage. On
 * the detail page checkPlayUsage sums the sizes of newly played videos while off Wi-Fi and, past
 * VideoEnv.maxStoreUsage, pauses playback behind netUsageDialog. Lifecycle callbacks pause or
 * resume the detector by visibility, and onDestroy unregisters the receiver and releases the
 * page's players.
 */
package com.obrenex.slvideo.ui.list;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slbase.event.EventManager;
import com.obrenex.slbase.event.IEventHandler;
import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.dialog.BaseDialog;
import com.obrenex.slui.dialog.LoadingDialog;
import com.obrenex.slui.ui.BaseListFragment;
import com.obrenex.slutils.LogUtils;
import com.obrenex.slutils.MD5Utils;
import com.obrenex.slutils.NetworkConnectChangedReceiver;
import com.obrenex.slutils.NetworkUtils;
import com.obrenex.slutils.PixUtils;
import com.obrenex.slutils.PreferenceUtils;
import com.obrenex.slutils.ThreadUtils;
import com.obrenex.slutils.ToastUtils;
import com.obrenex.slvideo.R;
import com.obrenex.slvideo.VideoEnv;
import com.obrenex.slvideo.exoplayer.AutoPlayDetector;
import com.obrenex.slvideo.exoplayer.IPlayTarget;
import com.obrenex.slvideo.exoplayer.PagePlayerManager;
import com.obrenex.slvideo.exoplayer.PreloadVideoManager;
import com.obrenex.slvideo.model.Video;
import com.obrenex.slvideo.model.viewmodel.VideoListViewModel;
import com.obrenex.slvideo.view.ListPlayerView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoListFragment extends BaseListFragment<Video, VideoListViewModel> {
    /**
     * Page-name values compared against getPageName(); since that method is public, a subclass can
     * override it to pick the single, detail or image behaviour.
     */
    public static final String PAGE_VIDEO_SINGLE = "videoSingle";
    public static final String PAGE_VIDEO_LIST = "videoList";
    public static final String PAGE_VIDEO_DETAIL = "videoDetail";
    public static final String PAGE_IMAGE_MORE = "imageMore";

    public VideoAdapter videoAdapter;
    public AutoPlayDetector autoPlayDetector;
    public static final String KEY_VIDEO_OVER_SIZE_LAST_MODIFY = "key_video_over_size_last_modify";
    public LoadingDialog loadingDialog;
    /**
     * Adapter position of the last video that reached the ready state; -1 until the first one
     * plays, which checkPlayUsage treats as index 0.
     */
    public int currentPlayIndex = -1;

    public boolean show4gTip;
    /**
     * Running total of videoSize for videos first played on the detail page off Wi-Fi; it is never
     * reset within this fragment.
     */
    public double currentPlayUsage;
    public NetworkConnectChangedReceiver networkReceiver;


    @Override
    public BaseBindingAdapter<Video> getAdapter(List<Video> data) {
        // Kept in a field so onViewCreated can hand it the AutoPlayDetector if the adapter already
        // exists by then.
        videoAdapter = new VideoAdapter(getActivity(), data, getPageName());
        return videoAdapter;
    }

    @Override
    public void initIntent() {
        super.initIntent();
        // Defaults to true when the launching intent has no such extra, so the mobile-data toast
        // is shown unless a caller turns it off.
        show4gTip = getActivity().getIntent().getBooleanExtra("key_show_4g_tip", true);
    }

    @Override
    public void initListener() {
        super.initListener();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a settled list is handled, because the detector's playing target can change
                // during a scroll or fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    attachPlayerStateListener();
                }
            }

            private void attachPlayerStateListener() {
                // The single-video page never gets the listener, so it does no scroll-driven
                // preloading or usage check.
                if (!getPageName().equals(PAGE_VIDEO_SINGLE)) {
                    // listen for player state changed
                    if (autoPlayDetector != null) {
                        IPlayTarget playTarget = autoPlayDetector.getPlayingTarget();
                        if (playTarget == null) {
                            return;
                        }
                        ListPlayerView listPlayerView = (ListPlayerView) playTarget.getOwner();
                        listPlayerView.setOnPlayerStateChangedListener(playerState -> {
                            onPlayerStateChanged(
                                    playTarget,
                                    listPlayerView,
                                    playerState);
                        });
                    }
                }
            }

            private void onPlayerStateChanged(IPlayTarget playTarget, ListPlayerView listPlayerView, int playerState) {
                // The target's tag is cast to an int and used as the item's position in getData().
                int index = (int) playTarget.getTag();
                // 3: player is ready
                if (playerState == 3) {
                    // callback when video playing
                    if (currentPlayIndex != index) {
                        currentPlayIndex = index;
                        // preload videos
                        PreloadVideoManager.getInstance().preload(currentPlayIndex, buildVideoSizeMap()
                                , true, 2L);
                        // Detaches the listener after the first ready state so later state changes
                        // of the same view do nothing; the next idle scroll attaches it again.
                        listPlayerView.setOnPlayerStateChangedListener(null);
                        checkPlayUsage();
                    }
                }
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        setRefreshHeader(new ClassicsHeader(getActivity()));
        setRefreshFooter(new ClassicsFooter(getActivity()));
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy() means the callback cannot run against a destroyed
        // fragment; the null reset allows a later registration.
        if (networkReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        PagePlayerManager.release(getPageName());
        IEventHandler mUserHandle = EventManager.getInstance().getEventHandler("user_info");
        if (mUserHandle != null) {
            mUserHandle.clearObservers();
        }
        super.onDestroy();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hiding the fragment pauses playback; showing it again resumes the detector without
            // the parent-visibility check done in resumeIfVisible.
            autoPlayDetector.onPause();
        } else {
            autoPlayDetector.onResume();
        }
    }

    @Override
    public void onPause() {
        autoPlayDetector.onPause();
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        resumeIfVisible();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.setListBackgroundColor(getResources().getColor(R.color.color_0b0f1f));
        mEmptyView.setBackgroundColor(getResources().getColor(R.color.color_0b0f1f));
        // Created here rather than earlier because it needs mRecyclerView, which exists only once
        // the view is created.
        autoPlayDetector = new AutoPlayDetector(this, mRecyclerView);
        if (videoAdapter != null) {
            videoAdapter.setAutoPlayDetector(autoPlayDetector);
        }
        mEmptyView.setLayoutResId(R.layout.layout_video_empty_data);
        loadingDialog = new LoadingDialog(getActivity());
        // Shown until the first onResult dismisses it.
        loadingDialog.showDefault();

        if (getPageName().equals(PAGE_VIDEO_DETAIL)) {
            // Only the detail page builds this dialog; cancel passes no listener, while OK resumes
            // playback if the fragment is still visible.
            netUsageDialog = new BaseDialog(getActivity(), R.layout.dialog_net_usage)
                    .setCancelOnTouchOutside(false)
                    .setBackCanDismiss(false)
                    .onClick(R.id.btn_cancel, null)
                    .onClick(R.id.btn_ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resumeIfVisible();
                        }
                    });
        }
    }

    public String getPageName() {
        return PAGE_VIDEO_LIST;
    }

    /**
     * check current presence view is visible.
     */
    private void resumeIfVisible() {
        // When nested, playback resumes only if both the parent and this fragment are visible, so
        // a hidden tab or page does not start playing.
        if (getParentFragment() != null) {
            if (getParentFragment().isVisible() && isVisible()) {
                autoPlayDetector.onResume();
            }
        } else {
            if (isVisible()) {
                autoPlayDetector.onResume();
            }
        }
    }

    /**
     * 预加载第一个视频
     */
    private void preloadFirstVideo() {
        // Created for each call, so it only stops the single task below from preloading twice.
        AtomicBoolean hasPreload = new AtomicBoolean(false);
        ThreadUtils.getSingleThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                IPlayTarget playingTarget = autoPlayDetector.getPlayingTarget();
                // Playback starts asynchronously after data arrives, so this polls every 300 ms on
                // the pool thread until the detector reports a playing target, the list is empty or
                // the page is gone.
                while (null == playingTarget && getActivity() != null && !getData().isEmpty()) {
                    playingTarget = autoPlayDetector.getPlayingTarget();
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Preloading is skipped when the loop stopped because the activity went away or
                // the list emptied.
                if (playingTarget != null && !hasPreload.getAndSet(true)) {
                    PreloadVideoManager.getInstance().
                            preload(0, buildVideoSizeMap(), true, 5L);
                }
            }
        });
    }

    public BaseDialog netUsageDialog;


    @Override
    public void onResult(List<Video> data) {
        super.onResult(data);
        // Preloading from index 0 and receiver registration happen only on a fresh load or
        // refresh, not when a further page is appended.
        if (!isLoadMore) {
            // video single、video detail don't preload.
            if (!getPageName().equals(PAGE_VIDEO_SINGLE) && !getPageName().equals(PAGE_VIDEO_DETAIL)
                    && autoPlayDetector != null) {
                preloadFirstVideo();
            }
        }
        loadingDialog.dismiss();
        if (!isLoadMore) {
            // Posted to the UI handler, so registration runs on the main thread 800 ms after the
            // result; ReceiverRegistrar itself registers only while networkReceiver is null.
            ThreadUtils.getUIHandler().postDelayed(new ReceiverRegistrar(), 800);
        }
    }

    /**
     * Called from the polling task on a pool thread, so all view work is moved to the UI thread.
     */
    private void showNetUsageDialog(IPlayTarget playing) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    netUsageDialog.show();
                    autoPlayDetector.onPause();
                    ViewGroup owner = playing.getOwner();
                    if (owner instanceof ListPlayerView) {
                        ((ListPlayerView) owner).setShowPlayIcon(true);
                    }
                    // Setting the shared flag makes checkPlayUsage skip every later check, so the
                    // dialog appears at most once while the flag stays set.
                    VideoEnv.hasShowNetUsageTip = true;
                }
            });
        }
    }

    private Map<String, Double> buildVideoSizeMap() {
        // Insertion order follows the list, so entry order matches item positions; a repeated URL
        // stays at its first position but takes the later item's size, e.g. sizes 10 then 12 for
        // one URL give one entry of 12.
        Map<String, Double> videoSizeMap = new LinkedHashMap<>();
        List<Video> data = getData();
        for (Video video : data) {
            videoSizeMap.put(video.videoUrl(), video.videoSize);
        }
        return videoSizeMap;
    }

    private void checkPlayUsage() {
        LogUtils.e("cys", "checkPlayUsage>>>>pageName:" + getPageName());
        // Guards against an index that is past the end after the data shrank; -1 is allowed and
        // maps to item 0 below.
        if (!getData().isEmpty() && currentPlayIndex < getData().size()) {
            if (!VideoEnv.hasShowNetUsageTip) {
                if (!NetworkUtils.isWifiAvailable()) {
                    if (getPageName().equals(PAGE_VIDEO_DETAIL)) {
                        Video video = getData().get(currentPlayIndex == -1 ? 0 : currentPlayIndex);
                        LogUtils.e("cys", "checkPlayUsage>>>>video.videoUrl:" + video.videoUrl());
                        // The played flag is stored per video under the MD5 of its URL, so
                        // replaying a video, even in a later session, adds nothing to the total.
                        boolean hasPlay = PreferenceUtils.getBoolean(MD5Utils.getMD5(video.videoUrl()), false);
                        LogUtils.e("cys", "checkPlayUsage>>>>hasPlay:" + hasPlay);
                        if (!hasPlay) {
                            PreferenceUtils.putBoolean(MD5Utils.getMD5(video.videoUrl()), true);
                            // Example: with maxStoreUsage 50, first plays of videos sized 30 and
                            // then 25 give 30 (no dialog) and then 55, which exceeds the limit and
                            // shows the dialog.
                            currentPlayUsage = currentPlayUsage + video.videoSize;
                        }
                        LogUtils.e("cys", "checkPlayUsage>>>>mCurrentPlayUsage:" + currentPlayUsage + " max:" + VideoEnv.maxStoreUsage);
                        if (currentPlayUsage > VideoEnv.maxStoreUsage) {
                            // Waits off the UI thread for a playing target, since the ready event
                            // can arrive before the detector reports one.
                            ThreadUtils.getSingleThreadPool().execute(new Runnable() {
                                @Override
                                public void run() {
                                    IPlayTarget playingTarget = autoPlayDetector.getPlayingTarget();
                                    while (null == playingTarget && getActivity() != null) {
                                        playingTarget = autoPlayDetector.getPlayingTarget();
                                        try {
                                            Thread.sleep(300);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    LogUtils.e("cys", "checkPlayUsage>>>>mCurrentPlayUsage:" + "showNetUsageDialog");
                                    showNetUsageDialog(playingTarget);
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds and registers the connectivity receiver once; its callback runs on every reported
     * Wi-Fi change.
     */
    public class ReceiverRegistrar implements Runnable {
        @Override
        public void run() {
            if (networkReceiver == null) {
                networkReceiver = new NetworkConnectChangedReceiver(new NetworkConnectChangedReceiver.Callback() {
                    @Override
                    public void isWifiEnable(boolean enable) {
                        // The centered warning toast shows only while the fragment is visible,
                        // show4gTip is on and the page is the list or detail page.
                        if (!isHidden() && show4gTip) {
                            if (!enable) {
                                if (getPageName().equals(PAGE_VIDEO_LIST) || getPageName().equals(PAGE_VIDEO_DETAIL)) {
                                    ToastUtils.showCenter("当前为非Wifi流量环境，请注意流量消耗", Color.parseColor("#0B0F1F"), new int[]{PixUtils.dp2px(17), PixUtils.dp2px(8), PixUtils.dp2px(17), PixUtils.dp2px(8)});
                                }
                            }
                        }
                        // Losing Wi-Fi runs the usage check whether or not the toast was shown, so
                        // a video already playing is counted.
                        if (!enable) {
                            checkPlayUsage();
                        }
                    }
                });
                if (getActivity() != null) {
                    getActivity().registerReceiver(networkReceiver, networkReceiver.getIntentFilter());
                }
            }
        }
    }

}
