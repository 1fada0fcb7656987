/*
 * Hosts an H5 page in a bridge-enabled WebView and links the page to native payment, location
 * picking, sharing, toolbar control and floating video playback. initialize() applies the toolbar
 * style and the DynamicsAppSample intent extra. settingWebView() then registers JS interfaces,
 * bridge handlers and a page client before loading url. Payment requests keep their callback in
 * payFunction or in a script's toPayCallback, and onActivityResult later returns a msg/status/data
 * map to the page. Other results go to SLScript by request code or are forwarded to the WebView,
 * RegisterHandler and AwardSendHelp, while LiveEventBus events carry location picks and download
 * completion back into the page.
 */
package com.telneria.common.h5

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.isVisible

import com.blankj.utilcode.util.GsonUtils
import com.obrenex.slSdk.h5.SLScript
import com.obrenex.slSdk.listener.IH5ScriptListener
import com.telneria.common.R
import com.telneria.common.adapter.StatusBarAdapter
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.constant.CommonConstant
import com.telneria.common.h5.model.BaseH5CallbackModel
import com.telneria.common.h5.model.DataPlatformToCustomizeWebview
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.h5.model.H5WebViewModel
import com.telneria.common.h5.pay.GXFlSlScript
import com.obrenex.slwebview.pay.PayUtil
import com.telneria.common.model.LocationCallbackModel
import com.telneria.common.model.LocationItemModel
import com.telneria.common.model.RecordModel
import com.telneria.common.model.ShareContentModel
import com.telneria.common.network.config.HttpConfig
import com.telneria.common.public_business.trct.openRTCHome
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.utils.NetworkUtils
import com.telneria.common.utils.SPreference
import com.telneria.common.utils.ShareUtil
import com.telneria.common.utils.ToastUtils
import com.telneria.common.view.ToolBarView
import com.telneria.common.view.floatview.EasyFloat
import com.telneria.common.view.floatview.enums.SidePattern
import com.telneria.gdjsbridgeplugin.XclBridgePlugin
import com.telneria.gdjsbridgeplugin.XclPluginBuilder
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
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

import java.net.URLDecoder

import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.telneria.core.ext.no

/**
 * Open so subclasses can override changeBarUI; every view lookup goes through findViewById on
 * activity_webview, so the toolbar, webview and progress bar ids must exist in that layout.
 */
open class H5WebKtActivity : BaseVMActivity() {
    override fun getViewModel(): BaseViewModel = mViewModel
    val mViewModel by viewModel<H5WebViewModel>()
    val TAG = "H5WebKtActivity"
    var url: String? = null
    /**
     * Bridge callback of the latest toPayCallback or toSLPayCallback request, held until
     * onActivityResult answers it with the pay result JSON and clears it; a newer request
     * overwrites it.
     */
    var payFunction: CallBackFunction?=null;
    private var toolBarColor: String? = null
    private var mDynamicsAppSample: DynamicsAppSample? = null
    private var noCache = false
    private var backBtn = 0
    private var loadType = 0
    private var recordModel: RecordModel? = null
    private var mXqfRegisterHandler: RegisterHandler? = null
    private var mSLScript: SLScript? = null
    private var mStyles = 0
    private var mPayH5Script: GXFlSlScript? = null
    private var mAwardSendHelp: AwardSendHelp? = null
    /**
     * Delegated property backed by the "user_id" preference with an empty default; it is read each
     * time a share model is built.
     */
    private var userId: String by SPreference("user_id", "")
    private var style = 0
    var mTitle: String? = null
    private var statusColor: String? = null
    protected override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    protected override fun initialize(savedInstanceState: Bundle?) {
        initStatusBarBorder()
        initView()
    }



