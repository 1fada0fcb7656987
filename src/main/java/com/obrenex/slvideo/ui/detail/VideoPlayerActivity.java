/*
 * Shows one video full screen, with its own controls and a choice of portrait or landscape. The
 * static start methods pack the arguments into intent extras. initData copies those extras into
 * fields, initView binds the player view and finds the control icons, and initListener wires
 * clicks to them; all three read the shared fields. The player kept by PagePlayerManager under
 * pageId is started in onResume and paused in onPause. It is released in onDestroy when
 * needRelease is set. Orientation changes resize the view so the video keeps its aspect ratio.
 */
package com.obrenex.slvideo.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrenex.slui.dialog.BaseDialog;
import com.obrenex.slui.ui.BaseActivity;
import com.obrenex.slui.ui.UIUtils;
import com.obrenex.slutils.LogUtils;
import com.obrenex.slvideo.R;
import com.obrenex.slvideo.exoplayer.PagePlayerManager;
import com.obrenex.slvideo.exoplayer.SinglePagePlayer;
import com.obrenex.slvideo.view.FullScreenPlayerView;

import java.util.HashMap;
import java.util.Map;

public class VideoPlayerActivity extends BaseActivity {

    public final static String KEY_PAGE = "key_page";
    public final static String KEY_WIDTH = "key_width";
    public final static String KEY_HEIGHT = "key_height";
    public final static String KEY_COVER_URL = "key_cover_url";
    public final static String KEY_VIDEO_URL = "key_video_url";
    public final static String KEY_VIDEO_TITLE = "key_video_title";
    public final static String KEY_NEED_RELEASE = "key_need_release";
    public final static String KEY_NEED_STOP = "key_need_stop";
    public final static String KEY_AUTO_PLAY = "key_auto_play";
    public final static String KEY_UI_STYLE = "key_ui_style";
    public final static String KEY_CONTROL_LAYOUT_ID = "key_control_layout_id";
    public final static String KEY_RESIZE_MODE = "key_resize_mode";
    /**
     * Bit flags for uiStyle; callers OR them together, and updateControlVisibility matches the
     * exact combined value.
     */
    public final static int UI_STYLE_HIDE_FEEDBACK = 0x1;
    public final static int UI_STYLE_HIDE_SWITCH = 0x2;
    public final static int UI_STYLE_HIDE_LEFT_PLAYER_CONTROL = 0x4;
    public static final int defaultControlLayoutId = R.layout.layout_single_player_controller_view;

    /**
     * Shared by every instance; addShopTarget stores one Bundle per Activity class, and a second
     * call for the same class replaces the first.
     */
    public static final Map<Class<? extends Activity>, Bundle> BUNDLES_BY_ACTIVITY = new HashMap<>();

    public FullScreenPlayerView playerView;
    public TextView titleView;
    public ImageView muteIcon;
    public ImageView progressPauseIcon;
    public ImageView switchIcon;
    public ImageView moreIcon;

    public BaseDialog feedbackDialog;

    public String pageId;
    public int width;
    public int height;
    public String coverUrl;
    public String videoUrl;
    public String videoTitle;
    public int uiStyle = 0;

    public boolean landscape;
    /**
     * Set by onBackPressed and read in onPause to decide whether leaving through back should still
     * pause playback.
     */
    public boolean backPressed;
    public boolean needRelease;
    public boolean needStop;
    public boolean autoPlay;
    /**
     * Default resize mode, also used by initData when the intent has no KEY_RESIZE_MODE extra.
     */
    public int resizeMode =4;

    public static void addShopTarget(Class<? extends Activity> activityClass, Bundle bundle) {
        BUNDLES_BY_ACTIVITY.put(activityClass, bundle);
    }

    public static void start(Activity activity, String pageId, int width, int height, String coverUrl,
                             String videoUrl, String videoTitle,int uiStyle,int controlLayoutId) {
        // Uses true for needRelease, needStop and autoPlay, and resize mode 4, keeping the
        // caller's control layout.
        start(activity, pageId, width, height, coverUrl, videoUrl, videoTitle, true,true,true, uiStyle,controlLayoutId,4);
    }

    public static void start(Activity activity, String pageId, int width, int height, String coverUrl,
                             String videoUrl, String videoTitle,int uiStyle) {
        // Same defaults as the overload above, plus defaultControlLayoutId for the control layout.
        start(activity, pageId, width, height, coverUrl, videoUrl, videoTitle, true,true,true, uiStyle,defaultControlLayoutId,4);
    }

