/*
 * Carries one rule reply: BaseEntity takes Bean as its type argument. Bean holds two value pairs,
 * contact with contactMust and partner with partnerMust, all plain strings that stay null until
 * set. No accessor reads meaning into them.
 */
package com.telneria.xxf.mainFunctionModule.customer.entry;

public class CustomerNewRuleGetCustomerNewRuleItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<CustomerNewRuleGetCustomerNewRuleItem.Bean> {

    public static class Bean implements java.io.Serializable {
        private String contact;
        public String getContact() { return contact; }
        public void setContact(String v) { this.contact = v; }
        /**
         * Each value has its own Must companion, and setting one leaves the other untouched.
         */
        private String contactMust;
        public String getContactMust() { return contactMust; }
        public void setContactMust(String v) { this.contactMust = v; }
        private String partner;
        public String getPartner() { return partner; }
        public void setPartner(String v) { this.partner = v; }
        private String partnerMust;
        public String getPartnerMust() { return partnerMust; }
        public void setPartnerMust(String v) { this.partnerMust = v; }

    }
}