    private fun initView() {
        findViewById<ToolBarView>(R.id.toolbar).moreView.setOnClickListener {
            showShareDialogs()
        }
        findViewById<ToolBarView>(R.id.toolbar).closeView.setOnClickListener { finish() }
        // The style extra is applied to the bar before the DynamicsAppSample fields are read, so a
        // sample style later only affects the right side via setRightStyle.
        mStyles = intent.getIntExtra(BUNDLE_EXTRA_STYLES, mStyles)
        changeBarUI(mStyles)
        //动态app针对jshtml页面
        mDynamicsAppSample = intent.getSerializableExtra(BUNDLE_EXTRA_DYNAMICSAPPSAMPLE) as DynamicsAppSample
        // Every page setting (url, title, colors, cache flag, back button, style, load type,
        // record) comes from this extra; without it url stays null and settingWebView cannot build
        // its page client.
        if (mDynamicsAppSample != null) {
            url = mDynamicsAppSample!!.url
            mTitle = mDynamicsAppSample!!.title
            statusColor = mDynamicsAppSample!!.statusColor
            toolBarColor = mDynamicsAppSample!!.toolBarColor
            noCache = mDynamicsAppSample!!.isNoCache
            backBtn = mDynamicsAppSample!!.backBtn
            style = mDynamicsAppSample!!.style
            loadType = mDynamicsAppSample!!.getLoadType()
            recordModel = mDynamicsAppSample!!.recordModel
        }
        // A record attached to the sample is what makes the page shareable, so the floating share
        // button appears only then.
        if (recordModel != null) {
            showShareFloatButton()
        }
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so
        // statusColor and toolBarColor must be valid color strings such as "#FFFFFF".
        if (!TextUtils.isEmpty(statusColor)) {
            StatusBarAdapter.changeStatusBarColor(this, Color.parseColor(statusColor))
        }
        if (!TextUtils.isEmpty(toolBarColor)) {
            findViewById<ToolBarView>(R.id.toolbar).setBackgroundColor(Color.parseColor(toolBarColor))
        }
        findViewById<ToolBarView>(R.id.toolbar).setRightStyle(style)
        findViewById<ToolBarView>(R.id.toolbar).setTitle(mTitle)
        // A non-zero mStyleArouter replaces mStyles here, after changeBarUI has already run with
        // the intent value.
        val styles: Int = mStyleArouter
        if (styles != 0) {
            mStyles = styles
        }
        // The WebView is configured and loaded before initToolbar and initEvent run.
        settingWebView()
        initToolbar(findViewById(R.id.toolbar))
        initEvent()
    }
    private fun initEvent(){
        // Observers are bound to this activity's lifecycle; each "refresh_web_botton" event calls
        // the page's downloadComplete handler with mFileUrl and only logs the page's reply.
        LiveEventBus.get<Any>("refresh_web_botton").observe(this,{
            findViewById<XwlBridgeWebView2>(R.id.webview).callHandler("downloadComplete", mFileUrl,
                CallBackFunction { data -> Log.d(TAG, "onCallBack: $data") })
        })
        // Forwards a picked location to the page through RegisterHandler as a BaseH5CallbackModel
        // JSON with status 1 and msg "成功".
        LiveEventBus.get("selected_location", LocationItemModel::class.java)
            .observe(this,{ it ->

                it?.let {
                    val data = LocationCallbackModel()
                    // A poiId of "-1" still produces a success callback, but address, longitude
                    // and latitude keep LocationCallbackModel's defaults.
                    if(it.poiId != "-1") {
                        data.address = it.buildingName
                        data.longitude = it.longitude
                        data.latitude = it.latitude
                    }
                    val callbackModel = BaseH5CallbackModel<LocationCallbackModel>()
                    callbackModel.data = data
                    callbackModel.msg = "成功"
                    callbackModel.status = 1
                    mXqfRegisterHandler?.onSelectLocationCallBack(GsonUtils.toJson(callbackModel))
                }
            })
    }


    /**
     * Progress dialog created lazily by showDialog and dropped by dismissDialog.
     */
    private var mCompressDialog: PictureDialog? = null

    /**
     * Shows nothing once the activity is finishing; otherwise it reuses the existing dialog or
     * creates one.
     */
    fun showDialog() {
        if (!isFinishing) {
            if (mCompressDialog == null) {
                mCompressDialog = PictureDialog(this)
            }
            if (mCompressDialog != null) {
                mCompressDialog!!.show()
            }
        }
    }

