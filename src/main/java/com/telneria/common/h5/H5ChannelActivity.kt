/*
 * Hosts an H5 page in a bridge-enabled WebView under a configurable toolbar. initialize sets up
 * the status bar and toolbar, then initView reads a DynamicsAppSample and a bar style from the
 * Intent. settingWebView attaches JS objects, bridge plugins, handlers and a web view client, and
 * loadUrl fetches a ticket and loads the page with it appended. Pages start native flows such as
 * group chat, meetings, maps and payments, and results come back through onActivityResult.
 * onActivityResult answers the page by evaluating script or through the stored payFunction
 * callback. The url field is shared by loading and by the page-finished title logic.
 */
package com.telneria.common.h5

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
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
import com.telneria.common.adapter.StatusBarAdapter
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.constant.CommonConstant
import com.telneria.common.h5.model.DataPlatformToCustomizeWebview
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.h5.model.H5WebViewModel
import com.telneria.common.h5.pay.GXFlSlScript
import com.obrenex.slwebview.pay.PayUtil
import com.telneria.common.public_business.trct.openRTCHome
import com.telneria.common.router.ARouterLauncher
import com.telneria.gdjsbridgeplugin.XclBridgePlugin
import com.telneria.gdjsbridgeplugin.XclPluginBuilder
import com.telneria.gdjsbridgeplugin.plugin.XclPlugin
import com.telneria.gdjsbridgeplugin.plugin.inter.IUiPlugin
import com.telneria.module_xy.CallBackModel
import ccom.telneria.shop.CommontUtils
import com.telneria.module_xy.CustomWebViewClient
import com.telneria.xinyou.uikit.ui.im.redpacket.redSend.AwardSendHelp
import com.telneria.xinyou.uikit.ui.im.route.XYBusinessRouteManager
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.platform.h5.pulgin.PlatformJSBridgePulginCallback
import com.platform.h5.pulgin.view.PictureDialog
import com.tencent.smtt.sdk.WebView
import java.net.URLDecoder
import kotlinx.android.synthetic.main.activity_webview.*
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.telneria.core.ext.no

open class H5ChannelActivity : BaseVMActivity() {

    companion object {
        const val BUNDLE_EXTRA_DYNAMICSAPPSAMPLE = "H5WebActivity.DYNAMICSAPPSAMPLE"
        const val BUNDLE_EXTRA_STYLES = "H5WebActivity.BUNDLE_EXTRA_STYLES"
        const val STYLES_0 = 0
        const val STYLES_1 = 1
        const val STYLES_2 = 2
        const val STYLES_3 = 3
        const val TICKET_TYPE = "ticket_type"
        const val CUR_TICKET = "cur_ticket"
        val NOTICE_FILE_URL = "notice_file_url"

    }

    /**
     * Filled from the "model" Intent extra by the ARouter injector; loadUrl requests a ticket and
     * loads the page only when this is non-null.
     */
    @JvmField
    @Autowired(name = "model")
    var model: String? = null

    @JvmField
    var url: String? = null

    /**
     * Ticket type passed to getTicket in loadUrl; stays 0 when the Intent carries no "ticket_type"
     * extra.
     */
    @JvmField
    @Autowired(name = "ticket_type")
    var ticket_type = 0

    /**
     * Applied in initView after the Intent style has been drawn, so a nonzero value wins over
     * BUNDLE_EXTRA_STYLES.
     */
    var mStyleArouter = 0 //不为0时覆盖 mStyles

    private var mStyles = STYLES_0  //工具栏样式，见 changeBarUI

    @JvmField
    var mTitle: String? = null

    private var noCache = false

    private var mDynamicsAppSample: DynamicsAppSample? = null

    private var statusColor: String? = null
    private var toolBarColor: String? = null

    val mViewModel: H5WebViewModel by viewModel()

    override fun getViewModel(): BaseViewModel = mViewModel

    /**
     * Receives picker, scan, contact and location results in onActivityResult and holds the pay
     * callback name used for request code 1013.
     */
    private var mSLScript: SLScript? = null

    private var mPayH5Script: GXFlSlScript? = null

