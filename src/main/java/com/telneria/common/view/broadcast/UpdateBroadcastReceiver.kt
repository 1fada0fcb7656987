/*
 * Turns broadcasts whose action is "actionData" into LiveEventBus events: the int extra
 * "actionButtonType" picks the update_pause, update_go_on or update_cancel channel, each posted
 * with an empty string. Button values other than 0, 1 or 2 post nothing.
 */
package com.telneria.common.view.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jeremyliao.liveeventbus.LiveEventBus

class UpdateBroadcastReceiver: BroadcastReceiver() {

    private val ACTION_DATA = "actionData"
    private val ACTION_BUTTON_TYPE = "actionButtonType"
    private var ACTION_BUTTON_PAUSE = 0
    private val ACTION_BUTTON_GO_ON = 1
    private val ACTION_BUTTON_CANCEL = 2

    override fun onReceive(context: Context?, intent: Intent?){
        if (intent?.action?.equals(ACTION_DATA)!!) {
            // A missing extra defaults to 0, which equals the pause value, so it posts
            // update_pause.
            val buttonType = intent!!.getIntExtra(ACTION_BUTTON_TYPE, 0)
            if (buttonType == ACTION_BUTTON_PAUSE) { // 暂停
                LiveEventBus.get<String>("update_pause").post("")
            } else if (buttonType == ACTION_BUTTON_GO_ON) {// 继续
                LiveEventBus.get<String>("update_go_on").post("")
            } else if (buttonType == ACTION_BUTTON_CANCEL) {// 取消下载
                LiveEventBus.get<String>("update_cancel").post("")
            }
        }
    }
}
