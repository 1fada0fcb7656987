/*
 * Reuses the Ping An tips screen and only overrides tips(), so the parent's initialize() shows
 * this bank's string resource.
 */
package com.lansavio.library.ui.pufa;

import android.content.Context;
import android.content.Intent;

import com.lansavio.library.red.R;
import com.lansavio.library.ui.pingan.PingAnAccountOpenTipsActivity;

/** What to know before opening an account with the bank. */
public class PufaAccountOpenTipsActivity extends PingAnAccountOpenTipsActivity {

    /**
     * Starts this class, not the parent, so the overridden tips() is the one used.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PufaAccountOpenTipsActivity.class));
    }

    @Override
    protected int tips() {
        return R.string.wallet_open_tips_pufa;
    }
}
