/*
 * Wraps one lease price as a single LeasePrice object rather than a list; rentType is text and
 * rentPrice is a double.
 */
package com.telneria.gwyc.sdk.entity.bean;

import com.telneria.gwyc.sdk.entity.BaseJsonData;

/**
 * 车辆租赁价格返回
 */
public class CarLeasePriceBean extends BaseJsonData<CarLeasePriceBean> {
    private LeasePrice data;

    public LeasePrice getData() {
        return data;
    }

    public void setData(LeasePrice data) {
        this.data = data;
    }

    public static class LeasePrice {
        private String rentType;

        public String getRentType() {
            return rentType;
        }

        public void setRentType(String rentType) {
            this.rentType = rentType;
        }

        public double getRentPrice() {
            return rentPrice;
        }

        public void setRentPrice(double rentPrice) {
            this.rentPrice = rentPrice;
        }

        /**
         * Reads as 0.0 until setRentPrice is called, so an unset price cannot be told apart from a
         * zero price.
         */
        private double rentPrice;
    }
}
