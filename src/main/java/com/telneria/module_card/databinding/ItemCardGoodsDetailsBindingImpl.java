/*
 * Binds one ModuleInfo item to a goods card, choosing the texts, image and visible views from the
 * item's goodsType (1, 2 or 3). setItem stores the item, raises bit 0x1 and asks for a rebind, and
 * invalidateAll sets bit 0x2. executeBindings later takes those flags under a lock. It reads the
 * item's getters, sets extra bits on a local copy of the flags to decide which further getters to
 * call, then writes every view in one batch. The constructor runs invalidateAll, so an empty first
 * pass happens even before any item is set.
 */
package com.telneria.module_card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt;
import com.telneria.module_card.BR;
import com.telneria.module_card.R;

public class ItemCardGoodsDetailsBindingImpl extends ItemCardGoodsDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_xbeans, 11);
        sViewsWithIds.put(R.id.tv_xbeans_text, 12);
        sViewsWithIds.put(R.id.tv_xbeans_p, 13);
        sViewsWithIds.put(R.id.tv_xbeans_price, 14);
        sViewsWithIds.put(R.id.tv_price_text, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCardGoodsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the root at 0 plus the indices 1 to 15 used in the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemCardGoodsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telneria.common.view.RoundedImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            );
        this.ivGoods.setTag(null);
        this.llPrice.setTag(null);
        this.llXbeans.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCarriage.setTag(null);
        this.tvDistanceText.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvShop.setTag(null);
        this.tvTabXbeans.setTag(null);
        this.tvXbeansDelete.setTag(null);
        setRootTag(root);
        // This schedules the first bind with no item. goodsType unboxes to 0, so every
        // type-dependent view (llXbeans, tvShop, tvDistanceText, tvTabXbeans, llPrice) is set to
        // GONE and the texts are cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, which drops a pending 0x1. That is harmless,
                // because executeBindings tests both bits together through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns the variable is not part of this
        // layout. A non-ModuleInfo value for BR.item throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.telneria.module_card.model.ModuleInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The views change only when executeBindings runs after requestRebind, not inside this call;
     * notifyPropertyChanged only informs listeners of BR.item.
     */
    public void setItem(@Nullable com.telneria.module_card.model.ModuleInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes a local field count of 0),
        // so no field change can arrive and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing the flags in one locked step means a setItem that arrives
        // during the bind sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean isShopGoods = false;
        com.telneria.module_card.model.ModuleInfo item = mItem;
        java.lang.String itemCustom_price = null;
        java.lang.String goodsNameValue = null;
        java.lang.String itemLinePrice = null;
        java.lang.String priceValue = null;
        java.lang.String ivGoodsUrlLogo = null;
        java.lang.String priceTextValue = null;
        java.lang.String perConsumAmountText = null;
        int llPriceVisible = 0;
        boolean isXbeansGoods = false;
        java.lang.String tvTypeStr = null;
        boolean isNidleGoods = false;
        java.lang.String item_postage_type = null;
        int llXbeansVisible = 0;
        int tvShopVisible = 0;
        int tvDistanceTextVisible = 0;
        int tvTabXbeansVisible = 0;
        boolean showTab = false;
        boolean showPrice = false;

        java.lang.Integer goodsTypeValue = null;
        java.lang.String item_interestName = null;
        java.lang.String itemShopLogo = null;
        java.lang.String itemImage_url = null;
        java.lang.String item_sku_name = null;

        // Bit 0x1 or 0x2 means the item changed or everything was invalidated; either one leads to
        // a full recompute of all bound values.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.linePrice
                itemLinePrice = item.getLinePrice();
                // read item.goodsType
                goodsTypeValue = item.getGoodsType();
                // read item.postage_type
                item_postage_type = item.getPostage_type();
                // read item.price
                priceValue = item.getPrice();
            }


            //是否为新豆商品
            isXbeansGoods = androidx.databinding.ViewDataBinding.safeUnbox(goodsTypeValue) == 2;

            // safeUnbox turns a null goodsType, or the null left by a missing item, into 0. None
            // of the three type flags is then true.
            isShopGoods = androidx.databinding.ViewDataBinding.safeUnbox(goodsTypeValue) == 1;
            //周边商品
            isNidleGoods = androidx.databinding.ViewDataBinding.safeUnbox(goodsTypeValue) == 3;

            if ((dirtyFlags & 0x3L) != 0) {
                if (isXbeansGoods) {
                        dirtyFlags |= 0x8L|0x20L;
                        dirtyFlags |= 0x2000L;

                } else {
                        dirtyFlags |= 0x4L|0x10L;
                        dirtyFlags |= 0x1000L;
                }
            }

            // On the local copy, type 1 sets 0x8000 so sku_name is read later; any other type sets
            // 0x4000 so interestsName is read instead.
            if ((dirtyFlags & 0x3L) != 0) {
                if (isShopGoods) {
                    dirtyFlags |= 0x800L|0x8000L;
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x400L|0x4000L;
                    dirtyFlags |= 0x10000L;
                }
            }

            // Any type other than 3 sets 0x40000 and 0x100000, which trigger the reads of
            // image_url and custom_price. Type 3 sets 0x80000 and 0x200000, which trigger the
            // reads of shopLogo and the per-person amount.
            if ((dirtyFlags & 0x3L) != 0) {
                if (isNidleGoods)
                    dirtyFlags |= 0x80L|0x80000L|0x200000L;
                else {
                    dirtyFlags |= 0x40L|0x40000L|0x100000L;
                }
            }

            // The tab text depends only on whether the type is 2 or not. It is shown only when
            // showTab is true, so for type 1 or no item it is set but hidden.
            if (isXbeansGoods) {
                tvTypeStr = tvTabXbeans.getResources().getString(R.string.xin_dou_tag);
            } else {
                tvTypeStr = tvTabXbeans.getResources().getString(R.string.nearly_food_tag);
            }

                //read isXbeansGoods ? View.VISIBLE: View.GONE
                llXbeansVisible = isXbeansGoods ? android.view.View.VISIBLE : android.view.View.GONE;
                // read isShopGoods ? View.VISIBLE: View.GONE
                tvShopVisible = isShopGoods ? android.view.View.VISIBLE : android.view.View.GONE;
                //read isNidleGoods ? View.VISIBLE : View.GONE
                tvDistanceTextVisible = isNidleGoods ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // This is reached only when goodsType is not 3, because only then was 0x40000 set. The
        // null check still covers a missing item, which also lands here.
        if (((dirtyFlags & 0x40000L) != 0) ) {
                if (item != null) {
                    // read item.image_url
                    itemImage_url = item.getImage_url();

                }
        }

        if (((dirtyFlags & 0x100000L) != 0)) {
                if (item != null) {
                    // read item.custom_price
                    itemCustom_price = item.getCustom_price();
                }
        }

        // Example: goodsType 3 makes both showTab and showPrice true. goodsType 2 shows the tab
        // but hides llPrice. goodsType 1 shows llPrice but hides the tab.
        if ((dirtyFlags & 0x3L) != 0) {
            showTab = isXbeansGoods || isNidleGoods;
            showPrice = isShopGoods || isNidleGoods;

            if ((dirtyFlags & 0x3L) != 0) {
                if (showTab) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (showPrice) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }

                // read showTab ? View.VISIBLE: View.GONE
                tvTabXbeansVisible = showTab ? View.VISIBLE: View.GONE;
                // read showPrice ? View.VISIBLE: View.GONE
                llPriceVisible = showPrice ? View.VISIBLE: View.GONE;
        }

        if ((dirtyFlags & 0x80000L) != 0) {
            if (item != null) {
                // read item.shopLogo
                itemShopLogo = item.getShopLogo();
            }
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            if (item != null) {
                // read item.interestsName
                item_interestName = item.getInterestsName();
            }
        }
        // This is built only for type 3: the per-person amount followed by the one_person string
        // resource.
        if ((dirtyFlags & 0x200000L) != 0) {
            // read item.perConsumAmount + @string/one_person
            perConsumAmountText = (item != null ? item.getPerConsumAmount() : null)
                    + tvPrice.getResources().getString(R.string.one_person);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            if (item != null) {
                // read item.sku_name
                item_sku_name = item.getSku_name();
            }
        }

        // Each pick reads only the side that was fetched for this type. For type 1, goodsNameValue
        // is sku_name while item_interestName stays null and is never used.
        if ((dirtyFlags & 0x3L) != 0) {
            goodsNameValue = isShopGoods ? item_sku_name : item_interestName;
            priceTextValue = isNidleGoods ? perConsumAmountText : itemCustom_price;
            ivGoodsUrlLogo = isNidleGoods ? itemShopLogo : itemImage_url;
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Every view is written under the same 0x3 condition, so a rebind refreshes all bound
            // views together, with no partial update.
            ViewAdapterKt.setImageUri(this.ivGoods, ivGoodsUrlLogo, (java.lang.Integer) null);
            this.llPrice.setVisibility(llPriceVisible);
            this.llXbeans.setVisibility(llXbeansVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarriage, item_postage_type);
            this.tvDistanceText.setVisibility(tvDistanceTextVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, goodsNameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, priceTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShop, itemLinePrice);
            this.tvShop.setVisibility(tvShopVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTabXbeans, tvTypeStr);
            this.tvTabXbeans.setVisibility(tvTabXbeansVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvXbeansDelete, priceValue);
            // tvXbeansDelete reuses llXbeansVisible, so it shows and hides together with llXbeans,
            // which happens only for type 2.
            this.tvXbeansDelete.setVisibility(llXbeansVisible);
        }
    }
}
