/*
 * Shows an H5 page described by a DynamicsAppSample intent extra in a com.tencent.smtt WebView,
 * under a toolbar whose layout, colours and title come from the same extras. initView reads the
 * extras and styles the bars, then calls settingWebView, which registers the JS bridge handlers
 * before it loads the url, so the page can call "preview" and "downLoad" from its first load. Both
 * handlers split the file url into fileName and fileNameFore and keep them in activity fields.
 * displayOfficefile, getFileName and the download callbacks read those fields later, so each new
 * request overwrites the previous one's state. Finished downloads and the "refresh_web_botton"
 * event report back to the page through the "downloadComplete" bridge handler, and night-mode
 * changes go through "setDarkMode".
 */
package com.telneria.social.h5

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.telneria.social.R
import com.telneria.social.base.SCBaseVMActivity
import com.telneria.social.base.SCBaseViewModel
import com.telneria.social.base.SCConstant
import com.platform.h5.pulgin.view.PictureDialog
import com.platform.h5.pulgin.ui.officefile.FileDisplayActivity as FileDisplayActivity2
import com.telneria.social.util.LogUtil
import com.telneria.common.utils.NetworkUtils
import com.telneria.common.adapter.StatusBarAdapter
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.download.DownLoadManager
import com.telneria.download.ProgressCallBack
import com.telneria.common.h5.RegisterHandler as XqfRegisterHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.jeremyliao.liveeventbus.LiveEventBus
import com.platform.h5.pulgin.ui.officefile.TLog
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

import java.io.File
import java.net.URLEncoder

import kotlinx.android.synthetic.main.social_activity_webview.*

import okhttp3.ResponseBody

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

open class SocialH5WebKtActivity : SCBaseVMActivity() {

    private val mViewModel: SCBaseViewModel by viewModel()
    override fun getViewModel() = mViewModel

    companion object {
        /**
         * Toolbar layouts picked by changeBarUI: 0 hides the whole toolbar, 1 shows the toolbar
         * with both buttons, 2 hides only the close button, 3 hides only the return button.
         */
        const val STYLES_0 = 0
        const val STYLES_1 = 1
        const val STYLES_2 = 2
        const val STYLES_3 = 3
        const val BUNDLE_EXTRA_STYLES = "H5WebActivity.BUNDLE_EXTRA_STYLES"
        const val BUNDLE_EXTRA_DYNAMICSAPPSAMPLE = "H5WebActivity.DYNAMICSAPPSAMPLE"
    }

    /**
     * These hold the same key strings as the companion constants, so reading the intent with
     * either gives the same extras.
     */
    val BUNDLE_EXTRA_STYLES = "H5WebActivity.BUNDLE_EXTRA_STYLES"
    val BUNDLE_EXTRA_DYNAMICSAPPSAMPLE = "H5WebActivity.DYNAMICSAPPSAMPLE"

    private var mStyles: Int = 0
    override fun getLayoutId(): Int {
        return R.layout.social_activity_webview
    }

    private var mDynamicsAppSample: DynamicsAppSample? = null

    private var url: String? = null
    private var mTitle: String? = null
    private var statusColor: String? = null
    private var toolBarColor: String? = null
    private var noCache: Boolean = false

    var mDynamicsAppSampleArouter: DynamicsAppSample? = null

    var mStyleArouter: Int = 0

    var mDarkMode: Int = 0

