package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of wallet_layout_redpacket_detail_item_info, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class WalletLayoutRedpacketDetailItemInfoBinding extends ViewDataBinding {
    protected WalletLayoutRedpacketDetailItemInfoBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
