package com.telneria.xshop.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telneria.xshop.model.response.ADBannerModel;
import com.telneria.xshop.model.response.DataSeckKillFoundPrice;
import com.telneria.xshop.model.response.NavigationNewBean;

import java.util.List;

/**
 * A row of the mall's home list. The item type is the row (0 top banner, 1 navigation, 2 middle
 * banner, 3 flash sale with found and price goods, 4 three pictures); two items are equal when
 * their types are, so a row is found by its type.
 */
public class IndexMultipleItem implements MultiItemEntity {
    private int itemType;
    private List<ADBannerModel.DataBean> bannerList;
    private List<NavigationNewBean> navigationBeanList;
    private DataSeckKillFoundPrice dataSeckKillFoundPrice;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<ADBannerModel.DataBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<ADBannerModel.DataBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<NavigationNewBean> getNavigationBeanList() {
        return navigationBeanList;
    }

    public void setNavigationBeanList(List<NavigationNewBean> navigationBeanList) {
        this.navigationBeanList = navigationBeanList;
    }

    public DataSeckKillFoundPrice getDataSeckKillFoundPrice() {
        return dataSeckKillFoundPrice;
    }

    public void setDataSeckKillFoundPrice(DataSeckKillFoundPrice dataSeckKillFoundPrice) {
        this.dataSeckKillFoundPrice = dataSeckKillFoundPrice;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IndexMultipleItem && ((IndexMultipleItem) obj).itemType == itemType;
    }

    @Override
    public int hashCode() {
        return itemType;
    }
}
