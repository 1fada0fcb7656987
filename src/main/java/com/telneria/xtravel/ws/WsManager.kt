/*
 * Keeps one OkHttp WebSocket to a push server and tracks the connection in a PushState field.
 * startConnect or reconnect opens a socket only from DISCONNECTED, moving to CONNECTING, and the
 * socket's listener sets CONNECTED on open and forwards every event to an optional
 * WebSocketListenerProxy. tryReconnect, when called, moves to RECONNECT and schedules a fresh
 * socket on the main-thread Handler ten seconds later, up to a retry limit. stopConnect resets to
 * DISCONNECTED, drops any pending reconnect and closes the socket. Settings come from a Builder,
 * which can also be refilled from an existing manager.
 */
package com.telneria.xtravel.ws

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.obrenex.slcommon.config.Env
import com.obrenex.slutils.AppUtils
import com.telneria.xtravel.ws.PushState.CONNECTED
import com.telneria.xtravel.ws.PushState.CONNECTING
import com.telneria.xtravel.ws.PushState.DISCONNECTED
import com.telneria.xtravel.ws.PushState.RECONNECT
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Close code sent by stopConnect; it falls in the 4000–4999 range that WebSocket leaves to
 * applications.
 */
const val FORCE_CLOSE_CODE = 4021
class WsManager : IWsManager {

    private val TAG = "WsManager"

    /**
     * # 全局的okhttpClient
     */
    private var client: OkHttpClient

    /**
     * # 封装状态
     */
    private var state: PushState

    /**
     * # 是否需要重连
     */
    @get:JvmName("needRetry")
    val needRetry: Boolean

    /**
     * # 重连次数
     */
    @get:JvmName("retryCount")
    val retryCount: Int

    /**
     * # 是否主动关闭
     */
    @get:JvmName("manualClosed")
    val manualClosed: Boolean

    /**
     * # 用户自定义的okhttpclient
     */
    @get:JvmName("okHttpClient")
    val okHttpClient: OkHttpClient

    /**
     * Receives every socket event; when null, events are dropped, since each forward uses a safe
     * call.
     */
    @get:JvmName("proxy")
    val proxy: WebSocketListenerProxy?

    @get:JvmName("url")
    var url: String

    /**
     * 10 * 1000 ms, so each scheduled reconnect starts ten seconds after tryReconnect posts it.
     */
    private val RECONNECT_INTERVAL = 10 * 1000L //重连间隔
    /**
     * Counts reconnects scheduled by tryReconnect; nothing in this class resets it, so the limit
     * spans the manager's whole lifetime.
     */
    private var mCurrentReconnectCount = 0 //重连次数
    /**
     * Set only in onOpen, so it stays null until a socket first opens; sendMessage and close act
     * on it.
     */
    private var ws: WebSocket? = null

    /**
     * Kept as one instance so closeWebSocket can remove every pending post of it with
     * removeCallbacks.
     */
    private val reconnectRunnable = Runnable { reconnectNow() }

    /**
     * Runs on the main thread when a delayed post fires; it tells the proxy first, then opens a
     * new socket without changing state, which stays RECONNECT until onOpen.
     */
    private fun reconnectNow() {
        proxy?.onReconnect()
        initWebSocket()
    }

    /**
     * Bound to the main looper, so delayed reconnects run on the main thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Uses Builder defaults: empty url, retries off, retry count zero.
     */
    constructor(): this(Builder())

    constructor(builder: Builder) : super() {
        this.needRetry = builder.needRetry
        this.retryCount = builder.retryCount
        this.manualClosed = builder.manualClosed
        this.okHttpClient = builder.okHttpClient ?: OkHttpClient()
        this.url = builder.url
        this.proxy = builder.proxy
        // Sockets are opened with this client, which has OkHttp's retry on connection failure
        // turned off, so a failed connect is not retried inside OkHttp.
        client = OkHttpClient.Builder()
            .retryOnConnectionFailure(false) //失败不重连
            .build()
        // Every new manager starts DISCONNECTED, the only state from which startConnectInner opens
        // a socket.
        state = DISCONNECTED
    }

