/*
 * Three levels of empty Serializable nested classes, Bean holding ResultItem holding
 * CustomerConfig, none with fields or methods.
 */
package com.telneria.xxf.mainFunctionModule.jurisdiction.entry;

public class JurisdictionSettingItem implements java.io.Serializable {

    public static class Bean implements java.io.Serializable {

        public static class ResultItem implements java.io.Serializable {

            public static class CustomerConfig implements java.io.Serializable {
            }
        }
    }
}
