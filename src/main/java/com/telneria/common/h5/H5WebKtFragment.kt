/*
 * Hosts an H5 page in a bridge-enabled WebView inside a fragment whose fields are filled from
 * route arguments. initView wires bus events, native plugin callbacks, JavaScript interfaces, a
 * plugin bridge, a progress bar and handlers onto webview, and initData then loads the page. The
 * page loads either as is or after H5WebViewModel returns a ticket, which is appended as a query
 * parameter. Results from activities that page scripts start come back through
 * setOnActivityResult. It routes them by request code to the script objects, or builds a payment
 * result map and returns it to the page as JSON. Bus events and a page-called "platformRefresh"
 * handler reload the page when pos matches.
 */
package com.telneria.common.h5

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.obrenex.slSdk.h5.SLScript
import com.obrenex.slSdk.listener.IH5ScriptListener
import com.telneria.common.R
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.h5.model.DataPlatformToCustomizeWebview
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.h5.model.H5WebViewModel
import com.telneria.common.h5.pay.GXFlSlScript
import com.telneria.common.public_business.trct.openRTCHome
import com.telneria.common.router.ARouterLauncher
import com.telneria.gdjsbridgeplugin.XclBridgePlugin
import com.telneria.gdjsbridgeplugin.XclPluginBuilder
import com.telneria.gdjsbridgeplugin.plugin.XclPlugin
import com.telneria.gdjsbridgeplugin.plugin.inter.IUiPlugin
import com.telneria.module_xy.CustomWebViewClient
import com.telneria.xinyou.uikit.ui.im.redpacket.redSend.AwardSendHelp
import com.telneria.xinyou.uikit.ui.im.route.XYBusinessRouteManager
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.platform.h5.pulgin.PlatformJSBridgePulginCallback
import com.tencent.smtt.sdk.WebView
import kotlinx.android.synthetic.main.h5_fragment_webview.*
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.telneria.core.ext.no

