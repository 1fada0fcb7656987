/*
 * Hosts a web page in a DWebView and lets its script ask the app to take a photo or record a
 * video. JsApi passes those calls to callBack, which stores the user id, the call type and the
 * script's completion handler, then checks permissions and opens the camera screen through
 * ARouter. onActivityResult encodes the captured file as Base64 into a JSON reply for the stored
 * handler, deletes the file, and on success records the capture through the view model.
 */
package com.telneria.module_training.maue.ui.h5

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.telneria.gwyc.sdk.utils.Base64Util
import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.activity.BaseVMActivity
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.module_training.maue.action.viewmodel.ZPengViewModel
import com.telneria.module_training.maue.ui.h5.dsbridge.CompletionHandler
import com.telneria.module_training.maue.ui.h5.dsbridge.DWebView
import com.telneria.module_training.maue.ui.h5.jcamera.util.FileUtil
import com.telneria.module_training.util.PermissionsRequestUtils
import com.telneria.module_training.util.listener.FileCallBack
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class H5Activity : BaseVMActivity(), FileCallBack {


    @JvmField
    var url: String = ""
    private var noCache: Boolean = false
    /**
     * mTitle stays empty, so onReceivedTitle lets the page's own title fill the header.
     */
    private val mTitle: String = ""
    private val webUrl: String = "https://studyapp.example/apptest/index.html"
    var userId: Int? = null
    var jumpType: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.train_h5_layout
    }

    val mViewModel: ZPengViewModel by viewModel()

    override fun initView() {
        settingWebView()
    }

    override fun getViewModel(): TrainBaseViewModel? {
        return mViewModel
    }

    private fun settingWebView() {
        // The JS object is registered before WebViewFactory.init receives the URL, and the
        // activity serves as both the context and the FileCallBack.
        findViewById<DWebView>(R.id.dwebView).addJavascriptObject(JsApi(this, this),null)
        val createWebView = WebViewFactory()
        createWebView.init(findViewById<DWebView>(R.id.dwebView), url, noCache)
        findViewById<DWebView>(R.id.dwebView).webChromeClient = webChromeClient


        findViewById<ImageView>(R.id.back_close).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.back_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })

        findViewById<ImageView>(R.id.back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Back steps through the web history first and closes the activity only when there
                // is no earlier page; back_close closes it at once.
                if (findViewById<DWebView>(R.id.dwebView) != null && findViewById<DWebView>(R.id.dwebView)!!.canGoBack()) {
                    findViewById<DWebView>(R.id.dwebView).goBack()
                } else {
                   finish()
                }
            }
        })

    }

    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(webView: WebView, progress: Int) {
            super.onProgressChanged(webView, progress)
        }

        /**
         * 更新 title 标题数据。
         *
         * @param webView
         * @param s 返回的即是 当前网页的 标题
         */
        override fun onReceivedTitle(webView: WebView, s: String) {
            super.onReceivedTitle(webView, s)
            if (!TextUtils.isEmpty(s) && TextUtils.isEmpty(mTitle) && findViewById<TextView>(R.id.title_center_title) != null) {
                findViewById<TextView>(R.id.title_center_title).setText(s)
            }
        }
    }

    /**
     * The camera screen opens only if the permission check passes. Type 0 uses request code 1001
     * and any other type uses 1002, and onActivityResult uses that code to choose the reply text.
     */
    private fun permissionsRequest(type: Int) {
        val permissionsUtil = PermissionsRequestUtils(this)
        if (permissionsUtil.checkCameraVideoStorage("如果不被允许，将无法正常使用拍照、摄像功能")) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/module_training/maue/ui/h5/TrainCameraActivity")
                .withInt("type", type)
                .navigation(this, if (type == 0) 1001 else 1002)
        }

    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After the permission dialog, the camera request is retried with the jumpType saved by
        // callBack, but only if the camera and video permissions are now granted.
        if (PermissionsRequestUtils.hasPermission(this, PermissionsRequestUtils.sPermissions_CAMERA_VIDEO)) {
            permissionsRequest(jumpType)
        }
    }


    override fun setTitle(): String {
        return ""
    }

    var myHandler: CompletionHandler<Any>? = null
    @Throws(JSONException::class)
    override fun callBack(type: Int, msg: Any?, handler: CompletionHandler<Any>) {
        val jsonMsg: JSONObject = JSONObject(msg.toString())
        userId = jsonMsg.getInt("userId")

        jumpType = type
        myHandler = handler
        permissionsRequest(type)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if (resultCode == Activity.RESULT_OK) {
            val jsonObject = JSONObject()

            val filePath: String? = data?.getStringExtra("path")
            // code falls back to 0 when the extra is absent, and it is null only when data itself
            // is null.
            val code: Int? = data?.getIntExtra("code", 0)

            // Every request code other than 1001 is treated as a video result; the two branches
            // differ only in their message text.
            if (requestCode != 1001) {
                jsonObject.put("code", code)                                    //code：0 录制成功 非0 录制失败
                jsonObject.put("message", if (code != null && code == 0) "视频回传成功" else "视频回传失败")   //提示信息
                // Image data is sent only for code 0 with a path. Otherwise base64img is null, and
                // putting null into a JSONObject removes the key.
                jsonObject.put("base64img", if (code == null || code != 0 || filePath == null) null
                else Base64Util.fileToBase64(filePath))                   //base64 图像的字符串
                if (myHandler != null) myHandler!!.complete(jsonObject.toString())
                // The captured file is deleted after encoding, whether or not the capture
                // succeeded.
                if (filePath != null) FileUtil.deleteFile(filePath)

                if (code != null && code == 0) {
                    submit(1, userId.toString())
                }
            } else {
                jsonObject.put("code", code)                                    //code：0 录制成功 非0 录制失败
                jsonObject.put("message", if (code != null && code == 0) "图片回传成功" else "图片回传失败")   //提示信息
                jsonObject.put(
                    "base64img",
                    if (code == null || code != 0 || filePath == null) null
                    else Base64Util.fileToBase64(filePath)
                )                   //base64 图像的字符串
                if (myHandler != null) myHandler!!.complete(jsonObject.toString())
                if (filePath != null) FileUtil.deleteFile(filePath)
                if (code != null && code == 0) {
                    submit(1, userId.toString())
                }
            }

        }
    }


    private fun submit(type: Int, uid: String) {

        if (mViewModel != null) {
            // The empty observer only subscribes to the LiveData for this activity's lifecycle;
            // its result is not read.
            mViewModel?.zpSubmitRecord(type, uid)?.observe(this, Observer { })
        }
    }

}
