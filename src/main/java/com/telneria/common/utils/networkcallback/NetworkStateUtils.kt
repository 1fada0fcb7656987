/*
 * Keeps one network-change helper and passes each reported change in availability to the
 * application's isOnline flag and to the LiveEventBus channel "h_c_next". Nothing is passed on
 * until registerNetworkListener has been called.
 */
package com.telneria.common.utils.networkcallback

import com.telneria.common.BaseApplication
import com.jeremyliao.liveeventbus.LiveEventBus

object NetworkStateUtils {

    var mNetworkChangeListenHelper: NetworkChangeListenHelper? = null

    fun registerNetworkListener() {
        // A repeat call does nothing only when the held helper reports its callback as already
        // registered; otherwise a new helper replaces it and registers again.
        if (mNetworkChangeListenHelper != null) {
            if (mNetworkChangeListenHelper?.hasRegistNetworkCallback() == true) {
                return
            }
        }
        mNetworkChangeListenHelper = NetworkChangeListenHelper()
        mNetworkChangeListenHelper?.registerNetworkCallback(object : NetworkChangeListenHelper.NetworkChangeListener {
            override fun onNetworkChange(isNetworkAvailable: Boolean) {
                // isOnline is set before the event is posted, so observers of "h_c_next" already
                // see the updated flag.
                BaseApplication.getContext().isOnline = isNetworkAvailable
                when (isNetworkAvailable) {
                    false -> {
                        LiveEventBus.get<Boolean>("h_c_next").post(false)
                    }
                    else -> {
                        LiveEventBus.get<Boolean>("h_c_next").post(true)
                    }
                }
            }
        })
    }
}
