/*
 * Models a payload that is a list of invoicing entity Beans, each holding the invoicing subject,
 * taxpayer, bank and receiver details as Strings, plus an int item type. Bean implements
 * MultiItemEntity, so a multi-type list adapter can read getItemType to choose how each row is
 * shown. That type is not derived from the other data and is set separately through setItemType.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry;

public class RelevantCommonListInvoicingEntityDataItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<java.util.ArrayList<RelevantCommonListInvoicingEntityDataItem.Bean>> {

    /**
     * Only the implicit no-argument constructor exists, so every String starts null and itemType
     * starts at 0.
     */
    public static class Bean implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
        private String id;
        /**
         * The subject, taxpayer, bank and receiver fields are free-form Strings; this class checks
         * no format or length.
         */
        private String invoicingSubject;
        private String taxpayerId;
        private String invoicingAddress;
        private String contactNumber;
        private String bankAccountName;
        private String bankAccount;
        private String area;
        private String stub;
        private String receiver;
        private String receiverTelphone;
        private String receiverAddress;
        private String receiverEmail;
        /**
         * Stays 0 until setItemType is called, so a Bean reports type 0 to the adapter unless the
         * caller assigns a type after building it.
         */
        private int itemType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInvoicingSubject() {
            return invoicingSubject;
        }

        public void setInvoicingSubject(String invoicingSubject) {
            this.invoicingSubject = invoicingSubject;
        }

        public String getTaxpayerId() {
            return taxpayerId;
        }

        public void setTaxpayerId(String taxpayerId) {
            this.taxpayerId = taxpayerId;
        }

        public String getInvoicingAddress() {
            return invoicingAddress;
        }

        public void setInvoicingAddress(String invoicingAddress) {
            this.invoicingAddress = invoicingAddress;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public String getBankAccountName() {
            return bankAccountName;
        }

        public void setBankAccountName(String bankAccountName) {
            this.bankAccountName = bankAccountName;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getStub() {
            return stub;
        }

        public void setStub(String stub) {
            this.stub = stub;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getReceiverTelphone() {
            return receiverTelphone;
        }

        public void setReceiverTelphone(String receiverTelphone) {
            this.receiverTelphone = receiverTelphone;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public String getReceiverEmail() {
            return receiverEmail;
        }

        public void setReceiverEmail(String receiverEmail) {
            this.receiverEmail = receiverEmail;
        }

        /**
         * Required by MultiItemEntity. It returns the stored itemType as is, without deriving it
         * from any other field.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Accepts any int with no range check. The value only matters to whatever layout mapping
         * reads getItemType.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
