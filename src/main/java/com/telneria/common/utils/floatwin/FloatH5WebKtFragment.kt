/*
 * Shows a web page inside a fragment, using the toolbar, status-bar colours and content from a
 * serialized DynamicsAppSample in the arguments, and attaches JavaScript bridges, payment handlers
 * and script interfaces to the web view. onBundle reads the arguments before initView runs.
 * initView applies the toolbar style, then either loads inline HTML or configures the web view,
 * and finally subscribes to event-bus messages. settingWebView registers every handler, interface
 * and the web view client before calling loadUrl, which may first fetch a ticket. Activity results
 * are routed by request code to the script helpers, to a stored pay callback, or on to the web
 * view and its helpers. Back and close actions go through the activity-scoped view model, and a
 * playing video can be handed to a floating player first.
 */
package com.telneria.common.utils.floatwin

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.GsonUtils
import com.obrenex.slSdk.h5.SLScript
import com.obrenex.slSdk.listener.IH5ScriptListener
import com.telneria.common.R
import com.telneria.common.adapter.StatusBarAdapter
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.constant.CommonConstant
import com.telneria.common.h5.RegisterHandler
import com.telneria.common.h5.VideoUrlAndTimeCallback
import com.telneria.common.h5.XwlBridgeWebView2
import com.telneria.common.h5.gotoAmap
import com.telneria.common.h5.gotoBaiduMap
import com.telneria.common.h5.model.BaseH5CallbackModel
import com.telneria.common.h5.model.DataPlatformToCustomizeWebview
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.h5.model.SlShareModel
import com.telneria.common.h5.pay.GXFlSlScript
import com.obrenex.slwebview.pay.PayUtil
import com.telneria.common.model.LocationCallbackModel
import com.telneria.common.model.LocationItemModel
import com.telneria.common.model.RecordModel
import com.telneria.common.network.config.HttpConfig
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.utils.SPreference
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.videoplayer.DkFloatPlayerUtil
import com.telneria.common.view.ToolBarView
import com.telneria.common.view.floatview.EasyFloat
import com.telneria.common.view.floatview.enums.SidePattern
import com.telneria.gdjsbridgeplugin.XclBridgePlugin
import com.telneria.gdjsbridgeplugin.XclPluginBuilder
import com.telneria.gdjsbridgeplugin.plugin.inter.IUiPlugin
import com.telneria.module_xy.CallBackModel
import ccom.telneria.shop.CommontUtils
import com.telneria.xinyou.uikit.ui.im.redpacket.redSend.AwardSendHelp
import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.platform.h5.pulgin.view.PictureDialog
import com.tencent.smtt.sdk.WebView
import kotlinx.android.synthetic.main.activity_webview.*
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.telneria.core.ext.no

open class FloatH5WebKtFragment : BaseVMFragment(), ToolBarView.OnBackClickListener {

    /**
     * Obtained with Koin's sharedViewModel, so it is scoped to the host activity and shared with
     * its other fragments; every close path and the floating-ball fragmentTag go through it.
     */
    val mViewModel by sharedViewModel<FloatH5WebViewModel>()

    /**
     * Page address from the arguments. It is also passed to the view model when finishing and is
     * force-unwrapped when the web view client is built, so settingWebView requires it to be
     * non-null.
     */
    var url: String? = null

    /**
     * When non-zero, this replaces mStyles in initView, but only after changeBarUI has already
     * applied the earlier value.
     */
    var mStyleArouter = 0

    override fun getLayoutRes(): Int = R.layout.activity_webview

    override fun getViewModel(): BaseViewModel = mViewModel

    /**
     * Toolbar style read from BUNDLE_EXTRA_STYLES. STYLES_0 to STYLES_3 choose the visible toolbar
     * parts in changeBarUI; any other value leaves the toolbar as laid out, apart from making it
     * visible.
     */
    private var mStyles = 0
    /**
     * When set, initView shows the floating share button and binds the more button to sharing, and
     * playerVideoBeforeFinishActivity queries video state before finishing.
     */
    private var recordModel: RecordModel? = null
    var mTitle: String? = null
    private var statusColor: String? = null
    private var toolBarColor: String? = null
    private var userId by SPreference("user_id", "")
    private val TAG = "H5WebKtActivity"

