/*
 * Models a response whose payload is one PeccancyData. That payload holds summary strings for
 * amount, car number, creation time, pay status and serial number, plus a list of
 * PeccancyOrderDetail entries. Callers call getData(), then the summary getters or
 * getPeccancyOrderDetailEntities(), then each detail's getters. Every value is a String or a list
 * of detail objects, and nothing is parsed, summed or checked, so the summary amount is never
 * computed from the details here.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class PeccancyBean extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    /**
     * Null until setData is called.
     */
    private PeccancyData data;

    public PeccancyData getData() {
        return data;
    }

    public void setData(PeccancyData data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances exist without an outer PeccancyBean; its fields are
     * declared after the list accessors, but that order has no effect.
     */
    public static class PeccancyData implements Serializable {
        /**
         * Uses a fully qualified java.util.List because the file imports only Serializable; the
         * list is stored and returned by reference.
         */
        private java.util.List<PeccancyOrderDetail> peccancyOrderDetailEntities;

        public java.util.List<PeccancyOrderDetail> getPeccancyOrderDetailEntities() {
            return peccancyOrderDetailEntities;
        }

        public void setPeccancyOrderDetailEntities(java.util.List<PeccancyOrderDetail> peccancyOrderDetailEntities) {
            this.peccancyOrderDetailEntities = peccancyOrderDetailEntities;
        }

        /**
         * Held as text and set independently, so it need not equal any total of the detail fees.
         */
        private String amount;
        private String carNumber;
        private String createTime;
        /**
         * Status kept as a String; no value set is enforced.
         */
        private String payStatus;
        private String serialNum;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        /**
         * One detail entry. Its field names are kept as they stand, and each is a String passed
         * through unchanged.
         */
        public static class PeccancyOrderDetail implements Serializable {
            private String blfkje;
            private String jdsbh;
            /**
             * serviceFee and sysServiceFee are separate strings; nothing here adds them or relates
             * them to blfkje.
             */
            private String serviceFee;
            private String sysServiceFee;
            private String wfdz;
            private String wfjfs;
            private String wfsj;
            private String wfxwzt;

            public String getBlfkje() {
                return blfkje;
            }

            public void setBlfkje(String blfkje) {
                this.blfkje = blfkje;
            }

            public String getJdsbh() {
                return jdsbh;
            }

            public void setJdsbh(String jdsbh) {
                this.jdsbh = jdsbh;
            }

            public String getServiceFee() {
                return serviceFee;
            }

            public void setServiceFee(String serviceFee) {
                this.serviceFee = serviceFee;
            }

            public String getSysServiceFee() {
                return sysServiceFee;
            }

            public void setSysServiceFee(String sysServiceFee) {
                this.sysServiceFee = sysServiceFee;
            }

            public String getWfdz() {
                return wfdz;
            }

            public void setWfdz(String wfdz) {
                this.wfdz = wfdz;
            }

            public String getWfjfs() {
                return wfjfs;
            }

            public void setWfjfs(String wfjfs) {
                this.wfjfs = wfjfs;
            }

            public String getWfsj() {
                return wfsj;
            }

            public void setWfsj(String wfsj) {
                this.wfsj = wfsj;
            }

            public String getWfxwzt() {
                return wfxwzt;
            }

            public void setWfxwzt(String wfxwzt) {
                this.wfxwzt = wfxwzt;
            }
        }
    }
}
