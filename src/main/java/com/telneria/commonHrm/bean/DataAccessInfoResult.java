/*
 * Holds a result with a status code, message, user fields and a nested DataAccessInfo of company,
 * user and token strings. Both classes implement Serializable, which lets ApplicationCache write
 * the nested info to a private file and read it back.
 */
package com.telneria.commonHrm.bean;

import java.io.Serializable;

public class DataAccessInfoResult implements Serializable {
    public DataAccessInfo data;
    public int code;
    public String msg;
    public String scope;
    public String avatar;
    public String user_id;
    /**
     * Typed as Object, so any value can land here and callers must cast it themselves.
     */
    public Object rows;
    public String username;


    public static class DataAccessInfo implements Serializable{
        public String companyCode;
        public String access_token;
        public String refresh_token;
        public String userLogoUrl;
        public String name;
        public String userCode;
        public String username;
        public String employeeCode;

        @Override
        public String toString() {
            // Lists every field, tokens included, in declaration order.
            return "DataAccessInfo{" +
                    "companyCode='" + companyCode + '\'' +
                    ", access_token='" + access_token + '\'' +
                    ", refresh_token='" + refresh_token + '\'' +
                    ", userLogoUrl='" + userLogoUrl + '\'' +
                    ", name='" + name + '\'' +
                    ", userCode='" + userCode + '\'' +
                    ", username='" + username + '\'' +
                    ", employeeCode='" + employeeCode + '\'' +
                    '}';
        }
    }

}
