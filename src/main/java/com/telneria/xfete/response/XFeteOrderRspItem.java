/*
 * Response wrapper whose data is a Boolean flag starting as false, not null.
 */
package com.telneria.xfete.response;

import com.telneria.xfete.network.XFeteBaseResponese;

public class XFeteOrderRspItem extends XFeteBaseResponese {
    public Boolean data = false;

    public Boolean getData() {
        return data;
    }

    public void setData(Boolean data) {
        this.data = data;
    }

}
