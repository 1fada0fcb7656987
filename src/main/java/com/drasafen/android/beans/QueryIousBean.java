package com.drasafen.android.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The payer's wallet accounts or credit lines of one kind, as the code-pay page asks for them; with
 * none, whiteBarStatus says why ("1000" none, "1001" being opened, "1002"/"1003" over the limit).
 */
public class QueryIousBean implements Serializable {

    private String whiteBarStatus;
    private ArrayList<IousInfoDataBean> data;

    public String getWhiteBarStatus() {
        return whiteBarStatus;
    }

    public ArrayList<IousInfoDataBean> getData() {
        return data;
    }
}
