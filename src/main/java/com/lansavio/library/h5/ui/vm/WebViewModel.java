package com.lansavio.library.h5.ui.vm;

import com.lansavio.library.h5.WalletBaseDisplay;

/**
 * View model of a wallet H5 page: the display it reports to.
 */
public class WebViewModel {

    private WalletBaseDisplay display;

    public void attachView(WalletBaseDisplay display) {
        this.display = display;
    }
}
