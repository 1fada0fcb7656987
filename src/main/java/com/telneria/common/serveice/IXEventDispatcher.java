package com.telneria.common.serveice;

public interface IXEventDispatcher {
    /**
     * 发送eventbus
     * @param data
     */
    void dispatch(Object data);
}
