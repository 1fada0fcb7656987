/*
 * Request body holding one order number, fixed by the constructor and given no getter or setter.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;

public class HotelOrderBody extends com.telneria.gwyc.sdk.entity.request.BaseRequest {
    private String orderNo;

    public HotelOrderBody(String orderNo) {
        this.orderNo = orderNo;
    }
}