    /**
     * Copies this manager's settings, not its state, counter or socket, into a Builder.
     */
    fun newBuilder(): Builder {
        return Builder(this)
    }

    /**
     * # 开始连接
     */
    override fun startConnect(url: String) {
        this.url = url
        startConnectInner()
    }

    /**
     * 重新连接
     */
    override fun reconnect(url: String) {
        // Same path as startConnect: the url is replaced even when the state check below then does
        // nothing.
        this.url = url
        startConnectInner()
    }

    /**
     * # 内部开始连接（添加了多种判断）
     */
    private fun startConnectInner() {
        // Only DISCONNECTED opens a socket; CONNECTING and CONNECTED return, and RECONNECT falls
        // into else, so after tryReconnect set RECONNECT a call to reconnect(url) only stores the
        // url, which the pending run later reads.
        when(state) {
            CONNECTING -> return
            CONNECTED -> return
            DISCONNECTED -> {
                // Set before the socket starts, so a second call made meanwhile returns at
                // CONNECTING.
                setCurrentState(CONNECTING)
                initWebSocket()
            }
            else -> {}
        }
    }

    override fun getWebSocket(): WebSocket? = ws

    override fun getCurrentStatus(): PushState = state

    /**
     * Writes state directly with no side effects; it changes which branch startConnectInner and
     * tryReconnect take.
     */
    override fun setCurrentStatus(currentStatus: PushState) {
        state = currentStatus
    }

    private fun setCurrentState(status: PushState) {
        state = status
    }

    /**
     * # 用于手动关闭WS或进入后台主动和重连的时候 关闭WS
     */
    override fun stopConnect() {
        closeWebSocket()
    }

    private fun closeWebSocket() {
        // Set first, so after a stop startConnect can open a socket again at once.
        state = DISCONNECTED
        // Removes every queued reconnect post, so a stop during the ten-second wait cancels the
        // retry.
        mHandler.removeCallbacks(reconnectRunnable)
        // Does nothing when no socket has opened yet; the listener does not change state on
        // closing events.
        ws?.close(FORCE_CLOSE_CODE, "关闭推送服务")
    }

    override fun isWsConnected(): Boolean {
        // Identity check works because each PushState is a singleton object.
        return getCurrentStatus() === CONNECTED
    }

    fun shutDownThreadPool() {
        // Shuts down the executor of client's dispatcher, which then accepts no new tasks, so no
        // later socket can start through client.
        client.dispatcher().executorService().shutdown()
    }

    /**
     * # 初始化WebSocket
     */
    private fun initWebSocket() {
        // 释放掉请求队列
        client.dispatcher().cancelAll()
        // Reads the url field at call time, so a url changed by reconnect is used by a pending
        // retry.
        val request = Request.Builder()
            .url(url)
            .build()

        // Only onOpen changes state or stores the socket; the other callbacks just pass through to
        // the proxy.
        client.newWebSocket(request, object : WebSocketListener() {

            override fun onOpen(webSocket: WebSocket, response: Response) {
                // Stored only once the handshake succeeds, so sendMessage returns false while
                // still connecting.
                ws = webSocket
                setCurrentState(CONNECTED)
                proxy?.onOpen(webSocket, response)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                proxy?.onMessage(webSocket, text)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                proxy?.onMessage(webSocket, bytes)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                proxy?.onClosing(webSocket, code, reason)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                proxy?.onClosed(webSocket, code, reason)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                proxy?.onFailure(webSocket, t, response)
            }
        })
    }