    private val TAG = "H5WebKtActivity"

    private val destFileDir = CommonConstant.FEIL_PATH
    private var mFileUrl = ""

    private var fileName = ""
    private var fileNameFore = ""
    private var fileNameComplete = ""
    private var mCompressDialog: PictureDialog? = null

    private var mXqfRegisterHandler: RegisterHandler? = null
    private var mAwardSendHelp: AwardSendHelp? = null

    /**
     * Holds the bridge callback of the latest well-formed pay request so onActivityResult can
     * answer it once with the pay result and then clear it.
     */
    var payFunction : CallBackFunction?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int = R.layout.activity_webview

    override fun initViewObserver() {
    }

    override fun initialize(savedInstanceState: Bundle?) {
        initStatusBarBorder()
        initToolbar(toolbar)
        // The close button finishes at once, unlike back, which walks the web history first.
        this.toolbar.closeView.setOnClickListener(View.OnClickListener {
            finish()
        })
        initView()
    }

    private fun initView() {
        // The default is STYLES_0, so without this extra the toolbar is hidden entirely.
        mStyles = intent.getIntExtra(BUNDLE_EXTRA_STYLES, mStyles)
        changeBarUI(mStyles)
        // The extra is required: the non-null cast fails if it is absent, and settingWebView later
        // needs its url to be non-null.
        mDynamicsAppSample = intent
                .getSerializableExtra(BUNDLE_EXTRA_DYNAMICSAPPSAMPLE) as DynamicsAppSample
         url = mDynamicsAppSample?.url
        mTitle = mDynamicsAppSample?.title
        statusColor = mDynamicsAppSample?.statusColor
        toolBarColor = mDynamicsAppSample?.toolBarColor
        noCache = mDynamicsAppSample!!.isNoCache
        // Color.parseColor throws on an unknown value, so any non-empty colour here must be a
        // valid colour string such as "#FF0000".
        if (!TextUtils.isEmpty(statusColor)) {
            StatusBarAdapter.changeStatusBarColor(this, Color.parseColor(statusColor))
        }
        if (!TextUtils.isEmpty(toolBarColor)) {
            toolbar.setBackgroundColor(Color.parseColor(toolBarColor))
        }
        toolbar.setTitle(mTitle)
        // Re-applies the bar with mStyleArouter, overriding the style read from the Intent above.
        if (0 != mStyleArouter) {
            mStyles = mStyleArouter
            changeBarUI(mStyles)
        }
        // Must run after url is read, because the web view client below is built from url.
        settingWebView()
        initEvent()
    }


    private fun initEvent() {
        LiveEventBus.get<Any>("refresh_web_botton")
            .observe(this, Observer {
            })

    }



    /**
     * The dialog is created lazily on first show and is not shown once the activity is finishing.
     */
    fun showDialog() {
        if (!isFinishing) {
            if (mCompressDialog==null){
                mCompressDialog = PictureDialog(this)
            }
            mCompressDialog?.show()
        }
    }

    /**
     * Dropping the reference after dismissing means the next showDialog builds a fresh dialog.
     */
    fun dismissDialog() {
        if (!isFinishing){
            mCompressDialog?.dismiss()
        }
        mCompressDialog=null
    }

