/*
 * Plays one video inside a fragment, using a FullScreenPlayerView configured from Bundle arguments
 * that getInstance writes. initIntent copies those arguments into fields. initView then configures
 * and binds the player from those fields and looks up the controller's pause icon and switch
 * button. initListener wires the click handlers, so it depends on initView having run, and
 * initView depends on initIntent. isVideoPlayClick is shared by the play click, onChange and
 * onResume to decide whether playback resumes when the fragment returns. changeMode resizes the
 * player container using the static size helpers and requests a screen orientation from the host
 * activity.
 */
package com.telneria.xfete.video;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obrenex.slui.ui.BaseFragment;
import com.obrenex.slutils.PixUtils;
import com.obrenex.slvideo.exoplayer.CustPlayerControlView;
import com.obrenex.slvideo.exoplayer.PagePlayerManager;
import com.obrenex.slvideo.view.FullScreenPlayerView;
import com.obrenex.slvideo.view.ListPlayerView;
import com.telneria.xfete.R;

import java.util.ArrayList;
import java.util.List;

public class XFeteVideoPlayerFragment extends BaseFragment implements ListPlayerView.OnPlayerStateChangedListener {

    /**
     * Set true when the user starts playback and false on pause or when playback ends; onResume
     * restarts the video only while this is true.
     */
    public boolean isVideoPlayClick = false;
    public boolean isVideoItem = true;
    /**
     * -1 means no top margin; initSelfView applies the value only when it is greater than zero.
     */
    public int marginSize = -1;

    public FullScreenPlayerView mPlayerView;
    public String mPageName;
    public int mWidth;
    public int mHeight;
    public String mCoverUrl;
    public String mVideoUrl;
    public ImageView mProgressPauseIcon;
    public FrameLayout playerContainerView;

    public CustPlayerControlView playerControlView;
    public View switchView;

    public void setVideoItem(boolean videoItem) {
        isVideoItem = videoItem;
    }

    private void initWidget(View view) {
        mPlayerView = view.findViewById(R.id.xfete_common_video_player_core);
        playerContainerView = view.findViewById(R.id.xfete_common_video_player_core_parent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.xfete_common_video_player, container, false);
        initWidget(view);
        return view;
    }

    @Override
    public void initIntent() {
        super.initIntent();
        initData();
    }

