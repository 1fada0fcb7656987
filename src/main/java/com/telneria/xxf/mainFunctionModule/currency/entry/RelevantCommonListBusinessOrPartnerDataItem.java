package com.telneria.xxf.mainFunctionModule.currency.entry;

public class RelevantCommonListBusinessOrPartnerDataItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {

    public static class Bean implements java.io.Serializable {
    }
}
