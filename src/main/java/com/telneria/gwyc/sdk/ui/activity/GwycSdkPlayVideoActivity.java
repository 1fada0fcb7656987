/*
 * Plays the video from the "videoUrl" extra in a VideoView with standard media controls, a hidden
 * toolbar and a transparent status bar. A progress dialog is shown before loading. The prepared
 * listener hides it and starts playback. The error listener hides it, stops playback and shows a
 * toast. The back button finishes the activity.
 */
package com.telneria.gwyc.sdk.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;
import com.telneria.gwyc.sdk.utils.ToastUtils;

public class GwycSdkPlayVideoActivity extends BaseMvpActivity {

    public static final String VIDEO_URL = "videoUrl";

    @BindView(R2.id.video_view)
    VideoView videoView;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_play_video;
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter, since this screen makes no requests of its own.
        return null;
    }

    @Override
    protected void configToolBar(View view, TextView textView) {
        hideToolBarLayout(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(false)
                .statusBarColorTransform(R.color.gwycsdk_color_f7f7f8).init();
        if (intent != null) {
            String vedioUrl = intent.getStringExtra(VIDEO_URL);
            // The dialog stays up until one of the two listeners below fires.
            showProgressDialog();
            //设置视频媒体控制
            MediaController controller = new MediaController(this);
            videoView.setVideoPath(vedioUrl);
            videoView.setMediaController(controller);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    hideProgressDialog();
                    //开始播放
                    videoView.start();
                }
            });
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    hideProgressDialog();
                    videoView.stopPlayback();
                    ToastUtils.showLocalToast("播放异常");
                    // Returning true marks the error as handled, so VideoView shows no dialog of
                    // its own and does not report completion.
                    return true;
                }
            });
            controller.setMediaPlayer(videoView);
        }
    }


    @OnClick({R2.id.iv_back})
    public void onClick(View view) {
        // Only the back button's id is acted on; any other id does nothing.
        if (R.id.iv_back == view.getId()) {
            finish();
        }
    }
}
