/*
 * String values for a wallet account type and two web page types, grouped in nested classes by
 * what they describe.
 */
package com.lansavio.library.h5.constant;

public class Constants {
    public static class AccountType {
        public static final String ACCOUNT_TYPE_PINGAN = "WALLET_PINGAN";
    }
    public static class WebType {
        public static final String WEB_TYPE_H5_NATIVE = "h5_native";
        public static final String WEB_TYPE_H5 = "h5";
    }
}
