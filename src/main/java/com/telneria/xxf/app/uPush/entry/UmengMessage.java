package com.telneria.xxf.app.uPush.entry;

/** A push message as the push channel delivers it: what the notification shows and the CRM's extra block. */
public class UmengMessage {
    private BodyBean body;
    private ExtraBean extra;

    public BodyBean getBody() {
        return body;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public static class BodyBean {
        private String title;
        private String text;
        private CustomBean custom;

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public CustomBean getCustom() {
            return custom;
        }
    }

    /** The message's custom block: whether it only updates the unread badge (no notification). */
    public static class CustomBean {
        private boolean onlyCountBadge;

        public boolean isOnlyCountBadge() {
            return onlyCountBadge;
        }
    }

    public static class ExtraBean {
        private String bussinessType;
        private String userId;
        public String notifyId;
        public String directId;
        public String msgCode;
        public int unreadNumberCrm;

        public String getBussinessType() {
            return bussinessType;
        }

        public String getUserId() {
            return userId;
        }
    }
}
