/*
 * Wraps a single URL as data.noLoginUrl on the common response base. No check or default is
 * applied, so data or noLoginUrl may be null.
 */
package com.telneria.xfete.response;

import com.telneria.xfete.network.XFeteBaseResponese;

/** The takeaway page's address that needs no login. */
public class XFeteElemeResponseItem extends XFeteBaseResponese {
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        public String noLoginUrl;

        public String getNoLoginUrl() {
            return noLoginUrl;
        }

        public void setNoLoginUrl(String noLoginUrl) {
            this.noLoginUrl = noLoginUrl;
        }
    }
}