    /**
     * 设置WebView的参数
     */
    private fun settingWebView() {
        webview.init()
        mAwardSendHelp = AwardSendHelp.newInstance(webview)
        webview.initImpPulgin(object : PlatformJSBridgePulginCallback {
            override fun IEnterGroupChat(data: String?, callBackFunction: CallBackFunction?) {
                //进入群聊
                data?.let {
                    // The group chat opens only when the page sends data, which is passed
                    // unchanged to the route manager.
                    XYBusinessRouteManager.getInstance().go2GroupChat(this@H5ChannelActivity, data)
                }
            }

            // Requests a ticket of type 6 and opens the RTC home screen with each value the
            // LiveData emits.
            override fun IOnlineMeeting(data: String?, callBackFunction: CallBackFunction?) {
                //在线会议
                mViewModel.getTicket(6).observe(this@H5ChannelActivity,Observer{
                    openRTCHome(this@H5ChannelActivity,it)
                })
            }
            /**
             * 跳转h5页面接口
             */
            override fun IPlatformToCustomizeWebview(data: String?, callBackFunction: CallBackFunction?) {

            }

            override fun ILocation(data: String?, callBackFunction: CallBackFunction?) {
            }

            override fun IToPayCallback(data: String?, callBackFunction: CallBackFunction?) {

            }

            override fun IPlatformTransmitMsg(data: String?, callBackFunction: CallBackFunction?) {

            }

            override fun IChangeH5Title(data: String?, callBackFunction: CallBackFunction?) {

            }

        })
        // The JS objects and bridge plugin are attached here, before loadUrl runs at the end of
        // this method.
        initThirdSDK()
        injectGDJsBridge()
        webview.setXqccWebChromeClientListener(object : XwlBridgeWebView2.XqccWebChromeClientListener {
            override fun onProgressChanged(view: WebView?, i: Int) {
                // Progress at or above 100 hides the bar; any lower value shows it and sets that
                // value, e.g. 40 shows the bar at 40.
                if (i >= 100) {
                    progressBar_3dp.setVisibility(View.GONE)
                } else {
                    progressBar_3dp.setVisibility(View.VISIBLE)
                    progressBar_3dp.setProgress(i)
                }
            }
        })
        // This handler also receives activity results that onActivityResult does not consume
        // itself.
        mXqfRegisterHandler = RegisterHandler(this, webview)
        mXqfRegisterHandler?.refisterHangler()
        // The page's JSON becomes a string map that is handed to PayUtil, while the JS callback is
        // kept in payFunction for onActivityResult.
        webview.registerHandler("toSLPayCallback", object: BridgeHandler{
            override fun handler(data: String?, function: CallBackFunction?) {
                // Clearing first means a malformed request leaves no callback from an earlier
                // request waiting.
                payFunction = null
                var jsonObject :JSONObject? = null
                try {
                    jsonObject = JSONObject(data)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Unparseable data is answered at once with code 0 and an error message, and no
                // payment is started.
                if (jsonObject ==null){
                    if (function != null) {
                        function.onCallBack(Gson().toJson(CallBackModel<Any>(0, "h5参数格式不对", "")))
                    }
                    return
                }
                payFunction = function
                val params : HashMap<String, String> = CommontUtils.getJsonHashMap(jsonObject)
                var feeType = params["feeType"]
                // A feeType of "1008" sets the flag passed to PayUtil; any other or missing value
                // passes false.
                var kadeal = TextUtils.equals("1008", feeType)
                PayUtil.getInstance().pay(this@H5ChannelActivity,
                        params, false,
                        kadeal,
                        function)
            }
        })
        // Same flow as toSLPayCallback, under a second handler name.
        webview.registerHandler("toPayCallback", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                payFunction = null

                var jsonObject :JSONObject? = null
                try {
                    jsonObject = JSONObject(data)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                if (jsonObject ==null){
                    if (function != null) {
                        function.onCallBack(Gson().toJson(CallBackModel<Any>(0, "h5参数格式不对", "")))
                    }
                    return
                }
                payFunction = function
                val params : HashMap<String, String> = CommontUtils.getJsonHashMap(jsonObject)
                var feeType = params["feeType"]
                var kadeal = TextUtils.equals("1008", feeType)
                PayUtil.getInstance().pay(this@H5ChannelActivity,
                        params, false,
                        kadeal,
                        function)
            }
        })

        // The client takes url with !!, so the url from the DynamicsAppSample must be non-null
        // here.
        webview.setWebViewClient(object : CustomWebViewClient(this, url!!, webview) {
            override fun onPageFinished(view: WebView?, finisUrl: String?) {
                super.onPageFinished(view, finisUrl)
                if (this@H5ChannelActivity.url!!.substring(0, this@H5ChannelActivity.url!!.length-1)==finisUrl){
                    //回到了首页重置title
                    toolbar.setTitle(mTitle)
                }
                if(finisUrl?.contains("gxTitle=")==true){
                    val indexOf = finisUrl.indexOf("gxTitle=")
                    val ampIndex = finisUrl.indexOf('&', indexOf)
                    val length = if (ampIndex < 0) finisUrl.length else ampIndex
                    // A malformed percent escape makes decode throw, which gives an empty string
                    // so the title stays unchanged.
                    val s: String = try {
                        URLDecoder.decode(finisUrl.substring(indexOf,length), "UTF-8")
                    } catch (e: IllegalArgumentException) {
                        ""
                    }
                    val replace = s.replace("gxTitle=", "")
                    // Blank titles are ignored, leaving the current title in place.
                    replace.isNullOrBlank().no {
                        toolbar.setTitle(replace)
                    }
                }
            }
        })
        loadUrl()
    }


