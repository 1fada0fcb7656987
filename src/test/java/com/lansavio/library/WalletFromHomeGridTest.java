package com.lansavio.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lansavio.library.red.R;
import com.lansavio.library.ui.accounthome.AccountHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The wallet from the home grid (function code sdk:58): the grid hands the wallet ticket to
 * FuliRedEnvelopeHelper.getWalletHome, which opens the wallet's native home; the home trades the
 * ticket for the wallet token and shows the user's accounts. Wallet calls run in place (io
 * scheduler); idling the main looper delivers their answers.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletFromHomeGridTest extends WalletHost {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void walletHomeShowsTheAccountsOfTheGridTicket() {
        backend.Store.User zhang = backend.store.users.get("13800000001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FuliRedEnvelopeHelper.getInstance().getWalletHome(host, backend.store.ticket(zhang, 58), () -> {
        });
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(AccountHomeActivity.class.getName(), started.getComponent().getClassName());

        AccountHomeActivity home = Robolectric.buildActivity(AccountHomeActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1298.50", text(home, R.id.all_property));
        assertEquals("1288.", text(home, R.id.wealth_account_money));
        assertEquals("50", text(home, R.id.wealth_account_money_deci));
        assertEquals("**** **** **** 0012", text(home, R.id.account_bank_no));
        assertEquals(zhang.name, FuliRedEnvelopeHelper.getInstance().getUserName());
        assertNotNull(FuliRedEnvelopeHelper.getInstance().getUserIDCard());
    }
}
