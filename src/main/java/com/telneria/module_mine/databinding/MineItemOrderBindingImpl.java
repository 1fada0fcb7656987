/*
 * Turns a ModuleInfo into an order row. It reads the image URL, icon, name, card type, status
 * name, points, goods count and amount, builds four labels by joining those fields with string
 * resources, and writes everything to nine views. setItem and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears the bits under the
 * object lock, reads the item once and updates all nine views together. The pay label and the
 * status list are only found by id and get no values here.
 */
package com.telneria.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_mine.BR;
import com.telneria.module_mine.R;

public class MineItemOrderBindingImpl extends MineItemOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_pay, 10);
        sViewsWithIds.put(R.id.recyclerView_status, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MineItemOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MineItemOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to view: 1 shop icon, 2 shop name, 3 status, 4 goods image, 5 goods name, 6 beans,
        // 7 bean price, 8 price, 9 count.
        super(bindingComponent, root, 0
            , (com.telneria.common.view.RoundedImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Only the views that carried a binding tag are cleared; tvPay and recyclerViewStatus are
        // not touched here.
        this.ivGoods.setTag(null);
        this.ivShop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvNumber.setTag(null);
        this.tvOrderStatus.setTag(null);
        this.tvPrice.setTag(null);
        this.tvShopName.setTag(null);
        this.tvXbeans.setTag(null);
        this.tvXbeansPrice.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit so that the first pass writes every bound view even before an item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.telneria.module_mine.model.ModuleInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telneria.module_mine.model.ModuleInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps any 0x2 bit already pending, so a setItem right after construction
            // leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock lets a setItem that arrives during this
            // pass schedule another pass.
            mDirtyFlags = 0;
        }
        com.telneria.module_mine.model.ModuleInfo item = mItem;
        int icOrderCommon = 0;
        java.lang.String itemImageUrl = null;
        java.lang.String itemCardType = null;
        java.lang.String itemOrderStatusName = null;
        java.lang.String itemOrderPoints = null;
        java.lang.String itemGoodsNum = null;
        java.lang.String itemOrderAmount = null;
        java.lang.String itemName = null;
        java.lang.String itemIcon = null;
        java.lang.String xbeansText = null;
        java.lang.String numberText = null;
        java.lang.String xbeansPriceText = null;
        java.lang.String priceText = null;

        // One 0x3 test guards all reads and all writes. For example, a setItem on a new row raises
        // the flags from 0x2 to 0x3, and the next pass rewrites all nine views.
        if ((dirtyFlags & 0x3L) != 0) {

                // placeholder shown by ivShop when the icon is missing
                icOrderCommon = R.drawable.ic_order_common;

                // A null item leaves every field string null, but the shop icon placeholder and
                // the label text below are still set.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.cardType
                    itemCardType = item.getCardType();
                    // read item.orderStatusName
                    itemOrderStatusName = item.getOrderStatusName();
                    // read item.orderPoints
                    itemOrderPoints = item.getOrderPoints();
                    // read item.goodsNum
                    itemGoodsNum = item.getGoodsNum();
                    // read item.orderAmount
                    itemOrderAmount = item.getOrderAmount();
                    // read item.name
                    itemName = item.getName();
                    // read item.icon
                    itemIcon = item.getIcon();
                }

                // Each label joins a model field with a string resource; an orderPoints of "20"
                // yields "20" followed by the beans resource text. A null field is joined as the
                // literal text null.
                xbeansText = itemOrderPoints + tvXbeans.getResources().getString(R.string.mine_order_beans);
                numberText = tvNumber.getResources().getString(R.string.mine_order_number) + itemGoodsNum;
                // Both the bean price and the money price are built from orderAmount and differ
                // only in their prefix resource.
                xbeansPriceText = tvXbeansPrice.getResources().getString(R.string.mine_order_beans_price) + itemOrderAmount;
                priceText = tvPrice.getResources().getString(R.string.mine_order_money) + itemOrderAmount;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Shows or hides ivGoods based on the image URL, then loads the same URL with null for
            // both drawable arguments and 4 as the last argument.
            com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt.isNullOrEmptySetGONE(this.ivGoods, itemImageUrl);
            com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt.loadRoundedCornerCenterCrop(this.ivGoods, itemImageUrl, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, 4);
            com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt.setImageUri(this.ivShop, itemIcon, java.lang.Integer.valueOf(icOrderCommon));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, numberText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatus, itemOrderStatusName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, priceText);
            // The shop name label shows cardType, not name; name goes to the goods name label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, itemCardType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvXbeans, xbeansText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvXbeansPrice, xbeansPriceText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field, since no observable field is registered.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