    private fun loadUrl() {
        // The ticket arrives through LiveData, and each value it emits loads the page again with
        // that ticket.
        model?.let {
            mViewModel.getTicket(ticket_type,it).observe(this, Observer {
                url?.let {url ->
                    if (url.contains("?")){
                        (url.last() == '&').no {
                            // The appended '&' is written back to the url field, so later
                            // page-finished comparisons see the longer url.
                            this@H5ChannelActivity.url = this.url +"&"
                        }
                        webview.loadUrl("${this@H5ChannelActivity.url}"+"ticket="+it)
                    }else{
                        webview.loadUrl("$url"+"?ticket="+it)
                    }
                }
            })
        }
    }

    private fun WebView.loadUrls(url: String) {
        loadUrl(url)
    }


    /**
     * Returns the path segment just before the last one in mFileUrl; e.g. "a/b/c/file.pdf" and
     * "c/file.pdf" both give "c". mFileUrl must contain at least one '/'.
     */
    fun getForeName(): String {
        var lastSecondBackIndex =
                mFileUrl.lastIndexOf('/', mFileUrl.lastIndexOf('/') - 1) + 1
        var subTail = mFileUrl.substring(lastSecondBackIndex)
        return subTail.substring(0, subTail.lastIndexOf('/'))
    }


    private fun injectGDJsBridge() {
        val plugin: XclPlugin = XclPluginBuilder(this@H5ChannelActivity).setUiPlugin(object : IUiPlugin {
            // Page-driven back walks the web history first and finishes only when there is none
            // left.
            override fun backPress() {
                if (webview.canGoBack()) {
                    webview.goBack()
                } else {
                    finish()
                }
            }

            override fun setGestureBack(isEnable : Boolean) {}

            // Shows the toolbar and title even if the bar style hid them.
            override fun setTitle(title: String) {
                toolbar.visibility = View.VISIBLE
                toolbar.titleView.run {
                    visibility = View.VISIBLE
                    text = title
                }
            }

            override fun hideTopBar() {
                toolbar.visibility = View.GONE
            }

            /**
             * 跳转h5页面方法
             */
            override fun pushWindow(url: String, title: String) {
                // The url argument is itself a JSON string, and only its "url" field is used. The
                // title argument is ignored in favour of a fixed title, the new page opens with
                // style 0, and invalid JSON opens nothing.
                try {
                    val jsonObject = JSONObject(url)
                    val url = jsonObject.optString("url")
                    ARouterLauncher.launcherWebView(
                            DynamicsAppSample.Builder()
                                    .setUrl(url)
                                    .setTitle("商旅")
                                    .builder(), 0)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    return
                }
            }

            override fun popWindow() {
                finish()
            }

        }).build()
        XclBridgePlugin(plugin, webview).inject()
    }

