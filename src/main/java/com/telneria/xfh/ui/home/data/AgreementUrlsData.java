/*
 * Carries a file number with two lists of AgreenmentPage entries, one for contract file images and
 * one for signatory images. Neither list is initialised here, so both getters return null until
 * they are set.
 */
package com.telneria.xfh.ui.home.data;

import java.util.List;

public class AgreementUrlsData {

    private String fileNo;
    /**
     * Null until set, unlike the lists in AgreementPointResponse, which start empty; callers
     * should allow for null.
     */
    private List<AgreenmentPage> contractFileImageEntityList;
    private List<AgreenmentPage> signatoryImageEntities;

    public String getFileNo() {
        return fileNo;
    }

    public void setFileNo(String fileNo) {
        this.fileNo = fileNo;
    }

    public List<AgreenmentPage> getContractFileImageEntityList() {
        return contractFileImageEntityList;
    }

    public void setContractFileImageEntityList(List<AgreenmentPage> contractFileImageEntityList) {
        this.contractFileImageEntityList = contractFileImageEntityList;
    }

    public List<AgreenmentPage> getSignatoryImageEntities() {
        return signatoryImageEntities;
    }

    public void setSignatoryImageEntities(List<AgreenmentPage> signatoryImageEntities) {
        this.signatoryImageEntities = signatoryImageEntities;
    }

}
