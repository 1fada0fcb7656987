/*
 * Base event handler that stores what EventManager binds into it: the event type, the in-bundle
 * from registration, the out-bundle and tag from the latest dispatch, and a synchronized set of
 * observers. postValue may be called from any thread. It moves to the UI thread, hands the bundle
 * to every observer registered at that moment, then drops them, so each registration receives at
 * most one value. Both dispatch methods do nothing here; subclasses override them to do the actual
 * work.
 */
package com.obrenex.slbase.event;

import android.content.Context;
import android.os.Bundle;

import com.obrenex.slutils.ThreadUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class BaseEventHandler implements IEventHandler{

    public String eventType;

    //参数传递
    public Object tagObject;
    public Bundle inBundle;
    public Bundle outBundle;

    //非Sticky后期注册时不能接收到先前发送的消息
    public Set<Observer> observers = Collections.synchronizedSet(new HashSet<>());

    public BaseEventHandler(String eventType) {
        this.eventType = eventType;
    }

    /**
     * 在UI线程传递数据
     * */
    public static void deliverBundle(BaseEventHandler handler, Bundle output){
        handler.notifyObservers(output);
    }

    private void notifyObservers(Bundle output){
        // Iterates over an array copy so that observers added or removed while notifying don't
        // disturb the loop.
        Observer[] snapshot = observers.toArray(new Observer[0]);
        for (Observer predicate : snapshot) {
            predicate.notify(output);
        }
        //TODO 通知过之后是否要把Observer清理
        observers.removeAll(Arrays.asList(snapshot));
    }

    @Override
    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    @Override
    public final void bindInArgs(Bundle input) {
        this.inBundle = input;
    }

    @Override
    public final void bindOutArgs(Bundle output) {
        this.outBundle = output;
    }

    @Override
    public final void bindTag(Object tag) {
        this.tagObject = tag;
    }

    @Override
    public void clearObservers() {
        observers.clear();
    }

    @Override
    public void dispatch(Context context, Bundle output) {

    }

    @Override
    public void dispatch(Context context, Bundle output, ResultCallback callback) {

    }

    @Override
    public final Bundle inArgs() {
        return inBundle;
    }

    @Override
    public final Bundle outArgs() {
        return outBundle;
    }

    @Override
    public final void postValue(Bundle output) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                deliverBundle(BaseEventHandler.this, output);
            }
        });
    }

    @Override
    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    @Override
    public final Object tag() {
        return tagObject;
    }

    @Override
    public final String type() {
        return eventType;
    }
}
