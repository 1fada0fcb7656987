/*
 * A shared instance keeps a set of bridge handlers and, on inject, binds each registered handler
 * to the given web view and registers it there under its method name. Handlers added after inject
 * wait for the next inject call.
 */
package com.obrenex.slwebview.bridge;

import com.obrenex.slwebview.view.BaseWebView;

import java.util.HashSet;
import java.util.Set;

public class BridgeManager {
    public BaseWebView webView;
    public Set<BaseBridgeHandler> handlers = new HashSet<>();

    public static BridgeManager getInstance() {
        return instance;
    }

    public void inject(BaseWebView webView) {
        this.webView = webView;
        for (BaseBridgeHandler handler : handlers) {
            handler.bind(webView);
            this.webView.registerHandler(handler.getMethodName(), handler);
        }
    }

    public void registerHandler(BaseBridgeHandler handler) {
        handlers.add(handler);
    }

    public static final BridgeManager instance = new BridgeManager();
}
