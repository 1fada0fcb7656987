/*
 * Process-wide registry that routes named events to handlers. register binds the optional
 * in-bundle and files the handler under its type(), replacing any handler already filed there.
 * Handlers stay strongly referenced until unRegister. Each dispatchEvent overload finds the
 * handler by name, binds the tag and out-bundle onto it, calls its dispatch and returns false when
 * no handler matches. The Observer overloads funnel into the five-argument Observer form, which
 * also adds the observer; the ResultCallback form passes the callback to dispatch instead.
 */
package com.obrenex.slbase.event;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class EventManager {

    public Map<String, IEventHandler> handlers = new HashMap<>();

    public static final EventManager INSTANCE = new EventManager();

    public static EventManager getInstance(){
        return INSTANCE;
    }

    public void clearObservers(String eventName){
        IEventHandler iEventHandler = getEventHandler(eventName);
        if(iEventHandler != null){
            iEventHandler.clearObservers();
        }
    }

    public boolean dispatchEvent(Context context, String eventName){
        return this.dispatchEvent(context, eventName, null);
    }

    /**
     * Linear scan that calls eventName.equals on each key, so eventName must not be null; returns
     * null when nothing matches.
     */
    public IEventHandler getEventHandler(String eventName){
        for (Map.Entry<String, IEventHandler> entry : handlers.entrySet()) {
            if(eventName.equals(entry.getKey())){
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * 保持强引用，及时unRegister
     * */
    public void register(IEventHandler eventHandler){
        register(eventHandler, null);
    }

    public void removeObserver(String eventName, Observer observer){
        IEventHandler eventHandler = getEventHandler(eventName);
        if(eventHandler != null){
            eventHandler.removeObserver(observer);
        }
    }

    /**
     * Removes by type, so it drops whatever handler is filed under that type, even a different
     * instance.
     */
    public void unRegister(IEventHandler eventHandler){
        if(eventHandler != null){
            handlers.remove(eventHandler.type());
        }
    }

    /**
     * 外部调用事件处理类的分发消息接口
     * @param context 上下文
     * @param eventName 消息名 正常情况外部调用应该最少会把消息名和context传进来
     * @param outBundle 外部要传入到事件处理类的参数
     * @return 事件是否匹配到
     * */
    public boolean dispatchEvent(Context context, String eventName, Bundle outBundle) {
        return dispatchEvent(context, eventName, outBundle, null);
    }

    /**
     * 注册回调
     * */
    public void register(IEventHandler eventHandler, Bundle inBundle){
        // Any exception from bindInArgs or type() is printed and swallowed, and the handler is
        // left unregistered.
        try {
            if(eventHandler != null){
                //设置事件传入参数
                eventHandler.bindInArgs(inBundle);
                handlers.put(eventHandler.type(), eventHandler);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 外部调用事件处理类的分发消息接口
     * @param context 上下文
     * @param eventName 消息名 正常情况外部调用应该最少会把消息名和context传进来
     * @param outBundle 外部要传入到事件处理类的参数
     * @param objectCallback 消息回调
     * @return 事件是否匹配到
     * */
    public boolean dispatchEvent(Context context, String eventName, Bundle outBundle, Observer objectCallback){
        return dispatchEvent(context, null, eventName, outBundle, objectCallback);
    }

    /**
     * 外部调用事件处理类的分发消息接口
     * @param context 上下文
     * @param tag 标记eventHandler的tag
     * @param eventName 消息名 正常情况外部调用应该最少会把消息名和context传进来
     * @param outBundle 外部要传入到事件处理类的参数
     * @param objectCallback 消息回调
     * @return 事件是否匹配到
     * */
    public boolean dispatchEvent(Context context, Object tag, String eventName, Bundle outBundle, Observer objectCallback) {
        IEventHandler eventHandler = getEventHandler(eventName);
        if(eventHandler != null){
            // Tag and out-bundle are bound before dispatch so the handler's tag() and outArgs()
            // return this call's values while it runs; the next dispatch overwrites them.
            eventHandler.bindTag(tag);
            eventHandler.bindOutArgs(outBundle);
            // Added before dispatch so that a value the handler later sends through postValue
            // reaches this observer.
            eventHandler.addObserver(objectCallback);
            eventHandler.dispatch(context, outBundle);
            return true;
        }
        return false;
    }

    /**
     * 外部调用事件处理类的分发消息接口
     * @param context 上下文
     * @param tag 标记eventHandler的tag
     * @param eventName 消息名 正常情况外部调用应该最少会把消息名和context传进来
     * @param outBundle 外部要传入到事件处理类的参数
     * @param objectCallback 消息回调 适合onSuccess(bundle)
     * @return 事件是否匹配到
     * */
    public boolean dispatchEvent(Context context, Object tag, String eventName, Bundle outBundle, ResultCallback objectCallback){
        IEventHandler eventHandler = getEventHandler(eventName);
        if(eventHandler != null){
            eventHandler.bindTag(tag);
            eventHandler.bindOutArgs(outBundle);
            // No observer is added here; results reach the caller only through the callback handed
            // to dispatch.
            eventHandler.dispatch(context, outBundle, objectCallback);
            return true;
        }
        return false;
    }

}
