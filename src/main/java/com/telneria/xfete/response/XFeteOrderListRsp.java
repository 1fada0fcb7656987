/*
 * Holds one page of the user's banquet order reminders. data wraps the paging figures and a
 * records list, and each record describes one banquet with its shop, place, state codes, times and
 * amount. All members are public fields with getters and setters that pass values straight
 * through, so nothing is checked, parsed or copied. Callers must handle null for every object and
 * string field.
 */
package com.telneria.xfete.response;

import com.telneria.xfete.network.XFeteBaseResponese;
import java.util.List;

/** A page of the user's banquet order reminders. */
public class XFeteOrderListRsp extends XFeteBaseResponese {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paging block: current, size and total describe this page, and records holds its entries.
     */
    public static class DataBean {
        /**
         * current, size and total are long while nextPage is int. Comparing nextPage with them
         * widens it automatically, but storing a long page number into nextPage needs an explicit
         * narrowing cast.
         */
        public long current;
        public long size;
        public long total;
        /**
         * This is a primitive, so when it is missing from the answer it reads as 0.
         */
        public int nextPage;
        /**
         * This list can be null or empty on a page with no entries; check it before indexing.
         */
        public List<RecordsBean> records;

        public long getCurrent() {
            return current;
        }

        public void setCurrent(long current) {
            this.current = current;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public long getTotal() {
            return total;
        }

        public void setTotal(long total) {
            this.total = total;
        }

        public int getNextPage() {
            return nextPage;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One banquet order. Its ids, names and addresses are text, its three state codes are ints
         * and its times and amounts are unparsed strings.
         */
        public static class RecordsBean {
            public String banquetId;
            public String shopId;
            public String storeName;
            public String storeLogo;
            public String shopDetailAddress;
            /**
             * Latitude and longitude are strings; placing the shop on a map needs parsing each to
             * a number, and parsing fails on null or empty values.
             */
            public String shopLatitude;
            public String shopLongitude;
            /**
             * approvalStatus, banquetStatus and orderType are primitive ints, so a missing code
             * reads as 0, indistinguishable from a sent 0.
             */
            public int approvalStatus;
            public int banquetStatus;
            public int orderType;
            /**
             * payAt and banquetAt are kept as text exactly as received; any date arithmetic or
             * sorting needs parsing first.
             */
            public String payAt;
            public String banquetAt;
            /**
             * mealNumber and orderAmount are strings, so totals must be parsed before summing, and
             * an amount kept as text avoids rounding until then.
             */
            public String mealNumber;
            public String orderAmount;

            public String getBanquetId() {
                return banquetId;
            }

            public void setBanquetId(String banquetId) {
                this.banquetId = banquetId;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getStoreLogo() {
                return storeLogo;
            }

            public void setStoreLogo(String storeLogo) {
                this.storeLogo = storeLogo;
            }

            public String getShopDetailAddress() {
                return shopDetailAddress;
            }

            public void setShopDetailAddress(String shopDetailAddress) {
                this.shopDetailAddress = shopDetailAddress;
            }

            public String getShopLatitude() {
                return shopLatitude;
            }

            public void setShopLatitude(String shopLatitude) {
                this.shopLatitude = shopLatitude;
            }

            public String getShopLongitude() {
                return shopLongitude;
            }

            public void setShopLongitude(String shopLongitude) {
                this.shopLongitude = shopLongitude;
            }

            public int getApprovalStatus() {
                return approvalStatus;
            }

            public void setApprovalStatus(int approvalStatus) {
                this.approvalStatus = approvalStatus;
            }

            public int getBanquetStatus() {
                return banquetStatus;
            }

            public void setBanquetStatus(int banquetStatus) {
                this.banquetStatus = banquetStatus;
            }

            public int getOrderType() {
                return orderType;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public String getPayAt() {
                return payAt;
            }

            public void setPayAt(String payAt) {
                this.payAt = payAt;
            }

            public String getBanquetAt() {
                return banquetAt;
            }

            public void setBanquetAt(String banquetAt) {
                this.banquetAt = banquetAt;
            }

            public String getMealNumber() {
                return mealNumber;
            }

            public void setMealNumber(String mealNumber) {
                this.mealNumber = mealNumber;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }
        }
    }
}