    private fun initThirdSDK() {

        // Type 1010 opens a map app or a new web view; every other success, and every failure,
        // carries script that is evaluated in the page.
        mSLScript = SLScript(this@H5ChannelActivity, object : IH5ScriptListener {
            override fun onH5Success(type: Int, data: String) {

                if (type == 1010) {

                    //数据解析，按url打开百度或高德地图应用，否则打开新的h5页面
                    val platformToCustomizeWebview = Gson().fromJson<DataPlatformToCustomizeWebview>(data, DataPlatformToCustomizeWebview::class.java)
                    val url = platformToCustomizeWebview.url

                    if (TextUtils.isEmpty(url)) {
                        return
                    }

                    // The url prefix selects the target: "baidumap" goes to gotoBaiduMap,
                    // "androidamap" to gotoAmap, and anything else to a new web view screen.
                    if (url.startsWith("baidumap")) {

                        gotoBaiduMap(this@H5ChannelActivity, url)
                    } else if (url.startsWith("androidamap")) {

                        gotoAmap(this@H5ChannelActivity, url)
                    } else {
                        if (TextUtils.isEmpty(platformToCustomizeWebview.url)) {
                            return
                        }
                        // The title defaults to empty when the data has none, and the style is set
                        // on the sample as well as passed to the launcher.
                        ARouterLauncher.launcherWebView(DynamicsAppSample.Builder()
                                .setUrl(platformToCustomizeWebview.url)
                                .setStyle(platformToCustomizeWebview.style)
                                .setTitle(if (TextUtils.isEmpty(platformToCustomizeWebview.title)) "" else platformToCustomizeWebview.title)
                                .builder(), platformToCustomizeWebview.style)
                    }
                } else {
                    invokeJsFunction(data)
                }
            }

            override fun onH5Fail(data: String) {
                invokeJsFunction(data)
            }
        })

        // Page scripts reach these objects under the names "SLScript" and "FL_SLScript".
        webview.addJavascriptInterface(mSLScript, "SLScript")

        mPayH5Script = GXFlSlScript(this@H5ChannelActivity, webview)
        webview.addJavascriptInterface(mPayH5Script, "FL_SLScript")
    }

