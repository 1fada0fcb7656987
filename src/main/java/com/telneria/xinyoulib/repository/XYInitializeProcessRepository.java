/*
 * Lets any number of screens follow the chat start-up, which the manager reports to only one
 * listener. The constructor installs a Dispatcher as that single listener, and the Dispatcher
 * copies each callback to every listener in the list at that moment. The repositories are set up
 * at most once per instance. releaseRepository drops the instance, so the next getInstance builds
 * a new one: it installs a new Dispatcher with an empty list and lets initRepository run again.
 */
package com.telneria.xinyoulib.repository;

import com.telneria.xinyoulib.chat.manager.XYInitializeProcessListener;
import com.telneria.xinyoulib.chat.manager.XYInitializeProcessManager;
import com.telneria.xinyoulib.db.entity.XYConversation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host app's entry to the chat start-up: screens register for its progress, and
 * {@link #startInitializeProcess()} sets up the chat repositories once per sign-in and runs
 * {@link XYInitializeProcessManager}'s start, whose callbacks go to every registered listener.
 */
public class XYInitializeProcessRepository {

    private static XYInitializeProcessRepository instance;

    /**
     * A copy-on-write list, so a listener may register or unregister during a callback without a
     * ConcurrentModificationException. Each dispatch walks the list as it stood when the dispatch
     * began.
     */
    private final List<XYInitializeProcessListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Guards initRepository. Only a new instance, created after releaseRepository, resets this
     * flag.
     */
    private boolean repositoriesReady;

    public static synchronized XYInitializeProcessRepository getInstance() {
        if (instance == null) {
            instance = new XYInitializeProcessRepository();
        }
        return instance;
    }

    /** Forgets the listeners and the set-up, as at logout. */
    public static synchronized void releaseRepository() {
        instance = null;
    }

    private XYInitializeProcessRepository() {
        // The Dispatcher is an inner class, so it reads this instance's listener list.
        XYInitializeProcessManager.getInstance().setXYInitializeProcessListener(new Dispatcher());
    }

    public boolean isRegistered(XYInitializeProcessListener listener) {
        return listeners.contains(listener);
    }

    /**
     * Adds no check for duplicates: a listener registered twice gets every callback twice. Call
     * isRegistered first to avoid that.
     */
    public void registerListener(XYInitializeProcessListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(XYInitializeProcessListener listener) {
        // Removes one registration only, so a listener added twice must be removed twice.
        listeners.remove(listener);
    }

    /**
     * The full start-up runs on every call. Only the repository set-up before it is skipped after
     * the first call.
     */
    public void startInitializeProcess() {
        if (!repositoriesReady) {
            repositoriesReady = true;
            XYInitializeProcessManager.getInstance().initRepository();
        }
        XYInitializeProcessManager.getInstance().startInitializeProcess();
    }

    /** Hands each callback of the start-up on to the registered listeners. */
    private class Dispatcher implements XYInitializeProcessListener {
        @Override
        public void success(Object data) {
            for (XYInitializeProcessListener l : listeners) l.success(data);
        }

        @Override
        public void error(int code, String msg) {
            for (XYInitializeProcessListener l : listeners) l.error(code, msg);
        }

        @Override
        public void onConnectSuccess() {
            for (XYInitializeProcessListener l : listeners) l.onConnectSuccess();
        }

        @Override
        public void onConversationListSuccess(List<XYConversation> conversationList) {
            for (XYInitializeProcessListener l : listeners) l.onConversationListSuccess(conversationList);
        }

        @Override
        public void onNetworkDisconnected() {
            for (XYInitializeProcessListener l : listeners) l.onNetworkDisconnected();
        }

        @Override
        public void onSubscribe(int type, String tips) {
            for (XYInitializeProcessListener l : listeners) l.onSubscribe(type, tips);
        }

        @Override
        public void onConnectAlreadyFail(String msg) {
            for (XYInitializeProcessListener l : listeners) l.onConnectAlreadyFail(msg);
        }

        @Override
        public void onStartFetchConversationList() {
            for (XYInitializeProcessListener l : listeners) l.onStartFetchConversationList();
        }

        @Override
        public void showLoadingHeaderView() {
            for (XYInitializeProcessListener l : listeners) l.showLoadingHeaderView();
        }

        @Override
        public void onConnectLoginFail(String msg) {
            for (XYInitializeProcessListener l : listeners) l.onConnectLoginFail(msg);
        }

        @Override
        public void onFetchZipMessageListSuccess() {
            for (XYInitializeProcessListener l : listeners) l.onFetchZipMessageListSuccess();
        }

        @Override
        public void showZipMessageListDialog() {
            for (XYInitializeProcessListener l : listeners) l.showZipMessageListDialog();
        }
    }
}
