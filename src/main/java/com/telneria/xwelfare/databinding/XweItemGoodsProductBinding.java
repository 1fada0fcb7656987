package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xwe_item_goods_product, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XweItemGoodsProductBinding extends ViewDataBinding {
    protected XweItemGoodsProductBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