class H5WebKtFragment : BaseVMFragment() {
    @JvmField
    @Autowired(name = "model")
    var model: String? = null
    @JvmField
    @Autowired(name = "url")
    var url: String? = null
    @JvmField
    @Autowired(name = "pos")
    var pos: Int? = null ///当前 该fragment位置
    @JvmField
    @Autowired(name = "channel")
    var channel: String? = null
    @JvmField
    @Autowired(name = "ticket_type")
    var ticket_type: Int = 0
    /**
     * Choosing the load path: 2 loads url as given, and any other value fetches a ticket first.
     */
    @JvmField
    @Autowired(name = "dictType")
    var dictType: Int = 0
    private val mViewModel by viewModel<H5WebViewModel>()
    private var mGXRegisterHandler: FragmentRegisterHandler? = null
    private var mPayH5Script: GXFlSlScript? = null
    private var mSLScript: SLScript? = null
    private var payFunction: CallBackFunction? = null
    private var mAwardSendHelp: AwardSendHelp? = null
    private var noCache = false
    /**
     * The position last broadcast on "h_cur_item", compared with pos before a refresh reload.
     */
    var currentPos: Int = 0
    private var isFirst = false
    override fun getLayoutRes(): Int {
        return R.layout.h5_fragment_webview
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    /**
     * Observers are bound to this fragment's lifecycle. "h_fa_rs" reloads only when pos is above 0
     * and equals currentPos, so a fragment at position 0 never reloads from it. "h_last_item" has
     * no such bound, so it reloads any fragment whose pos equals the sent value, 0 included.
     */
    private fun initStarEvent() {
        LiveEventBus.get("h_cur_item", Int::class.java).observe(this, Observer<Int> {
            currentPos = it
        })
        LiveEventBus.get("h_fa_rs", Int::class.java).observe(this, Observer {
            if (pos != null) {
                pos?.let { minePos ->
                    if (minePos > 0 && minePos == currentPos) {
                        loadUrl()
                    }
                }
            }
        })
        LiveEventBus.get("h_last_item", Int::class.java).observe(this, Observer {
            if (it == pos) {
                loadUrl()
            }
        })
    }

    override fun initView() {
        initStarEvent()
        webview.init(this)
        mAwardSendHelp = AwardSendHelp.newInstance(webview)
        webview.initImpPulgin(object :
            PlatformJSBridgePulginCallback {
            override fun IEnterGroupChat(data: String?, function: CallBackFunction?) {
                if (data != null) {
                    XYBusinessRouteManager.getInstance().go2GroupChat(activity, data)
                }
            }

            override fun IPlatformTransmitMsg(data: String?, function: CallBackFunction?) {
            }

            // The data is a JSON object with url, style, channel and title. A channel of "xcl"
            // passes 1 as the launcher's second argument, and anything else passes 0. Malformed
            // JSON is only printed, and nothing is launched.
            override fun IPlatformToCustomizeWebview(data: String?, function: CallBackFunction?) {
                try {
                    val localJSONObject = JSONObject(data)
                    val url = localJSONObject.optString("url")
                    val style = localJSONObject.optInt("style", 0)
                    val stId = localJSONObject.optString("channel")
                    val title = localJSONObject.optString("title")
                    ARouterLauncher.launcherWebView(
                        DynamicsAppSample.Builder().setUrl(url)
                            .setTitle(title).setStyle(style).builder(),
                        if (stId == "xcl") 1 else 0
                    )
                } catch (localJSONException: JSONException) {
                    localJSONException.printStackTrace()
                }
            }

            override fun ILocation(data: String?, function: CallBackFunction?) {
            }

            override fun IToPayCallback(jsonParams: String?, function: CallBackFunction?) {
            }

            override fun IChangeH5Title(title: String?, function: CallBackFunction?) {
            }

            // Asks for a ticket of type 6 and opens the RTC home with it once the LiveData
            // delivers, if the fragment is still attached to an activity.
            override fun IOnlineMeeting(data: String?, function: CallBackFunction?) {
                mViewModel.getTicket(6).observe(this@H5WebKtFragment, Observer {
                    activity?.let { act ->
                        openRTCHome(act, it)
                    }
                })
            }

        })
        initThirdSDK()
        injectGDJsBridge()
        webview.setXqccWebChromeClientListener(object :
            XwlBridgeWebView2.XqccWebChromeClientListener {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // At 100 or more the bar is hidden, and below that it shows the exact percentage.
                if (newProgress >= 100) {
                    progressBar_3dp?.visibility = View.GONE
                } else {
                    progressBar_3dp?.visibility = View.VISIBLE
                    progressBar_3dp?.progress = newProgress
                }
            }
        })
        mGXRegisterHandler = FragmentRegisterHandler(activity, webview)
        mGXRegisterHandler?.refisterHangler(channel)
        // The page can call "platformRefresh" to reload. It uses the same pos > 0 and currentPos
        // match as the "h_fa_rs" event.
        webview.registerHandler("platformRefresh",
            BridgeHandler { data, function ->
                if (pos != null) {
                    pos?.let { minePos ->
                        if (minePos > 0 && minePos == currentPos) {
                            loadUrl()
                        }
                    }
                }
            })
        webview.setWebViewClient(CustomWebViewClient(activity, url ?: "", webview))
    }

    /**
     * Posts to the UI thread because SLScript callbacks may arrive off it. SDKs below 19 fall back
     * to a javascript: URL, and newer ones evaluate the script and ignore its result.
     */
    private fun invokeJsFunction(scripts: String) {
        activity?.runOnUiThread {
            if (Build.VERSION.SDK_INT < 19) {
                webview.loadUrl("javascript:$scripts")
            } else {
                webview.evaluateJavascript(scripts) { _ -> }
            }
        }
    }

