package com.telneria.xinyoulib.common.api;

import java.util.HashMap;

/** Request parameters of the chat servers' calls. */
public class ApiParamsCreator {

    /** A route ticket for a client id, within a company, for a scope. */
    public static HashMap<String, String> obtainRouteTicketParams(String clientId, String companyId, String scope) {
        HashMap<String, String> params = new HashMap<>();
        params.put("clientId", clientId);
        params.put("companyId", companyId);
        params.put("scope", scope);
        return params;
    }
}
