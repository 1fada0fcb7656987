package com.telneria.xinyoulib.tcp;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.NetworkUtils;
import com.telneria.xinyoulib.chat.manager.XYIMMessageManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.common.utils.XYLogUtils;
import com.telneria.xinyoulib.db.entity.XYChatMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The chat socket: a WebSocket to the chat server ({@link #obtainSocketUrl()}). Each frame is a JSON
 * {@link XYChatMessage} whose cmd says what it is. After it opens the client logs in with the
 * user's token; a successful login is followed by the ready command. Chat messages go to
 * {@link XYIMMessageManager}, work notices to the work listener, each on the main thread. A dropped or failed connection
 * is tried again after a pause that grows up to a minute, until {@link #release()}.
 * <p>
 * Status: -1 not connected, 0 connecting, 1 open, 2 dropped or failed.
 */
public class XYWsManager {

    public static final String PATH = "/reim-im/ws";

    public static final int CMD_LOGIN = 1;
    public static final int CMD_ALREADY = 2;
    public static final int CMD_CHAT = 3;
    public static final int CMD_WORK_CONVERSATION = 4;
    public static final int CMD_WORK_NOTIFY = 5;
    public static final int CODE_SUCCESS = 10200;

    private static final String TAG = "XYWsManager";
    private static final long RECONNECT_MAX_MILLIS = 60_000L;

    private static final XYWsManager INSTANCE = new XYWsManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable reconnect = this::startConnect;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .pingInterval(30, TimeUnit.SECONDS)
            .build();

    private volatile int currentStatus = -1;
    private volatile WebSocket webSocket;
    private int failures;
    private volatile OnDispatchSocketStatusListener statusListener;
    private volatile OnDispatchChatWorkConversationListener workListener;

    private XYWsManager() {
        NetworkUtils.registerNetworkStatusChangedListener(new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                if (statusListener != null) {
                    statusListener.onNetworkDisconnected();
                }
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                if (statusListener != null) {
                    statusListener.onNetworkConnected(networkType);
                }
            }
        });
    }

    public static XYWsManager getInstance() {
        return INSTANCE;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setOnDispatchSocketStatusListener(OnDispatchSocketStatusListener listener) {
        this.statusListener = listener;
    }

    public void setOnDispatchChatWorkConversationListener(OnDispatchChatWorkConversationListener listener) {
        this.workListener = listener;
    }

    /**
     * The socket's address: the chat server root on ws (wss for https), or the root the setting
     * "galaxy.backend.chat" names (the backend stand-in sets it to its own chat socket).
     */
    public static String obtainSocketUrl() {
        String root = System.getProperty("galaxy.backend.chat");
        if (root == null || root.isEmpty()) {
            root = XYGlobalVariables.share().obtainMiddlestageIp().replaceFirst("^http", "ws");
        }
        return root + PATH;
    }

    /** Opens the socket unless it is open or opening. */
    public synchronized void startConnect() {
        handler.removeCallbacks(reconnect);
        if (currentStatus == 0 || currentStatus == 1) {
            return;
        }
        currentStatus = 0;
        Request request = new Request.Builder().url(obtainSocketUrl()).build();
        webSocket = client.newWebSocket(request, new Listener());
    }

    /** Closes the socket and stops reconnecting. */
    public synchronized void release() {
        handler.removeCallbacks(reconnect);
        currentStatus = -1;
        failures = 0;
        if (webSocket != null) {
            WebSocket socket = webSocket;
            webSocket = null;
            socket.cancel();
        }
    }

    private void login(WebSocket socket) {
        Map<String, Object> packet = new HashMap<>();
        packet.put("cmd", CMD_LOGIN);
        packet.put("token", XYGlobalVariables.share().obtainAccessToken());
        packet.put("fid", XYGlobalVariables.share().obtainUserInfo().getUserId());
        packet.put("clientId", XYGlobalVariables.share().obtainClientId());
        socket.send(GsonUtils.toJson(packet));
    }

    private void ready(WebSocket socket) {
        Map<String, Object> packet = new HashMap<>();
        packet.put("cmd", CMD_ALREADY);
        packet.put("fid", XYGlobalVariables.share().obtainUserInfo().getUserId());
        socket.send(GsonUtils.toJson(packet));
    }

    /** A packet from the server. */
    void dispatch(WebSocket socket, XYChatMessage message) {
        OnDispatchSocketStatusListener listener = statusListener;
        switch (message.getCmd()) {
            case CMD_LOGIN:
                if (message.getCode() == CODE_SUCCESS) {
                    if (listener != null) listener.onLoginSuccess(message);
                    ready(socket);
                } else if (listener != null) {
                    listener.onLoginFail(message);
                }
                break;
            case CMD_ALREADY:
                if (listener == null) break;
                if (message.getCode() == CODE_SUCCESS) {
                    listener.onAlreadySuccess(message);
                } else {
                    listener.onAlreadyFail(message);
                }
                break;
            case CMD_CHAT:
                XYIMMessageManager.getInstance().onReceiveMessage(message);
                break;
            case CMD_WORK_CONVERSATION:
                if (workListener != null) workListener.onWorkConversationFunctionResponse(message);
                break;
            case CMD_WORK_NOTIFY:
                if (workListener != null) workListener.onNotifyWorkMessageResponse(message.getBody());
                break;
            default:
                XYLogUtils.d(TAG, "unknown packet " + message.getCmd());
        }
    }

    private synchronized void dropped(WebSocket socket) {
        if (socket != webSocket) {
            return;
        }
        webSocket = null;
        currentStatus = 2;
        failures++;
        if (statusListener != null) {
            statusListener.onReconnect();
        }
        long delay = Math.min(RECONNECT_MAX_MILLIS, 5_000L * failures);
        handler.postDelayed(reconnect, delay);
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (XYWsManager.this) {
                if (socket != webSocket) {
                    return;
                }
                currentStatus = 1;
                failures = 0;
            }
            login(socket);
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            XYChatMessage message = GsonUtils.fromJson(text, XYChatMessage.class);
            // Handled on the main thread, in arrival order: the start-up keeps its state there and
            // the work notices set LiveData.
            handler.post(() -> {
                if (message != null && socket == webSocket) {
                    dispatch(socket, message);
                }
            });
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            dropped(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            XYLogUtils.d(TAG, "socket failed: " + t.getMessage());
            dropped(socket);
        }
    }
}
