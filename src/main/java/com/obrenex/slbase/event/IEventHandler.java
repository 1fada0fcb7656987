package com.obrenex.slbase.event;

import android.content.Context;
import android.os.Bundle;

/**
 * Desp:事件处理类接口
 */
public interface IEventHandler {

    /**
     * 注册观察者
     * */
    void addObserver(Observer observer);

    /**
     * 由EventManager传入参数到IEventHandler
     * @param input 事件初实化
     * @see EventManager#register(IEventHandler, Bundle)
     * */
    void bindInArgs(Bundle input);

    /**
     * 由EventManager传入参数到IEventHandler
     * @param output 发消息携带参数
     * @see EventManager#dispatchEvent(Context, String, Bundle)  参数由发消息传进来
     * @see EventManager#dispatchEvent(Context, String, Bundle, Observer)  参数由发消息传进来
     * @see EventManager#dispatchEvent(Context, Object, String, Bundle, ResultCallback)  参数由发消息传进来
     * @see EventManager#dispatchEvent(Context, Object, String, Bundle, Observer)  参数由发消息传进来
     * */
    void bindOutArgs(Bundle output);

    /**
     * 由EventManager传入参数到IEventHandler
     * @param tag 发消息时，给IEventHandler做标记
     * @see EventManager#dispatchEvent(Context, String, Bundle)  参数由发消息传进来
     * @see EventManager#dispatchEvent(Context, String, Bundle, Observer)  参数由发消息传进来
     * @see EventManager#dispatchEvent(Context, Object, String, Bundle, ResultCallback)  参数由发消息传进来
     * @see EventManager#dispatchEvent(Context, Object, String, Bundle, Observer)  参数由发消息传进来
     * */
    void bindTag(Object tag);

    /**
     * 清理观察者，防止内存泄漏，在合适的时机进行清理
     * 通常可以在 {@link Observer#notify(Bundle)} 执行完成后调用
     * */
    void clearObservers();

    /**
     * 由EventManager交给IEventHandler处理事件
     * @param context 上下文
     * @param output 有传递参数就不为空，否则为空
     * */
    void dispatch(Context context, Bundle output);

    /**
     * 由EventManager交给IEventHandler处理事件
     * @param context 上下文
     * @param output 有传递参数就不为空，否则为空
     * @param callback 在IEventHandler执行完成后的回调
     * */
    void dispatch(Context context, Bundle output, ResultCallback callback);

    /**
     * @see #bindInArgs(Bundle)
     * @return 返回输入参数，由EventManager传递到IEventHandler，通常配合注册时传递到IEventHandler进行使用
     * */
    Bundle inArgs();

    /**
     * @see #bindOutArgs(Bundle)
     * @return 返回的是发消息时携带的参数
     * */
    Bundle outArgs();

    /**
     * Hands output to the observers added for this event. In BaseEventHandler this runs on the UI
     * thread and clears all observers afterwards.
     */
    void postValue(Bundle output);

    /**
     * Removes one observer. Has no effect when it was never added or was already cleared after a
     * delivery.
     */
    void removeObserver(Observer predicate);

    /**
     * @see #bindTag(Object)
     * @return IEventHandler 标签
     * */
    Object tag();

    /**
     * 事件类型
     * */
    String type();

}
