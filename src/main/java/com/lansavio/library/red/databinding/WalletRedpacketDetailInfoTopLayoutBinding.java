package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of wallet_redpacket_detail_info_top_layout, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class WalletRedpacketDetailInfoTopLayoutBinding extends ViewDataBinding {
    protected WalletRedpacketDetailInfoTopLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
