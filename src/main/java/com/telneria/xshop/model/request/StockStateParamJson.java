/*
 * Only a holder for InnerArray, one stock line whose three strings are set once by its
 * constructor.
 */
package com.telneria.xshop.model.request;

/** The stock question: which goods in what number. */
public class StockStateParamJson {
    public static class InnerArray {
        public String num;
        public String skuId;
        public String channelId;

        public InnerArray(String num, String skuId, String channelId) {
            this.num = num;
            this.skuId = skuId;
            this.channelId = channelId;
        }
    }
}
