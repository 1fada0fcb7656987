/*
 * A JSON result (BaseJsonData) whose data part holds a single access_token string; getData returns
 * null until setData is called.
 */
package com.telneria.gwyc.sdk;


public class DataLoginToken extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String access_token;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }
    }
}
