package com.telneria.gwyc.sdk.entity.bean;

import com.telneria.gwyc.sdk.entity.BaseJsonData;

import java.io.Serializable;

public class PredictMoneyBean extends BaseJsonData {
    private MoneyData data;

    public MoneyData getData() {
        return data;
    }

    public void setData(MoneyData data) {
        this.data = data;
    }

    public static class MoneyData implements Serializable{
        private String expectPrice;
        private String expectPriceRule;

        public String getExpectPrice() {
            return expectPrice;
        }

        public void setExpectPrice(String expectPrice) {
            this.expectPrice = expectPrice;
        }

        public String getExpectPriceRule() {
            return expectPriceRule;
        }

        public void setExpectPriceRule(String expectPriceRule) {
            this.expectPriceRule = expectPriceRule;
        }
    }
}