    private val destFileDir = CommonConstant.FEIL_PATH
    private var mFileUrl = ""
    private var fileName = ""
    private var fileNameFore = ""
    private var fileNameComplete = ""

    /**
     * Environment value converted to a string and handed to RegisterHandler in settingWebView.
     */
    val envStr by SPreference("evn", 0)
    private var mXqfRegisterHandler: RegisterHandler? = null
    /**
     * Inline HTML. When it is non-empty, initView loads it directly and skips settingWebView, so
     * no bridges, pay handlers or script interfaces exist, and back actions finish the activity
     * instead of walking page history.
     */
    private var htmlContent: String? = null
    /**
     * When true, loadUrl asks the view model for a ticket using ticketType and model instead of
     * loading url directly.
     */
    private var isNeedTicket = false
    private var model: String? = null
    private var ticketType = 0
    private var noCache = false
    /**
     * Exposed to page scripts as "SLScript"; onActivityResult hands contact, photo, scan, video
     * and location results back to it.
     */
    private var mSLScript: SLScript? = null
    /**
     * Exposed to page scripts as "FL_SLScript"; it delivers payment results to the page's pay
     * callback.
     */
    private var mPayH5Script: GXFlSlScript? = null
    private var mAwardSendHelp: AwardSendHelp? = null
    /**
     * Created lazily by showDialog and dropped by dismissDialog, so each show after a dismiss
     * builds a new dialog.
     */
    private var mCompressDialog: PictureDialog? = null

    var finalUrl: String? = null
    var isFloatOpenSucess: Boolean = false

    /**
     * Runs before initView. It sets a gray, light-mode status bar and copies the page settings out
     * of the DynamicsAppSample. If that extra is missing or of another type, the as? cast yields
     * null and every field keeps its default, which leaves url null.
     */
    override fun onBundle(bundle: Bundle) {
    StatusBarUtils.setColorNoTranslucent(
      mActivity,
      ContextCompat.getColor(mActivity, R.color.bg_gray_normal)
    );        StatusBarUtils.setLightMode(mActivity);
        mStyles = bundle.getInt(BUNDLE_EXTRA_STYLES, mStyles)
        var dynamicsAppSample = bundle.getSerializable(BUNDLE_EXTRA_DYNAMICSAPPSAMPLE)
        (dynamicsAppSample as? DynamicsAppSample)?.let {
            url = it.url
            mTitle = it.title
            statusColor = it.statusColor
            toolBarColor = it.toolBarColor
            noCache = it.isNoCache
            isNeedTicket = it.isNeedTicket
            model = it.model
            ticketType = it.ticketType
            recordModel = it.recordModel
            htmlContent = it.htmlContent
        }
    }

    /**
     * Order matters: the toolbar style is applied first, then colours and title, then the page is
     * loaded, and the event subscriptions come last.
     */
    override fun initView() {
        changeBarUI(mStyles)
        toolbar.setOnBackClickListener(this)
        toolbar.closeView.setOnClickListener { _ ->
            mViewModel.finishActivity(url)
        }
        // A record model switches the more button to sharing and adds a floating share button.
        // Without one, the button shows the float-open icon and gets its listener from
        // initViewOtherwiseClickListener.
        if (null != recordModel) {
            showShareFloatButton()
            toolbar.moreView.setOnClickListener { showShareDialog() }
        } else {
            toolbar.moreView.setImageResource(R.mipmap.float_open)
            toolbar.moreView.setOnClickListener(initViewOtherwiseClickListener(this))

        }
        // The colour strings must be parseable by Color.parseColor, for example "#RRGGBB"; empty
        // values are skipped, and a malformed one throws IllegalArgumentException.
        if (!TextUtils.isEmpty(statusColor)) {
            StatusBarAdapter.changeStatusBarColor(mActivity, Color.parseColor(statusColor))
        }
        if (!TextUtils.isEmpty(toolBarColor)) {
            toolbar.setBackgroundColor(Color.parseColor(toolBarColor))
        }

        toolbar.setTitle(mTitle)
        if (mStyleArouter != 0) {
            mStyles = mStyleArouter
        }
        // Inline HTML takes priority over url; only the URL path configures the web view with
        // bridges and a client.
        if (htmlContent.isNullOrEmpty()) {
            settingWebView()
        } else {
            webview.loadData(htmlContent, "text/html;charset=UTF-8", null)
        }
        initEvent()
    }

