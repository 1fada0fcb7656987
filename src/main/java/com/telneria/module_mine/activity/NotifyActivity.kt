/*
 * Runs a notification settings screen with three on/off switches drawn as images. Each switch
 * keeps its current state in a Boolean field. A tap swaps the image to match the new state and
 * then flips the field.
 */
package com.telneria.module_mine.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.telneria.common.base.activity.BaseActivity
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.view.ToolBarView
import com.telneria.module_mine.R

class NotifyActivity : BaseActivity() {

    /**
     * Chat and video start as on and work starts as off; each flag decides which image the first
     * tap shows.
     */
    private var mChatStatus = true
    private var mVideoStatus = true
    private var mWorkStatus = false

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_notify
    }

    override fun initialize(savedInstanceState: Bundle?) {
        StatusBarUtils.setColorNoTranslucent(this,ContextCompat.getColor(this,R.color.bg_gray_normal))
        StatusBarUtils.setLightMode(this)
        initToolbar(findViewById<ToolBarView>(R.id.toolbar_notify))
        initListener()
    }

    override fun onBackClick() {
        finish()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_chat).setOnClickListener {
            // The image is chosen from the state before the flip. If chat is on, the tap shows the
            // off drawable and then sets mChatStatus to false.
            if (mChatStatus) {
                findViewById<ImageView>(R.id.iv_chat).setImageResource(R.drawable.mine_switch_off)
            } else {
                findViewById<ImageView>(R.id.iv_chat).setImageResource(R.drawable.mine_switch_open)
            }
            mChatStatus = !mChatStatus
        }

        findViewById<ImageView>(R.id.iv_video).setOnClickListener {
            if (mVideoStatus) {
                findViewById<ImageView>(R.id.iv_video).setImageResource(R.drawable.mine_switch_off)
            } else {
                findViewById<ImageView>(R.id.iv_video).setImageResource(R.drawable.mine_switch_open)
            }
            mVideoStatus = !mVideoStatus
        }

        findViewById<ImageView>(R.id.iv_work).setOnClickListener {
            if (mWorkStatus) {
                findViewById<ImageView>(R.id.iv_work).setImageResource(R.drawable.mine_switch_off)
            } else {
                findViewById<ImageView>(R.id.iv_work).setImageResource(R.drawable.mine_switch_open)
            }
            mWorkStatus = !mWorkStatus
        }
    }
}
