/*
 * Routes audio between the loudspeaker and the earpiece from proximity-sensor readings while a
 * clip is playing. register looks up the audio, sensor and power services, creates a proximity
 * wake lock and starts listening; unregister stops listening and releases the lock. While
 * setPlaying(true) is in effect, each sensor event picks speaker mode for a far reading or
 * earpiece mode for a near one, toggles the wake lock to match and informs the optional listener.
 * changeToSpeaker and changeToHeadset switch manually and do nothing until register has run.
 */
package com.telneria.xinyou.uikit.ui.im.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;

import com.blankj.utilcode.util.LogUtils;

import java.lang.ref.WeakReference;

// 管理语音模式: 听筒模式, 外放模式
public class AudioModeManger {
    private SensorManager sensorManager;
    private Sensor mProximiny;
    private boolean isPlaying;

    private final WeakReference<Context> mContext;
    private AudioManager audioManager;

    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    private OnSpeakerListener mOnSpeakerListener;


    /**
     * Registered only by register and removed by unregister; it reads mProximiny, so it relies on
     * register having set that field.
     */
    private SensorEventListener mDistanceSensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float distance = event.values[0];
            float range = mProximiny.getMaximumRange();
            if (isPlaying) {
                // A reading at or beyond the sensor's maximum range counts as far from the ear,
                // and anything smaller counts as near. For example, with a maximum of 5, a reading
                // of 5 selects the speaker and a reading of 0 selects the earpiece.
                if (distance >= range) {//远离人耳
                    //切换外放
                    AudioModeManger.this.setSpeakerPhoneOn(true);
                    releaseWakeLock();
                    LogUtils.e("切换为扬声器模式");
                    if (null != mOnSpeakerListener) {
                        mOnSpeakerListener.onSpeakerChanged(true);
                    }

                } else {
                    AudioModeManger.this.setSpeakerPhoneOn(false);
                    LogUtils.e("切换为听筒模式");
                    // The lock is of the proximity-screen-off kind, so holding it lets the screen
                    // turn off while the phone is against the ear.
                    acquireWakeLock();
                    if (null != mOnSpeakerListener) {
                        mOnSpeakerListener.onSpeakerChanged(false);
                    }
                }
            } else {
                // When nothing is playing, routing is left as it is and only the lock is dropped.
                releaseWakeLock();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    public void setOnSpeakerListener(OnSpeakerListener onSpeakerListener) {
        // A null argument is ignored, so an existing listener cannot be cleared this way.
        if (null != onSpeakerListener) {
            mOnSpeakerListener = onSpeakerListener;
        }
    }


    public AudioModeManger(Context context) {
        // Held weakly, so register needs the context to still be alive; getContext returns null
        // once the context has been collected.
        mContext = new WeakReference<>(context);
    }

    Context getContext() {
        return mContext.get();
    }

    //获取电源锁
    @SuppressLint("InvalidWakeLockTag")
    @SuppressWarnings("Deprecation")
    private void acquireWakeLock() {
        if (null != wakeLock) {
            wakeLock.acquire();
        }
    }

    //释放电源锁
    @SuppressLint("InvalidWakeLockTag")
    @SuppressWarnings("Deprecation")
    private void releaseWakeLock() {
        if (null != wakeLock) {
            // Switching to non-reference-counted before releasing makes one release undo all the
            // acquire calls that repeated near readings have made.
            wakeLock.setReferenceCounted(false);
            wakeLock.release();
        }
    }

    public void register() {
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // 获取传感器管理者对象
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, getClass().getName());
        if (null != sensorManager && mDistanceSensorListener != null) {
            mProximiny = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            sensorManager.registerListener(mDistanceSensorListener, mProximiny, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unregister() {
        if (sensorManager != null && mDistanceSensorListener != null) {
            sensorManager.unregisterListener(mDistanceSensorListener);
        }
        releaseWakeLock();
    }

    /**
     * 切换扬声器或听筒模式
     *
     */
    @SuppressLint("InvalidWakeLockTag")
    private void setSpeakerPhoneOn(boolean on) {
        if (on) {
            audioManager.setSpeakerphoneOn(true);
            audioManager.setMode(AudioManager.MODE_NORMAL);
            // Writes back the current music volume with no flags, so the level is unchanged and no
            // volume UI appears.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), 0);
        } else {
            audioManager.setSpeakerphoneOn(false);
            // 设置为听筒模式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From API 21 the earpiece path uses communication mode and raises the music
                // stream to its maximum. Older versions use in-call mode and raise the voice-call
                // stream to its maximum instead.
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                // 设置音量
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
            } else {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                // 设置音量
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                        0);
            }
        }
    }

    /**
     * 切换到扬声器模式
     *
     */
    public void changeToSpeaker() {
        if (null == audioManager) {
            return;
        }
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
    }

    /**
     * 切换到耳机
     *
     */
    public void changeToHeadset() {
        if (null == audioManager) {
            return;
        }
        // Only turns the loudspeaker off; the audio mode set earlier is left unchanged.
        audioManager.setSpeakerphoneOn(false);
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }


    public interface OnSpeakerListener {
        /**
         * 扬声器状态改变
         *
         * @param isSpeaker 是否为扬声器模式
         */
        void onSpeakerChanged(boolean isSpeaker);
    }

}
