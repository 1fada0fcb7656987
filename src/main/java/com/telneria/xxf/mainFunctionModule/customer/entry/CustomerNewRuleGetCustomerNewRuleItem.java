package com.telneria.xxf.mainFunctionModule.customer.entry;

public class CustomerNewRuleGetCustomerNewRuleItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {

    public static class Bean implements java.io.Serializable {
    }
}
