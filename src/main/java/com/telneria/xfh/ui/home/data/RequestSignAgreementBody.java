/*
 * Carries a sign-agreement request. It holds the ids also found in RequestAgreementBody (person,
 * agreement and config ids and an industrial name), plus a separate id, a file number, an
 * industrial code and a register id. It also holds the signatory's name, phone and id card, three
 * URL strings for time, image and stamp, and a ContractParamEntitiesBean list. Every field is a
 * plain String except the list. Each has a getter and setter with no checks, so unset strings stay
 * null.
 */
package com.telneria.xfh.ui.home.data;

import java.util.ArrayList;
import java.util.List;

public class RequestSignAgreementBody {
    /**
     * A separate field from agreementId, with its own accessors; the two are never linked here.
     */
    private String id;
    private String personId;
    private String agreementId;
    private String configId;
    /**
     * Named like the fileNo in AgreementUrlsData; this class has nothing that copies one into the
     * other.
     */
    private String fileNo;
    private String industrialName;
    private String industrialCode;
    private String registerId;
    /**
     * The signatory name, phone and id card are three independent strings with no format checks;
     * an empty or null value passes through unchanged.
     */
    private String signatoryName;
    private String signatoryPhone;
    private String signatoryIdCard;
    /**
     * Time, image and stamp are three separate URL strings, each null until set, with nothing that
     * checks their format.
     */
    private String timeUrl;
    private String imageUrl;
    private String stampUrl;
    /**
     * The only field with a default: it starts as an empty ArrayList, so it reads as empty rather
     * than null unless the setter is given null.
     */
    private List<ContractParamEntitiesBean> contractParamEntities = new ArrayList<>();

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getIndustrialName() {
        return industrialName;
    }

    public void setIndustrialName(String industrialName) {
        this.industrialName = industrialName;
    }

    public String getIndustrialCode() {
        return industrialCode;
    }

    public void setIndustrialCode(String industrialCode) {
        this.industrialCode = industrialCode;
    }

    public List<ContractParamEntitiesBean> getContractParamEntities() {
        return contractParamEntities;
    }

    public void setContractParamEntities(List<ContractParamEntitiesBean> contractParamEntities) {
        this.contractParamEntities = contractParamEntities;
    }

    public String getStampUrl() {
        return stampUrl;
    }

    public void setStampUrl(String stampUrl) {
        this.stampUrl = stampUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(String agreementId) {
        this.agreementId = agreementId;
    }

    public String getFileNo() {
        return fileNo;
    }

    public void setFileNo(String fileNo) {
        this.fileNo = fileNo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public String getSignatoryIdCard() {
        return signatoryIdCard;
    }

    public void setSignatoryIdCard(String signatoryIdCard) {
        this.signatoryIdCard = signatoryIdCard;
    }

    public String getSignatoryName() {
        return signatoryName;
    }

    public void setSignatoryName(String signatoryName) {
        this.signatoryName = signatoryName;
    }

    public String getSignatoryPhone() {
        return signatoryPhone;
    }

    public void setSignatoryPhone(String signatoryPhone) {
        this.signatoryPhone = signatoryPhone;
    }

    public String getTimeUrl() {
        return timeUrl;
    }

    public void setTimeUrl(String timeUrl) {
        this.timeUrl = timeUrl;
    }
}
