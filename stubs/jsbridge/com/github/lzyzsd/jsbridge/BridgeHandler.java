// Stand-in for JsBridge (com.github.lzyzsd:jsbridge, X5 flavour, not served): a handler that the page calls by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
