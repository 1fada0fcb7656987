package com.telneria.model.home.response;

import com.telneria.lib.common.module_base.entity.XszMessageTravelInfoBean;

import java.io.Serializable;

/**
 * A go-out record pushed to the employee (from a trip, a clock-in, a car ride ...); isUsed: 0 not
 * applied for, 1 under approval, 2 applied, 3 rejected, 4 called back. thirdCode: the trip of the
 * application made from it.
 */
public class XszDataQueryMessageListBean implements Serializable {
    public String messageCode;
    public String sourceType;
    public long messageTime;
    public int isUsed;
    public String thirdCode;
    public XszMessageTravelInfoBean messageTravelInfo;
    public ExtendInfo extendInfo;

    public static class ExtendInfo implements Serializable {
        public Reference reference;
    }

    /** The business record (an approval) the go-out came from. */
    public static class Reference implements Serializable {
        public String referenceId;
    }
}
