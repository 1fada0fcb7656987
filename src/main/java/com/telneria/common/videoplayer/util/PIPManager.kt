package com.telneria.common.videoplayer.util

import android.content.Intent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dueeeke.videoplayer.player.AbstractPlayer
import com.dueeeke.videoplayer.player.VideoView
import com.dueeeke.videoplayer.player.VideoViewManager
import com.telneria.common.BaseApplication
import com.telneria.common.R
import com.telneria.common.view.floatview.EasyFloat
import com.telneria.common.view.floatview.enums.ShowPattern

/**
 * The one player that the full-screen page and the floating window share, kept in VideoViewManager
 * under "pip". While the floating window shows, the page's pause, resume and reset leave the player
 * alone; tapping the window opens the page set with setActClass.
 */
class PIPManager private constructor() {

    private val videoView = VideoView<AbstractPlayer>(BaseApplication.getContext())

    private var actClass: Class<*>? = null

    var isStartFloatWindow = false
        private set

    init {
        VideoViewManager.instance().add(videoView, PIP)
    }

    fun setActClass(actClass: Class<*>?) {
        this.actClass = actClass
    }

    fun startFloatWindow() {
        if (isStartFloatWindow) return
        val context = BaseApplication.getContext()
        (videoView.parent as? ViewGroup)?.removeView(videoView)
        EasyFloat.with(context)
            .setTag(PIP)
            .setShowPattern(ShowPattern.FOREGROUND)
            .setLayout(R.layout.float_pip_video) { view ->
                view.findViewById<FrameLayout>(R.id.fl_pip_container).addView(videoView)
                view.setOnClickListener {
                    actClass?.let { context.startActivity(Intent(context, it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                }
            }
            .show()
        isStartFloatWindow = true
    }

    fun stopFloatWindow() {
        if (!isStartFloatWindow) return
        (videoView.parent as? ViewGroup)?.removeView(videoView)
        EasyFloat.dismissAppFloat(PIP)
        isStartFloatWindow = false
    }

    fun pause() {
        if (!isStartFloatWindow) videoView.pause()
    }

    fun resume() {
        if (!isStartFloatWindow) videoView.resume()
    }

    fun reset() {
        if (isStartFloatWindow) return
        (videoView.parent as? ViewGroup)?.removeView(videoView)
        videoView.release()
        actClass = null
    }

    companion object {
        private const val PIP = "pip"

        private val holder by lazy { PIPManager() }

        @JvmStatic
        fun getInstance(): PIPManager = holder
    }
}
