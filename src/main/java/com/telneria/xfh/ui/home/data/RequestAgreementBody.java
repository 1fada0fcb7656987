/*
 * Carries an agreement request: agreement, person and config ids, an industrial name, two integer
 * options and a list of ContractParamEntitiesBean. personId, agreementId, configId, industrialName
 * and the parameter list are also fields of RequestSignAgreementBody. The list starts empty, so
 * getContractParamEntities returns a list unless a setter is given null.
 */
package com.telneria.xfh.ui.home.data;

import java.util.ArrayList;
import java.util.List;

public class RequestAgreementBody {
    private String agreementId;
    private String personId;
    private String configId;
    private String industrialName;
    /**
     * Plain int, so it is 0 unless set; SignData carries a fileStrategy of the same type.
     */
    private int fileStrategy;
    /**
     * Also 0 when never set, which looks the same as an explicit 0.
     */
    private int signType;
    /**
     * Starts as an empty ArrayList; the setter replaces the list object rather than merging into
     * it.
     */
    private List<ContractParamEntitiesBean> contractParamEntities = new ArrayList<>();

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public int getFileStrategy() {
        return fileStrategy;
    }

    public void setFileStrategy(int fileStrategy) {
        this.fileStrategy = fileStrategy;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public String getAgreementId() {
        return agreementId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setAgreementId(String agreementId) {
        this.agreementId = agreementId;
    }

    public String getIndustrialName() {
        return industrialName;
    }

    public void setIndustrialName(String industrialName) {
        this.industrialName = industrialName;
    }

    public List<ContractParamEntitiesBean> getContractParamEntities() {
        return contractParamEntities;
    }

    public void setContractParamEntities(List<ContractParamEntitiesBean> contractParamEntities) {
        this.contractParamEntities = contractParamEntities;
    }
}
