/*
 * Response wrapper whose payload is a Bean of business-registration details for one customer. Bean
 * holds only String fields plus a list of OriginalName entries, each pairing a name with a change
 * date. Nothing is parsed, checked or derived, so dates and capital amounts stay exactly the text
 * they were set to. Every field starts as null and changes only through its own setter. Bean and
 * OriginalName both implement Serializable, so a filled Bean can go wherever a Serializable value
 * is needed, provided the list stored in it is serializable too.
 */
package com.telneria.xxf.mainFunctionModule.customer.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 *
 * @description 客户工商信息详情
 */
public class CustomerBusinessInformationDetailsItem extends BaseEntity<CustomerBusinessInformationDetailsItem.Bean>{


    /**
     * Plain value holder: every field defaults to null, and no setter rejects, trims or converts
     * input, so a caller must handle null for any field that was never set.
     */
    public static class Bean implements Serializable {
        private String id;
        /**
         * Most field names start with a capital letter and are kept as spelled; any code that maps
         * data by field name sees these exact spellings, so renaming a field changes that mapping
         * even though the accessor names stay the same.
         */
        private String Status;
        private String RegistCapi;
        private String No;
        private String BelongOrg;
        private String CreditCode;
        private String OperName;
        private String EconKind;
        private String Address;
        private String UpdatedDate;
        private String EntType;
        private String RecCap;
        private String ImageUrl;
        private String OrgNo;
        private String EndDate;
        private String Province;
        private String Name;
        private String TermStart;
        private String KeyNo;
        private String StartDate;
        /**
         * Spelled TeamEnd, unlike TermStart; its accessors follow this spelling as getTeamEnd and
         * setTeamEnd.
         */
        private String TeamEnd;
        private String Scope;
        private String IsOnStock;
        private String CheckDate;
        /**
         * The field and the element type share the name OriginalName; in type positions such as
         * List<OriginalName>, Java resolves the name to the nested class, not to this field.
         */
        private java.util.List<OriginalName> OriginalName;

        private String companyShortName;//公司简称
        private String legalPersoncertNo;//法人身份证号码

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getRegistCapi() {
            return RegistCapi;
        }

        public void setRegistCapi(String RegistCapi) {
            this.RegistCapi = RegistCapi;
        }

        public String getNo() {
            return No;
        }

        public void setNo(String No) {
            this.No = No;
        }

        public String getBelongOrg() {
            return BelongOrg;
        }

        public void setBelongOrg(String BelongOrg) {
            this.BelongOrg = BelongOrg;
        }

        public String getCreditCode() {
            return CreditCode;
        }

        public void setCreditCode(String CreditCode) {
            this.CreditCode = CreditCode;
        }

        public String getOperName() {
            return OperName;
        }

        public void setOperName(String OperName) {
            this.OperName = OperName;
        }

        public String getEconKind() {
            return EconKind;
        }

        public void setEconKind(String EconKind) {
            this.EconKind = EconKind;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String UpdatedDate) {
            this.UpdatedDate = UpdatedDate;
        }

        public String getEntType() {
            return EntType;
        }

        public void setEntType(String EntType) {
            this.EntType = EntType;
        }

        public String getRecCap() {
            return RecCap;
        }

        public void setRecCap(String RecCap) {
            this.RecCap = RecCap;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getOrgNo() {
            return OrgNo;
        }

        public void setOrgNo(String OrgNo) {
            this.OrgNo = OrgNo;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getTermStart() {
            return TermStart;
        }

        public void setTermStart(String TermStart) {
            this.TermStart = TermStart;
        }

        public String getKeyNo() {
            return KeyNo;
        }

        public void setKeyNo(String KeyNo) {
            this.KeyNo = KeyNo;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public String getTeamEnd() {
            return TeamEnd;
        }

        public void setTeamEnd(String TeamEnd) {
            this.TeamEnd = TeamEnd;
        }

        public String getScope() {
            return Scope;
        }

        public void setScope(String Scope) {
            this.Scope = Scope;
        }

        public String getIsOnStock() {
            return IsOnStock;
        }

        public void setIsOnStock(String IsOnStock) {
            this.IsOnStock = IsOnStock;
        }

        public String getCheckDate() {
            return CheckDate;
        }

        public void setCheckDate(String CheckDate) {
            this.CheckDate = CheckDate;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * Bean; returns null until setOriginalName is called.
         */
        public List<OriginalName> getOriginalName() {
            return OriginalName;
        }

        /**
         * Stores the given reference as is; passing null clears the list, and later
         * getOriginalName calls then return null.
         */
        public void setOriginalName(List<OriginalName> OriginalName) {
            this.OriginalName = OriginalName;
        }

        public String getCompanyShortName() {
            return companyShortName;
        }

        public void setCompanyShortName(String companyShortName) {
            this.companyShortName = companyShortName;
        }

        public String getLegalPersoncertNo() {
            return legalPersoncertNo;
        }

        public void setLegalPersoncertNo(String legalPersoncertNo) {
            this.legalPersoncertNo = legalPersoncertNo;
        }

        /**
         * One earlier company name paired with the date it changed, both free text and null by
         * default; it must stay Serializable because Bean holds a list of these.
         */
        public static class OriginalName implements Serializable {
            private String ChangeDate;
            private String Name;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getChangeDate() {
                return ChangeDate;
            }

            public void setChangeDate(String ChangeDate) {
                this.ChangeDate = ChangeDate;
            }
        }
    }
}