    public static void start(Activity activity, String pageId, int width, int height, String coverUrl,
                             String videoUrl, String videoTitle,boolean needRelease,boolean needStop,boolean autoPlay,int uiStyle,int controlLayoutId,int resizeMode) {
        Intent intent = new Intent(activity,VideoPlayerActivity.class);
        intent.putExtra(KEY_PAGE,pageId);
        intent.putExtra(KEY_WIDTH,width);
        intent.putExtra(KEY_HEIGHT,height);
        intent.putExtra(KEY_COVER_URL,coverUrl);
        intent.putExtra(KEY_VIDEO_URL,videoUrl);
        intent.putExtra(KEY_VIDEO_TITLE,videoTitle);
        intent.putExtra(KEY_NEED_RELEASE,needRelease);
        intent.putExtra(KEY_NEED_STOP,needStop);
        intent.putExtra(KEY_AUTO_PLAY,autoPlay);
        intent.putExtra(KEY_UI_STYLE,uiStyle);
        intent.putExtra(KEY_CONTROL_LAYOUT_ID,controlLayoutId);
        intent.putExtra(KEY_RESIZE_MODE,resizeMode);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // Missing extras fall back to 640x360, true for all three flags, style 0 (every control
        // shown) and the field's resize mode; KEY_CONTROL_LAYOUT_ID is read later, in initView.
        pageId = getIntent().getStringExtra(KEY_PAGE);
        width = getIntent().getIntExtra(KEY_WIDTH,640);
        height = getIntent().getIntExtra(KEY_HEIGHT,360);
        coverUrl = getIntent().getStringExtra(KEY_COVER_URL);
        videoUrl = getIntent().getStringExtra(KEY_VIDEO_URL);
        videoTitle = getIntent().getStringExtra(KEY_VIDEO_TITLE);
        needRelease = getIntent().getBooleanExtra(KEY_NEED_RELEASE,true);
        needStop = getIntent().getBooleanExtra(KEY_NEED_STOP,true);
        autoPlay = getIntent().getBooleanExtra(KEY_AUTO_PLAY,true);
        uiStyle = getIntent().getIntExtra(KEY_UI_STYLE,0);
        resizeMode = getIntent().getIntExtra(KEY_RESIZE_MODE,resizeMode);
    }

