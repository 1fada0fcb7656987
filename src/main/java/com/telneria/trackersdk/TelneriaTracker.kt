/*
 * Builds analytics events, then either posts them to a server at once or saves them to a local
 * database for later upload in timed batches. init runs first, in the main process only: it fills
 * device and identity values into BTCache and starts the request, location, database, repository
 * and collection helpers. generateEventData reads BTCache to build every event. startUpload reads
 * the stored rows, groups them, and sends one group per interval. After the server accepts a
 * group, its rows are updated through the repository, which can then trigger a clear of stored
 * data once the clean-up interval has passed.
 */
package com.telneria.trackersdk

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.ScreenUtils
import com.telneria.trackersdk.bean.BTEventBean
import com.telneria.trackersdk.cache.BTCache
import com.telneria.trackersdk.collect.BTEventCollectHelper
import com.telneria.trackersdk.config.BTConfig
import com.telneria.trackersdk.constants.BTFrom
import com.telneria.trackersdk.db.BTDatabaseManager
import com.telneria.trackersdk.db.entity.BTEvent
import com.telneria.trackersdk.listener.OnActionCallbackListener
import com.telneria.trackersdk.listener.OnEventUploadListener
import com.telneria.trackersdk.listener.OnObserverCallbackListener
import com.telneria.trackersdk.location.BTLocationService
import com.telneria.trackersdk.net.BTRequestManager
import com.telneria.trackersdk.net.bean.BTResponse
import com.telneria.trackersdk.repository.BTEventRepository
import com.telneria.trackersdk.utils.BTLog
import com.telneria.trackersdk.utils.BTPreference
import com.telneria.trackersdk.utils.BTUtils
import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

class TelneriaTracker {

    private val aTag = this::class.java.simpleName

    /**
     * Persisted UUID, read through BTPreference, so it only works after BTPreference.init. An
     * empty value means none has been generated yet.
     */
    private var defaultUUID by BTPreference("uuid", "")

    /**
     * Time in milliseconds of the last completed clear. 0 means no time has been recorded yet.
     */
    private var latestDeleteTimestamp by BTPreference("latest_delete_timestamp", 0L)

    /**
     * Function：初始化。
     *
     * 仅在主进程中初始化一次。
     */
    fun init(application: Application, env: Int = 4) {

        // In any other process init returns before any setup, and isInitialized stays false there.
        if (!ProcessUtils.isMainProcess()) {
            return
        }

        if (BTConfig.instance.isInitialized) {
            return
        }

        // Must run before initProperties, because the defaultUUID delegate reads preferences.
        BTPreference.init(application)

        initProperties(application)

        BTRequestManager.instance.init(env)

        BTLocationService.instance.init(application)

        BTDatabaseManager.init()

        BTEventRepository.instance.init()

        BTEventCollectHelper.getInstance().init(application)

        // Set only after every step has returned, so an exception in any step leaves the flag
        // false and the next init starts over.
        BTConfig.instance.isInitialized = true

    }

    /**
     * Device values set here at init time. Nothing in this class refreshes them, so a later
     * network or IP change is not seen.
     */
    private fun initProperties(context: Context) {

        BTCache.run {
            if (defaultUUID.isEmpty()) {
                defaultUUID = UUID.randomUUID().toString()
            }
            // The cache takes the persisted UUID, so the same value is kept across launches while
            // the preference exists.
            uuid = defaultUUID
            v_netType = BTUtils.getNetType()
            v_ip = BTUtils.getIP()
            v_imeiOrIdfa = BTUtils.getImeiOrIdfa(context)
            v_phoneBrand = Build.BRAND
            v_phoneModel = Build.MODEL
            v_screenWidth = ScreenUtils.getScreenWidth().toString()
            v_screenHeight = ScreenUtils.getScreenHeight().toString()
            v_os = BTUtils.getOS()
            v_appVersion = BTUtils.getAppVersion(context)
        }

    }

