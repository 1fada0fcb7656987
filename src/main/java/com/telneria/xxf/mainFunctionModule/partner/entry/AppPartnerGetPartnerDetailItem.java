/*
 * Carries one partner's details: the BaseEntity payload is Bean. Bean holds the partner's name,
 * type, follow status, grade and id, its codes and contacts, its creation and update fields, and a
 * fieldList of component beans. Every value is stored as given and returned as stored; no method
 * parses, formats or checks one. All fields start null.
 */
package com.telneria.xxf.mainFunctionModule.partner.entry;

public class AppPartnerGetPartnerDetailItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<AppPartnerGetPartnerDetailItem.Bean> {

    public static class Bean implements java.io.Serializable {
    /**
     * creditCode and cardNo are separate strings; neither is checked for format or derived from
     * the other.
     */
    private String creditCode;
    public String getCreditCode() { return creditCode; }
    public void setCreditCode(String v) { this.creditCode = v; }
    private String cardNo;
    public String getCardNo() { return cardNo; }
    public void setCardNo(String v) { this.cardNo = v; }
    /**
     * principalName and principalBy are set independently, so changing one does not update the
     * other.
     */
    private String principalName;
    public String getPrincipalName() { return principalName; }
    public void setPrincipalName(String v) { this.principalName = v; }
    private String principalBy;
    public String getPrincipalBy() { return principalBy; }
    public void setPrincipalBy(String v) { this.principalBy = v; }
    /**
     * mobile and telephone are two separate fields, so a reader wanting any contact number has to
     * check both for null.
     */
    private String mobile;
    public String getMobile() { return mobile; }
    public void setMobile(String v) { this.mobile = v; }
    private String telephone;
    public String getTelephone() { return telephone; }
    public void setTelephone(String v) { this.telephone = v; }
    private String custCompanyId;
    public String getCustCompanyId() { return custCompanyId; }
    public void setCustCompanyId(String v) { this.custCompanyId = v; }
    /**
     * The created and updated names and times are plain strings, kept as received with no parsing.
     */
    private String createdName;
    public String getCreatedName() { return createdName; }
    public void setCreatedName(String v) { this.createdName = v; }
    private String createdTime;
    public String getCreatedTime() { return createdTime; }
    public void setCreatedTime(String v) { this.createdTime = v; }
    private String updatedName;
    public String getUpdatedName() { return updatedName; }
    public void setUpdatedName(String v) { this.updatedName = v; }
    private String updatedTime;
    public String getUpdatedTime() { return updatedTime; }
    public void setUpdatedTime(String v) { this.updatedTime = v; }

        private String name;
        private String type;
        /**
         * followStatus and grade are strings, not enums or numbers, so callers must compare their
         * text.
         */
        private String followStatus;
        private String grade;
        private String id;
        /**
         * Null until setFieldList runs; getFieldList returns this list itself, so edits through it
         * change the Bean.
         */
        private java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> fieldList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(String followStatus) {
            this.followStatus = followStatus;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> getFieldList() {
            return fieldList;
        }

        public void setFieldList(java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem.Bean> fieldList) {
            this.fieldList = fieldList;
        }
    }
}
