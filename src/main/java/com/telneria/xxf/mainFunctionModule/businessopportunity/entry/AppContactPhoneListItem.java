/*
 * Response type whose BaseEntity payload is an ArrayList of Bean rows, each holding a contact name
 * and two separate phone strings.
 */
package com.telneria.xxf.mainFunctionModule.businessopportunity.entry;

public class AppContactPhoneListItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<java.util.ArrayList<AppContactPhoneListItem.Bean>> {

    public static class Bean implements java.io.Serializable {
        private String contactName;
        public String getContactName() { return contactName; }
        public void setContactName(String v) { this.contactName = v; }
        /**
         * cellPhoneNumber and contactPhone are independent fields; setting one never fills the
         * other, so a row may carry either, both or neither.
         */
        private String cellPhoneNumber;
        public String getCellPhoneNumber() { return cellPhoneNumber; }
        public void setCellPhoneNumber(String v) { this.cellPhoneNumber = v; }
        private String contactPhone;
        public String getContactPhone() { return contactPhone; }
        public void setContactPhone(String v) { this.contactPhone = v; }

    }
}
