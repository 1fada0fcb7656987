/*
 * Carries a pay result back to the shop page as JSON. Each field is set by its own setter, and
 * there are no getters, so whatever turns the bean into JSON has to read the fields directly.
 */
package ccom.telneria.shop;

/**
 * The pay result handed back to the shop page as JSON.
 */
public class H5PayRespBean {

    /**
     * All eight fields are Strings, amount included, so the page receives each value in exactly
     * the text form the setter was given.
     */
    private String amount;
    private String tradeNo;
    private String merchantId;
    private String outTradeNo;
    private String code;
    private String payType;
    private String state;
    private String msg;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