    /**
     * # 尝试重连，超过重连次数则置为断开状态
     */
    fun tryReconnect() {
        // Returns at once when retries are off or manualClosed is set; with Builder defaults
        // needRetry is false, so this always returns.
        if (!needRetry or manualClosed) {
            return
        }
        // With retryCount 3, calls made while the counter is 0, 1, 2 and 3 each schedule a retry,
        // four in all, and the fifth call sets DISCONNECTED.
        if (mCurrentReconnectCount <= retryCount) {
            if (getCurrentStatus() !== RECONNECT) {
                setCurrentStatus(RECONNECT)
            }
            // Each call adds one delayed run; only closeWebSocket removes pending ones.
            mHandler.postDelayed(reconnectRunnable, RECONNECT_INTERVAL)
            mCurrentReconnectCount++
        } else {
            Log.d(TAG, "reconnect failed exceed retry count limit")
            // Leaves the socket as it is; with state DISCONNECTED, startConnect can later open a
            // new one.
            setCurrentStatus(DISCONNECTED)
        }
    }

    /**
     * # 发送消息
     */
    override fun sendMessage(msg: String): Boolean {
        // Returns false when no socket has opened yet, otherwise whatever OkHttp's send reports.
        return ws?.send(msg) ?: return false
    }

    /**
     * Same rule as the text overload, for binary frames.
     */
    override fun sendMessage(byteString: ByteString): Boolean {
        return ws?.send(byteString) ?: return false
    }

    /**
     * Holds the settings copied into WsManager; each setter returns the builder for chaining.
     */
    class Builder() {
        internal var url: String = ""
        internal var needRetry: Boolean = false
        internal var retryCount = 0
        internal var manualClosed : Boolean = false
        internal var okHttpClient: OkHttpClient? = null
        internal var proxy: WebSocketListenerProxy? = null

        /**
         * Copies configuration only, so build() gives a fresh manager in DISCONNECTED with its
         * retry counter at zero.
         */
        constructor(manager: WsManager): this() {
            this.needRetry = manager.needRetry
            this.retryCount = manager.retryCount
            this.manualClosed = manager.manualClosed
            this.okHttpClient = manager.okHttpClient
            this.url = manager.url
            this.proxy = manager.proxy
        }

        fun needRetry(needRetry: Boolean): Builder {
            this.needRetry = needRetry
            return this
        }

        fun proxy(proxy: WebSocketListenerProxy): Builder {
            this.proxy = proxy
            return this
        }

        fun retryCount(retryCount: Int): Builder {
            this.retryCount = retryCount
            return this
        }

        fun manualClosed(manualClosed: Boolean): Builder {
            this.manualClosed = manualClosed
            return this
        }

        fun okHttpClient(okHttpClient: OkHttpClient): Builder {
            this.okHttpClient = okHttpClient
            return this
        }

        fun url(url: String): Builder {
            this.url = url
            return this
        }

        /**
         * # 建造者模式 终于到最后了
         */
        fun build() : WsManager {
            return WsManager(this)
        }
    }

    /**
     * Both properties are getters recomputed on each read; baseUrl takes the system property
     * "galaxy.backend.push" when set, otherwise Env.baseUrlForXl.
     */
    companion object {

        /**
         * # 设备唯一标识
         */
        val deviceId: String get() = AppUtils.getDevId()

        /** The push server's root; the backend stand-in (stubs/backend) sets "galaxy.backend.push" to its own. */
        val baseUrl: String get() = System.getProperty("galaxy.backend.push") ?: Env.baseUrlForXl
    }

    /**
     * #定义的标准协议 实际上内部是同个listener
     */
    interface WebSocketListenerProxy {
        /**
         * Called after ws and state are updated, so isWsConnected already returns true here.
         */
        fun onOpen(webSocket: WebSocket, response: Response)
        fun onMessage(webSocket: WebSocket, text: String)
        fun onMessage(webSocket: WebSocket, bytes: ByteString)
        fun onClosing(webSocket: WebSocket, code: Int, reason: String)
        fun onClosed(webSocket: WebSocket, code: Int, reason: String)
        fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?)
        /**
         * Called on the main thread just before each scheduled new socket is opened.
         */
        fun onReconnect()
    }
}