    /**
     * The reference is cleared even when finishing, so the next showDialog builds a fresh
     * PictureDialog.
     */
    fun dismissDialog() {
        if (!isFinishing) {
            if (mCompressDialog != null) {
                if (mCompressDialog != null) {
                    mCompressDialog!!.dismiss()
                }
            }
        }
        mCompressDialog = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun settingWebView() {
        // The bridge WebView must be initialised with this activity before any handler, interface
        // or client below is attached to it.
        findViewById<XwlBridgeWebView2>(R.id.webview).init(this)
        // Text is enlarged to 200% only when the title is one of the two string resources and url
        // is exactly LAW_ABOUT_URL plus "aboutUs.html" or "law.html".
        if (getString(R.string.law) == mTitle || getString(R.string.aboutUs) == mTitle) {
            if (HttpConfig.LAW_ABOUT_URL + "aboutUs.html" == url || HttpConfig.LAW_ABOUT_URL + "law.html" == url) {
                findViewById<XwlBridgeWebView2>(R.id.webview).settings.textZoom = 200
            }
        }
        // 发红包辅助类
        mAwardSendHelp = AwardSendHelp.newInstance(findViewById(R.id.webview))
        // The JS interfaces and the UI plugin are attached before the page loads, so the page can
        // reach them from its first script.
        initThirdSDK()
        injectGDJsBridge()

        // Platform plugin callbacks; only online meeting and group chat act here.
        findViewById<XwlBridgeWebView2>(R.id.webview).initImpPulgin(object :
            PlatformJSBridgePulginCallback {
            override fun IPlatformTransmitMsg(model: String?, function: CallBackFunction?) {
                //原生消息传透
            }

            override fun ILocation(model: String?, function: CallBackFunction?) {
                //定位
            }

            override fun IPlatformToCustomizeWebview(model: String?, function: CallBackFunction?) {
                //原生打开图文页面
            }

            override fun IChangeH5Title(model: String?, function: CallBackFunction?) {
                //原生修改h5标题
            }

            // Requests a ticket of type 6 from the view model and opens the RTC home with every
            // value the LiveData emits while this activity is active.
            override fun IOnlineMeeting(params: String?, function: CallBackFunction?) {
                mViewModel.getTicket(6).observe(
                    this@H5WebKtActivity
                ) { it ->
                    openRTCHome(
                        this@H5WebKtActivity, it
                    )
                }
            }

            // A null payload does nothing; otherwise the raw string is passed to the group chat
            // route.
            override fun IEnterGroupChat(data: String?, function: CallBackFunction?) {
                data?.let {
                    XYBusinessRouteManager.getInstance().go2GroupChat(
                        this@H5WebKtActivity, it
                    )
                }

            }

            override fun IToPayCallback(jsonParams: String?, function: CallBackFunction?) {

            }

        })
        // Shows the thin progress bar while loading and hides it once progress reaches 100.
        findViewById<XwlBridgeWebView2>(R.id.webview).setXqccWebChromeClientListener(object :
            XwlBridgeWebView2.XqccWebChromeClientListener {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (newProgress >= 100) {
                    findViewById<ProgressBar>(R.id.progressBar_3dp).visibility = View.GONE
                } else {
                    findViewById<ProgressBar>(R.id.progressBar_3dp).visibility = View.VISIBLE
                    findViewById<ProgressBar>(R.id.progressBar_3dp).progress = newProgress
                }
            }

        })
        // The toSLPayCallback and toPayCallback handlers behave the same: unparsable JSON gets an
        // immediate status-0 CallBackModel, and valid JSON starts PayUtil with the flattened map.
        findViewById<XwlBridgeWebView2>(R.id.webview).registerHandler("toSLPayCallback", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                payFunction=null//释放掉原来未去调用的支付回调
                var json: JSONObject? = null;
                try {
                    json = JSONObject(data);
                } catch (e: JSONException) {
                    e.printStackTrace();
                }
                if (json==null){
                    val model=CallBackModel<String>(0,"h5参数格式不对","")
                    function?.onCallBack(Gson().toJson(model))
                }else{
                    payFunction=function;
                    // feeType "1008" marks a platform bank payment; any other value, or a missing
                    // key, passes false.
                    val jsonHashMap: HashMap<String, String> = CommontUtils.getJsonHashMap(json)
                    val feeType= jsonHashMap?.get("feeType")
                    var isPlatformBankPay=TextUtils.equals("1008",feeType)
                    PayUtil.getInstance().pay(this@H5WebKtActivity,jsonHashMap,false, isPlatformBankPay, function)
                }
            }
        })
        // Same flow as toSLPayCallback; the pending callback is replaced first, so only the newest
        // request is answered in onActivityResult.
        findViewById<XwlBridgeWebView2>(R.id.webview).registerHandler("toPayCallback", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                payFunction=null//释放掉原来未去调用的支付回调
                var json: JSONObject? = null;
                try {
                    json = JSONObject(data);
                } catch (e: JSONException) {
                    e.printStackTrace();
                }
                if (json==null){
                    val model=CallBackModel<String>(0,"h5参数格式不对","")
                    function?.onCallBack(Gson().toJson(model))
                }else{
                    payFunction=function;
                    val jsonHashMap: HashMap<String, String> = CommontUtils.getJsonHashMap(json)
                    val feeType= jsonHashMap?.get("feeType")
                    var isPlatformBankPay=TextUtils.equals("1008",feeType)
                    PayUtil.getInstance().pay(this@H5WebKtActivity,jsonHashMap,false, isPlatformBankPay, function)
                }
            }
        })
        // RegisterHandler keeps a reference used later for location callbacks, activity results
        // and video position queries, so it must exist before those events arrive.
        mXqfRegisterHandler = RegisterHandler(this, findViewById(R.id.webview))
        mXqfRegisterHandler?.refisterHangler()
        // CustomWebViewClient is built with url!!, so url must already be set from the intent
        // extra at this point.
        findViewById<XwlBridgeWebView2>(R.id.webview).webViewClient =
            object : CustomWebViewClient(this, url!!, findViewById(R.id.webview)) {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // For the "写文章" page only: when the device is online on page start, the
                    // WebView is shown again and the no-network layout hidden, undoing an earlier
                    // error state.
                    if (mTitle == "写文章" && NetworkUtils.isNetworkOnline(this@H5WebKtActivity)) {
                        findViewById<XwlBridgeWebView2>(R.id.webview)?.run {
                            (visibility == View.VISIBLE).no { visibility = View.VISIBLE }
                        }
                        findViewById<LinearLayout>(R.id.webview_ll_no_network)?.run {
                            if (this.visibility == View.VISIBLE) {
                                this.visibility = View.GONE
                            }
                        }
                    }
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    // Offline load errors on the "写文章" page swap the WebView for the no-network
                    // layout; the refresh button reloads the activity's url only when connected,
                    // otherwise it shows a toast.
                    if (mTitle == "写文章" && !NetworkUtils.isNetworkOnline(this@H5WebKtActivity)) {
                        findViewById<XwlBridgeWebView2>(R.id.webview)?.isVisible = false
                        findViewById<LinearLayout>(R.id.webview_ll_no_network)?.isVisible = true
                        findViewById<TextView>(R.id.webview_refresh_network).setOnClickListener { v: View? ->
                            val pageUrl = this@H5WebKtActivity.url
                            if (pageUrl != null) {
                                if (NetworkUtils.isConnectedByState(this@H5WebKtActivity))
                                    findViewById<XwlBridgeWebView2>(R.id.webview)?.loadUrl(pageUrl)
                                else
                                    ToastUtils.shortToast("请在有网状态下再刷新")
                                return@setOnClickListener
                            }
                            ToastUtils.shortToast("数据错误,请关闭页面重新加载")
                        }
                    }
                }

                override fun onPageFinished(view: WebView?, finisUrl: String?) {
                    super.onPageFinished(view, finisUrl)
                    this@H5WebKtActivity.url?.takeIf { it.isNotEmpty() }?.run {
                        if (this.substring(0, this.length - 1) == finisUrl)
                            findViewById<ToolBarView>(R.id.toolbar).setTitle(mTitle)
                    }
                    finisUrl?.let {
                        // A gxTitle query value overrides the title: "…?gxTitle=My%20Page&x=1" is
                        // cut at '&' to "gxTitle=My%20Page", then decoded and stripped to "My
                        // Page".
                        if (it.contains("gxTitle=")) {
                            val substring = it.substring(
                                it.indexOf("gxTitle="), it.length
                            ).substringBefore('&')
                            // A malformed percent escape makes URLDecoder throw
                            // IllegalArgumentException, in which case the title is left unchanged.
                            val decode = try {
                                URLDecoder.decode(substring, "UTF-8").replace("gxTitle=", "")
                            } catch (e: IllegalArgumentException) {
                                return@let
                            }
                            if (!decode.isBlank())
                                findViewById<ToolBarView>(R.id.toolbar).setTitle(decode)
                        }
                    }
                }
            }

        // Loading starts only after every handler, interface and client above has been attached.
        findViewById<XwlBridgeWebView2>(R.id.webview).loadUrl(url)
    }

    companion object {
        val NOTICE_FILE_URL = "notice_file_url"

        const val STYLES_0 = 0 //全局页面样式
        const val STYLES_1 = 1 //标题栏样式1
        const val STYLES_2 = 2 //标题栏样式2
        const val STYLES_3 = 3 //标题栏样式3
        /**
         * JvmField exposes the key as a plain static field to Java callers.
         */
        @kotlin.jvm.JvmField
        val BUNDLE_EXTRA_STYLES = "H5WebActivity.BUNDLE_EXTRA_STYLES"

        /**
         * 动态app新增
         */
        const val BUNDLE_EXTRA_DYNAMICSAPPSAMPLE =
            "H5WebActivity.DYNAMICSAPPSAMPLE"
    }

    /**
     * Public style override read once in initView; 0 means no override.
     */
    var mStyleArouter = 0

    private var mFileUrl = ""
    private val destFileDir = CommonConstant.FEIL_PATH
    private var fileName = ""
    private var fileNameFore = ""
    private var fileNameComplete = ""

    /**
     * Sets the toolbar title from the page only when no title came from the intent and the page
     * title is non-empty.
     */
    val MyWebChromeClient = object : WebChromeClient() {
        //获取网页标题
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(mTitle)) {
                findViewById<ToolBarView>(R.id.toolbar).setTitle(title)
            }
        }

        //获取加载进度
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

    // 取文件地址中倒数第二级路径名
    fun getForeName(): String {
        // Returns the second-to-last path segment: for "a/b/c/file.pdf" the outer lastIndexOf
        // finds the slash before "c", the substring "c/file.pdf" is cut at its own last slash,
        // giving "c"; "x/f" gives "x".
        return mFileUrl.substring(
            mFileUrl.lastIndexOf(
                '/',
                mFileUrl.lastIndexOf('/') - 1
            ) + 1
        ).substring(
            0, mFileUrl.substring(mFileUrl.lastIndexOf('/', mFileUrl.lastIndexOf('/') - 1) + 1)
                .lastIndexOf('/')
        )
    }

    fun checkPermission(): Boolean {
        return false
    }

    private fun injectGDJsBridge() {
        // UI plugin that lets the page hide the toolbar, set its title, close the activity or go
        // back.
        val plugin = XclPluginBuilder(this).setUiPlugin(object : IUiPlugin {
            override fun setGestureBack(enable: Boolean) {

            }

            override fun hideTopBar() {
                findViewById<ToolBarView>(R.id.toolbar).visibility = View.GONE
            }

            override fun setTitle(title: String) {
                findViewById<ToolBarView>(R.id.toolbar).visibility = View.VISIBLE
                findViewById<ToolBarView>(R.id.toolbar).titleView.run {
                    visibility = View.VISIBLE
                    text = title
                }
            }

            override fun popWindow() {
                finish()
            }

            override fun pushWindow(url: String, title: String) {

            }

            // A back request from the page walks WebView history first and closes the activity
            // only when there is none.
            override fun backPress() {
                if (findViewById<XwlBridgeWebView2>(R.id.webview).canGoBack()) {
                    findViewById<XwlBridgeWebView2>(R.id.webview).goBack()
                } else {
                    finish()
                }
            }
        }).build()
        // Injection uses the same WebView instance that the other handlers are registered on.
        XclBridgePlugin(plugin, findViewById<XwlBridgeWebView2>(R.id.webview)).inject()
    }

    private fun initThirdSDK() {
        // 初始化第三方SDK 支付相关
        mSLScript=SLScript(this, object : IH5ScriptListener {
            // Type 1010 opens a page or map link described by the callback JSON; every other type
            // runs the callback string as JavaScript in the page.
            override fun onH5Success(type: Int, h5Callback: String) {
                if (type==1010){
                    var dataPltformWebView=Gson().fromJson(h5Callback,DataPlatformToCustomizeWebview::class.java)
                    var urlString=dataPltformWebView.url;
                    if (TextUtils.isEmpty(urlString))
                        return;
                    // URLs starting with "baidumap" or "androidamap" go to the matching map
                    // helper; anything else with a non-empty url opens a new web activity with its
                    // style and title.
                    if (urlString.startsWith("baidumap")){  //百度地图协议
                        gotoBaiduMap(this@H5WebKtActivity,urlString)
                    }else if (urlString.startsWith("androidamap")){  //高德地图协议
                        gotoAmap(this@H5WebKtActivity,urlString)
                    }else{
                        if (TextUtils.isEmpty(dataPltformWebView.url))
                            return
                        ARouterLauncher.launcherWebView(DynamicsAppSample.Builder()
                            .setUrl(dataPltformWebView.url).setStyle(dataPltformWebView.style).
                            setTitle(if (TextUtils.isEmpty(dataPltformWebView.title)) "" else dataPltformWebView.title)
                            .builder(),dataPltformWebView.style)
                    }
                }else{
                    invokeJsFunction(h5Callback)
                }
            }

            // Failure strings are executed as JavaScript in the same way as success callbacks.
            override fun onH5Fail(h5Error: String) {
                invokeJsFunction(h5Error)
            }
        })
        // Both objects are exposed to page scripts, under the names "FL_SLScript" and "SLScript".
        mPayH5Script= GXFlSlScript(this,findViewById<XwlBridgeWebView2>(R.id.webview))
        findViewById<XwlBridgeWebView2>(R.id.webview).addJavascriptInterface(mPayH5Script, "FL_SLScript")
        findViewById<XwlBridgeWebView2>(R.id.webview).addJavascriptInterface(mSLScript, "SLScript")
    }

    private fun invokeJsFunction(h5Error: String?) {
        // WebView methods must run on the UI thread, so the script is posted there.
        runOnUiThread  {
            // Before KITKAT the script runs as a javascript: URL; from KITKAT on,
            // evaluateJavascript runs it and its result is ignored.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
                findViewById<XwlBridgeWebView2>(R.id.webview).loadUrl("javascript:$h5Error")
            } else {
                findViewById<XwlBridgeWebView2>(R.id.webview).evaluateJavascript(h5Error, null)
            }
        }
    }

    /**
     * 改变 bar
     */
    open fun changeBarUI(type: Int) {
        // The toolbar is made visible first, so only style 0 ends hidden; any value outside 0–3
        // leaves it visible with its children unchanged.
        findViewById<ToolBarView>(R.id.toolbar).visibility = View.VISIBLE
        when (type) {
            STYLES_0 -> {
                hideWebToolBarLayout(true, true, true)
                findViewById<ToolBarView>(R.id.toolbar).visibility = View.GONE
            }
            STYLES_1 -> hideWebToolBarLayout(false, false, true)
            STYLES_2 -> hideWebToolBarLayout(false, false, false)
            STYLES_3 -> hideWebToolBarLayout(false, true, false)
        }
    }

    /**
     * Each flag hides one part: hide hides the title, hideReturn the back view, hideClose the
     * right-side controls via setRightShow.
     */
    private fun hideWebToolBarLayout(hide: Boolean, hideReturn: Boolean, hideClose: Boolean) {
        findViewById<ToolBarView>(R.id.toolbar).titleView.visibility =
            if (hide) View.GONE else View.VISIBLE
        findViewById<ToolBarView>(R.id.toolbar).backView.visibility =
            if (hideReturn) View.GONE else View.VISIBLE
        findViewById<ToolBarView>(R.id.toolbar).setRightShow(!hideClose)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Codes 305, 274, 276 and 306 are handed to SLScript whatever the result code and stop
        // further routing.
        if (requestCode == 305) {
            if (mSLScript !=null)mSLScript!!.handleGetContactsResult(data)
            return
        }
        if (requestCode == 274) {
            if (mSLScript !=null) mSLScript!!.handleSelectPhotos(resultCode, data)
            return
        }
        // Codes 289 and 290 are routed to handleCodeScanResult only with RESULT_OK; other outcomes
        // fall through to the forwarding at the end.
        if ((requestCode == 289 || requestCode == 290) && resultCode == Activity.RESULT_OK) {
            mSLScript!!.handleCodeScanResult(data)
            return
        }
        if (requestCode == 276) {
            if (mSLScript !=null) mSLScript!!.handleChooseVideos(resultCode, data)
            return
        }
        if (requestCode == 306) {
            if (mSLScript !=null)mSLScript!!.handlerLocation()
            return
        }
        // 支付结果
        if (requestCode == 1010 ||
            requestCode == 1014 ||
            requestCode == 1013) {

            // The result map always has msg, status and data keys; failures use status "0" and
            // null data.
            val map = HashMap<String, Any?>()
            var msg = "支付失败"
            try {
                // With RESULT_OK and null data, data!! throws and the catch block turns it into
                // the "支付失败" result.
                if (resultCode == Activity.RESULT_OK) {
                    val extras = data!!.extras
                    if (extras == null) {
                        throw IllegalStateException("pay result has no extras")
                    }
                    //支付状态
                    val payState = extras.getString("payState")
                    val newAmount: String

                    val map1: HashMap<String, Any?> = HashMap()
                    // Extras are flattened one level: {payState:"1", amount:"10",
                    // extras:{orderId:"A"}} becomes {payState:"1", amount:"10", orderId:"A"} in
                    // map1.
                    val keySet = extras.keySet()
                    for (key in keySet) {
                        if (TextUtils.equals(key, "extras")) {
                            val object1 = extras[key]
                            if (object1 is Bundle) {
                                for (key1 in object1.keySet()) {
                                    map1[key1] = object1[key1]
                                }
                            }
                        } else {
                            map1[key] = extras[key]
                        }
                    }
                    // A missing amount yields the string "null", which is only logged.
                    newAmount = map1["amount"].toString()
                    Log.d("TAG", "$newAmount =amount, ======== 支付成功： $extras")
                    // payState is returned as status unchanged; its known values pick a fixed
                    // message, and any other value, or null, gives an empty msg.
                    if (payState == "0") { //待支付
                        msg = "待支付"
                    } else if (payState == "1") { //支付成功
                        msg = "支付成功"
                    } else if (payState == "2") { //支付失败
                        msg = "支付失败"
                    } else if (payState == "3") { //已冲正
                        msg = "已冲正"
                    } else if (payState == "4") { //已撤销
                        msg = "已撤销"
                    } else if (payState == "5") { //已转入退款
                        msg = "已转入退款"
                    } else if (payState == "9") { //交易关闭
                        msg = "交易关闭"
                    } else if (payState == "10") { //取消交易
                        msg = "取消交易"
                    } else {
                        msg = ""
                    }
                    map["msg"] = msg
                    map["status"] = payState
                    map["data"] = map1
                } else {
                    // Any non-OK result code reports "支付失败" with status "0".
                    Log.d("TAG", "======== 支付失败")
                    map["msg"] = msg
                    map["status"] = "0"
                    map["data"] = null
                }
            } catch (e: Exception) {
                // Any exception while reading extras replaces the whole result with the failure
                // values.
                Log.e("TAG", "====== bnd pay error: " + e.message)
                map["msg"] = "支付失败"
                map["status"] = "0"
                map["data"] = null
            }
            Log.d("TAG", "======== 支付结果： " + Gson().toJson(map))
            try {
                // Code 1013 answers the SLScript's pending callback, and 1010 and 1014 answer
                // GXFlSlScript's own; both are sent through GXFlSlScript.invokeJsFunction.
                if (requestCode == 1013) {
                    if (mPayH5Script !=null)mPayH5Script!!.invokeJsFunction(mSLScript?.toPayCallback, Gson().toJson(map))
                } else {
                    if (mPayH5Script !=null) mPayH5Script!!.invokeJsFunction(mPayH5Script!!.toPayCallback, Gson().toJson(map))
                }
            } catch (e: Exception) {
            } finally {
                // The delivered callback is cleared whether or not invoking it threw, so a later
                // result cannot reach it again.
                if (requestCode == 1013) {
                    mSLScript!!.toPayCallback = null
                } else {
                    if (mPayH5Script !=null)
                        mPayH5Script!!.toPayCallback = null
                }
            }
            // The bridge callback from toPayCallback or toSLPayCallback also gets the same JSON,
            // then is cleared so it fires at most once.
            payFunction?.onCallBack(Gson().toJson(map))
            payFunction=null;
            return
        }
        // Every unmatched code is offered to all three receivers: the WebView, RegisterHandler and
        // AwardSendHelp.
        findViewById<XwlBridgeWebView2>(R.id.webview)?.onActivityResult(requestCode, resultCode, data)
        mXqfRegisterHandler?.onActivityResult(requestCode, resultCode, data)
        mAwardSendHelp?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Going back in history or leaving is wrapped in the no extension on isHideCustomView()'s
     * result, which counts as false when the view is missing.
     */
    override fun onBackClick() {
        (findViewById<XwlBridgeWebView2>(R.id.webview)?.isHideCustomView() ?: false).no () {
            if (findViewById<XwlBridgeWebView2>(R.id.webview).canGoBack()) {
                findViewById<XwlBridgeWebView2>(R.id.webview).goBack()
            } else {
                playerVideoBeforeFinishActivity()
            }
        }
    }

    override fun onBackPressed() {
        onBackClick()
    }

    /**
     * 退出前判断是否需要浮窗播放
     */
    private fun playerVideoBeforeFinishActivity() {
        // For pages with a record, RegisterHandler is asked for the video URL and time, and a
        // non-empty URL with status 1 is posted as Pair(url, time) on "float_player_video".
        if (recordModel != null) {
            mXqfRegisterHandler?.getVideoUrlAndTime(object : VideoUrlAndTimeCallback {
                override fun callback(url: String?, time: Int, status: Int) {
                    if (!url.isNullOrEmpty() && status == 1) {
                        LiveEventBus.get<Any>("float_player_video").post(Pair(url, time))
                    }
                }
            })
        }
        // finish() is called right after the query is issued, without waiting for its callback.
        finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        val uiMode = newConfig.uiMode
        super.onConfigurationChanged(newConfig)
    }

    override fun initViewObserver() {
    }

    /**
     * 悬浮分享按钮
     */
    private fun showShareFloatButton() {
        // The float view is placed at the bottom end of the screen, and its iv_share icon opens
        // the same share dialog as the toolbar's more button.
        EasyFloat.with(this)
            .setSidePattern(SidePattern.RESULT_HORIZONTAL)
            .setGravity(Gravity.END or Gravity.BOTTOM, 0, 0)
            .setLayout(R.layout.layout_share_float_view) {
                val shareImageView = it.findViewById<ImageView>(R.id.iv_share)
                shareImageView.setOnClickListener {
                    showShareDialogs()
                }
            }
            .show()
    }

    /**
     * 分享
     */
    internal fun showShareDialogs() {
        // Missing record fields become empty strings, except id, which may stay null; urlCopy
        // carries the current page url.
        val model = ShareContentModel()
        model.id = recordModel?.id
        model.title = recordModel?.title ?: ""
        model.icon = recordModel?.icon ?: ""
        model.userId = userId
        model.urlCopy = url
        model.isHotShare = true
        // The share dialog gets option list 3, 4, 22 and 23, and its callback receives the chosen
        // option.
        ShareUtil.getInstance()
            .with(this)
            .addDataToList(arrayListOf(3, 4, 22, 23))
            .showShareDialog(model) {
                // 22：刷新页面
                if (it == 22) {
                    // Choosing 22 reloads the current page in place.
                    findViewById<XwlBridgeWebView2>(R.id.webview).reload()
                }
            }
    }
}