    companion object {

        /**
         * Seconds between batch sends in sendDBEventDataInterval.
         */
        private const val UPLOAD_TIME_INTERVAL = 30L

        /**
         * Size limit passed to BTUtils.averageAssignFixLength when grouping stored events into
         * batches.
         */
        private const val UPLOAD_EVENT_LIMIT = 1000

        /**
         * Thirty days in milliseconds: 30*24*60*60*1000 = 2,592,000,000. This exceeds Int's
         * maximum, so the leading 30L keeps the arithmetic in Long.
         */
        private const val DELETE_PASS_DATA_INTERVAL = 30L * 24 * 60 * 60 * 1000

        val instance: TelneriaTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TelneriaTracker()
        }

    }

    /**
     * Function：开启上传。
     */
    fun startUpload() {

        BTLog.i("")

        // An empty result starts nothing. A failed read is only logged.
        BTEventRepository.instance.getEvents(object : OnObserverCallbackListener<List<BTEvent>> {

            override fun onSuccess(events: List<BTEvent>) {

                BTLog.i("length-->${events.size}-->")

                events.takeIf { it.isNotEmpty() }?.let {

                    sendDBEventDataInterval(it.toMutableList())

                }

            }

            override fun onError(e: Throwable) {
                BTLog.i("${e.message}")
            }

        })

    }

    /**
     * Function：发送事件。
     */
    fun sendEventData(

        eventRequest: BTEventBean,
        listener: OnEventUploadListener? = null

    ) {

        sendEventData(mutableListOf(eventRequest), listener)

    }

    /**
     * Function：批量发送事件。
     */
    fun sendEventData(

        eventRequests: MutableList<BTEventBean>,
        listener: OnEventUploadListener? = null

    ) {

        BTLog.i("")

        // The request runs on the io scheduler and callbacks arrive on the single scheduler. For
        // example, httpCode 200 with data false skips listener.onSuccess but still calls
        // onComplete. A thrown error calls only onError.
        BTRequestManager.instance.requestApi.sendEventData(eventRequests)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.single())
            .subscribe(object : SingleObserver<BTResponse<Boolean>> {
                override fun onSubscribe(d: Disposable) {
                    BTLog.i("")
                }

                override fun onSuccess(rsp: BTResponse<Boolean>) {

                    BTLog.i(rsp.msg)

                    if (rsp.httpCode == 200 && rsp.data == true) {

                        BTLog.i("data-->${rsp.data}")

                        listener?.onSuccess(rsp)

                    }

                    listener?.onComplete()

                }

                override fun onError(e: Throwable) {

                    BTLog.i(e.message)

                    listener?.onError(e)

                }
            })

    }

    /**
     * 分批定时发送本地事件数据
     */
    private fun sendDBEventDataInterval(events: MutableList<BTEvent>) {

        BTLog.i("")

        // In debug mode each stored event is parsed twice: once here for logging and again for the
        // request.
        if (BTConfig.instance.isDebug) {
            getEventRequests(events).forEach {
                Log.i("EventRequests", "event-->${GsonUtils.toJson(it)}")
            }
        }

        // zip pairs each batch with a tick from an interval starting at 0, so three batches go out
        // at 0 s, 30 s and 60 s. The stream completes when the batches run out, which stops the
        // interval.
        Observable.zip(Observable.fromIterable(BTUtils.averageAssignFixLength(events, UPLOAD_EVENT_LIMIT)),
            Observable.interval(0, UPLOAD_TIME_INTERVAL, TimeUnit.SECONDS),
            BiFunction { avg: List<BTEvent>, _: Long -> avg })
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.single())
            .subscribe(object : DisposableObserver<List<BTEvent>>() {

                override fun onNext(avg: List<BTEvent>) {
                    BTLog.i("")
                    sendDBEventData(avg)
                }

                override fun onError(e: Throwable) {
                    BTLog.i(e.message)
                }

                override fun onComplete() {
                    dispose()
                    BTLog.i("")
                }

            })

    }

    /**
     * The rows are updated only when the server accepts the batch. On rejection or error, this
     * class leaves them as they are. The full input list is updated, including entries whose JSON
     * failed to parse.
     */
    private fun sendDBEventData(events: List<BTEvent>) {
        BTLog.i("")
        sendEventData(getEventRequests(events), object : OnEventUploadListener {
            override fun onSuccess(rsp: BTResponse<Boolean>) {

                BTLog.i(rsp.msg)

                updateDBEventStatus(events)

            }

            override fun onError(e: Throwable) {
                BTLog.i(e.message)
            }

            override fun onComplete() {
                BTLog.i("")
            }

        })
    }

    /**
     * Stored info strings were written by fastjson in generateEvent and are read back with Gson.
     * Entries that fail to parse are printed and skipped, so the result can be shorter than the
     * input.
     */
    private fun getEventRequests(events: List<BTEvent>): MutableList<BTEventBean> {

        return mutableListOf<BTEventBean>().apply {
            events.forEach { event ->
                try {
                    GsonUtils.fromJson(event.info, BTEventBean::class.java)
                        .also { eventRequest ->
                            add(eventRequest)
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * 更新本地事件数据
     */
    private fun updateDBEventStatus(events: List<BTEvent>) {
        BTLog.i("")
        BTEventRepository.instance.updateEvents(events, object : OnActionCallbackListener {

            override fun onComplete() {
                BTLog.i("")
                // The clean-up check runs only after a successful upload and update.
                checkIfDeletePassData()
            }

        })
    }

    /**
     * 超过清理间隔时清理本地事件数据
     */
    private fun checkIfDeletePassData() {

        BTLog.i("")

        val currentTimestamp = System.currentTimeMillis()
        // The first check only records the current time, so no clear can happen until thirty days
        // after that first check.
        if (latestDeleteTimestamp == 0L) {
            latestDeleteTimestamp = currentTimestamp
        }

        // Example: recorded at T, a clear starts only once now exceeds T + 2,592,000,000. The
        // stored time moves to the time captured before the clear, and only when clearEvents
        // completes.
        if (currentTimestamp > (latestDeleteTimestamp + DELETE_PASS_DATA_INTERVAL)) {

            BTEventRepository.instance.clearEvents(object : OnActionCallbackListener {

                override fun onComplete() {

                    BTLog.i("")

                    latestDeleteTimestamp = currentTimestamp

                }

            })

        }

    }

    /**
     * Null id, type and description become empty strings. If BTCache.generateProperties returns
     * null, the event carries no properties, so the caller's map and "source" are dropped.
     */
    private fun generateEventData(

        eventId: String?,
        eventType: String?,
        eventDesc: String?,
        properties: Map<String, Any?>?,
        from: Int? = null

    ): BTEventBean {

        val timeStamp = System.currentTimeMillis()

        val mUserId = BTCache.userId
        val mOpenId = BTCache.openId
        val mCookieId = BTCache.cookieId
        val mUUID = BTCache.uuid

        return BTEventBean(mUserId, mOpenId, mCookieId, mUUID,

            timeStamp,

            eventId ?: "", eventType ?: "", eventDesc ?: "",

            BTCache.generateProperties()?.also {

                // Caller keys replace base keys of the same name. The cast is unchecked, so null
                // values go into the map as they are.
                properties?.takeIf { it1 -> it1.isNotEmpty() }?.let { it2 ->
                    @Suppress("UNCHECKED_CAST")
                    it.putAll(it2 as Map<String, Any>)
                }

                // Put last, so it overrides any "source" key from the caller. The default is
                // BTFrom.NATIVE.ordinal.
                it.put("source", from ?: BTFrom.NATIVE.ordinal)

            }

        )

    }

    /**
     * Only the timestamp, formatted date, type and description become columns. The event id
     * survives only inside the fastjson text in info. A null bean gives timestamp 0.
     */
    private fun generateEvent(eventBean: BTEventBean?): BTEvent {

        val eventId = eventBean?.eventId ?: ""
        val eventType = eventBean?.eventType ?: ""
        val eventDesc = eventBean?.eventDesc ?: ""

        val timestamp = eventBean?.timestamp ?: 0L
        val dateTime = BTUtils.DATE_FORMAT.format(Date(timestamp))

        val info = JSON.toJSONString(eventBean)

        return BTEvent(timestamp, dateTime, eventType, eventDesc, info)

    }

    /**
     * Function：插入本地事件数据。
     */
    fun saveEventData(

        eventId: String?,
        eventType: String?,
        eventDesc: String?,
        properties: Map<String, Any?>?,
        from: Int? = null,
        listener: OnActionCallbackListener? = null

    ) {

        // Saved events are not sent until startUpload reads them from the database.
        generateEventData(eventId, eventType, eventDesc, properties = properties, from).let {
            BTEventRepository.instance.saveEvent(generateEvent(it), listener)
        }

    }

    /**
     * Function：发送事件。
     */
    fun sendEventData(

        eventId: String?,
        eventType: String?,
        eventDesc: String?,
        properties: Map<String, Any?>?,
        from: Int? = null,
        listener: OnEventUploadListener? = null

    ) {

        // Sent directly without being stored, so after a failure only the listener can keep the
        // event.
        generateEventData(eventId, eventType, eventDesc, properties = properties, from).let {
            sendEventData(it, listener)
        }

    }

    /**
     * Function：存储用户ID。
     */
    fun setUserId(userId: String) {
        // Changes only the in-memory cache. Events built after this call carry the new value.
        BTCache.userId = userId
    }

    /**
     * Function：存储openId。
     */
    fun setOpenId(openId: String) {
        BTCache.openId = openId
    }

    /**
     * Function：存储cookieId。
     */
    fun setCookieId(cookieId: String) {
        BTCache.cookieId = cookieId
    }

    /**
     * Function：存储UUID。
     */
    fun setUuid(uuid: String) {
        // Only the cache changes and the defaultUUID preference is untouched, so the next init
        // restores the persisted UUID.
        BTCache.uuid = uuid
    }

    /**
     * Function：设置日志可用。
     *
     * @param enable true 可用
     */
    fun setLogEnabled(enable: Boolean) {
        // Also switches on the per-event JSON logging in sendDBEventDataInterval.
        BTConfig.instance.isDebug = enable
    }

    /**
     * Function：设置渠道号。
     */
    fun setChannel(channel: String) {
        // Stored in BTConfig. Nothing in this class reads it back.
        BTConfig.instance.channel = channel
    }

    /**
     * Function：设置加密，当前不做任何处理。
     */
    fun setEncryptEnabled(enable: Boolean) {

    }

}
