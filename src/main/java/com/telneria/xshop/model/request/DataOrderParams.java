/*
 * An order for confirmation, built whole by the constructor, whose lines are Goods objects filled
 * through setters. The fields are public for serialisation, and the goods list and address are
 * stored as the very objects passed in, so later changes to them show in the order.
 */
package com.telneria.xshop.model.request;

import com.telneria.xshop.model.response.DataDefaultAddress;

import java.util.List;

/** An order to confirm: where it comes from, its goods and the receiving address. */
public class DataOrderParams {
    public String from;
    public List<Goods> goods;
    public DataDefaultAddress.Data address;

    /**
     * There are no null checks: a null goods list or address is stored as it is.
     */
    public DataOrderParams(String from, List<Goods> goods, DataDefaultAddress.Data address) {
        this.from = from;
        this.goods = goods;
        this.address = address;
    }

    /**
     * One order line; goodsNum is an int, while newPrice and every id stay strings as given.
     */
    public static class Goods {
        public String id;
        /**
         * Stays 0 when setGoodsNum is never called.
         */
        public int goodsNum;
        public String goodsName;
        public String userCode;
        public String goodsUrl;
        public String dataSource;
        public String newPrice;
        public String channelId;
        public String categoryId;
        public String activityId;
        public String activityType;

        public void setId(String id) {
            this.id = id;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public void setGoodsUrl(String goodsUrl) {
            this.goodsUrl = goodsUrl;
        }

        public void setDataSource(String dataSource) {
            this.dataSource = dataSource;
        }

        public void setNewPrice(String newPrice) {
            this.newPrice = newPrice;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }
    }
}
