/*
 * Wraps BaseJsonData around a DataBean of string-valued figures whose names end in Num (own,
 * others, my audit, will expire, will end, finished, copy, receiver, send, be sign), plus three
 * deprecated quantity fields. Only ownNum and myAuditNum start at "0"; every other field is null
 * until set. Any code that displays or parses these values therefore has to handle null, and also
 * any non-numeric text, since nothing converts or checks them.
 */
package com.telneria.xqy.models.jsondata.main;

import com.telneria.xqy.models.jsondata.BaseJsonData;

public class ThreeCount extends BaseJsonData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be instantiated on its own without an enclosing ThreeCount instance.
     */
    public static class DataBean {

        /**
         * With these initialisers, getOwnNum returns "0" rather than null when ownNum is never
         * set, whereas othersNum returns null; an explicit setOwnNum(null) still overrides the
         * default.
         */
        private String ownNum = "0";
        private String othersNum;
        private String myAuditNum = "0";

        public String getWillExpireNum() {
            return willExpireNum;
        }

        public void setWillExpireNum(String willExpireNum) {
            this.willExpireNum = willExpireNum;
        }

        public String getWillEndNum() {
            return willEndNum;
        }

        public void setWillEndNum(String willEndNum) {
            this.willEndNum = willEndNum;
        }

        public String getFinishedNum() {
            return finishedNum;
        }

        public void setFinishedNum(String finishedNum) {
            this.finishedNum = finishedNum;
        }

        public String getOwnNum() {
            return ownNum;
        }

        public void setOwnNum(String ownNum) {
            this.ownNum = ownNum;
        }

        public String getOthersNum() {
            return othersNum;
        }

        public void setOthersNum(String othersNum) {
            this.othersNum = othersNum;
        }

        public String getMyAuditNum() {
            return myAuditNum;
        }

        public void setMyAuditNum(String myAuditNum) {
            this.myAuditNum = myAuditNum;
        }

        private String willExpireNum;
        private String willEndNum;
        private String finishedNum;

        /**
         * The annotation sits only on the private fields, so calls to their getters and setters
         * raise no deprecation warning and read and write the values like any other property.
         */
        @Deprecated
        private String availableQty;

        @Deprecated
        private String usedQty;

        @Deprecated
        private String signCount;

        /**
         * These four fields have no default, so their getters return null until set.
         */
        private String copyNum;
        private String receiverNum;
        private String sendNum;
        private String beSignNum;

        public String getAvailableQty() {
            return availableQty;
        }

        public void setAvailableQty(String availableQty) {
            this.availableQty = availableQty;
        }

        public String getUsedQty() {
            return usedQty;
        }

        public void setUsedQty(String usedQty) {
            this.usedQty = usedQty;
        }

        public String getSignCount() {
            return signCount;
        }

        public void setSignCount(String signCount) {
            this.signCount = signCount;
        }

        public String getCopyNum() {
            return copyNum;
        }

        public void setCopyNum(String copyNum) {
            this.copyNum = copyNum;
        }

        public String getReceiverNum() {
            return receiverNum;
        }

        public void setReceiverNum(String receiverNum) {
            this.receiverNum = receiverNum;
        }

        public String getSendNum() {
            return sendNum;
        }

        public void setSendNum(String sendNum) {
            this.sendNum = sendNum;
        }

        public String getBeSignNum() {
            return beSignNum;
        }

        public void setBeSignNum(String beSignNum) {
            this.beSignNum = beSignNum;
        }


    }
}