    /**
     * Adds a floating view pinned to the bottom-end corner with zero offsets. Its share button
     * opens the share dialog, and its close button dismisses the float and finishes through the
     * view model.
     */
    private fun showShareFloatButton() {
        EasyFloat.with(mActivity).setSidePattern(SidePattern.RESULT_HORIZONTAL).setGravity(
            Gravity.END or Gravity.BOTTOM,
            0,
            0
        ).setLayout(R.layout.layout_share_float_view) { view ->

            var tvShare = view.findViewById<TextView>(R.id.tvShareFloat)
            var tvClose = view.findViewById<TextView>(R.id.tvCloseFloat)
            tvShare.setOnClickListener {
                showShareDialog()
            }

            tvClose.setOnClickListener {
                EasyFloat.dismiss()
                mViewModel.finishActivity(url)
            }


        }.show()
    }

    /**
     * Both subscriptions observe with this fragment as lifecycle owner, so they stop delivering
     * when the fragment is destroyed.
     */
    private fun initEvent() {
        LiveEventBus.get<Any>("refresh_web_botton")
            .observe(this, initEventObserver())

        // A selected location is answered to the page through RegisterHandler with status 1. A
        // poiId of "-1" still replies, but with an empty LocationCallbackModel (no address or
        // coordinates). When settingWebView never ran, the handler is null and the selection is
        // dropped.
        LiveEventBus.get("selected_location", LocationItemModel::class.java)
            .observe(this, object : Observer<LocationItemModel> {
                override fun onChanged(locationItemModel: LocationItemModel?) {
                    if (locationItemModel != null) {
                        val resultModel = LocationCallbackModel()
                        if (locationItemModel.poiId != "-1") {
                            resultModel.address = locationItemModel.buildingName
                            resultModel.longitude = locationItemModel.longitude
                            resultModel.latitude = locationItemModel.latitude
                        }
                        val baseH5CallbackModel = BaseH5CallbackModel<LocationCallbackModel>()
                        baseH5CallbackModel.data = resultModel
                        baseH5CallbackModel.msg = "成功"
                        baseH5CallbackModel.status = 1
                        if (mXqfRegisterHandler != null) {
                            mXqfRegisterHandler?.onSelectLocationCallBack(GsonUtils.toJson(baseH5CallbackModel))
                        }
                    }
                }
            })
    }

    /**
     * Does nothing while the activity is finishing; otherwise it reuses the existing dialog or
     * builds one first.
     */
    fun showDialog() {
        if (!mActivity.isFinishing) {
            if (null == mCompressDialog) {
                mCompressDialog = PictureDialog(mActivity)
            }
            if (null != mCompressDialog) {
                mCompressDialog?.show()
            }
        }
    }

    /**
     * The dialog is dismissed only while the activity is not finishing, but the reference is
     * cleared in every case.
     */
    fun dismissDialog() {
        if (!mActivity.isFinishing) {
            if (null != mCompressDialog) {
                if (mCompressDialog != null) {
                    mCompressDialog?.dismiss()
                }
            }
        }
        mCompressDialog = null
    }

