/*
 * Plays the single video whose URL arrives in the PREVIEW_VIDEO_URL extra, looping, in a VideoView
 * created for this screen alone. initialize wires a controller with a preview title and a
 * click-to-start prepare view, sets a preview render factory and starts playback; the lifecycle
 * methods pause, resume and finally release that player.
 */
package com.telneria.common.videoplayer.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.telneria.common.base.activity.BaseActivity
import com.telneria.common.videoplayer.component.PreviewTitleView
import com.telneria.common.videoplayer.widget.render.PreviewRenderViewFactory
import com.dueeeke.videocontroller.StandardVideoController
import com.dueeeke.videocontroller.component.PrepareView
import com.dueeeke.videoplayer.player.AbstractPlayer
import com.dueeeke.videoplayer.player.VideoView

class PreviewVideoActivity : BaseActivity() {

    var mController: StandardVideoController? = null
    var videoView: VideoView<*>? = null

    companion object {
        /**
         * Intent extra key that callers use to pass the video URL.
         */
        const val PREVIEW_VIDEO_URL = "preview_video_url"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int = 0

    override fun getContentView(): View {
        setStatusBarTransparent()
        videoView = VideoView<AbstractPlayer>(this)
        return videoView!!
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // Null when the intent carries no such extra; the value is passed to setUrl unchanged.
        val previewUrl = intent?.getStringExtra(PREVIEW_VIDEO_URL)

        //创建控制器
        val controller = StandardVideoController(this)

        controller.addControlComponent(
                PreviewTitleView(this),
                PrepareView(controller.context).apply { this.setClickStart() }
        )

        videoView?.apply {
            // Looping, URL, controller and render factory are all set before start().
            this.setLooping(true)
            this.setUrl(previewUrl)
            this.setVideoController(controller)
            this.setRenderViewFactory(PreviewRenderViewFactory.create())
            this.start()
        }

        mController = controller
    }

    /**
     * 适配刘海屏
     */
    private fun adaptCutoutAboveAndroidP() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released on destroy because the view belongs to this activity only, unlike the shared
        // player used in full screen.
        videoView?.release()
    }
}
