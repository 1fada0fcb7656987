/*
 * A singleton wallet listener that posts 0 on the restart_login event channel whenever a ticket
 * refresh is requested.
 */
package com.telneria.module_mine.adapter

import com.lansavio.library.FuliRedEnvelopeHelper
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 *描述： 票据刷新时通知重新登录
 */
internal object RestartLoginWalletListener : FuliRedEnvelopeHelper.OnFuliWalletListener {
    override fun onRefreshTicket() {
        LiveEventBus.get<Any>("restart_login").post(0)
    }
}
