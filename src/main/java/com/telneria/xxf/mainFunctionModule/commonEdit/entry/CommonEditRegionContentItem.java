/*
 * Models region content as BaseEntity parameterized with an ArrayList of Bean, so the list itself
 * is the payload rather than a field inside Bean. Each Bean stores company and registration
 * details as independent strings, all null until their setters run.
 */
package com.telneria.xxf.mainFunctionModule.commonEdit.entry;

public class CommonEditRegionContentItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<java.util.ArrayList<CommonEditRegionContentItem.Bean>> {

    public static class Bean implements java.io.Serializable {
        /**
         * value and name are separate fields; neither getter falls back to the other when one is
         * null.
         */
        private String value;
        public String getValue() { return value; }
        public void setValue(String v) { this.value = v; }
        private String companyAddress;
        public String getCompanyAddress() { return companyAddress; }
        public void setCompanyAddress(String v) { this.companyAddress = v; }
        private String adminPhoneNumber;
        public String getAdminPhoneNumber() { return adminPhoneNumber; }
        public void setAdminPhoneNumber(String v) { this.adminPhoneNumber = v; }
        private String businessLicenseCode;
        public String getBusinessLicenseCode() { return businessLicenseCode; }
        public void setBusinessLicenseCode(String v) { this.businessLicenseCode = v; }
        /**
         * companyShortName and companyName are stored independently, and neither is derived from
         * the other.
         */
        private String companyShortName;
        public String getCompanyShortName() { return companyShortName; }
        public void setCompanyShortName(String v) { this.companyShortName = v; }
        private String legalPersoncertNo;
        public String getLegalPersoncertNo() { return legalPersoncertNo; }
        public void setLegalPersoncertNo(String v) { this.legalPersoncertNo = v; }
        private String legalRepresentative;
        public String getLegalRepresentative() { return legalRepresentative; }
        public void setLegalRepresentative(String v) { this.legalRepresentative = v; }

        /**
         * Declared after the inline accessors above but behaves the same way: a plain String with
         * its own getter and setter.
         */
        private String companyName;
        private String name;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
