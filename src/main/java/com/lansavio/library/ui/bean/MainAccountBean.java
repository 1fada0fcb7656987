package com.lansavio.library.ui.bean;

import java.util.List;

/** All wallet accounts of the user and their total assets. */
public class MainAccountBean {

    private String totalAssets;
    private List<AccountInfoBean> resultData;

    public String getTotalAssets() {
        return totalAssets;
    }

    public List<AccountInfoBean> getResultData() {
        return resultData;
    }
}