    override fun initView() {
        webview.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_gray_normal))
        // The page stays fully transparent until MyWebChromeClient sees progress reach 100, which
        // hides a half-rendered page behind the grey background.
        webview.alpha = 0f
        mDynamicsAppSampleArouter = intent.getSerializableExtra(BUNDLE_EXTRA_DYNAMICSAPPSAMPLE) as DynamicsAppSample?
        mStyleArouter = intent.getIntExtra(BUNDLE_EXTRA_STYLES,0)
        // mStyles keeps its default 0 when the extra is missing, and 0 means the toolbar is
        // hidden.
        mStyles = intent.getIntExtra(BUNDLE_EXTRA_STYLES, mStyles)
        changeBarUI(mStyles)
        // This is a non-null cast, so the activity needs this extra in its intent; the fields
        // below are copied from it once and never re-read.
        mDynamicsAppSample = intent.getSerializableExtra(BUNDLE_EXTRA_DYNAMICSAPPSAMPLE) as DynamicsAppSample
        url = mDynamicsAppSample!!.url
        mTitle = mDynamicsAppSample!!.title
        statusColor = mDynamicsAppSample!!.statusColor
        toolBarColor = mDynamicsAppSample!!.toolBarColor
        noCache = mDynamicsAppSample!!.isNoCache
        // Color.parseColor throws on a string it cannot parse, so non-empty colours in the extra
        // must be in a format it accepts.
        if (statusColor?.isNotEmpty() == true) {
            StatusBarAdapter.changeStatusBarColor(this, Color.parseColor(statusColor))
        }
        if (toolBarColor?.isNotEmpty() == true) {
            rl_web_toolbar.setBackgroundColor(Color.parseColor(toolBarColor))
        }
        if (tv_web_center_title != null) {
            tv_web_center_title.text = mTitle
        }

        if (null != mDynamicsAppSampleArouter) {
            mDynamicsAppSample = mDynamicsAppSampleArouter
        }
        if (mStyleArouter != 0) {
            mStyles = mStyleArouter
        }
        // settingWebView runs after url and noCache have been read, because it loads the url and
        // picks the cache settings from noCache.
        settingWebView()
        initListener()
        initEvent()
    }

    val NOTICE_FILE_URL = "notice_file_url"

    private fun initEvent() {
        // The page hears about finished downloads both here and from onSuccess. Both report
        // whatever mFileUrl the last bridge call stored, not necessarily the file that triggered
        // the event.
        LiveEventBus.get<Any>("refresh_web_botton").observe(this, object : Observer<Any> {
            override fun onChanged(o: Any?) {
                webview.callHandler("downloadComplete", mFileUrl, object : CallBackFunction {
                    override fun onCallBack(data: String?) {
                        Log.d(TAG, "onCallBack: $data")
                    }
                })
            }
        })
    }

    private var mCompressDialog: PictureDialog? = null
    /**
     * The dialog is built lazily and reused while it is held. Nothing is shown once the activity
     * is finishing.
     */
    fun showDialog() {
        if (!isFinishing) {
            if (mCompressDialog == null) {
                mCompressDialog = PictureDialog(this)
            }
            mCompressDialog?.show()
        }
    }


    fun dismissDialog() {
        if (!isFinishing) {
            mCompressDialog?.dismiss()
        }
        // Clearing the reference means the next showDialog builds a fresh dialog, even when the
        // activity was finishing and dismiss was skipped.
        mCompressDialog = null
    }

    private fun initListener() {
        li_web_close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        li_web_return.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Return walks back through the page history and closes the activity only when
                // there is no earlier page.
                if (webview != null && webview.canGoBack()) {
                    webview.goBack()
                } else {
                    finish()
                }
            }
        })
    }

    private var mXqfRegisterHandler: XqfRegisterHandler? = null

    private fun settingWebView() {
        val isDarkMode = resources.getInteger(R.integer.DARK_MODEL)
        // The handler is created with this activity and the WebView, and it gets the DARK_MODEL
        // integer resource as a string. onActivityResult forwards results to it, so it must exist
        // before any result can arrive.
        mXqfRegisterHandler = XqfRegisterHandler(this, webview);
        mXqfRegisterHandler!!.refisterHangler(isDarkMode.toString())
        registerHandler()
        initThirdSDK()
        webview.webChromeClient = MyWebChromeClient
        webview.settings.useWideViewPort = true
        webview.settings.loadWithOverviewMode = true
        // noCache turns off more than the HTTP cache. DOM storage, file access and the app cache
        // are all switched off with it, and all switched back on in the other branch.
        if (noCache) {
            webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webview.settings.domStorageEnabled = false
            webview.settings.allowFileAccess = false
            webview.settings.setAppCacheEnabled(false)
        } else {
            webview.settings.cacheMode = WebSettings.LOAD_DEFAULT
            webview.settings.domStorageEnabled = true
            webview.settings.allowFileAccess = true
            webview.settings.setAppCacheEnabled(true)
        }
        /**
         * android 5.0 以上 https 页面只加载 http 图片和媒体，不加载 http 脚本
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // compatibility mode: passive mixed content only
            webview.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        /**
         * 硬件加速
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
        // The theme at start-up is sent to the page. Anything other than UI_MODE_NIGHT_NO,
        // including undefined, counts as dark ("1").
        val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_NO) {
            setDarkMode("0")
        } else {
            setDarkMode("1")
        }
        // Without a network the page is not loaded here. onRequestPermissionsResult tries the same
        // load again.
        if (NetworkUtils.isNetworkAvailable(this)) {
            webview.loadUrl(url)
        }
    }

    private fun initThirdSDK() {
    }

    private fun showImg(imageUrl: String) {
    }

    private var mFileUrl = ""
    private var fileName = ""
    private var fileNameFore = ""
    private var fileNameComplete = ""
    private val destFileDir = SCConstant.FEIL_PATH
    /**
     * Only urls that contain "http" are handled. Example: fileNameFore "team" and fileName "b.pdf"
     * with a url ending ".pdf" give fileNameComplete "team||b.pdf" (after Uri.decode), which is
     * then looked up as destFileDir + "team||b.pdf".
     */
    private fun displayOfficefile(urls: String, fileName: String) {
        if (urls.contains("http")) {
            fileNameComplete = Uri.decode(getFileName(urls))
            // A name that resolves outside the download directory, for example one containing
            // "../", is logged and dropped before any file lookup or download.
            if (!isInDownloadDir(fileNameComplete)) {
                TLog.e(TAG, "invalid file name: $fileNameComplete")
                return
            }
            val destFileName = destFileDir + fileNameComplete
            val destFile = File(destFileName)
            // A file that is already on disk is not downloaded again; the user only gets a toast.
            if (destFile.exists()) {
                ToastUtils.showCenterToast("文件已下载")
            } else {
                downLoadFromNet()
            }
        }

    }

    /**
     * Both paths are made canonical, so "." and ".." parts and links are resolved first. The
     * target must then begin with the base path plus a separator, so it lies strictly inside the
     * base; the base itself, or a sibling such as "base2", is rejected.
     */
    private fun isInDownloadDir(name: String): Boolean {
        val base = File(destFileDir).canonicalFile
        val target = File(base, name).canonicalFile
        return target.path.startsWith(base.path + File.separator)
    }

    /**
     * This reads mFileUrl and fileNameComplete from the fields, so it depends on the "downLoad"
     * handler and displayOfficefile having set them first. The file is saved as fileNameComplete
     * inside destFileDir.
     */
    private fun downLoadFromNet() {
        val localUrl = "/office_documents/$fileNameComplete"
        DownLoadManager.getInstance().load(mFileUrl, object : ProgressCallBack<ResponseBody>(destFileDir, fileNameComplete) {

            override fun onStart() {
                showDialog()
            }

            override fun onCompleted() {
                // onCompleted and onError both close the progress dialog that onStart opened.
                dismissDialog()

            }

            override fun onSuccess(responseBody: ResponseBody) {
                val urlFileName = "/office_documents/$fileName"
                TLog.e(TAG, "文件路劲localUrl-------------$localUrl")
                ToastUtils.showCenterToast("下载成功" + Uri.decode(urlFileName))

                val fileNameEncode = URLEncoder.encode(fileNameComplete, "utf-8")
                Log.i(TAG, "fileNameEncode:------------- $fileNameEncode")
                Log.i(TAG, "fileNameEncode1111:------------- $mFileUrl")
                // On success the page gets the url that was downloaded. The reply from the page is
                // only logged.
                webview.callHandler("downloadComplete", mFileUrl, object : CallBackFunction {
                    override fun onCallBack(data: String?) {
                        Log.d(TAG, "onCallBack: $data")
                    }
                })
            }

            override fun onError(e: Throwable) {
                TLog.e(TAG, "onError------------$e")
                dismissDialog()

            }

            override fun progress(progress: Long, total: Long) {
            }
        })

    }

    private fun registerHandler() {
        webview.registerHandler("preview") { data, function ->
            LogUtil.i(TAG, "data=====$data")
            // Parsing starts only for a non-empty payload, and JSONObject throws on text that is
            // not a JSON object. The "url" field is optional: optString yields "" when it is
            // missing, and the handler then stops.
            if (data == null || data.isNullOrEmpty()) return@registerHandler
            val json = JSONObject(data)
            mFileUrl = json.optString("url")
            if(TextUtils.isEmpty(mFileUrl))return@registerHandler
            LogUtil.e(TAG, "preview  fileUrl --   $mFileUrl")

            // 12 and 9 are the lengths of "newFileName=" and "filename=", so the name is the text
            // after the last marker. Example: ".../files/team/a?newFileName=b.pdf" gives fileName
            // "b.pdf" and fileNameFore "team".
            if (mFileUrl.contains("newFileName=")) {
                fileName = mFileUrl.substring(mFileUrl.lastIndexOf("newFileName=") + 12, mFileUrl.length)
                fileNameFore = getForeName()
            } else if (data.contains("filename=")) {
                fileName = mFileUrl.substring(mFileUrl.lastIndexOf("filename=") + 9, mFileUrl.length)
                fileNameFore = ""
            } else {
                fileName = mFileUrl.substring(mFileUrl.lastIndexOf("/") + 1, mFileUrl.length)
                fileNameFore = if (mFileUrl.contains("fileAddr=")) mFileUrl.substring(mFileUrl.lastIndexOf("fileAddr=") + 9, mFileUrl.length - fileName.length - 1) else ""
            }
            LogUtil.i("H5WebKtActivity", "fileName---$fileName")
            LogUtil.i("H5WebKtActivity", "fileNameFore---$fileNameFore")
            // Extensions are found with contains on the whole url, so a match anywhere in the url,
            // even in a query value, picks that branch.
            if (mFileUrl.contains(".jpg") || mFileUrl.contains(".png") || mFileUrl.contains(".bmp") || mFileUrl.contains(".jpeg")) {
                showImg(mFileUrl)
            } else if (mFileUrl.contains(".zip") || mFileUrl.contains(".rar")) {
                ToastUtils.showCenterToast("暂不支持压缩文件预览")
            } else {
                // The viewer gets the fore part and the name joined by "||", the same separator
                // getFileName uses.
                FileDisplayActivity2.show(this, mFileUrl, "$fileNameFore||$fileName")
                Log.i("activityLOPPP", "路径地址:$mFileUrl")

            }
        }
        // This uses the same url parsing as "preview" but always goes on to the download path. It
        // also overwrites the shared fields that a download still running will read.
        webview.registerHandler("downLoad") { data, function ->
            LogUtil.i(TAG, "data=====$data")
            if (data == null || data.isNullOrEmpty()) return@registerHandler
            val json = JSONObject(data)
            mFileUrl = json.optString("url")
            if(TextUtils.isEmpty(mFileUrl))return@registerHandler
            LogUtil.e(TAG, "downLoad  fileUrl --   $mFileUrl")

            if (mFileUrl.contains("newFileName=")) {
                fileName = mFileUrl.substring(mFileUrl.lastIndexOf("newFileName=") + 12, mFileUrl.length)
                fileNameFore = getForeName()
            } else if (data.contains("filename=")) {
                fileName = mFileUrl.substring(mFileUrl.lastIndexOf("filename=") + 9, mFileUrl.length)
                fileNameFore = ""
            } else {
                fileName = mFileUrl.substring(mFileUrl.lastIndexOf("/") + 1, mFileUrl.length)
                fileNameFore = if (mFileUrl.contains("fileAddr=")) mFileUrl.substring(mFileUrl.lastIndexOf("fileAddr=") + 9, mFileUrl.length - fileName.length - 1) else ""
            }
            LogUtil.i("H5WebKtActivity", "fileName---$fileName")
            LogUtil.i("H5WebKtActivity", "fileNameFore---$fileNameFore")
            displayOfficefile(mFileUrl, fileName)


        }
    }

    /**
     * The name is rebuilt from fileNameFore, fileName without its last extension, and the
     * extension of the whole url. If the url has no dot the extension is empty, and the result
     * ends in ".".
     */
    private fun getFileName(url: String): String {
        return if (fileName.isEmpty()) ""
        else fileNameFore + "||" + fileName.substringBeforeLast(".") + "." + getFileType(url);
    }

    // Path segment before the last '/' of the file url
    fun getForeName(): String {
        return mFileUrl.substring(mFileUrl.lastIndexOf('/', mFileUrl.lastIndexOf('/') - 1) + 1)
                .substring(0, mFileUrl.substring(mFileUrl.lastIndexOf('/', mFileUrl.lastIndexOf('/') - 1) + 1).lastIndexOf('/'))
    }

    private fun getFileType(paramString: String): String {
        if (TextUtils.isEmpty(paramString)) {
            TLog.d(TAG, "paramString---->null")
            return ""
        }
        TLog.d(TAG, "paramString:$paramString")
        val i = paramString.lastIndexOf(".")
        if (i <= -1) {
            TLog.d(TAG, "i <= -1")
            return ""
        }
        val substring = paramString.substring(i + 1)
        TLog.d(TAG, "paramString.substring(i + 1)------>$substring")
        return substring
    }


    private fun invokeJsFunction(scripts: String) {
        // Scripts always run on the UI thread. Before KitKat they are run through a "javascript:"
        // url; from KitKat on through evaluateJavascript, with no result callback.
        runOnUiThread {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                webview.loadUrl("javascript:$scripts")
            } else {
                webview.evaluateJavascript(scripts, null)
            }
        }
    }

    /**
     * Any type other than the four style constants leaves the toolbar as it is. The method is
     * open, so subclasses can lay the bars out differently.
     */
    open fun changeBarUI(type: Int) {
        when (type) {
            STYLES_0 -> {
                hideWebToolBarLayout(true, true, true)
            }
            STYLES_1 -> {
                hideWebToolBarLayout(false, false, false)
            }
            STYLES_2 -> {
                hideWebToolBarLayout(false, false, true)

            }
            STYLES_3 -> {
                hideWebToolBarLayout(false, true, false)
            }
        }
    }

    private fun hideWebToolBarLayout(hide: Boolean, hideReturn: Boolean, hideClose: Boolean) {
        // Safe calls skip any view that is missing from the layout.
        rl_web_toolbar?.visibility = if (hide) View.GONE else View.VISIBLE
        li_web_return?.visibility = if (hideReturn) View.GONE else View.VISIBLE
        li_web_close?.visibility = if (hideClose) View.GONE else View.VISIBLE
    }

    val MyWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(webView: WebView, progress: Int) {
            super.onProgressChanged(webView, progress)
            // At 100 the bar is hidden and the page is made visible after 500 ms. Below 100 the
            // bar shows the current progress.
            if (progress >= 100) {
                progressBar_3dp.visibility = View.GONE
                webview.postDelayed({
                    webview.alpha = 1f
                }, 500)
            } else {
                progressBar_3dp.visibility = View.VISIBLE
                progressBar_3dp.progress = progress
            }
        }

        override fun onReceivedTitle(webView: WebView, s: String) {
            super.onReceivedTitle(webView, s)
            // The page's own title is used only when the extra gave no title, so a title from the
            // intent always wins.
            if (!TextUtils.isEmpty(s) && TextUtils.isEmpty(mTitle) && tv_web_center_title != null) {
                val tvWebCenterTitle = tv_web_center_title
                tvWebCenterTitle.text = s
            }
        }
    }

    override fun setTitle(): String {
        return ""
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (null != mXqfRegisterHandler) {
            mXqfRegisterHandler!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Only UI_MODE_NIGHT_YES sends "1". The no-night and undefined cases both keep "0".
        var data = "0"
        when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {}
            Configuration.UI_MODE_NIGHT_YES -> data = "1"
            Configuration.UI_MODE_NIGHT_UNDEFINED -> {}
        }
        setDarkMode(data)
        super.onConfigurationChanged(newConfig)
    }

    fun setDarkMode(data: String) {
        // The page's reply to the dark-mode message is ignored.
        webview.callHandler("setDarkMode", data, object : CallBackFunction {
            override fun onCallBack(data: String) {}
        })
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After any permission result the page loads again, but only when the network is up. This
        // covers the case where settingWebView skipped loading for lack of a network.
        if (NetworkUtils.isNetworkAvailable(this@SocialH5WebKtActivity)) {
            webview.loadUrl(url)
        }
    }

    private val TAG = "H5WebKtActivity"


}
