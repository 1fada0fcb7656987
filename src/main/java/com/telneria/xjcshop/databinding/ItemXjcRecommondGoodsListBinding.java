package com.telneria.xjcshop.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_xjc_recommond_goods_list, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ItemXjcRecommondGoodsListBinding extends ViewDataBinding {
    protected ItemXjcRecommondGoodsListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