    @Override
    public void initListener() {
        // The lookup is null-checked because the play button may be absent from the player layout,
        // in which case no play toggle is wired.
        if (mPlayerView.findViewById(R.id.iv_play) != null) {
            mPlayerView.findViewById(R.id.iv_play).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPlayerView.isPlaying()) {
                        pauseVideo();
                        isVideoPlayClick = false;
                    } else {
                        startVideo();
                        isVideoPlayClick = true;
                    }
                }
            });
        }
        // switchView is assigned only in initSelfView, so initView must have run first or this
        // call throws a NullPointerException.
        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    myClickListener.onSwitch();
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        initSelfView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both flags must be true, so a fragment marked as not a video item never auto-resumes,
        // even after the user pressed play.
        if (isVideoItem) {
            if (isVideoPlayClick) {
                startVideo();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses unconditionally but leaves isVideoPlayClick unchanged, so the next onResume can
        // restart the same video.
        pauseVideo();
    }

    public static XFeteVideoPlayerFragment getInstance(String pageName, int width, int height, String cover, String url,boolean isVideoItem,int marginTop) {

        XFeteVideoPlayerFragment fragment = new XFeteVideoPlayerFragment();

        Bundle bundle = new Bundle();
        bundle.putString("xfete_key_page", pageName);
        bundle.putInt("xfete_key_width", width);
        bundle.putInt("xfete_key_height", height);
        bundle.putString("xfete_key_cover_url", cover);
        bundle.putString("xfete_key_video_url", url);

        // This boolean is read back by initData into isVideoPlayClick, under the play-state key.
        bundle.putBoolean("XFETE_EVER_PLAY_STATE", isVideoItem);
        bundle.putInt("XFETE_VIDEO_MARGIN", marginTop);

        fragment.setArguments(bundle);
        return fragment;
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Without arguments the fragment falls back to a 640x360 size, empty strings and no
        // margin, matching the defaults used for missing keys below.
        if (bundle == null) {
            mPageName = "";
            mWidth = 640;
            mHeight = 360;
            mCoverUrl = "";
            mVideoUrl = "";
            isVideoPlayClick = false;
            marginSize = -1;

        } else {
            mPageName = bundle.getString("xfete_key_page", "");
            mWidth = bundle.getInt("xfete_key_width", 640);
            mHeight = bundle.getInt("xfete_key_height", 360);
            mCoverUrl = bundle.getString("xfete_key_cover_url", "");
            mVideoUrl = bundle.getString("xfete_key_video_url", "");

            isVideoPlayClick = bundle.getBoolean("XFETE_EVER_PLAY_STATE", false);
            marginSize = bundle.getInt("XFETE_VIDEO_MARGIN", -1);

        }
    }

    private void initSelfView() {
        // The existing LayoutParams object is changed in place; the container must sit in a
        // FrameLayout, or the cast throws ClassCastException.
        if (marginSize > 0 && playerContainerView != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playerContainerView.getLayoutParams();
            params.setMargins(0, marginSize, 0, 0);
        }
        // no repeat
        mPlayerView.setRepeatMode(0);
        mPlayerView.setFixWidthAndHeight(true);
        mPlayerView.setOnPlayerStateChangedListener(this);
        mPlayerView.setAutoSeekToStartWhenComplete(true);
        mPlayerView.setShowCoverWhenPause(false);
        mPlayerView.setShowCoverWhenDetached(false);
        mPlayerView.setShowCoverWhenComplete(false);
        mPlayerView.setShowPlayIconWhenComplete(true);
        mPlayerView.setAutoSeekToPausePositionWhenActive(false);
        mPlayerView.setHidePlayIconWhenStart(true);
        // bindData receives the fields that initData filled, so initIntent has to run before
        // initView.
        mPlayerView.bindData(mPageName, mWidth, mHeight, mCoverUrl, mVideoUrl);
        mPlayerView.setControllerLayoutId(R.layout.layout_single_player_controller_view).setPauseResId(
                R.drawable.ic_single_player_pause).setPlayResId(
                R.drawable.ic_single_player_play).setShowPlayIcon(true);
        // The pause icon and switch view are looked up in the player's control view; until this
        // runs they are null, and startVideo and pauseVideo then skip the icon update.
        playerControlView = mPlayerView.getPlayerControlView();
        mProgressPauseIcon = playerControlView.findViewById(R.id.iv_progress_pause);
        switchView = playerControlView.findViewById(R.id.iv_switch);
    }

    @Override
    public void onChange(int state) {
        // 4: playback ended
        if (state == 4) {
            // Clearing the flag stops onResume from restarting a video that has already finished.
            isVideoPlayClick = false;
        }
    }

    public interface OnVideoFragmentClickListener {
        void onSwitch();
    }

    public OnVideoFragmentClickListener myClickListener;

    public void setMyClickListener(OnVideoFragmentClickListener listener) {
        this.myClickListener = listener;
    }

    /**
     * Returns [type, width, height]. The first fit fills the container width. The second fills
     * containerHeight as width, capped by containerWidth, as if the screen were rotated. Whichever
     * fit covers more pixels wins, and ties go to type 2. Example: container 1080x1920 and video
     * 640x360. The first fit gives 1080x607 (area 655560). The second gives 1920x1080 (area
     * 2073600), so the result is [1, 1920, 1080].
     */
    public static List<Integer> calVideoSizeType(int containerWidth, int containerHeight, int videoWidth, int videoHeight) {
        // Zero dimensions are replaced by 1 so the divisions below cannot throw
        // ArithmeticException.
        if (videoWidth == 0) {
            videoWidth = 1;
        }
        if (videoHeight == 0) {
            videoHeight = 1;
        }
        //按宽占满适配
        int fixHeightTra = containerWidth * videoHeight / videoWidth;
        int fixHeight = Math.min(fixHeightTra, containerHeight);
        // When the height was capped, the width is rescaled to keep the aspect ratio. Example:
        // container 1080x500 and video 640x360 give 607, capped to 500, so the width is
        // 500*640/360 = 888. The products are int arithmetic and are truncated by the division.
        int fixWidth = fixHeight != fixHeightTra ? fixHeight * videoWidth / videoHeight : containerWidth;
        double firstPercent = fixWidth * 1.0 * fixHeight;
        //按高占满适配
        int secondHeightTra = containerHeight * videoHeight / videoWidth;
        int secondHeight = Math.min(secondHeightTra, containerWidth);
        int secondWidth = secondHeight != secondHeightTra ? secondHeight * videoWidth / videoHeight : containerHeight;
        double secondPercent = secondWidth * 1.0 * secondHeight;
        //选择占比大的一方进行适配
        List<Integer> typeAndVideoSize = new ArrayList<>();
        if (secondPercent > firstPercent) {
            typeAndVideoSize.add(1);
            typeAndVideoSize.add(secondWidth);
            typeAndVideoSize.add(secondHeight);
        } else {
            typeAndVideoSize.add(2);
            typeAndVideoSize.add(fixWidth);
            typeAndVideoSize.add(fixHeight);
        }
        return typeAndVideoSize;
    }

    /**
     * Uses only the fill-width fit from calVideoSizeType and always reports type 2, so callers get
     * a portrait fit without any rotation choice.
     */
    public static List<Integer> calVideoSize(int containerWidth, int containerHeight, int videoWidth, int videoHeight) {
        if (videoWidth == 0) {
            videoWidth = 1;
        }
        if (videoHeight == 0) {
            videoHeight = 1;
        }
        //按宽占满适配
        int fixHeightTra = containerWidth * videoHeight / videoWidth;
        int fixHeight = Math.min(fixHeightTra, containerHeight);
        int fixWidth = fixHeight != fixHeightTra ? fixHeight * videoWidth / videoHeight : containerWidth;
        List<Integer> typeAndVideoSize = new ArrayList<>();
        typeAndVideoSize.add(2);
        typeAndVideoSize.add(fixWidth);
        typeAndVideoSize.add(fixHeight);
        return typeAndVideoSize;
    }

    public void setMute(boolean isMute) {
        if (mPlayerView != null) {
            mPlayerView.setMute(isMute);
        }
    }

    public boolean isPlaying() {
        return mPlayerView != null && mPlayerView.isPlaying();
    }

    public void startVideo() {
        if (mPlayerView != null) {
            // The icon swap comes after onActive and is skipped while the icon is null, i.e.
            // before initSelfView has run.
            mPlayerView.onActive();
            if (mProgressPauseIcon == null) return;
            mProgressPauseIcon.setImageResource(R.drawable.ic_progress_pause);
        }
    }

    public void pauseVideo() {
        if (mPlayerView != null) {
            mPlayerView.inActive();
            if (mProgressPauseIcon == null) return;
            mProgressPauseIcon.setImageResource(R.drawable.ic_progress_play);
        }
    }

    public void setFixWidthAndHeight(boolean fixWidthAndHeight) {
        if (mPlayerView != null) {
            mPlayerView.setFixWidthAndHeight(fixWidthAndHeight);
        }
    }

    /**
     * Mode 0 fits the video below a top margin of margin_dp plus extraViewHeight pixels and above
     * a bottom margin of margin_bottom_dp. Mode 1 uses the whole screen with no margins and may
     * choose landscape. Any other mode keeps the original size, leaves the margins unchanged and
     * requests portrait.
     */
    public void changeMode(Activity activity, int mode, int margin_dp, int margin_bottom_dp, int extraViewHeight) {
        if (playerContainerView == null) {
            return;
        }

        setFixWidthAndHeight(true);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playerContainerView.getLayoutParams();
        int orientation = this.getResources().getConfiguration().orientation;
        // 2 means portrait and 1 means any other orientation; the value chooses which PixUtils
        // reading serves as container width and which as height.
        int horizontal = orientation == Configuration.ORIENTATION_PORTRAIT ? 2 : 1;

        int vw = mWidth;
        int vh = mHeight;
        List<Integer> typeAndVideoSize = null;

        if (mode == 0) {
            int cw = horizontal == 1 ? PixUtils.screenHeightWithoutNav() : PixUtils.screenWidth();
            // Example: margin_dp 10, margin_bottom_dp 20 and extraViewHeight 50 take dp2px(30) +
            // 50 pixels off the available height.
            int ch = horizontal == 1 ? PixUtils.screenWidth() - PixUtils.dp2px(margin_dp + margin_bottom_dp)
                    - extraViewHeight : PixUtils.screenHeightWithoutNav() - PixUtils.dp2px(margin_dp +
                    margin_bottom_dp) - extraViewHeight;
            typeAndVideoSize = calVideoSize(cw, ch, mWidth,
                    mHeight);
            params.setMargins(0, PixUtils.dp2px(margin_dp) + extraViewHeight, 0, PixUtils.dp2px(margin_bottom_dp));
        } else if (mode == 1) {
            int cw = horizontal == 1 ? PixUtils.screenHeightWithoutNav() : PixUtils.screenWidth();
            int ch = horizontal == 1 ? PixUtils.screenWidth() : PixUtils.screenHeightWithoutNav();
            typeAndVideoSize = calVideoSizeType(cw, ch, mWidth,
                    mHeight);
            params.setMargins(0, 0, 0, 0);
        }

        // Defaults to portrait, so mode 0, which always yields type 2, and unknown modes both
        // request portrait below.
        int type = 2;
        if (typeAndVideoSize != null && typeAndVideoSize.size() == 3) {
            type = typeAndVideoSize.get(0);

            vw = typeAndVideoSize.get(1);
            vh = typeAndVideoSize.get(2);
        }

        if (mPlayerView != null) {
            mPlayerView.setSize(vw, vh);
        }
        playerContainerView.setLayoutParams(params);
        // Type 1 comes only from calVideoSizeType in mode 1, when the rotated fit covers more
        // area.
        activity.setRequestedOrientation(type == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public boolean isMute() {
        if (mPlayerView != null) {
            return mPlayerView.isMute();
        }
        return false;
    }

    public boolean isVideoPlayClick() {
        return this.isVideoPlayClick;
    }

    public void releaseVideo() {
        // Releases the player registered under this fragment's page name, which initData set from
        // the arguments.
        PagePlayerManager.release(mPageName);
    }
}
