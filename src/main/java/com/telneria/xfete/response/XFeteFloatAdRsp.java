/*
 * Response wrapper whose data is a single XFeteIndex2Rsp.Common2Rsp, read and replaced through
 * plain accessors.
 */
package com.telneria.xfete.response;

import com.telneria.xfete.network.XFeteBaseResponese;

public class XFeteFloatAdRsp extends XFeteBaseResponese {
    public XFeteIndex2Rsp.Common2Rsp data;

    public XFeteIndex2Rsp.Common2Rsp getData() {
        return data;
    }

    public void setData(XFeteIndex2Rsp.Common2Rsp data) {
        this.data = data;
    }
}
