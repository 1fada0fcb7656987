/*
 * Keeps a WebSocket push connection alive inside an Android started service and answers server
 * pushes. The companion starts and stops the service through a shared started flag under its lock,
 * and bumps a shared counter that goes out as serviceId. onCreate builds a WsManager whose
 * listener records the open socket and handles incoming text, then starts a timer that every 10
 * seconds either sends a heartbeat or drives reconnection. mCurrentState links the two: any
 * incoming message sets Ready2Send, and the timer sets InSending again as it sends, so a heartbeat
 * goes out only after something was received. Every outgoing payload is JSON from initBeatPackage,
 * Base64-encoded.
 */
package com.telneria.xtravel.ws

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.ArrayMap
import android.util.Base64
import com.obrenex.slcommon.login.util.LoginUtils
import com.obrenex.slutils.AppUtils
import com.obrenex.slutils.LogUtils
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicLong
import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString

class XclPushServer : Service() {

    companion object {
        const val SEND_MESSAGE_FLAG = "SEND_MESSAGE_FLAG"
        const val SEND_MESSAGE_CHANNEL = "SEND_MESSAGE_CHANNEL"
        /**
         * Read and written under the companion lock in start and stop; onDestroy also clears it so
         * that a later start can run again.
         */
        private var pushServiceStarted = false
        /**
         * Counts start requests that passed the flag check, and is used only for logging.
         */
        private var serviceStartTime = 0

        /**
         * Raised on each start and read in initBeatPackage as the default serviceId of every
         * package.
         */
        val inc = AtomicLong()

        @JvmStatic
        @Synchronized
        fun startPushService(context: Context) {
            try {
                if (!pushServiceStarted) {
                    val lastId = inc.get()
                    // compareAndSet adds one only if no other thread changed the value in between,
                    // so 4 becomes 5; under a race the increment is skipped, not retried.
                    inc.compareAndSet(lastId, lastId + 1)
                    pushServiceStarted = true
                    LogUtils.d("start push service")
                    ++serviceStartTime
                    LogUtils.d("service startTime $serviceStartTime")
                    context.startService(Intent(context, XclPushServer::class.java))
                } else {
                    LogUtils.d("push service already started")
                }
            } catch (e: Exception) {
                // Clearing the flag when startService throws lets a later call try again instead
                // of being reported as already started.
                pushServiceStarted = false
                LogUtils.e(e.toString())
            }
        }

        @JvmStatic
        @Synchronized
        fun stopPushService(context: Context) {
            if (pushServiceStarted) {
                LogUtils.d("shut down push service")
                context.stopService(Intent(context, XclPushServer::class.java))
                pushServiceStarted = false
            } else {
                LogUtils.d("push service already shut down")
            }
        }
    }

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(i: Intent): IBinder? {
        return null
    }

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private lateinit var pusher: WsManager
    private var mWebSocket: WebSocket? = null
    private var retryHeartBeatCount = 0

    /**
     * Volatile because the Timer thread reads it while the WebSocket callbacks write it; starting
     * at InSending makes the first tick try to connect.
     */
    @Volatile
    private var mCurrentState: BeatState = BeatState.InSending
    private lateinit var timer: Timer
    private val timerTask = object : TimerTask() {
        override fun run() {
            when (mCurrentState) {
                BeatState.Ready2Send -> {
                    // 收到上次的回应后才发送心跳包
                    setCurrentBeatState(BeatState.InSending)
                    // Heartbeat type -1; the callback runs after the default serviceId is set, so
                    // it replaces that value with an empty string.
                    val beatData = initBeatPackage(-1) { map ->
                        map["serviceId"] = ""
                    }
                    // Decoding is only for the log line; the still-encoded string is what is sent,
                    // and nothing is sent while mWebSocket is null before onOpen.
                    val decData: ByteArray = Base64.decode(beatData, Base64.DEFAULT)
                    LogUtils.i("发送数据-->${String(decData)}")
                    // 发送心跳数据包
                    mWebSocket?.send(beatData)
                }
                // The state stays here until a message arrives, so each tick retries: a
                // DISCONNECTED pusher connects, a CONNECTED one is stopped and reconnected, and
                // any other status is left alone.
                BeatState.InSending -> {
                    //一直尝试重新连接
                    if (pusher.getCurrentStatus() == PushState.DISCONNECTED) {
                        // The address is rebuilt on every attempt, so the current token is used.
                        pusher.startConnect(getConnectAddr())
                    } else if (pusher.getCurrentStatus() == PushState.CONNECTED) {
                        pusher.stopConnect()
                        pusher.reconnect(getConnectAddr())
                    }
                }
            }
        }
    }
    private val domain: String = WsManager.baseUrl + "/wss"
    private fun getConnectAddr(): String {
        // Login package type 1001 carries the XCL token in its data map; the whole encoded package
        // becomes the last path segment, giving domain/wss/<base64>.
        var data = initBeatPackage(1001) { map ->
            map["token"] = LoginUtils.getInstance().getToken("XCL")
        }
        val decData: ByteArray = Base64.decode(data, Base64.DEFAULT)
        LogUtils.i("发送数据-->${String(decData)}")
        return "$domain/$data"
    }

