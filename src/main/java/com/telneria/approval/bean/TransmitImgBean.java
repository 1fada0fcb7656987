package com.telneria.approval.bean;

/**
 * Attachments sent with an approval action.
 */
public class TransmitImgBean {

    /** One attachment: an uploaded file, marked when it is the approver's signature. */
    public static class AttachmentListBean {
        public boolean isSignPic;
        private String filePath;
        private String userId;

        public boolean isIsSignPic() {
            return isSignPic;
        }

        public void setIsSignPic(boolean isSignPic) {
            this.isSignPic = isSignPic;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
