/*
 * A BroadcastReceiver built with a Callback. The caller registers it using the filter from
 * getIntentFilter. On each connectivity broadcast it asks NetworkUtils for the current state and
 * reports whether wifi is connected.
 */
package com.obrenex.slutils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/** Hears the device's connection change and tells whether it is on wifi now. */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    public interface Callback {
        void isWifiEnable(boolean enable);
    }

    private final Callback callback;

    public NetworkConnectChangedReceiver(Callback callback) {
        this.callback = callback;
    }

    /**
     * Only CONNECTIVITY_ACTION is matched. The caller owns registering and unregistering with this
     * filter.
     */
    public IntentFilter getIntentFilter() {
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions and a missing callback are ignored.
        if (callback != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // The answer comes from the active network now, not from the broadcast's extras.
            callback.isWifiEnable(NetworkUtils.isWifiAvailable());
        }
    }
}
