/*
 * Wraps one complaint record in the response shape inherited from BaseJsonData: the nested
 * ComplaintData holds when the complaint was filed and when it was handled, plus the text of each,
 * all as unparsed strings with plain accessors.
 */
package com.telneria.gwyc.sdk.entity.bean;

import com.telneria.gwyc.sdk.entity.BaseJsonData;

public class ComplaintBean extends BaseJsonData {

    /**
     * Stays null until setData is called, so callers must check it before reading any complaint
     * field.
     */
    private ComplaintData data;

    public ComplaintData getData() {
        return data;
    }

    public void setData(ComplaintData data) {
        this.data = data;
    }

    public static class ComplaintData {
        /**
         * Kept as a raw string; nothing here parses or checks its format.
         */
        private String handleDate;
        private String tickeyDate;
        private String tickeyContent;//投诉内容
        private String handleContent;//处理内容

        public String getHandleDate() {
            return handleDate;
        }

        public void setHandleDate(String handleDate) {
            this.handleDate = handleDate;
        }

        public String getTickeyDate() {
            return tickeyDate;
        }

        public void setTickeyDate(String tickeyDate) {
            this.tickeyDate = tickeyDate;
        }

        public String getTickeyContent() {
            return tickeyContent;
        }

        public void setTickeyContent(String tickeyContent) {
            this.tickeyContent = tickeyContent;
        }

        public String getHandleContent() {
            return handleContent;
        }

        public void setHandleContent(String handleContent) {
            this.handleContent = handleContent;
        }
    }
}
