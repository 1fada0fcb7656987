/*
 * Response wrapper whose BaseEntity payload is a Serializable Bean that declares no fields of its
 * own.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

import java.io.Serializable;

public class CustomerPoolConfigRecyclingRulesItem extends BaseEntity<CustomerPoolConfigRecyclingRulesItem.Bean> {

    public static class Bean implements Serializable {

    }
}
