package com.telneria.xfete.response;

import com.telneria.xfete.network.XFeteBaseResponese;

/** A shop's state, a merchant notice or a report's address: the answer is one string. */
public class XFeteShopStatusResponseItem extends XFeteBaseResponese {
    public String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
