/*
 * Wraps a host display so the wallet's H5 code can use it through WalletBaseDisplay. Each of the
 * six methods makes the same call on the wrapped display and returns its result unchanged.
 */
package com.lansavio.library.h5.ui;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.lansavio.library.h5.BaseDisplay;
import com.lansavio.library.h5.WalletBaseDisplay;

/**
 * A host's BaseDisplay as the wallet's display: every call goes to the host.
 */
public class WalletDisplay implements WalletBaseDisplay {

    private final BaseDisplay display;

    /**
     * The display is stored without a null check, so a null display fails with
     * NullPointerException at the first forwarded call.
     */
    public WalletDisplay(BaseDisplay display) {
        this.display = display;
    }

    @Override
    public Context getContext() {
        return display.getContext();
    }

    @Override
    public FragmentActivity getBaseActivity() {
        return display.getBaseActivity();
    }

    @Override
    public void platformBack() {
        display.platformBack();
    }

    @Override
    public void platformPop() {
        display.platformPop();
    }

    @Override
    public void showProgressDialog() {
        display.showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        display.hideProgressDialog();
    }
}
