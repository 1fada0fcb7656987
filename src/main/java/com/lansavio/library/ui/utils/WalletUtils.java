package com.lansavio.library.ui.utils;

import java.util.HashMap;
import java.util.Map;

/** The Ping An balances last fetched on this device, by account id (the bank sends them only on request). */
public class WalletUtils {

    private static final Map<String, String> pingAnBalances = new HashMap<>();

    public static synchronized String getPingAnAvailableBalance(String accountId) {
        return pingAnBalances.get(accountId);
    }

    /** Keeps the balance; {@code clear} forgets it instead. */
    public static synchronized void updatePingAnAvailableBalance(String accountId, String balance, boolean clear) {
        if (clear || balance == null) {
            pingAnBalances.remove(accountId);
        } else {
            pingAnBalances.put(accountId, balance);
        }
    }
}
