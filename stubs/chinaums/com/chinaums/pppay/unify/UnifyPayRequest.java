// Stand-in for the chinaums unified pay plugin (not served; a payment service): one payment request.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
