/*
 * Holds an app type (standalone app or SDK) and a product environment code, set through
 * ConfigBuild and read through isLib, getAppProduct and isRestartApp. The static flag is shared by
 * all instances and, together with the type, decides whether a restart is wanted.
 */
package com.telneria.gwyc.sdk.config;

/**
 * App配置类
 */
public class Config
{
    public final static int APP_TYPE_APP = 1;
    public final static int APP_TYPE_SDK = 2;

    public final static int APPPRODUCT_ONLINE = 0;
    public final static int APPPRODUCT_BETA = 1;
    public final static int APPPRODUCT_TEST = 2;
    public final static int APPPRODUCT_DEV  = 3;
    public final static int APPPRODUCT_SALE = 4;


    /**
     * Only the value -1 counts as unset; any other value makes isRestartApp return false.
     */
    public static int flag = -1;
    /**App  SDK*/
    private int appType = APP_TYPE_APP;

    /**
     * 0：online  1：beta  2：test  3：dev  4：sale
     */
    private int appProduct = 0;

    /**
     * Overwrites both field initializers, so a built Config starts at the builder's defaults.
     */
    public Config(ConfigBuild configBuild) {
        appType = configBuild.appType;
        appProduct = configBuild.appProduct;
    }

    public Config setAppProduct(int appProduct) {
        this.appProduct = appProduct;
        return this;
    }


    public int getAppProduct() {
        return appProduct;
    }



    public boolean isLib() {
        return appType == APP_TYPE_SDK;
    }

    /**
     * 是否重启app
     * @return
     */
    public boolean isRestartApp(){
        if(isLib()||flag!=-1){
            return false;
        }else{
            return true;
        }
    }


    /**
     * Config构建对象
     */
    public static class ConfigBuild{
        private int appType = APP_TYPE_APP;
        /**
         * The builder default is APPPRODUCT_TEST (2), unlike the 0 in Config's own field.
         */
        private int appProduct = APPPRODUCT_TEST;

        public ConfigBuild setAppType(int appType) {
            this.appType = appType;
            return this;
        }

        public ConfigBuild setAppProduct(int appProduct) {
            this.appProduct = appProduct;
            return this;
        }

        public Config build() {
            Config config = new Config(this);
            return config;
        }
    }

}