    private fun initThirdSDK() {
        mSLScript = SLScript(activity, object : IH5ScriptListener {
            override fun onH5Success(type: Int, scripts: String) {
                // Type 1010 carries a JSON page description instead of script. Its url is routed
                // by scheme prefix to a helper or opened as a new web view, and its style is
                // passed both to the builder and as the launcher's second argument. Every other
                // type is run as JavaScript in this page.
                if (type == 1010) {
                    val webInfo =
                        Gson().fromJson(scripts, DataPlatformToCustomizeWebview::class.java)
                    val url = webInfo.getUrl()
                    if (TextUtils.isEmpty(url)) {
                        return
                    }
                    if (url.startsWith("baidumap")) {
                        gotoBaiduMap(activity, url)
                    } else if (url.startsWith("androidamap")) {
                        gotoAmap(activity, url)
                    } else {
                        if (TextUtils.isEmpty(webInfo.getUrl())) {
                            return
                        }
                        ARouterLauncher.launcherWebView(
                            DynamicsAppSample.Builder().setUrl(webInfo.getUrl())
                                .setStyle(webInfo.getStyle())
                                .setTitle(if (TextUtils.isEmpty(webInfo.getTitle())) "" else webInfo.getTitle())
                                .builder(), webInfo.getStyle()
                        )

                    }
                } else {
                    invokeJsFunction(scripts)
                }
            }

            override fun onH5Fail(scripts: String) {
                invokeJsFunction(scripts)
            }
        })
        // Pages reach these objects under the names "SLScript" and "FL_SLScript".
        webview.addJavascriptInterface(mSLScript, "SLScript")
        mPayH5Script = GXFlSlScript(activity, webview)
        webview.addJavascriptInterface(mPayH5Script, "FL_SLScript")
    }

