package com.telneria.xfh.ui.home.data;

import java.io.Serializable;

/** The server's AgreementUrlsResponseData record as the pages read it. */
public class AgreementUrlsResponseData implements Serializable {
    private AgreementUrlsData data;

    public AgreementUrlsData getData() {
        return data;
    }

    public void setData(AgreementUrlsData data) {
        this.data = data;
    }
}
