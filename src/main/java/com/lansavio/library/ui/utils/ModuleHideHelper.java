package com.lansavio.library.ui.utils;

import java.util.HashSet;
import java.util.Set;

/** The wallet types the server hides on this device; every other type shows. */
public class ModuleHideHelper {

    private static final ModuleHideHelper INSTANCE = new ModuleHideHelper();
    private final Set<String> hidden = new HashSet<>();

    public static ModuleHideHelper getInstance() {
        return INSTANCE;
    }

    /** Whether the wallet type shows (true) or is hidden (false). */
    public synchronized boolean judgeWalletShowOrHide(String accountType) {
        return !hidden.contains(accountType);
    }
}
