package com.drasafen.android;

import android.app.Activity;

/**
 * Base of the host's WeChat entry screen: the cashier marks, before it opens the mini program,
 * that the mini program's return is to be checked.
 */
public abstract class BaseWXEntryActivity extends Activity {

    protected static boolean forResultCheck;

    public static void setForResultCheck(boolean check) {
        forResultCheck = check;
    }
}
