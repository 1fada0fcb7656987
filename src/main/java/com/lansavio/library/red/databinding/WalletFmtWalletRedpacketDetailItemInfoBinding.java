package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of wallet_fmt_wallet_redpacket_detail_item_info, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class WalletFmtWalletRedpacketDetailItemInfoBinding extends ViewDataBinding {
    protected WalletFmtWalletRedpacketDetailItemInfoBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
