/*
 * Extends BaseJsonData with a single SubmitBean payload in data, which stays null until setData is
 * called.
 */
package com.telneria.xqy.models.jsondata.auth.company;

import com.telneria.xqy.models.jsondata.BaseJsonData;

public class CompanyInfo extends BaseJsonData {

    private SubmitBean data;

    public SubmitBean getData() {
        return data;
    }

    public void setData(SubmitBean data) {
        this.data = data;
    }

}
