package com.telneria.xxf.mainFunctionModule.contracts.entry;

public class ContractListDataBean extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {

    public static class Bean implements java.io.Serializable {
        private String records;

        public String getRecords() {
            return records;
        }

        public void setRecords(String records) {
            this.records = records;
        }

        public static class RecordBean implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
            private int id;
            private String contractName;
            private String contractStatusCode;
            private String contractStatus;
            private String customerName;
            private String principalName;
            private String contractBeginTime;
            private String contractEndTime;
            private String contractMoney;
            private boolean isNotEdit;
            private boolean isSelect;
            private String contractFieldValueList;
            private int itemType;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getContractName() {
                return contractName;
            }

            public void setContractName(String contractName) {
                this.contractName = contractName;
            }

            public String getContractStatusCode() {
                return contractStatusCode;
            }

            public void setContractStatusCode(String contractStatusCode) {
                this.contractStatusCode = contractStatusCode;
            }

            public String getContractStatus() {
                return contractStatus;
            }

            public void setContractStatus(String contractStatus) {
                this.contractStatus = contractStatus;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getPrincipalName() {
                return principalName;
            }

            public void setPrincipalName(String principalName) {
                this.principalName = principalName;
            }

            public String getContractBeginTime() {
                return contractBeginTime;
            }

            public void setContractBeginTime(String contractBeginTime) {
                this.contractBeginTime = contractBeginTime;
            }

            public String getContractEndTime() {
                return contractEndTime;
            }

            public void setContractEndTime(String contractEndTime) {
                this.contractEndTime = contractEndTime;
            }

            public String getContractMoney() {
                return contractMoney;
            }

            public void setContractMoney(String contractMoney) {
                this.contractMoney = contractMoney;
            }

            public boolean isNotEdit() {
                return isNotEdit;
            }

            public void setNotEdit(boolean isNotEdit) {
                this.isNotEdit = isNotEdit;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

            public String getContractFieldValueList() {
                return contractFieldValueList;
            }

            public void setContractFieldValueList(String contractFieldValueList) {
                this.contractFieldValueList = contractFieldValueList;
            }

            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
        }
    }
}
