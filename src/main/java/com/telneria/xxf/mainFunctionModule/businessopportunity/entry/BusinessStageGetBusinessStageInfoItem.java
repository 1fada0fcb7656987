/*
 * Response type whose BaseEntity payload is a single Bean rather than a list. The Bean holds two
 * lists of BusinessStageGetBusinessStageInfoItemSaleStage entries, which keep the order they were
 * filled in, plus three boolean flags and two string codes. Nothing here computes or cross-checks
 * these values, so keeping the flags consistent with the lists is left to whoever fills them. Both
 * lists are stored and returned by reference.
 */
package com.telneria.xxf.mainFunctionModule.businessopportunity.entry;

public class BusinessStageGetBusinessStageInfoItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<BusinessStageGetBusinessStageInfoItem.Bean> {

    public static class Bean implements java.io.Serializable {
        private java.util.ArrayList<BusinessStageGetBusinessStageInfoItemSaleStage> preSaleStageList;
        private java.util.ArrayList<BusinessStageGetBusinessStageInfoItemSaleStage> afterSaleStageList;
        /**
         * Booleans default to false, so a Bean built without setting them reads as not enabled,
         * not after the last stage and not finished.
         */
        private boolean isEnableAfterSaleStage;
        private boolean isAfterLastStage;
        private boolean isFinish;
        /**
         * Kept as raw strings; no values for currentUserPower or businessFinishStatus are checked
         * or interpreted here.
         */
        private String currentUserPower;
        private String businessFinishStatus;

        public java.util.ArrayList<BusinessStageGetBusinessStageInfoItemSaleStage> getPreSaleStageList() {
            return preSaleStageList;
        }

        public void setPreSaleStageList(java.util.ArrayList<BusinessStageGetBusinessStageInfoItemSaleStage> preSaleStageList) {
            this.preSaleStageList = preSaleStageList;
        }

        public java.util.ArrayList<BusinessStageGetBusinessStageInfoItemSaleStage> getAfterSaleStageList() {
            return afterSaleStageList;
        }

        public void setAfterSaleStageList(java.util.ArrayList<BusinessStageGetBusinessStageInfoItemSaleStage> afterSaleStageList) {
            this.afterSaleStageList = afterSaleStageList;
        }

        public boolean isEnableAfterSaleStage() {
            return isEnableAfterSaleStage;
        }

        /**
         * Setter names drop the is prefix: setEnableAfterSaleStage, setAfterLastStage and
         * setFinish write the is-named fields that the matching is getters read.
         */
        public void setEnableAfterSaleStage(boolean isEnableAfterSaleStage) {
            this.isEnableAfterSaleStage = isEnableAfterSaleStage;
        }

        public boolean isAfterLastStage() {
            return isAfterLastStage;
        }

        public void setAfterLastStage(boolean isAfterLastStage) {
            this.isAfterLastStage = isAfterLastStage;
        }

        public boolean isFinish() {
            return isFinish;
        }

        public void setFinish(boolean isFinish) {
            this.isFinish = isFinish;
        }

        public String getCurrentUserPower() {
            return currentUserPower;
        }

        public void setCurrentUserPower(String currentUserPower) {
            this.currentUserPower = currentUserPower;
        }

        public String getBusinessFinishStatus() {
            return businessFinishStatus;
        }

        public void setBusinessFinishStatus(String businessFinishStatus) {
            this.businessFinishStatus = businessFinishStatus;
        }
    }
}
