/*
 * Plays the audio of one chat voice message at a time through a single shared MediaPlayer held by
 * a process-wide singleton, and animates the image view bound with the message. A caller first
 * binds a view and message with bindDateAndView, then calls play(). play() either starts the local
 * file or, if the file is missing or empty, downloads it and calls play() again when the download
 * ends. setSpeaker() registers the audio mode manager and the headset receiver when playback
 * begins, and stop() undoes both. stop() also resets the player, restores the idle icon and fires
 * the caller's completion listener.
 */
package com.telneria.xinyou.uikit.ui.im.voice;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.UriUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.media.AudioModeManger;
import com.telneria.xinyoulib.chat.bean.XYVoiceMessage;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.common.utils.MmkvUtil;
import com.telneria.xinyoulib.common.utils.XYFileUtils;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.telneria.xinyoulib.db.entity.update.MessageField;
import com.telneria.xinyoulib.network.download.XYIMDownLoadManager;
import com.telneria.xinyoulib.repository.XYMessageRepository;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.io.File;

/**
 * Plays voice messages with a shared {@link MediaPlayer} and drives the
 * voice playing animation of the bound view.
 */
public class VoicePlayer {

    /**
     * Only listens while a playback is set up, since setSpeaker() registers it and stop()
     * unregisters it. Plugging in a wired headset (state 1) or connecting a Bluetooth headset
     * routes audio to the headset. Audio becoming noisy or a Bluetooth disconnect stops playback
     * and switches back to the speaker.
     */
    public class NoisyAudioStreamReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                int state = intent.getIntExtra("state", -1);
                if (state == 1 && audioModeManger != null) {
                    audioModeManger.changeToHeadset();
                }
            } else if (intent.getAction().equals(
                    AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                if (audioModeManger != null) {
                    VoicePlayer.this.stop();
                    audioModeManger.changeToSpeaker();
                }
            } else if ("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED"
                    .equals(intent.getAction())) {
                final int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                if (state == BluetoothAdapter.STATE_CONNECTED) {
                    if (audioModeManger != null) {
                        audioModeManger.changeToHeadset();
                    }
                } else if (state == BluetoothAdapter.STATE_DISCONNECTED) {
                    if (audioModeManger != null) {
                        VoicePlayer.this.stop();
                        audioModeManger.changeToSpeaker();
                    }
                }
            }
        }
    }

    private static final String TAG = "ConcurrentMediaPlayer";
    /**
     * Created once by getInstance() and kept for the life of the process, together with the
     * Context passed on that first call.
     */
    private static VoicePlayer instance;
    private Context context;
    private MediaPlayer mediaPlayer;
    private final AudioModeManger audioModeManger;

    /**
     * Message id of the current playback, or null when idle; the download callback compares
     * against it before stopping.
     */
    private String playingId;
    /**
     * Listener for the current message only: stop() calls it, so starting a new play() first
     * notifies the previous message's listener before this field is replaced.
     */
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private final IntentFilter filter;
    private final NoisyAudioStreamReceiver receiver;
    /**
     * Keeps register and unregister paired, so calling stop() repeatedly or while idle never
     * unregisters twice.
     */
    private boolean receiverRegistered = false;

    /**
     * 是否合并转发
     */
    private boolean isMergeDetail = false;
    private AppCompatImageView animationView;
    private XYIMMessage msg;
    private AnimationDrawable voiceAnimation;

    private VoicePlayer(Context context) {
        this.context = context;
        this.mediaPlayer = new MediaPlayer();
        audioModeManger = new AudioModeManger(this.context);

        // 耳机监听Receiver
        filter = new IntentFilter(
                AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        receiver = new NoisyAudioStreamReceiver();
    }

    /**
     * The Context is only read on the first call; later calls return the existing player and
     * ignore their argument.
     */
    public static VoicePlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (VoicePlayer.class) {
                if (instance == null)
                    instance = new VoicePlayer(context);
            }
        }
        return instance;
    }

    /**
     * 是否合并转发
     *
     * @param mergeDetail
     */
    public void setMergeDetail(boolean mergeDetail) {
        isMergeDetail = mergeDetail;
    }

    public MediaPlayer getPlayer() {
        return mediaPlayer;
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public String getCurrentPlayingId() {
        return playingId;
    }

    /**
     * Must run before play(), which reads both fields and starts the animation on this view.
     */
    public void bindDateAndView(AppCompatImageView animateView, XYIMMessage msg) {
        this.animationView = animateView;
        this.msg = msg;
    }

    public void unBindAnimateView() {

    }

    /**
     * Messages that are not voice messages are ignored. A playback still running is stopped first,
     * which resets the player and fires the old listener.
     */
    public void play(MediaPlayer.OnCompletionListener listener) {
        if (!(msg.getMessage().getXyMessage() instanceof XYVoiceMessage)) {
            return;
        }

        if (mediaPlayer.isPlaying()) {
            stop();
        }
        playingId = msg.getMessage().getMid();
        onCompletionListener = listener;
        XYVoiceMessage mediaMessage = (XYVoiceMessage) msg.getMessage().getXyMessage();
        try {
            // Registers the audio mode manager and the receiver even on the download path below,
            // so they stay active until some stop() runs.
            setSpeaker();
            String voicePath = mediaMessage.getLocalUrl() + "";
            File file = new File(voicePath);
            // A missing or zero-length local file, for example a received message not yet fetched,
            // goes to downloadVoice and returns without starting playback.
            if (voicePath == null || !file.exists() || file.length() == 0) {
                downloadVoice(msg.getMessage());
                return;
            } else {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(context, UriUtils.file2Uri(file));
                // prepare() is synchronous, so start() below can run at once; a bad file throws
                // into the catch, which calls stop().
                mediaPlayer.prepare();
                // On natural completion, stop() fires the caller's listener first and only then
                // are the fields cleared.
                mediaPlayer.setOnCompletionListener((MediaPlayer mp) -> {
                    stop();
                    playingId = null;
                    onCompletionListener = null;
                });

                mediaPlayer.start();
                // 播放音频：将要用来播放的音频设置true，其他录制音频设置false
                audioModeManger.setPlaying(true);
                startVoicePlayAnimation(msg, animationView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            stop();
        }
    }

    /**
     * The file is saved in the app voice directory under the name taken from the URL, and that
     * same path is written back into the message.
     */
    private void downloadVoice(XYChatMessage chatMessage) {
        XYVoiceMessage mediaMessage = (XYVoiceMessage) chatMessage.getXyMessage();
        String url = mediaMessage.getUrl();
        String name = XYFileUtils.getFileName(url);
        String path = XYFileUtils.getAppVoiceDir().getAbsolutePath();

        XYIMDownLoadManager.INSTANCE.downloadFile(
                url,
                XYIMDownLoadManager.FileType.VOICE,
                new XYIMDownLoadManager.SimpleDownloadListener() {
                    @Override
                    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
                        super.taskEnd(task, cause, realCause);
                        // A failed download ends this message's playback attempt, as a failed
                        // setup in play() does; a message played since is left alone. A busy
                        // file (the row's own download of it) is tried again below, as before.
                        if (cause == EndCause.ERROR || cause == EndCause.CANCELED
                                || cause == EndCause.PRE_ALLOCATE_FAILED) {
                            if (TextUtils.equals(playingId, chatMessage.getMid())) {
                                stop();
                            }
                            return;
                        }
                        // play() reads the bound msg field, so it plays whatever message is bound
                        // when the download ends. The new local path is then saved both in the
                        // message body in the database and in MMKV under the msid.
                        mediaMessage.setLocalUrl(path + "/" + name);
                        play(onCompletionListener);
                        MessageField messageField = new MessageField();
                        messageField.msid = chatMessage.getMsid();
                        messageField.body = GsonUtils.toJson(mediaMessage);
                        XYMessageRepository.getInstance().updateMessageField(messageField);
                        MmkvUtil.getInstance().putString(chatMessage.getMsid().toString(), path + "/" + name);
                    }
                });
    }

    /**
     * Tears down in the reverse order of play(): audio mode and receiver first, then the player.
     * reset() returns the player to its idle state so the next setDataSource is accepted.
     */
    public void stop() {
        audioModeManger.unregister();
        if (receiverRegistered) {
            context.getApplicationContext().unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        audioModeManger.setPlaying(false);
        mediaPlayer.stop();
        mediaPlayer.reset();

        if (animationView != null) {
            stopVoicePlayAnition(msg, animationView);
        }

        // Cleared before the listener runs, so a listener that asks for getCurrentPlayingId()
        // already sees null.
        playingId = null;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(mediaPlayer);
        }
    }

    /**
     * 设置扬声器
     */
    private void setSpeaker() {
        // 设置音频的播放模式：听筒播放/扬声器播放
        // 音频焦点处理
        audioModeManger.register();
        if (!receiverRegistered) {
            // Registered with the application, as the player outlives the screen it was made for.
            context.getApplicationContext().registerReceiver(receiver, filter);
            receiverRegistered = true;
        }

        // 设置模式：Speaker通道
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    /**
     * 播放eMessage类型的动画
     *
     * @param message
     * @param iv
     */
    public void startVoicePlayAnimation(XYIMMessage message,
                                        AppCompatImageView iv) {
        // 播放动画
        if (isMergeDetail || message.direct() == XYIMMessage.Direct.RECEIVE) {
            iv.setImageResource(R.anim.xy_voice_from_icon);
        } else {
            iv.setImageResource(R.anim.xy_voice_to_icon);
        }
        voiceAnimation = (AnimationDrawable) iv.getDrawable();
        voiceAnimation.start();
    }

    /**
     * 停止播放eMessage类型的动画
     *
     * @param message
     * @param iv
     */
    public void stopVoicePlayAnition(XYIMMessage message,
                                     AppCompatImageView iv) {
        // 停止动画
        if (voiceAnimation != null) {
            voiceAnimation.stop();
            voiceAnimation = null;
        }
        // Cleared here, so each later play() needs a fresh bindDateAndView call before its
        // animation can show.
        animationView = null;
        // 语音位置显示
        if (isMergeDetail || message.direct() == XYIMMessage.Direct.RECEIVE) {
            iv.setImageResource(R.drawable.xy_chatfrom_voice_playing_f3);
        } else {
            iv.setImageResource(R.drawable.xy_chatto_voice_playing_f3);
        }
    }

}
