/*
 * Shows the shared picture-in-picture player in landscape full screen. getContentView stops any
 * floating window and takes the VideoView registered under "pip"; initialize attaches a new
 * controller, copies the player's state onto it and enters full screen if needed. Leaving through
 * back or the title's back button hands the same view to DkFloatPlayerUtil as a floating window,
 * closing this activity in its callback, while lifecycle events go to PIPManager.
 */
package com.telneria.common.videoplayer.activity

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

import com.telneria.common.R
import com.telneria.common.base.activity.BaseActivity
import com.telneria.common.videoplayer.DkFloatPlayerUtil
import com.telneria.common.videoplayer.util.PIPManager
import com.dueeeke.videocontroller.StandardVideoController
import com.dueeeke.videocontroller.component.CompleteView
import com.dueeeke.videocontroller.component.ErrorView
import com.dueeeke.videocontroller.component.GestureView
import com.dueeeke.videocontroller.component.PrepareView
import com.dueeeke.videocontroller.component.TitleView
import com.dueeeke.videocontroller.component.VodControlView
import com.dueeeke.videoplayer.player.VideoView
import com.dueeeke.videoplayer.player.VideoViewManager
import com.dueeeke.videoplayer.util.PlayerUtils

import com.telneria.core.ext.no

class FullScreenActivity : BaseActivity() {

    var mPIPManager: PIPManager? = null
    var mController: StandardVideoController? = null
    var videoView: VideoView<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is in place while the base class sets up;
        // this screen forces landscape instead.
        isSetOrientationPortrait = false
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int = 0

    override fun getContentView(): View {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // A floating window that is still showing is stopped before its player view is taken over
        // here.
        mPIPManager = PIPManager.getInstance().apply {
            if (this.isStartFloatWindow) {
                this.stopFloatWindow()
            }
        }

        videoView = VideoViewManager.instance().get("pip")
        adaptCutoutAboveAndroidP()
        // Throws if no view is registered under "pip", so a player must be stored there before
        // this activity starts.
        return videoView!!
    }

    override fun initialize(savedInstanceState: Bundle?) {
        //创建控制器
        val controller = StandardVideoController(this)

        controller.addControlComponent(
                CompleteView(controller.context),
                ErrorView(controller.context),
                PrepareView(controller.context).apply { this.setClickStart() },
                getTitleView(controller.context),
                getVodControlView(controller.context),
                GestureView(controller.context)
        )

        videoView?.apply {
            this.setVideoController(controller)
            // Copying the player's current states makes the new controller show the playback
            // already in progress rather than its initial state.
            controller.setPlayerState(this.currentPlayerState)
            controller.setPlayState(this.currentPlayState)
            this.isFullScreen.no {
                this.startFullScreen()
            }
        }

        mController = controller
    }

    fun getTitleView(mContext: Context): TitleView {
        var titleView = TitleView(mContext)
        var back = titleView.findViewById<View>(R.id.back)
        back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finishActivity()
            }

        })
        titleView.setTitle("视频播放")
        return titleView;
    }

    fun getVodControlView(mContext: Context): VodControlView {
        var vodControlView = VodControlView(mContext)
        //隐藏全屏按钮
        val fullScreenButton = vodControlView.findViewById<View>(R.id.fullscreen)
        // Hidden since this screen already plays full screen.
        fullScreenButton.visibility = View.GONE
        val totalTime = vodControlView.findViewById<View>(R.id.total_time)
        (totalTime.layoutParams as LinearLayout.LayoutParams).apply {
            rightMargin = PlayerUtils.dp2px(this@FullScreenActivity, 16F)
        }
        return vodControlView
    }

    /**
     * 适配刘海屏
     */
    private fun adaptCutoutAboveAndroidP() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            // From Android P on, content may extend into the cutout on the short edges; the
            // attributes are reassigned so the window applies the change.
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
    }

    private fun startFloatVideo() {
        videoView?.let { DkFloatPlayerUtil.startFloatVideoWithPermission(this@FullScreenActivity, it) { finish() } }
    }

    private fun finishActivity() {
        // While the controller is locked, back does nothing; otherwise the video moves to a
        // floating window and the activity finishes in the callback. Before initialize sets
        // mController, nothing happens.
        mController?.run { this.isLocked.no { startFloatVideo() } }
    }

    override fun onBackPressed() = finishActivity()

    override fun onPause() {
        mPIPManager?.pause()
        super.onPause()
    }

    override fun onResume() {
        mPIPManager?.resume()
        super.onResume()
    }

    override fun onDestroy() {
        mPIPManager?.reset()
        super.onDestroy()
    }
}
