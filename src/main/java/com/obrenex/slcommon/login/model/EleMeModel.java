package com.obrenex.slcommon.login.model;

/** The queryElemeUserId answer: data holds the login-free address. */
public class EleMeModel extends BaseResponse {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String noLoginUrl;

        public String getNoLoginUrl() {
            return noLoginUrl;
        }
    }
}
