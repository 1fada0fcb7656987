/*
 * Lists template groups, each with an int orderNo for sorting and its own list of templates. Each
 * template carries ids, a name, an image, a version and separate H5 and PC addresses.
 */
package com.telneria.approval.bean;

import java.util.List;

public class CheckHomeBean {
    public int code;
    public String type;
    public String message;
    public List<DataBean> data;

    public static class DataBean {
        public String templateGroupName;
        public int orderNo;
        public String templateGroupId;
        public List<TemplateListBean> templateList;

        public static class TemplateListBean {
            public String h5Url;
            public String pcUrl;
            public String templateName;
            public String processId;
            public String templateImage;
            public String templateId;
            /**
             * version is a String, so compare it as text, not as a number.
             */
            public String version;
        }
    }
}
