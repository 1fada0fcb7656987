/*
 * Gathers three separate answers into one object for the home's flash-sale row; its fields are
 * private and set through setters, so it is built in code rather than read from one answer, with
 * each part set on its own.
 */
package com.telneria.xshop.model.response;

import java.util.List;

/** The home's flash-sale row: the flash sale, the newly found goods and the best-price goods. */
public class DataSeckKillFoundPrice {
    private DataSeckKill dataSeckKill;
    private List<DataBottomGoods> foundGoodsList;
    /**
     * The best-price goods keep the search-hit wrapper, so each goods is reached through
     * getSource().
     */
    private List<DataMallGoodsList.DataBean.ListBean> priceGoodsList;

    public DataSeckKill getDataSeckKill() {
        return dataSeckKill;
    }

    public void setDataSeckKill(DataSeckKill dataSeckKill) {
        this.dataSeckKill = dataSeckKill;
    }

    public List<DataBottomGoods> getFoundGoodsList() {
        return foundGoodsList;
    }

    public void setFoundGoodsList(List<DataBottomGoods> foundGoodsList) {
        this.foundGoodsList = foundGoodsList;
    }

    public List<DataMallGoodsList.DataBean.ListBean> getPriceGoodsList() {
        return priceGoodsList;
    }

    public void setPriceGoodsList(List<DataMallGoodsList.DataBean.ListBean> priceGoodsList) {
        this.priceGoodsList = priceGoodsList;
    }
}
