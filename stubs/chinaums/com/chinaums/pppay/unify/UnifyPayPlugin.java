// Stand-in for the chinaums unified pay plugin (not served; a payment service): no payment app is
// reached here, so a request goes nowhere and is never paid.
package com.chinaums.pppay.unify;

import android.content.Context;

public class UnifyPayPlugin {
    private static UnifyPayPlugin instance;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) instance = new UnifyPayPlugin();
        return instance;
    }

    public void sendPayRequest(UnifyPayRequest request) {
    }
}
