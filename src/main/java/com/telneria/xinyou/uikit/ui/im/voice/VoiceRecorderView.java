/*
 * Press-to-talk overlay: touch events from a separate button drive a VoiceRecorder, show or hide
 * this view, and switch between the recording and cancel hints. The switch depends on whether the
 * finger is above the button's top edge. A dim-screen wake lock is held while recording. Level
 * updates posted by the recorder to micImageHandler move the Lottie animation. Releasing inside
 * the button stops the recording and reports the file path and a positive length through
 * VoiceRecorderCallback, or shows a too-short toast when the length is 0 or less.
 */
package com.telneria.xinyou.uikit.ui.im.voice;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.telneria.xinyou.uikit.R;

import me.bogerchan.niervisualizer.NierVisualizerManager;

public class VoiceRecorderView extends RelativeLayout {

	protected Context context;
	/**
	 * Bound to the thread that builds the view. msg.what is scaled to Lottie progress, so a what
	 * of 500 sets progress 0.5.
	 */
	protected Handler micImageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			float value = msg.what;

			LogUtils.e(value);
			voiceAnim.setProgress(value*0.001f);
		}
	};

	protected TextView recordingHint;
	protected VoiceRecorder voiceRecorder;

	protected PowerManager.WakeLock wakeLock;

	private AudioManager audioManager;
	private KeyEvent pauseEvent;
	private SurfaceView sv_wave;
	private NierVisualizerManager manager;
	private CardView root;
	private LottieAnimationView voiceAnim;
	private AppCompatImageView voice_cancel;

	public VoiceRecorderView(Context context) {
		this(context, null);
	}

	public VoiceRecorderView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VoiceRecorderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.context = context;
		init(context);
	}

	private void init(Context context) {
		initRecordVisual();
		LayoutInflater.from(context).inflate(R.layout.xy_widget_voice_recorder, this);
		voiceAnim = findViewById(R.id.voice_anim);
		voiceAnim.setAnimation("voice_anim.json");
		recordingHint = findViewById(R.id.recording_hint);
		voice_cancel = findViewById(R.id.voice_cancel);
		root = findViewById(R.id.voice_root);
		sv_wave = findViewById(R.id.sv_wave);
		// The recorder gets the handler so it can post the level messages handled above.
		voiceRecorder = new VoiceRecorder(context, micImageHandler);
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "im:voice:wakelock");

		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		pauseEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE);
	}

	private void initRecordVisual() {
		manager = new NierVisualizerManager();
		manager.init(new NierVisualizerManager.NVDataSource() {
			private byte[] buffer = new byte[512];

			@Override
			public int getDataLength() {
				return 0;
			}

			@Override
			public long getDataSamplingInterval() {
				return 0;
			}

			@Override
			public byte[] fetchFftData() {
				return new byte[0];
			}

			@Override
			public byte[] fetchWaveData() {
				return new byte[0];
			}
		});
	}

	/**
	 * Returns true for down, move, up and cancel so the button keeps receiving the whole gesture.
	 * Any other action discards the recording and returns false.
	 */
	public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, VoiceRecorderCallback recorderCallback) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			try {
				// Stops any voice message that is playing, which also fires that message's
				// completion listener, so playback and recording never overlap.
				VoicePlayer tmpPlayer = VoicePlayer.getInstance(context);
				if (tmpPlayer.isPlaying()) {
					tmpPlayer.stop();
				}
				v.setPressed(true);
				// need to acquire focus('pause' other audio first) before recording
				audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
				startRecording();
			} catch (Exception e) {
				v.setPressed(false);
			}
			return true;
		case MotionEvent.ACTION_MOVE: {
			// event.getY() is relative to the pressed button, so a negative value means the finger
			// has moved above its top edge.
			if (event.getY() < 0) {
				showReleaseToCancelHint();
			} else {
				showMoveUpToCancelHint();
			}
			return true;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			v.setPressed(false);
			audioManager.abandonAudioFocus(null);
			if (event.getY() < 0) {
				// discard the recorded audio.
				discardRecording();

			} else {
				// stop recording and send voice file
				try {
					// stopRecoding() hides the overlay and releases the wake lock before the
					// length is checked.
					int length = stopRecoding();
					if (length > 0) {
					    if(recorderCallback != null) {
							recorderCallback.onVoiceRecordComplete(getVoiceFilePath(), length);
						}
					} else {
						Toast.makeText(context, R.string.xy_The_recording_time_is_too_short, Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			return true;
			default:
				discardRecording();
				audioManager.abandonAudioFocus(null);
				return false;
		}
	}

	public interface VoiceRecorderCallback {
		void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
	}

	/**
	 * Returns without recording when external storage is unavailable. On any failure it releases
	 * the lock, discards the partial recording, hides the overlay and shows a toast.
	 */
	public void startRecording() {
		if (!SDCardUtils.isSDCardEnableByEnvironment()) {
			Toast.makeText(context, R.string.xy_Send_voice_need_sdcard_support, Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			// The timeout releases the lock after 10 minutes even if no stop or discard call
			// comes.
			wakeLock.acquire(10 * 60 * 1000L /* 10 minutes */);
			this.setVisibility(View.VISIBLE);
			recordingHint.setText(context.getString(R.string.xy_move_up_to_cancel));
			recordingHint.setBackgroundColor(Color.TRANSPARENT);
			voiceRecorder.startRecording();
		} catch (Exception e) {
			e.printStackTrace();
			if (wakeLock.isHeld())
				wakeLock.release();
			if (voiceRecorder != null)
				voiceRecorder.discardRecording();
			this.setVisibility(View.GONE);
			Toast.makeText(context, R.string.xy_recoding_fail, Toast.LENGTH_SHORT).show();
		}

	}

	public void showReleaseToCancelHint() {
		recordingHint.setText(context.getString(R.string.xy_release_to_cancel));
		voice_cancel.setVisibility(View.VISIBLE);
		voiceAnim.setVisibility(View.GONE);
		root.setCardBackgroundColor(getResources().getColor(R.color.xy_voice_cancel_send));
	}

	public void showMoveUpToCancelHint() {
		recordingHint.setText(context.getString(R.string.xy_move_up_to_cancel));
		voice_cancel.setVisibility(View.GONE);
		voiceAnim.setVisibility(View.VISIBLE);
		root.setCardBackgroundColor(getResources().getColor(R.color.xy_half_transparent));
		recordingHint.setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * The overlay is only hidden when a recording was actually running; exceptions from the
	 * recorder are ignored here.
	 */
	public void discardRecording() {
		if (wakeLock.isHeld())
			wakeLock.release();
		try {
			// stop recording
			if (voiceRecorder.isRecording()) {
				voiceRecorder.discardRecording();
				this.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	}

	public int stopRecoding() {
		this.setVisibility(View.GONE);
		if (wakeLock.isHeld())
			wakeLock.release();
		return voiceRecorder.stopRecoding();
	}

	public String getVoiceFilePath() {
		return voiceRecorder.getVoiceFilePath();
	}

	public boolean isRecording() {
		return voiceRecorder.isRecording();
	}

}
