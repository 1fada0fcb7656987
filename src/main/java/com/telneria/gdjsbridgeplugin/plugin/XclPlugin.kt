/*
 * Exposes WebView JavaScript-bridge entry points that route calls from page script to optional
 * map, UI, system and payment plugins, and sends results back to the page as JavaScript source
 * through a composite of registered callbacks. Location fixes arrive later through a shared
 * location handler, which turns each one into JSON and a script call. The two system queries
 * return their value to the caller and also evaluate it through the callbacks. UI calls are parsed
 * from JSON and replayed on the main looper, while map, system and payment calls run on the
 * calling thread.
 */
package com.telneria.gdjsbridgeplugin.plugin

import android.os.Looper
import android.webkit.JavascriptInterface

import com.amap.api.location.AMapLocation
import com.telneria.gdjsbridgeplugin.entity.ForbidParam
import com.telneria.gdjsbridgeplugin.entity.TitleParam
import com.telneria.gdjsbridgeplugin.entity.WebViewParam
import com.telneria.gdjsbridgeplugin.log.Logger
import com.telneria.gdjsbridgeplugin.plugin.inter.IMapPlugin
import com.telneria.gdjsbridgeplugin.plugin.inter.IPayPlugin
import com.telneria.gdjsbridgeplugin.plugin.inter.IPluginCallBack
import com.telneria.gdjsbridgeplugin.plugin.inter.ISysPlugin
import com.telneria.gdjsbridgeplugin.plugin.inter.IUiPlugin
import com.telneria.gdjsbridgeplugin.uitls.asHandler
import com.telneria.gdjsbridgeplugin.uitls.checkNotNullAndLog
import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * Every plugin is nullable, and each bridge method checks its plugin first and does nothing when
 * it is absent.
 */
