/*
 * Groups a reply that carries one AgreementUrlsData and three lists of AgreementParamsPointData,
 * split into hatch agreement, hatch agreement seal and user parameters. The three lists start
 * empty, so their getters return a list rather than null unless a setter is given null. The URL
 * data has no default and stays null until it is set.
 */
package com.telneria.xfh.ui.home.data;

import java.util.ArrayList;
import java.util.List;

public class AgreementPointResponse {
    /**
     * Holds the file number and the two page-image lists; it is null until setParamsResData is
     * called.
     */
    private AgreementUrlsData paramsResData;
    /**
     * Starts as an empty ArrayList; a setter call replaces the list object itself rather than
     * adding to it.
     */
    private List<AgreementParamsPointData> hatchAgreementParameters = new ArrayList<>();
    private List<AgreementParamsPointData> hatchAgreementSealParameters = new ArrayList<>();
    private List<AgreementParamsPointData> userParameters = new ArrayList<>();

    public AgreementUrlsData getParamsResData() {
        return paramsResData;
    }

    public void setParamsResData(AgreementUrlsData paramsResData) {
        this.paramsResData = paramsResData;
    }

    public List<AgreementParamsPointData> getHatchAgreementParameters() {
        return hatchAgreementParameters;
    }

    public void setHatchAgreementParameters(List<AgreementParamsPointData> hatchAgreementParameters) {
        this.hatchAgreementParameters = hatchAgreementParameters;
    }

    public List<AgreementParamsPointData> getHatchAgreementSealParameters() {
        return hatchAgreementSealParameters;
    }

    public void setHatchAgreementSealParameters(List<AgreementParamsPointData> hatchAgreementSealParameters) {
        this.hatchAgreementSealParameters = hatchAgreementSealParameters;
    }

    public List<AgreementParamsPointData> getUserParameters() {
        return userParameters;
    }

    public void setUserParameters(List<AgreementParamsPointData> userParameters) {
        this.userParameters = userParameters;
    }
}