    /**
     * The data is raw script text. It runs on the UI thread; from KitKat it is evaluated with the
     * result discarded, and on earlier versions it is loaded as a javascript: URL.
     */
    private fun invokeJsFunction(data: String) {
        runOnUiThread {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                webview.loadUrl("javascript:" + data)
            } else {
                webview.evaluateJavascript(data, null)
            }
        }
    }

    /**
     * Shows the toolbar first. STYLES_0 then hides it with all of its controls, 1 shows title and
     * back but hides close, 2 shows all three, and 3 shows title and close but hides back. Other
     * values leave the controls as they were.
     */
    open fun changeBarUI(type: Int) {
        toolbar.visibility = View.VISIBLE
        when (type) {
            STYLES_0 -> {
                hideWebToolBarLayout(true, true, true)
                toolbar.visibility = View.GONE
            }
            STYLES_1 -> hideWebToolBarLayout(false, false, true)
            STYLES_2 -> hideWebToolBarLayout(false, false, false)
            STYLES_3 -> hideWebToolBarLayout(false, true, false)
            else -> {
            }
        }
    }

    /**
     * Each true flag hides its control: the title, the back view, and the right-side close
     * control.
     */
    private fun hideWebToolBarLayout(hide: Boolean, hideReturn: Boolean, hideClose: Boolean) {
        toolbar.titleView.visibility = if (hide) View.GONE else View.VISIBLE
        toolbar.backView.visibility = if (hideReturn) View.GONE else View.VISIBLE
        toolbar.setRightShow(!hideClose)
    }


    /**
     * Codes are checked in order, and each matched code returns early; only unmatched codes reach
     * the web view, RegisterHandler and AwardSendHelp at the end.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 305) {
            mSLScript?.handleGetContactsResult(data)
            return
        }
        if (requestCode == 274) {
            mSLScript?.handleSelectPhotos(resultCode, data)
            return
        }
        // Scan results are handled only with RESULT_OK; any other result code falls through to the
        // general dispatch below.
        if (requestCode == 289 || requestCode == 290) {
            if (resultCode == Activity.RESULT_OK) {
                mSLScript!!.handleCodeScanResult(data)
                return
            }
        }
        if (requestCode == 276) {
            mSLScript?.handleChooseVideos(resultCode, data)
            return
        }

        if (requestCode == 306) {
            mSLScript?.handlerLocation()
            return
        }
        //生活缴费H5支付
        if (requestCode == 1010 || requestCode == 1014 || requestCode == 1013){
            // Builds the reply to the page as msg, status and data. The failure defaults (a
            // failure message, status "0", null data) are used for a non-OK result or any
            // exception.
            val bundle = HashMap<String, Any?>()
            var msg = "支付失败"
            try {
                if (resultCode == Activity.RESULT_OK) {
                    // Missing extras throw here and land in the catch, which gives the failure
                    // reply.
                    val extras = data!!.extras ?: throw IllegalStateException("pay result has no extras")
                    val payState = extras.getString("payState")
                    val dataBundle = HashMap<String, Any?>()
                    // Flattens extras by lifting the entries of a nested Bundle under the key
                    // "extras" to the top level. E.g. {payState:"1", amount:"10",
                    // extras:{orderId:"A"}} becomes {payState:"1", amount:"10", orderId:"A"}; a
                    // non-Bundle "extras" value is dropped.
                    for (key in extras.keySet()) {
                        if(TextUtils.equals(key,"extras")){
                            val restultExtras = extras.get(key)
                            if(restultExtras is Bundle){
                                for (keyData in restultExtras.keySet()) {
                                    dataBundle[keyData] = restultExtras.get(keyData)

                                }
                            }
                        }else {
                            dataBundle[key] = extras.get(key)
                        }
                    }
                    Log.d("TAG","${dataBundle["amount"].toString()} =amount, ======== 支付成功： ${extras.toString()}")
                    // payState maps to a status text; an unknown or missing state gives an empty
                    // message, while status keeps the raw value.
                    msg = when (payState) {
                        "0" -> "待支付"
                        "1" -> "支付成功"
                        "2" -> "支付失败"
                        "3" -> "已冲正"
                        "4" -> "已撤销"
                        "5" -> "已转入退款"
                        "9" -> "交易关闭"
                        "10" -> "取消交易"
                        else -> ""
                    }
                    bundle["msg"] = msg
                    bundle["status"] = payState
                    bundle["data"] = dataBundle

                } else {
                    Log.d("TAG", "======== 支付失败")
                    bundle["msg"] = msg
                    bundle["status"] = "0"
                    bundle["data"] = null
                }
            } catch (e: Exception) {
                Log.e("TAG", "====== bnd pay error: ${e.message}")
                bundle["msg"] = "支付失败"
                bundle["status"] = "0"
                bundle["data"] = null

            }
            Log.d("TAG", "======== 支付结果： ${Gson().toJson(bundle)}")
            try {
                // Code 1013 answers the callback name held by SLScript and the other codes the one
                // held by GXFlSlScript; both are sent through GXFlSlScript.
                if(requestCode == 1013){

                    mPayH5Script?.invokeJsFunction(mSLScript?.toPayCallback, Gson().toJson(bundle))
                }else{
                    mPayH5Script?.invokeJsFunction(mPayH5Script?.toPayCallback, Gson().toJson(bundle))
                }
            } catch (e: Exception) {
            } finally {
                // The callback name is cleared in finally, so even a failed dispatch leaves no
                // stale callback for the next payment.
                if(requestCode == 1013){
                    mSLScript!!.toPayCallback=null
                }else{
                    mPayH5Script?.toPayCallback = null
                }
            }
            // A request that came through a bridge pay handler is also answered here, once, and
            // then forgotten.
            if(payFunction != null){
                payFunction!!.onCallBack(Gson().toJson(bundle))
                payFunction=null
            }
            return
        }

        webview?.onActivityResult(requestCode, resultCode, data)

        mXqfRegisterHandler?.onActivityResult(requestCode, resultCode, data)
        mAwardSendHelp?.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Toolbar back walks the web history before finishing, the same as the system back button.
     */
    override fun onBackClick() {
        if (webview.canGoBack()) {
            webview.goBack()
        } else {
            finish()
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        val nightModeFlags = newConfig.uiMode
        super.onConfigurationChanged(newConfig)
    }


    /**
     * Goes back one page while the web view has history; otherwise the activity finishes.
     */
    private fun finishActivity() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack()
            return
        } else {
            finish()
        }

    }

    override fun onBackPressed() {
        finishActivity()
    }


    fun checkPermission():Boolean {
            return false
    }

}
