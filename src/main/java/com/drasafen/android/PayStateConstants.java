package com.drasafen.android;

/** The cashier's result codes and what the payer is told for each. */
public class PayStateConstants {

    public static class PayState {

        /** The message for a result code. */
        public static String unifiedPayStatus(String code) {
            if ("1510".equals(code)) {
                return "暂无可用的付款方式";
            } else if ("1501".equals(code)) {
                return "支付密码验证失败";
            } else if ("1508".equals(code)) {
                return "请在指定场景消费";
            }
            return "支付失败";
        }
    }
}