class XclPlugin @JvmOverloads constructor(
    private var mMapPlugin: IMapPlugin? = null,
    private var mUiPlugin: IUiPlugin ? = null,
    private var mSysFunc: ISysPlugin ? = null,
    private var mPayPlugin: IPayPlugin ? = null,
    var debugLevel: Int

){
    /**
     * Every script string produced here goes through this composite to whatever callbacks were
     * added with registerCallBack and not yet removed with unRegisterCallBack.
     */
    private var mCallBackComposite : CompositePluginCallBack = CompositePluginCallBack()

    /**
     * One parser instance is shared by all the UI methods that take a JSON argument.
     */
    private var gson: Gson = Gson()

    /**
     * 注册js执行结果回调
     */
    fun registerCallBack(callback: IPluginCallBack) {
        mCallBackComposite.registerCallBack(callback)
    }

    /**
     *  解除注册js执行结果回调
     */
    fun unRegisterCallBack(callback : IPluginCallBack) : Boolean {
        return mCallBackComposite.unRegisterCallBack(callback)
    }

    /**
     * Builds a script that calls the named function with the result, wrapped in try/catch so an
     * error on the page side is only logged to the console. For example, function "cb" and result
     * {"a":1} give try{(cb)({"a":1})}catch(err){console.log(err)}.
     */
    private fun invokeJsCallbackFunction(function: String, result: String): String {
        // When the name is "undefined" or "object", the script calls window.locationHandler
        // instead of the given name.
        return if (function == "undefined" || function == "object") {
            String.format("try{window.locationHandler(%s)}catch(err){console.log(err)}", result)
        } else String.format("try{(%s)(%s)}catch(err){console.log(err)}", function, result)
    }

    /**
     * Given to the map plugin before every location request. Each fix becomes a JSON object whose
     * error code, longitude, latitude, city and adcode are all strings, and it is evaluated as a
     * call to locationHandler.
     */
    private val mLocationHandler = object : IMapPlugin.LocationHandler {

        override fun handleLocated(loc: AMapLocation) {
            mCallBackComposite.evaluate(
                invokeJsCallbackFunction(
                    "locationHandler",
                    com.telneria.gdjsbridgeplugin.uitls.map2Json(
                        mapOf(
                            Pair("error", loc.errorCode.toString()),
                            Pair("longitude", loc.longitude.toString()),
                            Pair("latitude", loc.latitude.toString()),
                            Pair("city", loc.city),
                            Pair("cityAdcode", loc.adCode)
                        )
                    )
                )
            )
        }
    }


    // <editor-fold   defaultstate="true"   desc="地图">
    @JavascriptInterface
    fun getCurrentLocation(callback: String){
        Logger.i("getCurrentLocation")
        // The handler is attached before the request so that the fix it produces reaches
        // mLocationHandler. The callback argument goes to the map plugin unchanged.
        if(checkNotNullAndLog(mMapPlugin)){
            (mMapPlugin as MapPlugin).setLocationHandler(mLocationHandler)
            mMapPlugin!!.getCurrentLocation(callback)
        }
    }

    @JavascriptInterface
    fun startContinuousLocation(json: String){
        Logger.i("startContinuousLocation")
        // This keeps the same order as getCurrentLocation: the handler is set first, and then
        // continuous updates start with the raw JSON options.
        if(checkNotNullAndLog(mMapPlugin)){
            (mMapPlugin as MapPlugin).setLocationHandler(mLocationHandler)
            mMapPlugin?.startContinuousLocation(json)
        }
    }

    @JavascriptInterface
    fun stopContinuousLocation(){
        Logger.i("stopContinuousLocation")
        if(checkNotNullAndLog(mMapPlugin))
            mMapPlugin?.stopContinuousLocation()
    }
    // </editor-fold>

    // <editor-fold   defaultstate="true"   desc="系统功能">
    @JavascriptInterface
    fun getDeviceId(): String {
        Logger.i("getDeviceId")
        var deviceId = ""
        // The id is evaluated through the callbacks only when the system plugin exists. A null
        // from the plugin becomes an empty string before it is returned.
        if(checkNotNullAndLog(mSysFunc)){
            deviceId = mSysFunc?.getDeviceId()?:""
            mCallBackComposite.evaluate(deviceId)
        }

        return deviceId
    }

    @JavascriptInterface
    fun setClipboard(json: String) {
        Logger.i("setClipboard")
        if(checkNotNullAndLog(mSysFunc)){
            mSysFunc?.setClipboard(json)
        }
    }

    @JavascriptInterface
    fun getSystemInfo(): String{
        Logger.i("getSystemInfo")
        var result = ""
        if(checkNotNullAndLog(mSysFunc)){
            result = mSysFunc?.getSystemInfo()?:""
        }

        // Unlike getDeviceId, the result is evaluated through the callbacks even when mSysFunc is
        // null.
        mCallBackComposite.evaluate(result)
        return result
    }
    // </editor-fold>


    // <editor-fold   defaultstate="true"   desc="窗口页面">
    @JavascriptInterface
    fun popWindow() {
        Logger.i("popWindow")
        if (checkNotNullAndLog(mUiPlugin)) {
            // Bridge methods are called on a WebView worker thread, so UI work is posted to a
            // handler on the main looper. The method therefore returns before the UI change
            // happens.
            asHandler(Looper.getMainLooper(), true).post {
                mUiPlugin?.popWindow()
            }
        }
    }

    @JavascriptInterface
    fun setGestureBack(json: String) {
        Logger.i("setGestureBack")
        if (checkNotNullAndLog(mUiPlugin)) {
            asHandler(Looper.getMainLooper(), true).post {
                try {
                    // Parse failures and any other exception inside the posted block are logged
                    // and dropped, and nothing is reported back to the page.
                    val forbidParam = gson.fromJson(json, ForbidParam::class.java)
                    mUiPlugin?.setGestureBack(forbidParam.`val`)
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                    Logger.e( e,"JSON PARSE ERROR")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.e( e,"OTHER ERROR")
                }
            }
        }
    }

    @JavascriptInterface
    fun setTitle(json: String) {
        Logger.i("setTitle")
        if (checkNotNullAndLog(mUiPlugin)) {
            asHandler(Looper.getMainLooper(), true).post {
                try {
                    val titleParam = gson.fromJson(json, TitleParam::class.java)
                    mUiPlugin?.setTitle(titleParam.title)
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                    Logger.e( e,"JSON PARSE ERROR")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.e( e,"OTHER ERROR")
                }
            }
        }
    }

    @JavascriptInterface
    fun hideTopBar() {
        Logger.i("hideTopBar")
        if (checkNotNullAndLog(mUiPlugin)) {
            asHandler(Looper.getMainLooper(), true).post {
                mUiPlugin?.hideTopBar()
            }
        }
    }

    @JavascriptInterface
    fun pushWindow(json: String) {
        Logger.i("pushWindow")
        if (checkNotNullAndLog(mUiPlugin)) {
            asHandler(Looper.getMainLooper(), true).post {
                try {
                    val webViewParam = gson.fromJson(json, WebViewParam::class.java)
                    // A missing title in the JSON is passed on as an empty string, while the url
                    // is passed exactly as parsed.
                    mUiPlugin?.pushWindow(webViewParam.url, webViewParam.title ?: "")
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                    Logger.e( e,"JSON PARSE ERROR")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.e( e,"OTHER ERROR")
                }
            }
        }
    }

    @JavascriptInterface
    fun backPress() {
        Logger.i("backPress")
        if (checkNotNullAndLog(mUiPlugin)) {
            asHandler(Looper.getMainLooper(), true).post {
                mUiPlugin?.backPress()
            }
        }
    }
    // </editor-fold>

    @JavascriptInterface
    fun tradePay(json :String){
        Logger.i("tradePay")
        if (checkNotNullAndLog(mPayPlugin)) {
            // Payment is not posted to the main looper; it runs on the bridge thread with the raw
            // JSON argument.
            mPayPlugin?.tradePay(json)
        }
    }
}
