/*
 * One row of a multi-type list adapter. itemType picks the row's layout and which payload field
 * the row uses: functions, messages, banners, self-built products, or a level's goods with its
 * name. equals and hashCode look only at itemType. So list lookups such as indexOf or contains
 * find the section of a type whatever data it holds, and two sections of one type cannot be told
 * apart by them.
 */
package com.telneria.xjcshop.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telneria.xjcshop.model.response.XJCMessBean;
import com.telneria.xjcshop.model.response.XJCSelfBuiltProductsBean;

import java.util.List;

/** One section of the group-buy home's list; sections are the same when their types are. */
public class XJCListMultiItem implements MultiItemEntity {
    /**
     * Final because equals and hashCode rest on it; a type that changed after insertion would
     * break lookups in hashed collections.
     */
    private final int itemType;
    private List<XJCFunctionModel> functionModels;
    private XJCMessBean.DataBean messData;
    private List<XJCBannerDataBean.DataBean> bannerList;
    private List<XJCSelfBuiltProductsBean.DataBean> selfBuildProductsList;
    private List<XJCGoodsDataModel> goodsDataModelList;
    private String levelName;

    public XJCListMultiItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() { return itemType; }

    @Override
    public boolean equals(Object o) {
        // Same type with different data counts as equal; null and objects of other classes never
        // do.
        return o instanceof XJCListMultiItem && ((XJCListMultiItem) o).itemType == itemType;
    }

    @Override
    public int hashCode() { return itemType; }

    /**
     * All payload fields start null, and no setter checks the type, so any field can be set on any
     * section.
     */
    public List<XJCFunctionModel> getFunctionModels() { return functionModels; }
    public void setFunctionModels(List<XJCFunctionModel> functionModels) { this.functionModels = functionModels; }
    public XJCMessBean.DataBean getMessData() { return messData; }
    public void setMessData(XJCMessBean.DataBean messData) { this.messData = messData; }
    public List<XJCBannerDataBean.DataBean> getBannerList() { return bannerList; }
    public void setBannerList(List<XJCBannerDataBean.DataBean> bannerList) { this.bannerList = bannerList; }
    public List<XJCSelfBuiltProductsBean.DataBean> getSelfBuildProductsList() { return selfBuildProductsList; }
    public void setSelfBuildProductsList(List<XJCSelfBuiltProductsBean.DataBean> selfBuildProductsList) { this.selfBuildProductsList = selfBuildProductsList; }
    public List<XJCGoodsDataModel> getGoodsDataModelList() { return goodsDataModelList; }
    public void setGoodsDataModelList(List<XJCGoodsDataModel> goodsDataModelList) { this.goodsDataModelList = goodsDataModelList; }
    public String getLevelName() { return levelName; }
    public void setLevelName(String levelName) { this.levelName = levelName; }
}
