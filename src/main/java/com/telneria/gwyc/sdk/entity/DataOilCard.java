/*
 * Holds the decoded reply for a list of oil cards: data carries DataBean entries, each describing
 * one card with its numbers, status, plate, companies, assigned driver, balance and audit fields.
 * Nothing here parses or validates, so each getter returns what was last set. Reference fields
 * start null, while the primitive fields carAttributes, cardBalance, enable and cardType start at
 * 0, so a key missing from the reply cannot be told apart from a real 0. Codes sit beside their
 * display names with nothing keeping them in step.
 */
package com.telneria.gwyc.sdk.entity;

import java.util.List;

/**
 * Adds only the data list; the list is stored and returned by reference and may be null.
 */
public class DataOilCard extends BaseJsonData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One card entry. Most times are strings, so ordering or comparing dates needs a parse first.
     */
    public static class DataBean {

        private String id;
        private String applyId;
        /**
         * oilCardCode and oilCardNo are two independent strings, and neither is derived from the
         * other here.
         */
        private String oilCardCode;
        private String oilCardNo;
        /**
         * Held as text, so compare values with equals, not ==.
         */
        private String cardStatus;
        private String plateNumber;
        private String cardOperateCompanyId;
        private String cardCustomerCompanyId;
        private String cardCustomerCompanyName;
        private String cardCreateTime;
        /**
         * cardLostTime is a String but cardReturnTime is Object, so the return time needs a type
         * check before use.
         */
        private String cardLostTime;
        private Object cardReturnTime;
        /**
         * cardTypeId and cardTypeName are a code and name pair held as text, separate from the int
         * cardType below; nothing here relates the two.
         */
        private String cardTypeId;
        private String cardTypeName;
        /**
         * A primitive int that stays 0 when absent, so zero may mean either unset or a real value.
         */
        private int carAttributes;
        private String carOwner;
        private String carUsed;
        /**
         * The driver fields (id, name, tel, identity, department id and name) are independent
         * strings that are never cross-checked.
         */
        private String carDriverId;
        private String carDriverName;
        private String carDriverTel;
        private String carDriverIdentity;
        private String carDriverDeptId;
        private String carDriverDeptName;
        /**
         * A double that is 0 when absent. A value such as 12.3 is held as its nearest binary
         * fraction, so sums can drift in the last digits and display should round.
         */
        private double cardBalance;
        private String cardBalanceTime;
        /**
         * createName is Object while createBy, updateBy and updateName are Strings, so only
         * createName needs a type check.
         */
        private Object createName;
        private String createBy;
        private String createTime;
        private String updateBy;
        private String updateName;
        private String updateTime;
        /**
         * Stored as an int rather than a boolean, and no meaning is given to its values here; it
         * is 0 when absent.
         */
        private int enable;
        private Object remark;
        /**
         * A numeric card type that is separate from the text cardTypeId and cardTypeName above.
         */
        private int cardType;
        /**
         * Text, while cardBalance is a double, so comparing quota with balance needs a parse and
         * must handle text that fails to parse.
         */
        private String oilQuota;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getOilCardCode() {
            return oilCardCode;
        }

        public void setOilCardCode(String oilCardCode) {
            this.oilCardCode = oilCardCode;
        }

        public String getOilCardNo() {
            return oilCardNo;
        }

        public void setOilCardNo(String oilCardNo) {
            this.oilCardNo = oilCardNo;
        }

        public String getCardStatus() {
            return cardStatus;
        }

        public void setCardStatus(String cardStatus) {
            this.cardStatus = cardStatus;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getCardOperateCompanyId() {
            return cardOperateCompanyId;
        }

        public void setCardOperateCompanyId(String cardOperateCompanyId) {
            this.cardOperateCompanyId = cardOperateCompanyId;
        }

        public String getCardCustomerCompanyId() {
            return cardCustomerCompanyId;
        }

        public void setCardCustomerCompanyId(String cardCustomerCompanyId) {
            this.cardCustomerCompanyId = cardCustomerCompanyId;
        }

        public String getCardCustomerCompanyName() {
            return cardCustomerCompanyName;
        }

        public void setCardCustomerCompanyName(String cardCustomerCompanyName) {
            this.cardCustomerCompanyName = cardCustomerCompanyName;
        }

        public String getCardCreateTime() {
            return cardCreateTime;
        }

        public void setCardCreateTime(String cardCreateTime) {
            this.cardCreateTime = cardCreateTime;
        }

        public String getCardLostTime() {
            return cardLostTime;
        }

        public void setCardLostTime(String cardLostTime) {
            this.cardLostTime = cardLostTime;
        }

        public Object getCardReturnTime() {
            return cardReturnTime;
        }

        public void setCardReturnTime(Object cardReturnTime) {
            this.cardReturnTime = cardReturnTime;
        }

        public String getCardTypeId() {
            return cardTypeId;
        }

        public void setCardTypeId(String cardTypeId) {
            this.cardTypeId = cardTypeId;
        }

        public String getCardTypeName() {
            return cardTypeName;
        }

        public void setCardTypeName(String cardTypeName) {
            this.cardTypeName = cardTypeName;
        }

        public int getCarAttributes() {
            return carAttributes;
        }

        public void setCarAttributes(int carAttributes) {
            this.carAttributes = carAttributes;
        }

        public String getCarOwner() {
            return carOwner;
        }

        public void setCarOwner(String carOwner) {
            this.carOwner = carOwner;
        }

        public String getCarUsed() {
            return carUsed;
        }

        public void setCarUsed(String carUsed) {
            this.carUsed = carUsed;
        }

        public String getCarDriverId() {
            return carDriverId;
        }

        public void setCarDriverId(String carDriverId) {
            this.carDriverId = carDriverId;
        }

        public String getCarDriverName() {
            return carDriverName;
        }

        public void setCarDriverName(String carDriverName) {
            this.carDriverName = carDriverName;
        }

        public String getCarDriverTel() {
            return carDriverTel;
        }

        public void setCarDriverTel(String carDriverTel) {
            this.carDriverTel = carDriverTel;
        }

        public String getCarDriverIdentity() {
            return carDriverIdentity;
        }

        public void setCarDriverIdentity(String carDriverIdentity) {
            this.carDriverIdentity = carDriverIdentity;
        }

        public String getCarDriverDeptId() {
            return carDriverDeptId;
        }

        public void setCarDriverDeptId(String carDriverDeptId) {
            this.carDriverDeptId = carDriverDeptId;
        }

        public String getCarDriverDeptName() {
            return carDriverDeptName;
        }

        public void setCarDriverDeptName(String carDriverDeptName) {
            this.carDriverDeptName = carDriverDeptName;
        }

        public double getCardBalance() {
            return cardBalance;
        }

        public void setCardBalance(double cardBalance) {
            this.cardBalance = cardBalance;
        }

        public String getCardBalanceTime() {
            return cardBalanceTime;
        }

        public void setCardBalanceTime(String cardBalanceTime) {
            this.cardBalanceTime = cardBalanceTime;
        }

        public Object getCreateName() {
            return createName;
        }

        public void setCreateName(Object createName) {
            this.createName = createName;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateName() {
            return updateName;
        }

        public void setUpdateName(String updateName) {
            this.updateName = updateName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public String getOilQuota() {
            return oilQuota;
        }

        public void setOilQuota(String oilQuota) {
            this.oilQuota = oilQuota;
        }
    }
}
