package com.telneria.xshop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The video page of a goods preview: plays the argument videoUrl with the system player; it starts
 * by itself when it may play (the preview opened on the video), else on the user's play.
 */
public class VideoPlayFragment extends Fragment {
    private boolean canPlay;
    private VideoView videoView;

    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        videoView = new VideoView(inflater.getContext());
        videoView.setMediaController(new MediaController(inflater.getContext()));
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        Bundle args = getArguments();
        String url = args == null ? null : args.getString("videoUrl");
        if (url != null) videoView.setVideoPath(url);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (canPlay) videoView.start();
    }

    @Override
    public void onPause() {
        videoView.pause();
        super.onPause();
    }
}
