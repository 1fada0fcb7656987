/*
 * Serializable payment response model in which the outer object only wraps one SlAliResult, and
 * that inner result keeps every response value as a plain string with a getter and setter and no
 * parsing or validation.
 */
package com.obrenex.slSdk.model;

import java.io.Serializable;

public class SlAliRespModel implements Serializable {

    /**
     * The snake_case name is also part of the names getAlipay_trade_app_pay_response and
     * setAlipay_trade_app_pay_response, so renaming the field alone leaves those accessors
     * unchanged; rename all three together.
     */
    private SlAliResult alipay_trade_app_pay_response;

    public SlAliResult getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public void setAlipay_trade_app_pay_response(SlAliResult alipay_trade_app_pay_response) {
        this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
    }

    /**
     * As a non-static inner class, each SlAliResult is bound to an enclosing SlAliRespModel
     * instance, so code outside this class must create one as outerModel.new SlAliResult() rather
     * than with a plain constructor call.
     */
    public class SlAliResult implements Serializable {
        private String sellerId;
        /**
         * The amount is kept as text, so any arithmetic or comparison needs the caller to parse
         * it; this class enforces no format.
         */
        private String totalAmount;
        private String tradeNo;
        private String appId;
        private String charset;
        private String timestamp;
        private String method;
        /**
         * code and msg are stored without interpretation, and deciding success or failure from
         * them is left to whoever reads this object.
         */
        private String code;
        private String msg;
        private String sign;
        private String version;
        private String signType;

        public String getSellerId() {
            return sellerId;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public String getAppId() {
            return appId;
        }

        public String getCharset() {
            return charset;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getMethod() {
            return method;
        }

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public String getSign() {
            return sign;
        }

        public String getVersion() {
            return version;
        }

        public String getSignType() {
            return signType;
        }

        public void setSellerId(String sellerId) {
            this.sellerId = sellerId;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setCharset(String charset) {
            this.charset = charset;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setSignType(String signType) {
            this.signType = signType;
        }
    }
}
