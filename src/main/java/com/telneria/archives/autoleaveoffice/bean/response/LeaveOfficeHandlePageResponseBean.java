/*
 * Model of a paged message list plus an unread count. Each record is a message that
 * LeaveOfficeHandlerPageAdapter renders from createTime, title and content. A record's
 * extendData.jumpInfo.param holds a quitEmployeeRecordCode, the same kind of code that
 * ILeaveOfficeHandle.IPresenter.detail accepts.
 */
package com.telneria.archives.autoleaveoffice.bean.response;

import java.io.Serializable;
import java.util.List;

public class LeaveOfficeHandlePageResponseBean implements Serializable {

    /**
     * Unlike the other envelopes, this one has no code, message or type fields.
     */
    public PageInfoBean pageInfo;
    /**
     * unreadNumber is an int, so it reads as 0 when absent.
     */
    public int unreadNumber;
    public static class PageInfoBean implements Serializable {

        public int size;
        public int total;
        public int pages;
        public int current;
        public Object orderByField;
        /**
         * These flags are boxed Booleans, so each may be null, unlike the int paging fields that
         * default to 0.
         */
        public Boolean asc;
        public Boolean openSort;
        public Boolean searchCount;
        public int limit;
        public int offset;
        public int offsetCurrent;
        public Object condition;
        /**
         * One entry per message, bound row by row by LeaveOfficeHandlerPageAdapter.
         */
        public List<RecordsBean> records;

        public static class RecordsBean implements Serializable {

            public int id;
            public int pageNum;
            public int row;
            public String title;
            public String msgTypeCode;
            public String content;
            public String description;
            public String createBy;
            /**
             * createTime is kept as a string and displayed as received, with no parsing.
             */
            public String createTime;
            public String updateBy;
            public String updateTime;
            /**
             * Only extendData has a typed structure; extendDataNew and most other optional fields
             * are Object.
             */
            public ExtendDataBean extendData;
            public Object extendDataNew;
            public String remark;
            public int status;
            public Object type;
            public String channel;
            public Object msgTypeCodes;
            public Object closeMsgTypeCodes;
            public Object userCodes;
            public String userCode;
            /**
             * readStatus and status are plain ints, so they read as 0 when absent.
             */
            public int readStatus;
            public int enable;
            public Object parentMsgTypeId;
            public Object isNotSend;
            public Object isNotAll;
            public Object isNotAllClient;
            public Object companyName;
            public Object employeeName;
            public Object companyCodeList;
            public Object companyCodeListClient;
            public String serviceType;
            public Object serviceTypeList;
            public String employeeCode;
            public Object employeeCodeList;
            public String msgCode;
            public Object msgCodeList;
            public Object msgTypeName;
            public String companyCode;
            public Object msgTypeKey;
            public Object readStatusSort;
            public Object recall;

            public static class ExtendDataBean implements Serializable {

                /**
                 * jumpInfo names a business type and carries the parameters for it.
                 */
                public JumpInfoBean jumpInfo;
                public Object smsInfo;
                public int dataType;
                public Object url;

                public static class JumpInfoBean implements Serializable {

                    public String businessType;
                    public String businessName;
                    public ParamBean param;
                    public static class ParamBean implements Serializable{

                        /**
                         * Record code in the same form that the detail request takes.
                         */
                        public String quitEmployeeRecordCode;
                    }
                }
            }
        }
    }
}