    /**
     * Sets up the web view in a fixed order: init, zoom rules, plugins, script interfaces, JS
     * bridge, progress listener, RegisterHandler, pay handlers, client, and finally loadUrl.
     */
    private fun settingWebView() {
        webview?.let {
            it.init(mActivity)

        }
        // Applies only when the title is one of two resource strings and url is one of the two
        // pages under HttpConfig.LAW_ABOUT_URL. Example: title equal to R.string.law gives
        // textZoom 200, while the about-us title gives 100; both enable wide viewport, overview
        // mode and zoom controls.
        if ((getString(R.string.law) == mTitle
                        || getString(R.string.aboutUs) == mTitle)
                && (HttpConfig.LAW_ABOUT_URL + "aboutUs.html" == url
                        || HttpConfig.LAW_ABOUT_URL + "law.html" == url)
        ) {
            webview.settings.let {
                it.textZoom = 200
                it.textZoom = if (getString(R.string.law) == mTitle) 200 else 100
                it.useWideViewPort = true
                it.setLoadWithOverviewMode(true)
                it.builtInZoomControls = true
                it.setSupportZoom(true)

            }
        }
        // Bound to this web view; it gets every activity result that is not consumed earlier in
        // setOnActivityResult.
        mAwardSendHelp = AwardSendHelp.newInstance(webview)

        webview?.initImpPulgin(pluginCallback(this))
        initThirdSDK();
        injectGDJsBridge()
        // Progress of 100 or more hides the bar. Below that, the bar is shown with the value, so
        // 40 shows it at 40.
        webview?.setXqccWebChromeClientListener(object :
                XwlBridgeWebView2.XqccWebChromeClientListener {
            override fun onProgressChanged(webView: WebView?, newProgress: Int) {
                if (newProgress >= 100) {
                    progressBar_3dp?.visibility = View.GONE
                } else {
                    progressBar_3dp?.visibility = View.VISIBLE
                    progressBar_3dp?.progress = newProgress
                }
            }
        })

        // Created with the environment string before refisterHangler registers its handlers.
        mXqfRegisterHandler = RegisterHandler(mActivity, webview)
        mXqfRegisterHandler?.setEnvStr(envStr.toString())

        if (mXqfRegisterHandler != null) {
            mXqfRegisterHandler?.refisterHangler()
        }


        if (webview != null) {
            // "toSLPayCallback" first clears payFunction so an earlier request's callback cannot
            // receive this result. Invalid JSON gets an immediate status-0 reply and leaves
            // payFunction null. Otherwise the callback is kept for onActivityResult, and
            // toElectronic is true only when feeType is exactly "1008"; a missing feeType compares
            // null and gives false.
            webview!!.registerHandler(
                "toSLPayCallback",
                BridgeHandler { jsonParams, CallBackFunction ->
                    Logger.d("toSLPayCallback-->>>jsonParams-->" + jsonParams + "   CallBackFunction-->" + CallBackFunction)
                    payFunction = null
                    var json: JSONObject? = null
                    try {
                        json = JSONObject(jsonParams)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    if (json == null) {
                        if (CallBackFunction != null) {
                            CallBackFunction!!.onCallBack(
                                Gson().toJson(
                                    CallBackModel(
                                        0,
                                        "h5参数格式不对",
                                        ""
                                    )
                                )
                            )
                        }
                        return@BridgeHandler
                    }

                    payFunction = CallBackFunction
                    val params = CommontUtils.getJsonHashMap(json)
                    val fee = params["feeType"]
                    val toElectronic =
                        TextUtils.equals("1008", fee)
                    PayUtil.getInstance().pay(
                        mActivity,
                        params,
                        false,
                        toElectronic,
                        CallBackFunction
                    )
                })
        }

        if (webview != null) {
            // "toPayCallback" goes through the same steps as "toSLPayCallback", with the same
            // parsing, reply on bad JSON and feeType test, under a second handler name.
            webview!!.registerHandler("toPayCallback", BridgeHandler { jsonParams, CallBackFunction ->
                Logger.d("toPayCallback-->>>jsonParams-->" + jsonParams + "   CallBackFunction-->" + CallBackFunction)
                payFunction = null
                var json: JSONObject? = null
                try {
                    json = JSONObject(jsonParams)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                if (json == null) {
                    if (CallBackFunction != null) {
                        CallBackFunction!!.onCallBack(
                            Gson().toJson(
                                CallBackModel(
                                    0,
                                    "h5参数格式不对",
                                    ""
                                )
                            )
                        )
                    }
                    return@BridgeHandler
                }

                payFunction = CallBackFunction
                val params = CommontUtils.getJsonHashMap(json)
                val fee = params["feeType"]
                val toElectronic =
                    TextUtils.equals("1008", fee)
                PayUtil.getInstance().pay(
                    mActivity,
                    params,
                    false,
                    toElectronic,
                    CallBackFunction
                )
            })
        }
        // url!! throws NullPointerException here when the arguments carried no url.
        webview?.setWebViewClient(
            webViewClient(
                this,
                mActivity,
                url!!,
                webview
            )
        )
        // Called last, so the page loads only after all handlers, interfaces and the client are in
        // place.
        loadUrl()


    }

    /**
     * In ticket mode, url is never loaded directly; the LiveData from getTicket is handed to
     * loadUrlTicketObserver. If model is null, the method returns and nothing loads. Without a
     * ticket, url is loaded when both it and the web view exist.
     */
    private fun loadUrl() {
        if (isNeedTicket) {
            model?.let { m ->

                mViewModel.getTicket(ticketType, m)
                    .observe(this, loadUrlTicketObserver(this))
                return@let
            }
            return
        }
        url?.let { u ->
            webview?.let { w ->
                loadUrls(w as WebView, u)
            }
            return
        }
    }

    /**
     * Logs and loads the address on the given web view.
     */
    internal fun loadUrls(webView1: WebView, url: String) {
        Logger.d( "加载的url->>>  " + url)
        webView1.loadUrl(url)
    }

    /**
     * Returns the path segment just before the last segment of mFileUrl. Example: "a/b/c/file.pdf"
     * has its last '/' at 5 and the one before it at 3. substring(4) gives "c/file.pdf", which is
     * then cut at its own last '/', giving "c". With no '/' in mFileUrl, the final substring gets
     * an end of -1 and throws StringIndexOutOfBoundsException.
     */
    fun getForeName(): String {
        var getForeName =
            mFileUrl.substring(mFileUrl.lastIndexOf('/', mFileUrl.lastIndexOf('/') - 1) + 1)
        getForeName = mFileUrl.substring(mFileUrl.lastIndexOf('/', mFileUrl.lastIndexOf('/') - 1) + 1)
        getForeName = getForeName.substring(0, getForeName.lastIndexOf('/'))
        return getForeName
    }

    /**
     * Gives the injected plugin control over this screen: closing it, setting the title, hiding
     * the top bar, opening a new web page and going back. setGestureBack has no effect.
     */
    private fun injectGDJsBridge() {
        val uiPlugin = object : IUiPlugin {
            override fun popWindow() {
                mViewModel.finishActivity(url)
            }

            // Forces the toolbar and title visible, even under STYLES_0, which hid them.
            override fun setTitle(title: String) {
                toolbar!!.visibility = View.VISIBLE
                toolbar!!.titleView.visibility = View.VISIBLE
                toolbar!!.titleView.text = title
            }

            override fun hideTopBar() {
                toolbar!!.visibility = View.GONE
            }

            override fun setGestureBack(isEnable: Boolean) {
            }

            // The url parameter is JSON text, and its "url" field opens a new web page with a
            // fixed title. optString yields "" when the field is missing. Malformed JSON is only
            // printed, and nothing opens.
            override fun pushWindow(url: String, title: String) {
                try {
                    val newUrl: String = JSONObject(url).optString("url")
                    ARouterLauncher.launcherWebView(
                        DynamicsAppSample.Builder().setUrl(newUrl).setTitle("商旅")
                            .builder(), 0
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // Goes through finishActivity, so page history is walked back before the screen
            // closes.
            override fun backPress() {
                finishActivity()
            }
        }

        val xclPlugin = XclPluginBuilder(mActivity).setUiPlugin(uiPlugin).build()
        XclBridgePlugin(xclPlugin, webview as WebView).inject()
    }

    /**
     * Routes SLScript results by type. 1010 opens a map app or a new web page, 1023 posts
     * initCustomerActivityRunnable, 1019 shares to IM, and any other type is run as JavaScript in
     * the page. Failures are always run as JavaScript.
     */
    private fun initThirdSDK() {
        mSLScript = SLScript(
            mActivity,
            object : IH5ScriptListener {
                override fun onH5Success(
                    type: Int,
                    scripts: String
                ) {
                    Logger.d("type-->" + type + "   scripts-->" + scripts)
                    if (type == 1010) {
                        val dataPlatformToCustomizeWebview: DataPlatformToCustomizeWebview =
                            Gson().fromJson(
                                scripts,
                                DataPlatformToCustomizeWebview::class.java
                            )
                        // A null or empty url ends handling. A "baidumap" prefix goes to
                        // gotoBaiduMap and an "androidamap" prefix goes to gotoAmap. Anything else
                        // opens a web page whose style is used both in the sample and as the
                        // styles argument; a null title becomes "".
                        dataPlatformToCustomizeWebview.url?.let { urlMsg ->
                            if (TextUtils.isEmpty(urlMsg)) {
                                return
                            }
                            if (urlMsg.startsWith("baidumap")) {
                                gotoBaiduMap(mActivity, urlMsg)
                            } else if (urlMsg.startsWith("androidamap")) {
                                gotoAmap(mActivity, urlMsg);
                            } else {
                                if (TextUtils.isEmpty(dataPlatformToCustomizeWebview.url)) {
                                    return
                                }
                                ARouterLauncher.launcherWebView(
                                    mDynamicsAppSample = DynamicsAppSample.Builder()
                                        .setUrl(dataPlatformToCustomizeWebview.url)
                                        .setStyle(dataPlatformToCustomizeWebview.style)
                                        .setTitle(
                                            if (TextUtils.isEmpty(dataPlatformToCustomizeWebview.title))
                                                "" else dataPlatformToCustomizeWebview.title
                                        )
                                        .builder(), styles = dataPlatformToCustomizeWebview.style
                                )
                            }
                            return@let
                        } ?: return
                    } else if (type == 1023) {
                        initCustomerActivity(scripts)
                    } else if (type == 1019) {
                        jump2XY(scripts)
                    } else {
                        invokeJsFunction(scripts)
                    }
                }

                override fun onH5Fail(scripts: String) {
                    invokeJsFunction(scripts)
                }

            }
        )

        webview?.addJavascriptInterface(mSLScript, "SLScript")


        mPayH5Script = GXFlSlScript(
                mActivity,
            webview
        )
        webview?.addJavascriptInterface(mPayH5Script, "FL_SLScript")
    }

    /**
     * A non-empty jumpUrl builds a type-3 message with title, link, source app, picture and
     * description. A ticket other than "0", including a null one, also sets the source number to
     * 5. Without a jumpUrl but with data, a type-1 text message uses the content as both title and
     * body. With no data, nothing is shared.
     */
    private fun jump2XY(scripts: String) {
        var slShareModel =
            GsonUtils.fromJson(scripts, SlShareModel::class.java)
        var imShareInfo = ImShareInfo()
        if (!TextUtils.isEmpty(slShareModel?.data?.jumpUrl)) {
            imShareInfo.setTitle(slShareModel.data.title)
            imShareInfo.setMsgContent(slShareModel.data.jumpUrl)
            imShareInfo.msgType = 3
            imShareInfo.setShareBusinessLineSource(slShareModel.data.appName)
            imShareInfo.setShareBusinessLinePic(slShareModel.data.imageUrl)
            imShareInfo.setShareBusinessLineDesc(slShareModel.data.content)
            if ("0" != slShareModel.data.ticket) {
                imShareInfo.setShareBusinessSourceNum(5)
            }
            IMShareRoute.share2Im(getActivity(), imShareInfo)
        } else if (slShareModel?.data != null) {
            imShareInfo.setTitle(slShareModel.data.content)
            imShareInfo.setMsgContent(slShareModel.data.content)
            imShareInfo.setMsgType(1);
            IMShareRoute.share2Im(getActivity(), imShareInfo)
        }


    }

    /**
     * Posted to the UI thread because web view calls must be made there. Below API 19 the script
     * runs as a "javascript:" URL; otherwise it goes through evaluateJavascript with no result
     * callback.
     */
    private fun invokeJsFunction(scripts: String) {
        mActivity.runOnUiThread(object : Runnable {
            override fun run() {
                if (Build.VERSION.SDK_INT < 19) {
                    if (webview != null) {
                        webview!!.loadUrl("javascript:" + scripts)
                    }
                } else {
                    if (webview != null) {
                        webview!!.evaluateJavascript(scripts, null)
                    }
                }
            }
        })
    }

    /**
     * The work is built by initCustomerActivityRunnable and run on the UI thread.
     */
    private fun initCustomerActivity(scripts: String) {
        mActivity.runOnUiThread(initCustomerActivityRunnable(this, scripts))
    }

    /**
     * The toolbar is made visible first. Style 0 then hides every part and the toolbar itself.
     * Style 1 shows title and back without close. Style 2 shows all three. Style 3 shows title and
     * close without back. Other values change nothing further.
     */
    open fun changeBarUI(style: Int) {
        toolbar?.visibility = View.VISIBLE
        when (style) {
            STYLES_0 -> {
                hideWebToolBarLayout(
                    hideTitle = true,
                    hideReturn = true,
                    hideClose = true
                )
                toolbar?.visibility = View.GONE
            }
            STYLES_1 -> {
                hideWebToolBarLayout(
                    hideTitle = false,
                    hideReturn = false,
                    hideClose = true
                )
            }
            STYLES_2 -> {
                hideWebToolBarLayout(
                    hideTitle = false,
                    hideReturn = false,
                    hideClose = false
                )
            }
            STYLES_3 -> {
                hideWebToolBarLayout(
                    hideTitle = false,
                    hideReturn = true,
                    hideClose = false
                )

            }
        }
    }

    /**
     * Each flag hides one part; close is shown through setRightShow with the inverted flag.
     */
    private fun hideWebToolBarLayout(hideTitle: Boolean, hideReturn: Boolean, hideClose: Boolean){
        toolbar?.titleView?.visibility =  if (hideTitle) View.GONE else View.VISIBLE
        toolbar?.backView?.visibility = if (hideReturn == true) View.GONE else View.VISIBLE
        toolbar?.setRightShow(!(hideClose == true))
    }

    /**
     * Set by the two pay bridge handlers and answered once by the payment branch of
     * setOnActivityResult, which then clears it.
     */
    var payFunction: CallBackFunction ?= null;
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setOnActivityResult(requestCode, resultCode, data)
    }

    /**
     * Request codes handled by SLScript return early, and the payment codes build and deliver a
     * result map. Every other result goes, in order, to the web view, RegisterHandler and
     * AwardSendHelp.
     */
    fun setOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.e(
            "FloatH5WebKtFragment",
            "onActivityResult--->> requestCode:" + requestCode + "   resultCode:" + resultCode + "    data:" + data
        )

        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 305) {
            if (mSLScript != null) {
                mSLScript!!.handleGetContactsResult(data)
            }
            return
        }
        if (requestCode == 274) {
            if (mSLScript != null) {
                mSLScript!!.handleSelectPhotos(resultCode, data)
            }
            return
        }
        // Scan results are consumed only with RESULT_OK; other result codes for 289 or 290 fall
        // through to the general forwarding at the end.
        if ((requestCode == 289 || requestCode == 290) && resultCode == Activity.RESULT_OK) {
            mSLScript!!.handleCodeScanResult(data)
            return
        }
        if (requestCode == 276) {
            if (mSLScript != null) {
                mSLScript!!.handleChooseVideos(resultCode, data)
            }
            return
        }
        if (requestCode == 306) {
            if (mSLScript != null) {
                mSLScript!!.handlerLocation()
            }
            return
        }

        // payment results
        if (requestCode == 1010 || requestCode == 1014 || requestCode == 1013) {
            // On RESULT_OK, the extras are flattened into interMap: a nested Bundle under "extras"
            // is merged key by key, and every other key is copied. Example: {payState:"1",
            // extras:{amount:100}} becomes {payState:"1", amount:100}, with status "1".
            val bundle: Bundle
            val resultMap: MutableMap<String, Any?> = HashMap()
            var msg = "支付失败"
            try {
                if (resultCode == Activity.RESULT_OK) {
                    bundle = data?.extras ?: Bundle()
                    val payState = bundle.getString("payState")
                    val interMap: MutableMap<String, Any?> = HashMap()
                    for (key in bundle.keySet()) {
                        if (TextUtils.equals(key, "extras")) {
                            val o = bundle[key]
                            if (o != null) {
                                if (o is Bundle) {
                                    for (s in o.keySet()) {
                                        interMap[s] = o[s]
                                    }
                                }
                            }
                        } else {
                            interMap[key] = bundle[key]
                        }
                    }
                    Log.d("TAG", interMap["amount"].toString() + " =amount, ======== 支付成功： " + bundle.toString())
                    // Each listed payState maps to its own fixed message. Any other value, or a
                    // missing payState, gives an empty msg, and status then holds that value or
                    // null.
                    if (payState == "0") {
                        msg = "待支付"
                    } else if (payState == "1") {
                        msg = "支付成功"
                    } else if (payState == "2") {
                        msg = "支付失败"
                    } else if (payState == "3") {
                        msg = "已冲正"
                    } else if (payState == "4") {
                        msg = "已撤销"
                    } else if (payState == "5") {
                        msg = "已转入退款"
                    } else if (payState == "9") {
                        msg = "交易关闭"
                    } else if (payState == "10") {
                        msg = "取消交易"
                    } else {
                        msg = ""
                    }
                    resultMap["msg"] = msg
                    resultMap["status"] = payState
                    resultMap["data"] = interMap
                } else {
                    Log.d("TAG", "======== 支付失败")
                    resultMap["msg"] = msg
                    resultMap["status"] = "0"
                    resultMap["data"] = null
                }
            } catch (e: Exception) {
                Log.e("TAG", "====== bnd pay error: " + e.message)
            }
            Log.d("TAG", "======== 支付结果： " + Gson().toJson(resultMap))
            // For 1013, mPayH5Script's invoker calls SLScript's pay callback; the other codes use
            // mPayH5Script's own. The finally block clears the matching callback so a later result
            // cannot reach it.
            try {
                if (requestCode == 1013) {
                    if (mPayH5Script != null) {
                        mPayH5Script!!.invokeJsFunction(
                            mSLScript?.toPayCallback,
                            Gson().toJson(resultMap)
                        )
                    }
                } else {
                    if (mPayH5Script != null) {
                        mPayH5Script!!.invokeJsFunction(
                            mPayH5Script!!.toPayCallback,
                            Gson().toJson(
                                resultMap
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // ignored; the callback is reset in finally
            } finally {
                if (requestCode == 1013) {
                    mSLScript!!.toPayCallback = null
                } else {
                    if (mPayH5Script != null) {
                        mPayH5Script!!.toPayCallback = null
                    }
                }
            }

            // The bridge callback stored by the pay handlers gets the same JSON, at most once per
            // request.
            payFunction?.run{
                onCallBack(
                    Gson().toJson(
                        resultMap
                    )
                )
                payFunction = null

            }

            return
        }

        if (webview != null) {
            webview!!.onActivityResult(requestCode, resultCode, data)
        }
        if (mXqfRegisterHandler != null) {
            mXqfRegisterHandler!!.onActivityResult(requestCode, resultCode, data)
        }
        if (mAwardSendHelp != null) {
            mAwardSendHelp!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Inline-HTML pages close the activity directly; URL pages go back in history first.
     */
    override fun onBackClick() {
        if (htmlContent.isNullOrEmpty()) {
            finishActivity()
        } else {
            activity?.finish()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        val uiMode = newConfig.uiMode
        super.onConfigurationChanged(newConfig)
    }


    /**
     * With a record model, RegisterHandler is asked for the current video. A non-empty url in
     * state 1 continues in the floating player at the reported time. Finishing is requested right
     * after the query, not inside the callback.
     */
    private fun playerVideoBeforeFinishActivity() {
        recordModel?.let { rm ->
            mXqfRegisterHandler?.getVideoUrlAndTime(object : VideoUrlAndTimeCallback {
                override fun callback(url: String?, currentTime: Int, videoState: Int) {
                    if (url == null || url.isEmpty()) {
                        return
                    }
                    if (videoState == 1) {
                        DkFloatPlayerUtil.startFloatVideo(mActivity, url, currentTime)
                    }
                }
            })
        }
        mViewModel.finishActivity(url)
    }

    /**
     * Steps back one page while history exists; only at the first page does it close through the
     * view model.
     */
    private fun finishActivity() {
        if (webview != null && webview!!.canGoBack()) {
            webview?.goBack()
        } else {
            playerVideoBeforeFinishActivity()

        }

    }

    /**
     * Same handling as onBackClick, for callers outside the toolbar.
     */
    fun onBack() {
        if (htmlContent.isNullOrEmpty()) {
            finishActivity()
        } else {
            activity?.finish()
        }
    }

    /**
     * Argument keys and the four toolbar style values read by onBundle and changeBarUI.
     */
    companion object {
        const val BUNDLE_EXTRA_DYNAMICSAPPSAMPLE = "H5WebActivity.DYNAMICSAPPSAMPLE"
        const val BUNDLE_EXTRA_STYLES = "H5WebActivity.BUNDLE_EXTRA_STYLES"
        const val CUR_TICKET = "cur_ticket"
        const val STYLES_0 = 0
        const val STYLES_1 = 1
        const val STYLES_2 = 2
        const val STYLES_3 = 3
        const val TICKET_TYPE = "ticket_type"

        /**
         * Readable from anywhere, but assignable only inside this class.
         */
        var NOTICE_FILE_URL = "notice_file_url"
            private set
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The block passed to no resets the floating-ball entry keyed by the view model's fragmentTag.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        hidden.no {
            FloatBallUtil.resetFloat(mViewModel.fragmentTag)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun showLoadingUI(errorType: Boolean) {
        super.showLoadingUI(errorType)
    }

    internal fun showShareDialog() {
    }

    fun checkPermission(): Boolean {
        return false
    }
}
