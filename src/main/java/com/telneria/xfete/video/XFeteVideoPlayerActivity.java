package com.telneria.xfete.video;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obrenex.slui.ui.BaseActivity;
import com.obrenex.slutils.PixUtils;
import com.obrenex.slvideo.ui.detail.FeedbackActivity;
import com.telneria.base.XSCInitUtil;
import com.telneria.xfete.R;
import com.telneria.xfete.XFeteCommonMethod;
import com.telneria.xfete.response.BaseJumpBean;

import java.util.List;

/**
 * Video player screen that reads a BaseJumpBean from the intent extras, hosts an
 * XFeteVideoPlayerFragment in the fragment container, and drives it from a title bar with back,
 * mute, detail and more buttons. initData loads the layout, finds the widgets and fills the video
 * fields, so it must run before initView, which sizes the video and passes those fields to the
 * fragment in a Bundle. videoMode records whether the fragment is in its normal or switched
 * layout, and back actions first return to normal mode before finishing. Reporting pauses the
 * fragment and opens FeedbackActivity.
 */
public class XFeteVideoPlayerActivity extends BaseActivity implements View.OnClickListener {

    //声音按钮
    public ImageView mMuteIv;
    public Button detailBtn;
    public Button detailBtn2;
    public TextView mTitleTv;
    public FrameLayout fragmentParentView;
    public ConstraintLayout titleParentView;
    public XFeteVideoExpandView videoExpandView;
    public ImageView returnIv, moreIv;
    /**
     * Stays empty without a jump bean; otherwise set to a time-based string and passed to the
     * fragment as the page key.
     */
    public String mPageName = "";
    public int mWidth = 0;
    public int mHeight = 0;
    public String mCoverUrl = "";
    public String mVideoUrl = "";
    public String mTitle = "";
    public boolean isMute = false;
    public int statusBarHeight = PixUtils.statusBarHeight();

    public BaseJumpBean jumpBean;
    public XFeteCommonMethod xFeteCommonMethod;
    public XFeteVideoPlayerFragment videoFragment;

    //0 普通模式，1 切换后的模式
    public int videoMode = 0;

    @Override
    public void initData() {
        setContentView(R.layout.xfete_common_video_activity);
        initWidget();

        xFeteCommonMethod = new XFeteCommonMethod(this);
        // Without extras jumpBean stays null and the video fields keep their defaults: empty
        // strings and a size of 0 by 0.
        if (getIntent().getExtras() == null) {
            jumpBean = null;
        } else {
            jumpBean = getIntent().getExtras().getParcelable("XFETE_JUMP_DATA");
        }

        if (jumpBean != null) {
            mPageName = String.valueOf(System.currentTimeMillis());
            mWidth = jumpBean.getVideoSizeWidth();
            mHeight = jumpBean.getVideoSizeHeight();
            mCoverUrl = jumpBean.getVideoHeadImg();
            mVideoUrl = jumpBean.getVideoUrl();
            mTitle = jumpBean.getApplicationName();
        }

        initTitle();
        videoExpandView.initView(new XFeteVideoExpandView.onVideoViewClickListener() {

            @Override
            public void onJuBao() {
                // Reporting needs the fragment, the jump bean and a non-empty video id; otherwise
                // the tap is ignored. The panel is collapsed and the video paused before the
                // feedback screen opens.
                if (videoFragment != null
                        && jumpBean != null
                        && !TextUtils.isEmpty(jumpBean.getVideoId())) {
                    if (videoExpandView.isExpand()) {
                        videoExpandView.collapse();
                    }
                    videoFragment.pauseVideo();
                    FeedbackActivity.start(XFeteVideoPlayerActivity.this, 0, jumpBean.getVideoId(),
                            XSCInitUtil.getInstance().getUserInfo().getOpenId(), "xyq","5");
                }
            }

        });

    }

    private void initWidget() {
        mMuteIv = findViewById(R.id.xfete_common_video_player_title_mute);
        detailBtn = findViewById(R.id.xfete_common_video_player_title_btn);
        detailBtn2 = findViewById(R.id.xfete_common_video_player_title_btn2);
        mTitleTv = findViewById(R.id.xfete_common_video_player_title_name);
        fragmentParentView = findViewById(R.id.xfete_common_video_fragment_parent);
        titleParentView = findViewById(R.id.xfete_common_video_player_title);
        videoExpandView = findViewById(R.id.xfete_bd_preview_title_jubao);
        returnIv = findViewById(R.id.xfete_common_video_player_title_back);
        moreIv = findViewById(R.id.xfete_common_video_player_title_more);
    }

    @Override
    public void initView() {
        mTitleTv.setText(mTitle);

        getSupportFragmentManager();
        videoFragment = new XFeteVideoPlayerFragment();
        //视频操作回调
        videoFragment.setMyClickListener(new XFeteVideoPlayerFragment.OnVideoFragmentClickListener() {
            @Override
            public void onSwitch() {
                changeMode();
            }
        });

        // Space for the video is the screen height without the navigation bar, minus the 38dp
        // title offset and the status bar, matching the margin passed to the fragment below.
        List<Integer> sizes = XFeteVideoPlayerFragment.calVideoSize(PixUtils.screenWidth(),
                PixUtils.screenHeightWithoutNav() - PixUtils.dp2px(38) - statusBarHeight,
                mWidth, mHeight);
        int width = mWidth;
        int height = mHeight;

        // Only a three-element result is used, taking entries 1 and 2 as width and height; any
        // other result, including null, falls back to the raw video size.
        if (sizes != null && sizes.size() == 3) {
            width = sizes.get(1);
            height = sizes.get(2);
        }

        Bundle bundle = new Bundle();
        bundle.putString("xfete_key_page", mPageName);
        bundle.putInt("xfete_key_width", width);
        bundle.putInt("xfete_key_height", height);
        bundle.putString("xfete_key_cover_url", mCoverUrl);
        bundle.putString("xfete_key_video_url", mVideoUrl);
        bundle.putBoolean("XFETE_EVER_PLAY_STATE", true);
        bundle.putInt("XFETE_VIDEO_MARGIN", PixUtils.dp2px(38) + statusBarHeight);
        videoFragment.setArguments(bundle);
        showFragment(videoFragment);
    }


