package com.telneria.lib.common.module_base.bean.response;

/** The xsz tokens for a ticket, and the company the ticket was taken in. */
public class XszGetAccessTokenByZtTicketResponse {
    public TokenResponse tokenResponse;
    private String companyId;

    public String getCompanyId() {
        return companyId;
    }

    public static class TokenResponse {
        public String access_token;
        public String refresh_token;
    }
}
