/*
 * Builds payment parameter objects from several source beans: amount, order number, product
 * description, agent and merchant ids and sign keys, gateway base URL, notify address, fee type,
 * channel type and open ids. The bean overloads copy values field by field into a new instance.
 * The Object overload instead round-trips its argument through Gson JSON, and the UseCarPayBean
 * overload returns an empty instance. None of the field-copying builders sets password, and each
 * of them sets partnerId to null.
 */
package com.telneria.gwyc.sdk.entity;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.entity.bean.UseCarPayBean;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.google.gson.Gson;

public class FuliPay {
    private String amount; // 交易金额
    private String outTradeNo;//外单号
    private String body;//商品描述
    private String agentNo; // 代理商号
    private String agentSignKey; // 加密数据秘钥
    private String baseUrl; // 富利付网关
    private String merchantId; // 商戶号
    private String merSignKey; // 商户加密秘钥
    private String notifyUrl; // 商户后台通知地址
    private String partnerId;

    /**
     * The field-copying builders never set this, so it is filled only by setPassword or by a
     * matching JSON key on the Gson path.
     */
    private String password;    //终端密码

    private String feeType; // 交易币种

    private String channelType; // 限定交易方式

    private String companyOpenId;

    private String userOpenId;  //用户openId

    /**
     * Copies a FuliPayParamsBean with some renamed values: agentKey becomes agentSignKey,
     * fuliDomain becomes baseUrl, productName becomes body, prohibitChannelType becomes
     * channelType, merchantKey becomes merSignKey, notify becomes notifyUrl and orderNo becomes
     * outTradeNo.
     */
    public static FuliPay getFuliPay(FuliPayParamsBean bean) {
        FuliPay fuliPay = new FuliPay();
        fuliPay.setAgentNo(bean.getAgentNo());
        fuliPay.setAgentSignKey(bean.getAgentKey());
        // The amount is formatted with String.valueOf, so a null object reference would become the
        // text "null" instead of null.
        fuliPay.setAmount(String.valueOf(bean.getAmount()));
        fuliPay.setBaseUrl(bean.getFuliDomain());
        fuliPay.setBody(bean.getProductName());
        fuliPay.setChannelType(bean.getProhibitChannelType());
        fuliPay.setCompanyOpenId(bean.getCompanyOpenId());
        fuliPay.setFeeType(bean.getFeeType());
        fuliPay.setMerchantId(bean.getMerchantId());
        fuliPay.setMerSignKey(bean.getMerchantKey());
        fuliPay.setNotifyUrl(bean.getNotify());
        fuliPay.setOutTradeNo(bean.getOrderNo());
        fuliPay.setPartnerId(null);
        fuliPay.setUserOpenId(bean.getUserOpenId());
        return fuliPay;
    }

    /**
     * Ignores the bean and returns a new instance with every field null.
     */
    public static FuliPay getFuliPay(UseCarPayBean bean) {
        FuliPay fuliPay = new FuliPay();
        return fuliPay;
    }


    /**
     * Serializes the argument to JSON with Gson and reads that JSON back as FuliPay, so values
     * carry over only where JSON key names match FuliPay field names, and unmatched keys are
     * dropped. On an exception it shows a toast, prints the stack trace and returns null, so
     * callers must null-check. Overload choice depends on the static type, so a reference declared
     * as Object lands here even if it points to a FuliPayParamsBean.
     */
    public static FuliPay getFuliPay(Object mobilePayEntity) {
        FuliPay fuliPay = null;
        try {
            Gson gson = new Gson();
            fuliPay = gson.fromJson(gson.toJson(mobilePayEntity), FuliPay.class);
        } catch (Exception e) {
            ToastUtils.showToast("数据转换失败");
            e.printStackTrace();
        }


        return fuliPay;
    }

    /**
     * Same mapping as the FuliPayParamsBean overload, except that body falls back to a fixed
     * default text when the product name is missing.
     */
    public static FuliPay getFuliPay(DataCreateOrderByAcct.DataBean data) {
        FuliPay fuliPay = new FuliPay();
        fuliPay.setAgentNo(data.getAgentNo());
        fuliPay.setAgentSignKey(data.getAgentKey());
        fuliPay.setAmount(String.valueOf(data.getAmount()));
        fuliPay.setBaseUrl(data.getFuliDomain());
        // A null or empty product name gives the default literal; any non-empty name is used as
        // is.
        fuliPay.setBody(TextUtils.isEmpty(data.getProductName()) ? "92#汽油" : data.getProductName());
        fuliPay.setChannelType(data.getProhibitChannelType());
        fuliPay.setCompanyOpenId(data.getCompanyOpenId());
        fuliPay.setFeeType(data.getFeeType());
        fuliPay.setMerchantId(data.getMerchantId());
        fuliPay.setMerSignKey(data.getMerchantKey());
        fuliPay.setNotifyUrl(data.getNotify());
        fuliPay.setOutTradeNo(data.getOrderNo());
        fuliPay.setPartnerId(null);
        fuliPay.setUserOpenId(data.getUserOpenId());
        return fuliPay;
    }

    /**
     * Like the overload above, but the fallback body is the caller's productName, so if both names
     * are empty or null, body ends up as that argument, possibly null.
     */
    public static FuliPay getFuliPay(DataCreateOrderByAcct.DataBean data, String productName) {
        FuliPay fuliPay = new FuliPay();
        fuliPay.setAgentNo(data.getAgentNo());
        fuliPay.setAgentSignKey(data.getAgentKey());
        fuliPay.setAmount(String.valueOf(data.getAmount()));
        fuliPay.setBaseUrl(data.getFuliDomain());
        fuliPay.setBody(TextUtils.isEmpty(data.getProductName()) ? productName : data.getProductName());
        fuliPay.setChannelType(data.getProhibitChannelType());
        fuliPay.setCompanyOpenId(data.getCompanyOpenId());
        fuliPay.setFeeType(data.getFeeType());
        fuliPay.setMerchantId(data.getMerchantId());
        fuliPay.setMerSignKey(data.getMerchantKey());
        fuliPay.setNotifyUrl(data.getNotify());
        fuliPay.setOutTradeNo(data.getOrderNo());
        fuliPay.setPartnerId(null);
        fuliPay.setUserOpenId(data.getUserOpenId());
        return fuliPay;
    }


    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getAgentSignKey() {
        return agentSignKey;
    }

    public void setAgentSignKey(String agentSignKey) {
        this.agentSignKey = agentSignKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerSignKey() {
        return merSignKey;
    }

    public void setMerSignKey(String merSignKey) {
        this.merSignKey = merSignKey;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getCompanyOpenId() {
        return companyOpenId;
    }

    public void setCompanyOpenId(String companyOpenId) {
        this.companyOpenId = companyOpenId;
    }

    public String getUserOpenId() {
        return userOpenId;
    }

    public void setUserOpenId(String userOpenId) {
        this.userOpenId = userOpenId;
    }
}
