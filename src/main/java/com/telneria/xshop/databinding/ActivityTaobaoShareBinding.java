/*
 * Declares the four text views of activity_taobao_share as final fields, each tied to its layout
 * id, so a share screen can write to them directly. The generated subclass finds the views and
 * passes them in.
 */
package com.telneria.xshop.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_taobao_share, as the data binding compiler generates it: the views with ids that the share screen fills. */
public abstract class ActivityTaobaoShareBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCopyInfo;
    @NonNull
    public final TextView tvHandPrice;
    @NonNull
    public final TextView tvSellPrice;
    @NonNull
    public final TextView tvTaobaoShareInfoTitle;

    /**
     * The subclass must pass the views in this parameter order; a swap would put one text into
     * another's view.
     */
    protected ActivityTaobaoShareBinding(Object bindingComponent, View root, int localFieldCount, TextView tvCopyInfo,
                                         TextView tvHandPrice, TextView tvSellPrice, TextView tvTaobaoShareInfoTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tvCopyInfo = tvCopyInfo;
        this.tvHandPrice = tvHandPrice;
        this.tvSellPrice = tvSellPrice;
        this.tvTaobaoShareInfoTitle = tvTaobaoShareInfoTitle;
    }
}
