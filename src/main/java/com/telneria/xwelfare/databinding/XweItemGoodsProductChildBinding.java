package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xwe_item_goods_product_child, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XweItemGoodsProductChildBinding extends ViewDataBinding {
    protected XweItemGoodsProductChildBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
