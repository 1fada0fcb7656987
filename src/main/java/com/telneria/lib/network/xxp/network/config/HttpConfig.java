package com.telneria.lib.network.xxp.network.config;

/**
 * The xsz servers' base URLs. The backend stand-in (stubs/backend) sets the system property
 * "galaxy.backend" to its root; without it the root is a server on this machine.
 */
public class HttpConfig {

    /** The environment a standalone xsz module starts in (1 dev .. 4 online), as the app's env setting. */
    public static int ENV_NUMBER = 1;

    public static String BASE_URL = root();
    /** The gateway: every xsz call goes under it. */
    public static String BASE_URL_API = BASE_URL + "api/";

    private static String root() {
        return System.getProperty("galaxy.backend", "http://127.0.0.1:8080/");
    }

    /** Points the calls at the servers of the environment (1 dev .. 4 online), all one root here. */
    public static void initBaseUrl(int environment) {
        BASE_URL = root();
        BASE_URL_API = BASE_URL + "api/";
    }

    public static class RequestUrl {

        /** The xsz tokens for a ticket of the app's own login. */
        public static String getAccessTokenByZtTicket() {
            return BASE_URL_API + "allocation-auth/oauth/v1/getAccessTokenByZtTicket";
        }

        public static String getUserInfo() {
            return BASE_URL_API + "allocation-user/user/v1/getUserInfo";
        }

        /** The user's employee records, one per company. */
        public static String queryUserEmployeeList() {
            return BASE_URL_API + "allocation-user/employee/v1/queryUserEmployeeList";
        }
    }
}
