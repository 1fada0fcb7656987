/*
 * Moves video playback into a floating picture-in-picture window once the overlay permission is
 * available. startFloatVideo prepares the shared "pip" player from VideoViewManager with a start
 * position and url, then passes through checkPermission. Only after permission is confirmed does
 * startFloatSetting leave full screen and open the window through PIPManager, after which the
 * caller's callback runs and playback starts. checkPermission calls back at once when permission
 * already exists; otherwise it asks through a dialog and calls back only on grant.
 */
package com.telneria.common.videoplayer

import android.app.Activity
import android.app.AlertDialog

import com.telneria.common.videoplayer.activity.FullScreenActivity
import com.telneria.common.videoplayer.util.PIPManager
import com.telneria.common.view.floatview.interfaces.OnPermissionResult
import com.telneria.common.view.floatview.permission.PermissionUtils
import com.dueeeke.videoplayer.player.VideoView
import com.dueeeke.videoplayer.player.VideoViewManager

class DkFloatPlayerUtil {

    companion object {

        /**
         * 播放视频
         * position: 跳转播放进度
         */
        fun startFloatVideo(activity: Activity,
                            url: String, position: Int,
                            playState: Int = 0,
                            callback: (() -> Unit)? = null) {
            val pipManager = PIPManager.getInstance()
            pipManager.setActClass(FullScreenActivity::class.java)
            val videoView = VideoViewManager.instance().get("pip")
            // The seek position is set before setUrl and start, so playback begins at that
            // position rather than at zero.
            videoView.skipPositionWhenPlay(position)
            videoView.setUrl(url)
            // The caller's callback runs after the float window is opened and before start(), and
            // neither happens if the user cancels or denies the permission.
            startFloatVideoWithPermission(activity, videoView) {
                callback?.invoke()
                videoView.start()
            }
        }

        /**
         * 开启悬浮窗功能
         * @param activity 上下文
         * @param videoView 播放器对象
         */
        fun startFloatVideoWithPermission(activity: Activity,
                                          videoView: VideoView<*>,
                                          callback: (() -> Unit)? = null) {
            checkPermission(activity = activity, callback = {
                startFloatSetting(PIPManager.getInstance(), videoView)
                callback?.invoke()
            })
        }

        /**
         * 检查是否有权限, 没有权限，请求悬浮窗权限
         * @param activity 上下文
         * @param callback 正常回调
         */
        fun checkPermission(activity: Activity,callback: (() -> Unit)) {
            if (PermissionUtils.checkPermission(activity)) {
                callback()
            } else {
                AlertDialog.Builder(activity)
                        .setMessage("使用浮窗功能，需要您授权悬浮窗权限。")
                        .setPositiveButton("去开启") { dialog, which ->
                            PermissionUtils.requestPermission(activity, object : OnPermissionResult {
                                // callback runs only when the permission has been granted.
                                override fun permissionResult(isOpen: Boolean) {
                                    if (isOpen) callback()
                                }
                            })
                        }
                        .setNegativeButton("取消") { dialog, which -> }
                        .show()
            }
        }

        /**
         * 开启悬浮窗功能
         * @param pipManager 管理类
         * @param videoView 播放器对象
         */
        private fun startFloatSetting(pipManager: PIPManager, videoView: VideoView<*>) {
            // Full screen is left before the float window opens, so the player is not still in
            // full-screen mode while it is shown as an overlay.
            if (videoView.isFullScreen) {
                //如果全屏播放, 则退出全屏
                videoView.stopFullScreen()
            }
            pipManager.startFloatWindow()
            pipManager.resume()
        }


    }



}
