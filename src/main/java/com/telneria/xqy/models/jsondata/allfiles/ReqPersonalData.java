/*
 * Holds a set of string properties, each with a plain getter and setter: filters (data type,
 * auditor type, account, ownership and contract status, contract type, tag codes, receiver type,
 * company, role, operator), paging (page, rows), a search text, a status and a date range. Nothing
 * is validated, parsed or defaulted, so any property that is never set stays null. Fields are
 * declared in scattered groups, but where a field sits has no effect on behaviour.
 */
package com.telneria.xqy.models.jsondata.allfiles;

public class ReqPersonalData {
    private String dataType;
    private String auditorType;
    private String account;
    private String belongStatus;
    private String contractTypeCode;
    private String contractStatus;
    private String tagCodes;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getAuditorType() {
        return auditorType;
    }

    public void setAuditorType(String auditorType) {
        this.auditorType = auditorType;
    }

    public String getBelongStatus() {
        return belongStatus;
    }

    public void setBelongStatus(String belongStatus) {
        this.belongStatus = belongStatus;
    }

    public String getContractTypeCode() {
        return contractTypeCode;
    }

    public void setContractTypeCode(String contractTypeCode) {
        this.contractTypeCode = contractTypeCode;
    }

    /**
     * tagCodes is a single String rather than a collection, so any grouping of several codes has
     * to happen inside that one value.
     */
    public String getTagCodes() {
        return tagCodes;
    }

    public void setTagCodes(String tagCodes) {
        this.tagCodes = tagCodes;
    }

    public String getReceiverType() {
        return receiverType;
    }

    public void setReceiverType(String receiverType) {
        this.receiverType = receiverType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    private String receiverType;
    private String companyId;
    private String roleCode;


    /**
     * page and rows are kept as text, so a caller that needs numbers must parse them and handle
     * null or non-numeric values itself.
     */
    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }


    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    /**
     * These three fields, like the others declared lower down, work the same as those at the top;
     * Java field order does not affect the accessors.
     */
    private String queryType;
    private String page;
    private String rows;

    public String getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    private String myOperator;

    public String getMyOperator() {
        return myOperator;
    }

    public void setMyOperator(String myOperator) {
        this.myOperator = myOperator;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getQueryStatus() {
        return queryStatus;
    }

    public void setQueryStatus(String queryStatus) {
        this.queryStatus = queryStatus;
    }

    public String getQueryDateType() {
        return queryDateType;
    }

    public void setQueryDateType(String queryDateType) {
        this.queryDateType = queryDateType;
    }

    /**
     * startDate and endDate are stored unparsed, and nothing here checks their format or that the
     * start comes before the end.
     */
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    private String searchText;
    private String queryStatus;
    private String queryDateType;
    private String startDate;
    private String endDate;


    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

}
