/*
 * Base binding holding the apply layout's three id-bearing views, set once in the constructor, and
 * the @Bindable apply-data bean that setApplyData, implemented by a subclass, is declared to set.
 */
package com.telneria.xwelfare.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telneria.xwelfare.bean.XWefareHomeDataBean;

/** Base binding of xwelfare_layout_home_apply: the home page's apply entry. */
public abstract class XwelfareLayoutHomeApplyBinding extends ViewDataBinding {

    @NonNull
    public final TextView xwelfareApplyList;

    @NonNull
    public final TextView xwelfareApplyStatus;

    @NonNull
    public final LinearLayout xwelfareGoodsproductLinearLayout;

    @Bindable
    protected XWefareHomeDataBean.ApplyBean.DataBean mApplyData;

    /**
     * The subclass passes in the views it found by id; as final fields they can't be swapped
     * afterwards.
     */
    protected XwelfareLayoutHomeApplyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView xwelfareApplyList, TextView xwelfareApplyStatus, LinearLayout xwelfareGoodsproductLinearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.xwelfareApplyList = xwelfareApplyList;
        this.xwelfareApplyStatus = xwelfareApplyStatus;
        this.xwelfareGoodsproductLinearLayout = xwelfareGoodsproductLinearLayout;
    }

    public abstract void setApplyData(@Nullable XWefareHomeDataBean.ApplyBean.DataBean applyData);
}
