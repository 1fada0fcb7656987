/*
 * Binds one shop entry. The constructor locates five views in the inflated tree and marks
 * everything dirty. executeBindings then writes the shop's logo into the cover image and its name,
 * price and address into the three text views. setShopInfo sets a bit in mDirtyFlags and requests
 * a rebind. The rebind later runs executeBindings, which reads and clears that mask under this
 * object's lock, so setters and bindings share the mask only through that lock.
 */
package com.obrenex.slvideo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrenex.slui.view.CornerConstraintLayout;
import com.obrenex.slvideo.BR;
import com.obrenex.slvideo.model.Video;
import com.obrenex.slvideo.ui.list.VideoAdapter;

public class ItemShopInfoBindingImpl extends ItemShopInfoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts and no views found only by id, so mapBindings locates all five
    // views through their layout tags.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemShopInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots, one per tagged view. The slot order follows the layout's tags, not the order of
    // the constructor parameters.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ItemShopInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 holds the title while slots 3 and 4 hold address and price, so the arguments are
    // deliberately not in slot order.
    super(bindingComponent, root, 0
        , (CornerConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    // Clears the tags that were used to find the views. The root then receives this binding as its
    // tag so that a later bind call on it can find the binding.
    this.clShopInfo.setTag(null);
    this.ivShopCover.setTag(null);
    this.tvAddress.setTag(null);
    this.tvPrice.setTag(null);
    this.tvShopTitle.setTag(null);
    setRootTag(root);
    // Sets the rebind-everything bit so the first executeBindings fills every view even before
    // shopInfo is set. This replaces the all-ones start value of mDirtyFlags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR, because bit 0x4 alone already selects every binding
        // step in executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from any setter or invalidateAll until executeBindings copies and clears the
        // mask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for an id this layout does not declare, so a caller that sets variables
    // generically can tell the value was not taken.
    if (BR.shopInfo == variableId) {
      setShopInfo((com.obrenex.slvideo.model.Video.ShopInfo) variable);
    }
    else if (BR.presenter == variableId) {
      setPresenter((com.obrenex.slvideo.ui.list.VideoAdapter.Presenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable VideoAdapter.Presenter Presenter) {
    this.presenter = Presenter;
  }
  @Override
  public void setShopInfo(@Nullable Video.ShopInfo ShopInfo) {
    this.shopInfo = ShopInfo;
    synchronized(this) {
        // The bit is set before the rebind request so the pass that follows sees the change: for
        // example, a mask of 0x0 becomes 0x1, which passes the 0x5 test in executeBindings.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.shopInfo);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes 0 observed fields, so there is nothing to react to and every
    // notification returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means a setter that runs during this pass sets a fresh
    // bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.obrenex.slvideo.model.Video.ShopInfo shopInfo = this.shopInfo;
    String shopInfoDistrict = null;
    java.lang.String shopInfoCity = null;
    java.lang.String shopInfoCityJavaLangString = null;
    java.lang.String shopInfoCityJavaLangStringShopInfoDistrict = null;
    java.lang.String shopInfoPriceJavaLangStringYuan = null;
    java.lang.String shopInfoLogo = null;
    java.lang.String shopInfoName = null;
    java.lang.String shopInfoPrice = null;

    // 0x5 covers the shopInfo bit and the rebind-everything bit, so either one recomputes all
    // derived texts.
    if ((dirtyFlags & 0x5L) != 0) {



        if (shopInfo != null) {
          // read shopInfo.district
          shopInfoDistrict = shopInfo.district;
          // read shopInfo.name
          shopInfoName = shopInfo.name;
          // read shopInfo.logo
          shopInfoLogo = shopInfo.logo;
          // read shopInfo.price
          shopInfoPrice = shopInfo.price;
          // read shopInfo.city
          shopInfoCity = shopInfo.city;
        }


        // read ("\u00a5") + (shopInfo.price)
        shopInfoPriceJavaLangStringYuan = ("\u00a5") + (shopInfoPrice);
        // read (shopInfo.city) + (" ")
        shopInfoCityJavaLangString = (shopInfoCity) + (" ");
        // read ((shopInfo.city) + (" ")) + (shopInfo.district)
        shopInfoCityJavaLangStringShopInfoDistrict = (shopInfoCityJavaLangString) + (shopInfoDistrict);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      com.obrenex.slbase.imageloader.ImageLoaderManager.setImageUrl(this.ivShopCover, shopInfoLogo, false, false, 0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, shopInfoCityJavaLangStringShopInfoDistrict);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, shopInfoPriceJavaLangStringYuan);
      // The title is set from name unchanged, with no prefix or joining.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopTitle, shopInfoName);
    }
  }
  // dirty flags: 0x1L shopInfo changed, 0x4L rebind everything
  public long mDirtyFlags = 0xffffffffffffffffL;
}