    @Override
    public void initListener() {
        super.initListener();
        playerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayback();
            }
        });

        muteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles first, then reads the state back so the icon matches what the player
                // reports.
                playerView.setMute(!playerView.isMute());
                muteIcon.setImageResource(playerView.isMute() ? R.drawable.ic_mute : R.drawable.ic_unmute);
            }
        });

        switchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchScreen();
            }
        });

        progressPauseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayback();
            }
        });

    }


    @Override
    public void initView() {
        // Uses videoTitle, pageId and the sizes filled by initData; if this ran first they would
        // still be null or zero.
        setContentView(R.layout.layout_single_video_player);
        playerView = findViewById(R.id.videoPlayer);
        muteIcon = findViewById(R.id.iv_mute);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(videoTitle);
        titleView.setSelected(true);

        playerView.bindData(pageId, width, height, coverUrl, videoUrl);
        // Looks up the manager's player for pageId after bindData and sets the resize mode on that
        // player's view.
        PagePlayerManager.get(pageId).mPlayerView.setResizeMode(resizeMode);

        FrameLayout controlParent = findViewById(R.id.fl_control_parent);
        playerView.setControllerLayoutId(getIntent().getIntExtra(KEY_CONTROL_LAYOUT_ID,defaultControlLayoutId))
                .setPauseResId(R.drawable.ic_single_player_pause)
                .setPlayResId(R.drawable.ic_single_player_play)
                .setControlViewParent(controlParent)
                .setShowPlayIcon(true);

        // progressPauseIcon and switchIcon live inside the control view, so they are found only
        // after the controller layout and parent are set. Their ids must exist in whatever layout
        // KEY_CONTROL_LAYOUT_ID names.
        FrameLayout playerControlView = playerView.getPlayerControlView();
        progressPauseIcon = playerControlView.findViewById(R.id.iv_progress_pause);
        switchIcon = playerControlView.findViewById(R.id.iv_switch);
        moreIcon = findViewById(R.id.iv_more);


        UIUtils.lightStatusBar(this,false);
        // Needs moreIcon, switchIcon and progressPauseIcon already found, which is why it runs
        // last.
        updateControlVisibility();
    }

    private void updateControlVisibility() {
        // Matches exact values, not single bits. For example, 5 (4|1) hides moreIcon and
        // progressPauseIcon. Any value outside 1 to 7, such as 0 or 9, reaches default and shows
        // all three.
        switch (uiStyle) {
            case UI_STYLE_HIDE_FEEDBACK:
                moreIcon.setVisibility(View.GONE);
                break;
            case UI_STYLE_HIDE_SWITCH:
                switchIcon.setVisibility(View.GONE);
                break;
            case UI_STYLE_HIDE_FEEDBACK | UI_STYLE_HIDE_SWITCH:
                moreIcon.setVisibility(View.GONE);
                switchIcon.setVisibility(View.GONE);
                break;
            case UI_STYLE_HIDE_LEFT_PLAYER_CONTROL:
                progressPauseIcon.setVisibility(View.GONE);
                break;
            case UI_STYLE_HIDE_LEFT_PLAYER_CONTROL | UI_STYLE_HIDE_FEEDBACK:
                moreIcon.setVisibility(View.GONE);
                progressPauseIcon.setVisibility(View.GONE);
                break;
            case UI_STYLE_HIDE_LEFT_PLAYER_CONTROL | UI_STYLE_HIDE_SWITCH:
                switchIcon.setVisibility(View.GONE);
                progressPauseIcon.setVisibility(View.GONE);
                break;
            case UI_STYLE_HIDE_LEFT_PLAYER_CONTROL | UI_STYLE_HIDE_FEEDBACK | UI_STYLE_HIDE_SWITCH:
                moreIcon.setVisibility(View.GONE);
                switchIcon.setVisibility(View.GONE);
                progressPauseIcon.setVisibility(View.GONE);
                break;
            default:
                //全部显示
                moreIcon.setVisibility(View.VISIBLE);
                switchIcon.setVisibility(View.VISIBLE);
                progressPauseIcon.setVisibility(View.VISIBLE);
        }
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super.onBackPressed, so onPause can tell a back exit apart from the app going
        // to the background.
        backPressed = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In portrait the view goes back to the size passed in the intent, and fixed sizing is
        // turned off.
        int w = width;
        int h = height;
        playerView.setFixWidthAndHeight(false);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getRealMetrics(dm);
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape){
            h = dm.heightPixels;
            // Scales width by screenHeight/videoHeight, so the aspect ratio is kept. For 640x360
            // on a 1080-high screen, 360 > 1080 is false and w = 640*(1080/360) = 1920. For
            // 640x1440 on the same screen, w = 640/(1440/1080) = 480. The two branches differ only
            // in dividing by the ratio or multiplying by its inverse.
            w = height>h?(int)(width/((height/(h*1.0f)))):(int)(width*((h/(height*1.0f))));
            playerView.setFixWidthAndHeight(true);
        }
        LogUtils.e("cys","onConfigurationChanged:w="+w+" h="+h+" outW="+dm.widthPixels+" outH="+dm.heightPixels);
        playerView.setSize(w,h);
    }

    @Override
    public void onDestroy() {
        // When needRelease is false, the player for pageId is left to the caller.
        if (needRelease){
            PagePlayerManager.release(pageId);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP){
            // A volume key always unmutes and resets the icon. The event still goes to super, so
            // the volume changes as usual.
            playerView.setMute(false);
            muteIcon.setImageResource(R.drawable.ic_unmute);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses in all cases except a back exit with needStop false; only then does the video
        // keep playing after this screen closes.
        if (!backPressed || needStop){
            playerView.inActive();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SinglePagePlayer player = PagePlayerManager.get(pageId);
        // Starts playback when the player has no view yet, when it is already playing (so the view
        // reattaches), or when autoPlay is set. Otherwise it stays paused.
        if (player.mPlayerView == null||player.isPlaying()||autoPlay)
            playerView.onActive();
        // Reads mute from the player, which may be shared with other screens, rather than from
        // this activity's own state.
        muteIcon.setImageResource(player.isMute()?R.drawable.ic_mute : R.drawable.ic_unmute);
    }

    public void switchScreen() {
        // Checks the requested orientation, not the current one. While nothing has been requested
        // yet, the first tap always asks for landscape.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // 切到竖屏
            // set纵向
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // set横向
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private void openFeedback(){
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    private void togglePlayback() {
        // Calls inActive when the player is playing and onActive otherwise. The icon is then set
        // from the state after the change.
        if (playerView.isPlaying())
            playerView.inActive();
        else
            playerView.onActive();
        progressPauseIcon.setImageResource(playerView.isPlaying()?R.drawable.ic_progress_pause:R.drawable.ic_progress_play);
    }

    public void popFeedBack(View view) {
        int[] locations = new int[2];
        // The dialog is pinned by its top-left corner to the tapped view's position on screen.
        view.getLocationOnScreen(locations);
        LogUtils.e("cys","x="+locations[0]+" y="+locations[1]);
        // The dialog is built once and reused in portrait. In landscape it is rebuilt on every
        // tap, so it follows the view's current screen position.
        if (feedbackDialog==null||landscape){
            feedbackDialog = new BaseDialog(this,R.layout.dialog_detail_video_feedback);
            feedbackDialog.setGravity(Gravity.LEFT | Gravity.TOP).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setX(locations[0]).setY(locations[1])
                    .onClick(R.id.iv_feedback, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFeedback();
                }
            });
        }
        // Shown on every call, whether the dialog is new or reused.
        feedbackDialog.show();
    }
}
