package com.lansavio.library.galaxy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lansavio.library.WalletHost;
import com.lansavio.library.galaxy.utils.FuliGalaxyHelper;
import com.lansavio.library.red.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The wallet's card as the home's wallet channel shows it (FuliGalaxyHelper.getWalletCard with the
 * channel's ticket): the user's accounts with their balances; a refused ticket asks the host for a
 * new one. Wallet calls run in place (io scheduler); idling the main looper delivers them.
 */
@RunWith(RobolectricTestRunner.class)
public class FuliGalaxyCardListFragmentTest extends WalletHost {

    private int refreshes;
    private final FuliGalaxyHelper.OnFuliGalaxyListener listener = () -> refreshes++;

    private FragmentActivity show(Fragment card) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void theCardListsTheAccountsOfTheTicketsUser() {
        String ticket = backend.store.ticket(backend.store.users.get("13800000001"), 58);
        FragmentActivity host = show(FuliGalaxyHelper.getInstance().getWalletCard(ticket, listener));

        ViewGroup cards = host.findViewById(R.id.ll_galaxy_cards);
        assertEquals(1, cards.getChildCount());
        assertEquals("银联钱包", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_galaxy_card_name)).getText().toString());
        assertEquals("1288.50", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_galaxy_card_balance)).getText().toString());
        // the total counts the frozen 10.00 too
        assertEquals("总资产 1298.50", ((TextView) host.findViewById(R.id.tv_galaxy_total)).getText().toString());
        assertEquals(0, refreshes);
    }

    @Test
    public void aRefusedTicketAsksTheHostForANewOneAndNoTicketGivesNoCard() {
        show(FuliGalaxyHelper.getInstance().getWalletCard("used-or-unknown", listener));
        assertEquals(1, refreshes);
        assertNull(FuliGalaxyHelper.getInstance().getWalletCard("", listener));
    }
}
