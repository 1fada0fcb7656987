package com.drasafen.android.beans;

import java.io.Serializable;

/** Whether the payer has set a pay password. */
public class PayPwdSettledBean implements Serializable {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
