/*
 * Handles a reload click by loading the fragment's current url again in its web view, but only
 * when NetworkUtils reports a connection. Otherwise it shows a toast, and a null url shows a
 * different toast.
 */
package com.telneria.common.utils.floatwin

import android.content.Context
import android.view.View
import com.telneria.common.R
import com.telneria.common.h5.XwlBridgeWebView2
import com.telneria.common.utils.NetworkUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.core.ext.otherwise
import com.telneria.core.ext.yes

internal class ReloadClickListener(
    private val client: SettingWebViewClient,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        client.fragment.url?.also { url ->
            NetworkUtils.isConnectedByState(client.fragment.mActivity as Context).yes {
                client.fragment.requireView().findViewById<XwlBridgeWebView2>(R.id.webview)?.let { web ->
                    client.fragment.loadUrls(web, url)
                }
            }.otherwise {
                ToastUtils.shortToast("请在有网状态下再刷新")
            }
        } ?: ToastUtils.shortToast("数据错误,请关闭页面重新加载")
    }

}
