/*
 * Forwards connectivity broadcasts to registered listeners: registerReceiver subscribes the shared
 * instance to CONNECTIVITY_ACTION, and each onReceive reads the active network, then calls every
 * still-living listener with the network type and connected state. Listeners sit behind weak
 * references in one list guarded by the instance's monitor; onReceive prunes cleared references
 * while copying the rest, and calls the copies after releasing the lock.
 */
package com.telneria.xxf.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Tells its listeners when the device's connection changes (netType: ConnectivityManager.TYPE_*, -1 when none). */
public class NetBroadcastReceiver extends BroadcastReceiver {

    public interface OnNetChangedListener {
        void onNetChanged(int netType, boolean isConnect);
    }

    /**
     * One shared instance, so listeners registered anywhere hear the same broadcasts.
     */
    private static final NetBroadcastReceiver INSTANCE = new NetBroadcastReceiver();

    private final List<WeakReference<OnNetChangedListener>> mListeners = new ArrayList<>();

    public static NetBroadcastReceiver getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("deprecation")
    public void registerReceiver(Context context) {
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Kept weakly: a listener that is gone is dropped. */
    public synchronized void registNetChangedListener(OnNetChangedListener listener) {
        // A listener with no other strong reference can be collected and then silently stops
        // getting calls; registering the same listener twice calls it twice.
        mListeners.add(new WeakReference<>(listener));
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        boolean isConnect = info != null && info.isConnected();
        // Both a null info and an info that is not connected give -1.
        int netType = isConnect ? info.getType() : -1;
        List<OnNetChangedListener> listeners = new ArrayList<>();
        synchronized (this) {
            for (Iterator<WeakReference<OnNetChangedListener>> it = mListeners.iterator(); it.hasNext(); ) {
                OnNetChangedListener l = it.next().get();
                if (l == null) {
                    it.remove();
                } else {
                    listeners.add(l);
                }
            }
        }
        // Called outside the lock, so a listener that registers another one does not block on the
        // monitor; a listener added during this loop is first called on the next broadcast.
        for (OnNetChangedListener l : listeners) {
            l.onNetChanged(netType, isConnect);
        }
    }
}
