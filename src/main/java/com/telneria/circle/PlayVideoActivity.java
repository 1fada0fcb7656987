/*
 * Plays the video named by the videoUrl extra in a VideoView with standard media controls, showing
 * a non-cancelable loading dialog until the player is prepared. Preparation dismisses the dialog
 * and starts playback. An error dismisses it, shows a short toast and stops playback. The back
 * icon finishes the activity.
 */
package com.telneria.circle;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;

public class PlayVideoActivity extends AppCompatActivity {

    /**
     * Intent extra key that callers must use for the video path or URL.
     */
    public static final String VIDEO_URL = "videoUrl";
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(null);
        // Not cancelable, so only the prepared or error callback removes the dialog.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在加载中......");
        final VideoView videoView = findViewById(R.id.video_view);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (getIntent() != null) {
            String videoUrl = getIntent().getStringExtra(VIDEO_URL);
            MediaController mediaController = new MediaController(this);
            videoView.setVideoPath(videoUrl);
            videoView.setMediaController(mediaController);
            progressDialog.show();
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    progressDialog.dismiss();
                    videoView.start();
                }
            });
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    progressDialog.dismiss();
                    ToastUtils.showShort("播放异常");
                    videoView.stopPlayback();
                    // Returning true marks the error as handled, so VideoView shows no error
                    // dialog of its own and no completion callback follows.
                    return true;
                }
            });
            mediaController.setMediaPlayer(videoView);
        }
    }
}
