package com.telneria.xinyoulib.chat.bean;

import java.io.Serializable;

/** A coupon a work notice offers: its id, and whether it is still to be received. */
public class CouponClickInfo implements Serializable {

    public String couponId;
    private boolean needReceive;

    public boolean isNeedReceive() {
        return needReceive;
    }
}
