/*
 * Holds the reply for a scanned POS code: the agent and merchant with their keys, the order's
 * amount and outside trade number, a notify address and a body text, all read only through
 * getters.
 */
package com.drasafen.android.beans;

import java.io.Serializable;

/** A POS merchant's order found by a scanned code: the agent, merchant, amount (cents) and order. */
public class PosMerInfo implements Serializable {
    private String id;
    private String agentNo;
    private String agentKey;
    private String merNo;
    private String merKey;
    /**
     * Unlike the string amounts of the other beans this is a long, so it stays 0 if never set.
     */
    private long amount;
    private String outTradeNo;
    private String notifyUrl;
    private String body;

    public String getId() {
        return id;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public String getAgentKey() {
        return agentKey;
    }

    public String getMerNo() {
        return merNo;
    }

    public String getMerKey() {
        return merKey;
    }

    public long getAmount() {
        return amount;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getBody() {
        return body;
    }
}
