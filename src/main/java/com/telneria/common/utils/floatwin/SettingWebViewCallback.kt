/*
 * Answers JS bridge plugin calls from the fragment's page. Only two callbacks act: entering a
 * group chat routes the data string through XYBusinessRouteManager, and an online meeting fetches
 * a ticket and opens the RTC home. The other callbacks are empty, and none of them invokes its
 * CallBackFunction.
 */
package com.telneria.common.utils.floatwin

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.telneria.common.public_business.trct.openRTCHome
import com.telneria.xinyou.uikit.ui.im.route.XYBusinessRouteManager
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.platform.h5.pulgin.PlatformJSBridgePulginCallback

class SettingWebViewCallback(
    private val fragment: FloatH5WebKtFragment,
) : PlatformJSBridgePulginCallback {
    override fun ILocation(data: String, temp: CallBackFunction) {
    }

    override fun IEnterGroupChat(data: String?, temp: CallBackFunction) {
        // Null data does nothing.
        data?.let {
            XYBusinessRouteManager.getInstance().go2GroupChat(fragment.mActivity as Context,
                it
            )
        }
    }

    override fun IOnlineMeeting(data: String, temp: CallBackFunction) {
        // The observation is tied to the host activity's lifecycle, not the fragment's, and each
        // ticket emitted by getTicket(6) opens the RTC home again.
        fragment.mViewModel.getTicket(6).observe(fragment.mActivity as LifecycleOwner) { ticket ->
            openRTCHome(fragment.mActivity as Context, ticket)
        }
    }

    override fun IPlatformToCustomizeWebview(data: String?, temp: CallBackFunction) {
    }

    override fun IPlatformTransmitMsg(data: String?, temp: CallBackFunction) {
    }

    override fun IToPayCallback(jsonParams: String, callBackFunction: CallBackFunction) {
    }

    override fun IChangeH5Title(jsonParams: String?, callbackFunction: CallBackFunction) {
    }
}

internal fun pluginCallback(fragment: FloatH5WebKtFragment) = SettingWebViewCallback(fragment)