    override fun onCreate() {
        super.onCreate()
        pusher = WsManager()
                .newBuilder()
                .url(getConnectAddr())
                .proxy(object : WsManager.WebSocketListenerProxy {
                    override fun onOpen(webSocket: WebSocket, response: Response) {
                        LogUtils.i("socket on open")
                        mWebSocket = webSocket
                    }

                    override fun onMessage(webSocket: WebSocket, text: String) {
                        LogUtils.i("socket on message")
                        // 每收到一条消息 重置当前状态
                        setCurrentBeatState(BeatState.Ready2Send)
                        val gson = Gson()
                        // Incoming text uses the same format as outgoing text: Base64 of JSON,
                        // parsed as PushMessage.
                        val bytes = Base64.decode(text, Base64.DEFAULT)
                        val response = String(bytes)
                        val pushData = gson.fromJson(response, PushMessage::class.java)
                        // Types 2001, 1, 4 and 7 are acknowledged through sendReply; types 2 and 3
                        // are not, and unlisted types are ignored apart from the state reset
                        // above.
                        when (pushData.type) {
                            -101 -> if (pushData.result == 1) {
                                LogUtils.i("心跳包接收成功")
                            }
                            88 -> {
                                LogUtils.i("token失效")
                                // Overrides the Ready2Send just set, so the timer goes back to its
                                // reconnect branch on the next tick instead of sending a
                                // heartbeat.
                                mCurrentState = BeatState.InSending
                                pusher.stopConnect()
                            }
                            2001 -> {
                                LogUtils.i("登陆成功")
                                sendReply(pushData)
                            }
                            1 -> {
                                pushMsg(text)
                                LogUtils.i("用户/企业信息发生变动，即将更新缓存，type = ${pushData.type}")
                                sendReply(pushData)
                            }
                            4 -> {
                                LogUtils.i("用户被拉黑，type = ${pushData.type}")
                                sendReply(pushData)
                            }
                            2 -> {
                                pushMsg(text)
                                LogUtils.i("用户被踢，请重新登录，type = ${pushData.type}")
                            }
                            3 -> {
                                LogUtils.i("只是个提示，type = ${pushData.type}")
                            }
                            7 -> {
                                LogUtils.i("酒店业务-->$pushData")
                                pushMsg(text)
                                sendReply(pushData)
                            }
                        }
                    }

                    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                        LogUtils.i("socket on message")
                    }

                    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                        LogUtils.i("socket on closing")
                    }

                    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                        LogUtils.i("socket on closed")
                    }

                    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                        LogUtils.i("socket on failure")
                        LogUtils.i("socket on failure response： ${response?.toString()}")
                    }

                    override fun onReconnect() {
                        LogUtils.i("socket on reconnect")
                    }
                }).build()
        // Started only after pusher is assigned, because the timer task calls into it.
        sendBeatData()
    }

    private fun sendReply(data: PushMessage) {
        // Expects the incoming data map to hold a String rid; a missing or non-String value makes
        // this cast throw.
        val rid = data.data["rid"] as String
        // The acknowledgement is type 10000 and carries the rid at the top level of the package,
        // not inside data.
        val resp = initBeatPackage(10000, rid)
        LogUtils.i("发送回复-->$resp")
        pusher.sendMessage(resp)
    }

    private fun sendBeatData() {
        timer = Timer(true)
        // Daemon timer: the first run is immediate, then one every 10,000 ms.
        timer.schedule(timerTask, 0, 10000L)
    }

    private fun setCurrentBeatState(beatState: BeatState) {
        mCurrentState = beatState
    }

    fun initBeatPackage(
            cmdType: Int,
            rid: String? = null,
            add2SubParams: ((ArrayMap<String, Any>) -> Unit)? = null
    ): String {
        // The data map gets tid and serviceId first, then the optional callback, so callers can
        // add keys or overwrite these two.
        val dataItem = ArrayMap<String, Any>()
        // Id of whichever thread builds the package: the Timer thread for heartbeats, or the
        // thread of onCreate or of the listener callback for the other packages.
        val tid = Thread.currentThread().id
        dataItem["tid"] = tid
        dataItem["serviceId"] = inc.get()
        add2SubParams?.invoke(dataItem)

        val pushData = ArrayMap<String, Any?>()
        pushData["type"] = cmdType
        // When no user id is stored, an empty string is sent instead of null.
        pushData["userId"] = LoginUtils.getInstance().getUserId("XCL") ?: ""
        pushData["data"] = dataItem
        pushData["msg"] = ""
        pushData["channel"] = "APP"
        pushData["os"] = "Android"
        // For every package except replies rid is null here, and Gson by default leaves null
        // entries out of the JSON.
        pushData["rid"] = rid
        pushData["deviceId"] = WsManager.deviceId
        pushData["v"] = AppUtils.getPackageInfo().versionName

        val gson = Gson()
        val json = gson.toJson(pushData)
        val cryData: ByteArray = json.toByteArray()
        // The JSON text becomes bytes in the platform default charset and is then Base64-encoded
        // with DEFAULT flags.
        return Base64.encodeToString(cryData, Base64.DEFAULT)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled before the connection is stopped, so no tick can start a
        // reconnect while shutdown runs.
        timerTask.cancel()
        timer.cancel()
        pusher.stopConnect()
        pusher.shutDownThreadPool()
        compositeDisposable.dispose()
        // Resets the shared flag here as well, because a destroy that did not come from
        // stopPushService would otherwise block every later start.
        pushServiceStarted = false
        LogUtils.d("service already destroy, wait for restart")
    }

    private fun pushMsg(message: String) {
    }
}