    private void showFragment(Fragment fragment) {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        //尚未添加时加入视频播放fragment
        if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.xfete_common_video_fragment_parent, fragment);
        }

        fragmentTransaction.commitAllowingStateLoss();

    }

    @Override
    public void initListener() {
        mMuteIv.setOnClickListener(this);
        detailBtn.setOnClickListener(this);
        detailBtn2.setOnClickListener(this);
        mTitleTv.setOnClickListener(this);
        // Views with no branch in onClick, such as the title text, the two containers and the
        // report panel, still get the listener, which makes them clickable and consumes their taps
        // without any action.
        fragmentParentView.setOnClickListener(this);
        titleParentView.setOnClickListener(this);
        videoExpandView.setOnClickListener(this);
        returnIv.setOnClickListener(this);
        moreIv.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.xfete_common_video_player_title_back) {//退出
            finishByMode();
        } else if (v.getId() == R.id.xfete_common_video_player_title_btn || v.getId() == R.id.xfete_common_video_player_title_btn2) {//查看详情
            xFeteCommonMethod.jumpByTypeAndUrl(this, jumpBean, false);
            finish();
        } else if (v.getId() == R.id.xfete_common_video_player_title_mute) {//声音开关
            // The mute flag and its icon change only when the fragment exists, so they stay in
            // step with the player.
            if (videoFragment != null) {
                isMute = !isMute;
                videoFragment.setMute(isMute);
                mMuteIv.setImageResource(isMute ? R.drawable.ic_mute : R.drawable.ic_unmute);
            }
        } else if (v.getId() == R.id.xfete_common_video_player_title_more) {//举报
            if (videoExpandView.isExpand()) {
                videoExpandView.collapse();
            } else {
                videoExpandView.expand();
            }
        }

    }

    @Override
    public void onBackPressed() {
        finishByMode();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape shows the first detail button and portrait the second, so exactly one is
        // visible.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { //当前为横屏显示
            detailBtn.setVisibility(View.VISIBLE);
            detailBtn2.setVisibility(View.GONE);
        } else {
            detailBtn.setVisibility(View.GONE);
            detailBtn2.setVisibility(View.VISIBLE);
        }
        // The current play state is reapplied to the fragment after the change: playing restarts
        // playback, anything else pauses.
        if (videoFragment != null) {
            if (videoFragment.isPlaying()) {
                videoFragment.startVideo();
            } else {
                videoFragment.pauseVideo();
            }
        }

    }


    private void initTitle() {
        if (titleParentView == null) return;
        // Runs once on the first pre-draw, removing itself first. The title bar is padded by the
        // status bar height and made 84dp plus that height tall, and the report panel is placed
        // 38dp plus the status bar from the top and 25dp from the right. Returning false cancels
        // that drawing pass so the next frame uses the new layout.
        titleParentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                titleParentView.getViewTreeObserver().removeOnPreDrawListener(this);
                titleParentView.setPadding(0, statusBarHeight, 0, 0);
                // Both casts require the title bar and the report panel to sit directly inside a
                // ConstraintLayout.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleParentView.getLayoutParams();
                layoutParams.height = PixUtils.dp2px(84) + statusBarHeight;
                titleParentView.setLayoutParams(layoutParams);
                //遮罩按钮
                ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) videoExpandView.getLayoutParams();
                layoutParams1.setMargins(0, PixUtils.dp2px(38) + statusBarHeight,
                        PixUtils.dp2px(25), 0);
                videoExpandView.setLayoutParams(layoutParams1);
                return false;
            }
        });
    }

    /**
     * Toggles between mode 0, passing 38 and the status bar height, and mode 1, passing zeros. The
     * return after switching to 0 is needed, since without it the second check would see mode 0
     * and switch straight back to 1. With no fragment neither branch changes the mode.
     */
    private void changeMode() {
        if (videoMode == 1) {
            if (videoFragment != null) {
                videoMode = 0;
                videoFragment.changeMode(this, 0, 38, 0, statusBarHeight);
                return;
            }
        }

        if (videoMode == 0) {
            if (videoFragment != null) {
                videoMode = 1;
                videoFragment.changeMode(this, 1, 0, 0, 0);
            }
        }

    }

    /**
     * In switched mode with a fragment present this only restores normal mode, so leaving from
     * there takes two back actions; otherwise the activity finishes.
     */
    private void finishByMode() {
        if (videoMode == 1) {
            if (videoFragment != null) {
                videoMode = 0;
                videoFragment.changeMode(this, 0, 38, 0, statusBarHeight);
                return;
            }
        }
        finish();
    }


    @Override
    public void onDestroy() {
        // The fragment's player is released before the superclass teardown runs.
        if (videoFragment != null) {
            videoFragment.releaseVideo();
        }
        super.onDestroy();
    }


}
