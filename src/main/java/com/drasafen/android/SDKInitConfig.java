/*
 * Holds the SDK's start-up settings as final fields copied from a Builder, whose setters chain and
 * whose build() takes a snapshot. Fields are package-visible, so other classes in this package
 * read them directly, and only two have public getters.
 */
package com.drasafen.android;

import android.app.Application;

/** The pay SDK's settings, given once to PayApi.init. */
public class SDKInitConfig {

    /**
     * Held by reference, not copied; null when the builder's Application setter was never called,
     * since build() checks nothing.
     */
    final Application application;
    final boolean printLog;
    final boolean changeDarkModeFinishSDK;
    final int runtimeEnv;
    final String packageName;
    final boolean showNetworkMonitorDialog;
    final int verTypeCode;

    /**
     * Copies each builder field once, so calling a builder setter after build() leaves this config
     * unchanged.
     */
    private SDKInitConfig(Builder builder) {
        application = builder.application;
        printLog = builder.printLog;
        changeDarkModeFinishSDK = builder.changeDarkModeFinishSDK;
        runtimeEnv = builder.runtimeEnv;
        packageName = builder.packageName;
        showNetworkMonitorDialog = builder.showNetworkMonitorDialog;
        verTypeCode = builder.verTypeCode;
    }

    public boolean isPrintLog() {
        return printLog;
    }

    public boolean isShowNetworkMonitorDialog() {
        return showNetworkMonitorDialog;
    }

    public static class Builder {
        private Application application;
        private boolean printLog;
        private boolean changeDarkModeFinishSDK;
        /**
         * Defaults to 4 when setRuntimeEnv is never called; every other builder field starts at
         * false, 0 or null.
         */
        private int runtimeEnv = 4;
        private String packageName;
        private boolean showNetworkMonitorDialog;
        private int verTypeCode;

        public Builder Application(Application application) {
            this.application = application;
            return this;
        }

        public Builder printLog(boolean printLog) {
            this.printLog = printLog;
            return this;
        }

        /** Whether the SDK's pages close when the system switches between light and dark. */
        public Builder isChangeDarkModeFinishSDK(boolean finish) {
            this.changeDarkModeFinishSDK = finish;
            return this;
        }

        /** 1 dev, 2 test, 3 beta, 4 online. */
        public Builder setRuntimeEnv(int runtimeEnv) {
            this.runtimeEnv = runtimeEnv;
            return this;
        }

        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder showNetworkmonitorDialog(boolean show) {
            this.showNetworkMonitorDialog = show;
            return this;
        }

        public Builder setVerTypeCode(int verTypeCode) {
            this.verTypeCode = verTypeCode;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values, so one builder can yield
         * several configs.
         */
        public SDKInitConfig build() {
            return new SDKInitConfig(this);
        }
    }
}
