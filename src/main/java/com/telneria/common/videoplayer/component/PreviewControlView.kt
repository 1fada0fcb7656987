/*
 * A title-bar control component for the dueeeke video player: it inflates a layout whose back
 * button finishes the Activity found from the view's context. The controller calls attach first,
 * and onPlayStateChanged and setProgress later dereference the stored ControlWrapper with !!, so
 * they need attach to have run. When playback completes it calls replay(true), so the video loops,
 * while the other player callbacks only log. onVisibilityChanged turns the controller's flag into
 * VISIBLE or GONE and plays the optional animation.
 */
package com.telneria.common.videoplayer.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import com.telneria.common.R
import com.telneria.common.videoplayer.util.Utils
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.VideoView
import com.dueeeke.videoplayer.util.L
import com.dueeeke.videoplayer.util.PlayerUtils

/**
 * 标题栏
 */
class PreviewControlView : FrameLayout, IControlComponent {

    /**
     * Stays null until attach stores the wrapper.
     */
    private var mControlWrapper: ControlWrapper? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Layout inflation and the back-button listener are set up only in this constructor; the one-
     * and two-argument constructors delegate to it.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with attachToRoot true makes the layout's children children of this view,
        // which is why the findViewById on the next line finds the back button.
        LayoutInflater.from(context).inflate(R.layout.preview_video_layout_title_view, this, true)

        findViewById<ImageView>(R.id.dkplayer_back).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // If no Activity is found, the safe call below makes the click do nothing.
                val activity = PlayerUtils.scanForActivity(context)
                activity?.finish()
            }
        })
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun getView(): View {
        return this
    }

    /**
     * 点击视频退出按钮可见
     *
     */
    fun showOrHideBackButton() {
        // Replaces any click listener on the whole view. Each click flips GONE to VISIBLE and
        // VISIBLE to GONE, and any other state such as INVISIBLE becomes VISIBLE.
        setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                if (visibility == View.VISIBLE) {
                    visibility = View.GONE
                }else{
                    visibility = View.VISIBLE
                }
            }
        })
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        L.d("onVisibilityChanged: $isVisible")
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        visibility  = if (isVisible) View.VISIBLE else View.GONE
        // The animation starts only after the new visibility is set; a null anim skips it.
        anim?.run { startAnimation(this) }
    }


    override fun onPlayStateChanged(playState: Int) {
        L.d("onPlayStateChanged: ${Utils.playState2str(playState)}")
        when(playState){
            // 播放完成
            VideoView.STATE_PLAYBACK_COMPLETED ->{
                L.e("onPlayStateChanged: 重新播放")
                // Restarting on completion makes the preview loop; this throws if attach has not
                // run.
                mControlWrapper!!.replay(true)
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
        L.d("onPlayerStateChanged: ${Utils.playerState2str(playerState)}")
    }

    override fun setProgress(duration: Int, position: Int) {
        // Only logs, reading the buffered percentage and TCP speed from the wrapper on each
        // progress update.
        L.d("setProgress: duration: $duration position: $position buffered percent: ${mControlWrapper!!.bufferedPercentage}")
        L.d("network speed: ${mControlWrapper!!.tcpSpeed}")
    }

    override fun onLockStateChanged(isLocked: Boolean) {
        L.d("onLockStateChanged: $isLocked")
    }
}