    private fun injectGDJsBridge() {
        // Skipped entirely when the fragment has no context.
        context?.let {
            val xclPlugin: XclPlugin = XclPluginBuilder(it).setUiPlugin(object : IUiPlugin {
                override fun setTitle(title: String) {}
                // The url argument is itself a JSON object holding url and title. The page opens
                // with launcher value 2, and malformed JSON is only printed.
                override fun pushWindow(url: String, request: String) {
                    try {
                        val localJSONObject = JSONObject(url)
                        val url1 = localJSONObject.optString("url")
                        val title = localJSONObject.optString("title")
                        ARouterLauncher.launcherWebView(
                            DynamicsAppSample.Builder().setUrl(url1)
                                .setTitle(title).builder(), 2
                        )
                    } catch (localJSONException: JSONException) {
                        localJSONException.printStackTrace()
                    }
                }

                override fun popWindow() {}
                override fun hideTopBar() {}
                // Steps back in page history only. When there is no history, nothing happens.
                override fun backPress() {
                    if (webview.canGoBack()) {
                        webview.goBack()
                    }
                }

                override fun setGestureBack(enable: Boolean) {

                }
            }).build()
            XclBridgePlugin(xclPlugin, webview).inject()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setOnActivityResult(requestCode, resultCode, data)
    }

    /**
     * onActivityResult forwards here, and the method is public, so other callers can pass results
     * in too. Only codes 289 and 290 require RESULT_OK. The other script codes hand over
     * resultCode and data for the script object to judge.
     */
    fun setOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 305) {
            mSLScript?.handleGetContactsResult(data)
        } else if (requestCode == 274) {
            mSLScript?.handleSelectPhotos(resultCode, data)
        } else if ((requestCode == 289 || requestCode == 290) && resultCode == Activity.RESULT_OK) {
            mSLScript!!.handleCodeScanResult(data)
        } else if (requestCode == 276) {
            mSLScript?.handleChooseVideos(resultCode, data)
        } else if (requestCode == 306) {
            mSLScript?.handlerLocation()
        } else if (requestCode == 1010 || requestCode == 1014 || requestCode == 1013) {
            // pay result
            val rsl: MutableMap<String, Any?> = HashMap()
            var msg = "支付失败"
            try {
                // A null data throws at data!! and missing extras throw just below. Both fall into
                // the catch, which reports the failure message with status "0".
                if (resultCode == Activity.RESULT_OK) {
                    val extras = data!!.extras
                    if (extras == null) {
                        throw IllegalStateException("pay result has no extras")
                    }
                    val payStatus = extras.getString("payState")
                    val data = HashMap<String, Any?>()
                    // Entries of a nested Bundle stored under "extras" are lifted to the top
                    // level, and other keys are copied as is. For example, {payState:"1",
                    // amount:100, extras:{orderNo:"x"}} gives data {payState:"1", amount:100,
                    // orderNo:"x"}, msg "支付成功" and status "1". An unknown payStatus gives msg ""
                    // and keeps the raw status.
                    for (key in extras.keySet()) {
                        if (TextUtils.equals(key, "extras")) {
                            val `object` =
                                extras[key]
                            if (`object` != null && `object` is Bundle) {
                                val shouqianbaDatas = `object`
                                for (str in shouqianbaDatas.keySet()) {
                                    data[str] = shouqianbaDatas[str]
                                }
                            }
                        } else {
                            data[key] = extras[key]
                        }
                    }
                    Log.d("TAG", "${data["amount"]} =amount, ======== 支付成功： ${extras.toString()}")
                    msg = if (payStatus == "0") {
                        "待支付"
                    } else if (payStatus == "1") {
                        "支付成功"
                    } else if (payStatus == "2") {
                        "支付失败"
                    } else if (payStatus == "3") {
                        "已冲正"
                    } else if (payStatus == "4") {
                        "已撤销"
                    } else if (payStatus == "5") {
                        "已转入退款"
                    } else if (payStatus == "9") {
                        "交易关闭"
                    } else if (payStatus == "10") {
                        "取消交易"
                    } else {
                        ""
                    }
                    rsl["msg"] = msg
                    rsl["status"] = payStatus
                    rsl["data"] = data
                } else {
                    Log.d("TAG", "======== 支付失败")
                    rsl["msg"] = "支付失败"
                    rsl["status"] = "0"
                    rsl["data"] = null
                }
            } catch (e: Exception) {
                Log.e("TAG", "====== bnd pay error: " + e.message)
                rsl["msg"] = "支付失败"
                rsl["status"] = "0"
                rsl["data"] = null
            }
            Log.d("TAG", "======== 支付结果： " + Gson().toJson(rsl))
            try {
                // Code 1013 answers the callback held by SLScript, and the other pay codes answer
                // the one held by GXFlSlScript. Both are sent through mPayH5Script.
                if (requestCode == 1013) {
                    mPayH5Script?.invokeJsFunction(mSLScript?.toPayCallback, Gson().toJson(rsl))
                } else {
                    mPayH5Script?.invokeJsFunction(mPayH5Script?.toPayCallback, Gson().toJson(rsl))
                }
            } catch (e: Exception) {
            } finally {
                // Runs even when the JS call throws, so the stored callback is set to null after
                // every pay result.
                if (requestCode == 1013) {
                    mSLScript!!.setToPayCallback(null)
                } else {
                    mPayH5Script?.setToPayCallback(null)
                }
            }
            payFunction?.let {
                payFunction?.onCallBack(Gson().toJson(rsl))
                payFunction = null
            }
        } else {
            // Every unmatched code is offered to all three receivers in turn.
            webview?.onActivityResult(requestCode, resultCode, data)
            mGXRegisterHandler?.onActivityResult(requestCode, resultCode, data)
            mAwardSendHelp?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun initData() {
        super.initData()
        loadUrl()
    }

    private fun loadWithTickt() {
        model?.let {
            mViewModel.getTicket(ticket_type, it)
                .observe(this, Observer { tickets ->
                    url?.let { u ->
                        if (u.contains("?")) {
                            (u.last() == '&').no {
                                (u.last() == '?').no { url += "&" }
                            }
                            webview.loadUrls(url + "ticket=$tickets")
                        } else {
                            webview.loadUrls("$url?ticket=$tickets")
                        }
                    }
                })
        }
    }

    private fun WebView.loadUrls(url: String) {
        Logger.d("加载的url->>>  $url")
        this.loadUrl(url)
    }

    /**
     * Passes url as is, including when it was never set.
     */
    private fun loadNoTicjet() {
        webview.loadUrl(url)
    }

    private fun loadUrl() {
        if (dictType == 2) {
            loadNoTicjet()
        } else {
            loadWithTickt()
        }
    }

    /**
     * Drops and re-adds the channel handlers on each resume, so they are registered only once when
     * the fragment resumes several times.
     */
    override fun onResume() {
        super.onResume()
        isFirst = true
        if (mGXRegisterHandler != null) {
            mGXRegisterHandler?.unRefisterHangler()
            mGXRegisterHandler?.refisterHangler(channel)
        }
    }

    override fun onBundle(bundle: Bundle) {}
}
