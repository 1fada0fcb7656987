/*
 * Bundles one ExoPlayer with a PlayerView and a CustPlayerControlView bound to it, plus the mute,
 * volume and playing state kept beside the player. The constructor builds and wires all three.
 * Callers then move the player between views, change volume or seek. release drops everything,
 * after which the volume, mute and seek methods must not be called because they dereference
 * mExoPlayer.
 */
package com.obrenex.slvideo.exoplayer;

import android.app.Application;
import android.view.LayoutInflater;

import com.obrenex.slutils.AppGlobals;
import com.obrenex.slutils.LogUtils;
import com.obrenex.slvideo.R;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.EventLogger;

/**
 * 每个Fragment(即每页)占用的 资源对象
 */
public class SinglePagePlayer {
	/**
	 * Last non-muted level; setMute(false) restores it. Example: at 0.6, muting sets the player to
	 * 0 and unmuting sets 0.6 again.
	 */
	public float volume;
	public boolean muted;
	/**
	 * Holds only what callers report through setPlaying; it is not read from the player.
	 */
	public boolean playing;
	public String mPlayUrl;

	public SimpleExoPlayer mExoPlayer;
	public PlayerView mPlayerView;
	public CustPlayerControlView mPlayerControlView;

	public SinglePagePlayer() {
		Application application = AppGlobals.getApplication();

		DefaultTrackSelector trackSelector = new DefaultTrackSelector(application);
		DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(application).build();
		mExoPlayer = new SimpleExoPlayer.Builder(application)
				.setBandwidthMeter(bandwidthMeter)
				.setTrackSelector(trackSelector)
				.setLoadControl(new DefaultLoadControl())
				.build();
		// Event logging is attached only when LogUtils.DEBUG is set.
		if (LogUtils.DEBUG) {
			mExoPlayer.addAnalyticsListener(new EventLogger(trackSelector));
		}
		mPlayerView = (PlayerView) LayoutInflater.from(application).inflate(R.layout.layout_exo_player_view, null, false);
		mPlayerControlView = new CustPlayerControlView(application);
		mPlayerControlView.setControllerLayoutId(R.layout.layout_simple_exo_player_controller_view);
		mPlayerView.setPlayer(mExoPlayer);
		mPlayerControlView.setPlayer(mExoPlayer);

		volume = mExoPlayer.getVolume();
	}

	public void switchPlayerView(PlayerView playerView, boolean switchSurface) {
		// 把exoPlayer切换到另一个playerView上
		if (mPlayerView != null) {
			// When true, the player moves to playerView and the held view is detached; when false,
			// the held view gets the player back and playerView is detached.
			mPlayerView.setPlayer(switchSurface ? null : mExoPlayer);
		}
		playerView.setPlayer(switchSurface ? mExoPlayer : null);
	}

	public void release() {
		if (mExoPlayer != null) {
			mExoPlayer.setPlayWhenReady(false);
			// Playback stops and the player is reset before release. Views are detached afterwards
			// and fields nulled, so a second call does nothing.
			mExoPlayer.stop(true);
			mExoPlayer.release();
			mExoPlayer = null;
		}
		if (mPlayerView != null) {
			mPlayerView.setPlayer(null);
			mPlayerView = null;
		}

		if (mPlayerControlView != null) {
			mPlayerControlView.setPlayer(null);
			mPlayerControlView.setVisibilityListener(null);
			mPlayerControlView = null;
		}



	}

	public void setControllerLayoutId(int layoutId) {
		mPlayerControlView.setControllerLayoutId(layoutId);
		// The player is set again after the layout id changes, in the same order the constructor
		// uses.
		mPlayerControlView.setPlayer(mExoPlayer);
	}

	public void setMute(boolean mute) {
		mExoPlayer.setVolume(mute? 0F : volume);
		muted = mute;
	}
	public boolean isMute() {
		return muted;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setPlaying(boolean p) {
		playing = p;
	}

	public void setVolumeDown() {
			// Steps of 0.1 are clamped to the range 0 to 1, so 0.95 stepped up gives 1, not 1.05.
			// Any volume step also clears muted.
			volume = Math.max(0F, volume - 0.1F);
			muted = false;
			mExoPlayer.setVolume(volume);
	}

	public void setVolumeUp() {
			volume = Math.min(1F, volume + 0.1F);
			muted = false;
			mExoPlayer.setVolume(volume);
	}

    public void seekTo(long time) {
		// The position is in milliseconds.
		mExoPlayer.seekTo(time);
    }
}
