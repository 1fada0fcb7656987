package com.telneria.xxf.mainFunctionModule.businessopportunity.entry;

public class AppContactPhoneListItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {

    public static class Bean implements java.io.Serializable {
    }
}
