/*
 * Abstract base for the services that ServiceLoader creates through ARouter, holding the event
 * dispatcher a caller injects with setIEventSender.
 */
package com.telneria.common.serveice;

import com.alibaba.android.arouter.facade.template.IProvider;

public abstract class AbsService implements IProvider {
     protected static String TAG = AbsService.class.getSimpleName();

    private IXEventDispatcher mEventSender;

    /**
     * 设置eventbus 的发送端
     * @param eventDispatcher
     */
    public void setIEventSender(IXEventDispatcher eventDispatcher) {
        mEventSender = eventDispatcher;
    }


}
