package com.telneria.xfete.response;

import com.telneria.xfete.network.XFeteBaseResponese;
import java.util.List;

/** The banquet home's navigation applications (the first four fill the icon row, the fifth the partner banner). */
public class XFeteIndex1Rsp extends XFeteBaseResponese {
    public List<DefaultApplication> data;

    public List<DefaultApplication> getData() {
        return data;
    }

    public void setData(List<DefaultApplication> data) {
        this.data = data;
    }

    /** One application: its name (BaseJumpBean), icon and where it leads. */
    public static class DefaultApplication extends BaseJumpBean {
        public String applicationUrl;

        public String getApplicationUrl() {
            return applicationUrl;
        }

        public void setApplicationUrl(String applicationUrl) {
            this.applicationUrl = applicationUrl;
        }
    }
}
