/*
 * Plain holders for server JSON responses, one nested static class per response. Most wrappers
 * carry code, message, isSuccess and timestamp. ImageBean has status in their place and no
 * isSuccess. The payload sits in data, either as one DataBean or as a list of them. Fields are
 * public and unchecked, so any reference field may be null. Boxed types such as Boolean and
 * Integer let an absent value stay distinct from false or zero.
 */
package com.telneria.xreimbursement.bean;

import java.util.List;

public class XreimburseDataBean {
    /**
     * Response for the menu groups. Each DataBean supplies the templateGroupName and iconUrl that
     * XreimburseMenuAdapter displays.
     */
    public static class MenuBean {

        public int code;
        public String message;
        public Boolean isSuccess;
        public String timestamp;
        public List<DataBean> data;

        public static class DataBean {

            public String businessType;
            public String companyId;
            public String compBaseId;
            public String groupType;
            public String templateGroupType;
            /**
             * Typed as Object, so its JSON shape is left open and any read has to check the
             * runtime type first.
             */
            public Object routerUrl;
            public String iconUrl;
            public String templateGroupName;
            public String id;
        }
    }


    /**
     * Response for one menu group's details. setBusinessDics holds the entries that
     * XreimburseMenuDetailAdapter lists by codeText.
     */
    public static class MenuDetailBean {

        public int code;
        public String message;
        public Boolean isSuccess;
        public String timestamp;
        public List<DataBean> data;

        public static class DataBean {

            public String businessType;
            public String businessCodeText;
            public String templateGroupId;
            public String templateGroupType;
            public List<SetBusinessDicsBean> setBusinessDics;

            /**
             * Every field is kept as a String, including times and flags such as deleteFlag and
             * isNewForm. Callers therefore compare text rather than numbers or booleans.
             */
            public static class SetBusinessDicsBean {

                public String serialNo;
                public String id;
                public String codeText;
                public String modelId;
                public String templateGroupId;
                public String templateGroupType;
                public String businessType;
                public String icon;
                public String enableEditTitle;
                public String branch;
                public String createTime;
                public String createUser;
                public String updateTime;
                public String updateUser;
                public String orderNo;
                public String deleteFlag;
                public String noteData;
                public String isNewForm;
                public String visibleType;
                public String createId;
                public String updateId;
                public String compBaseId;
                public String businessIndex;
                public String visibleText;
                public String templateGroupName;
            }
        }
    }

    /**
     * Upload result for one file. It uses status where the other responses use code and isSuccess.
     */
    public static class ImageBean {

        public DataBean data;
        public String message;
        public int status;
        public String timestamp;

        public static class DataBean {

            public Integer size;
            public String fileName;
            public String extension;
            public String originName;
            public String filePath;
        }
    }

    /**
     * Values for a signed upload request, together with the target dir and callback. expire is a
     * String, so any time comparison needs a conversion first.
     */
    public static class UploadTokenBean {

        public int code;
        public String message;
        public Boolean isSuccess;
        public String timestamp;
        public DataBean data;

        public static class DataBean {

            public String host;
            public String accessId;
            public String callback;
            public String dir;
            public String expire;
            public String signature;
            public String policy;
        }
    }

    /**
     * Response of invoice records. data.success holds the list of returned records.
     */
    public static class BillBean {

        public int code;
        public DataBean data;
        public String message;
        public Boolean isSuccess;
        public String timestamp;

        public static class DataBean {
            public List<SuccessBean> success;

            public static class SuccessBean {

                public Integer id;
                public String invoiceCode;
                public String invoiceNum;
                /**
                 * Amounts and tax values are Integer, so they hold whole numbers only and are null
                 * when absent.
                 */
                public Integer totalAmount;
                public Integer taxDeduct;
                public Integer taxTotalAmount;
                /**
                 * Many fields here are declared Object, so their JSON shape is untyped and they
                 * must be inspected or cast before use.
                 */
                public Object invoiceDate;
                public Object invoiceContent;
                public String type;
                public String typeCN;
                public String invoiceUrl;
                public Boolean expire;
                public Object expireErrorMsg;
                public String createTime;
                public Object sourceType;
                public Object thirdSouce;
                public String extData;
                public Integer consumeTypeId;
                public String consumeType;
                public Object purchaser;
                public String seller;
                public Integer fare;
                public Object invoiceElementModel;
                public Object invoicePayroll;
                public Object locationJson;
                public List<?> customFields;
                public Object enableFlag;
                public Object isReplace;
                public Object payMethod;
                public Object aliPayInvoiceDetail;
                public Integer noteType;
                public String noteTypeCN;
                public Object invoiceNums;
                public Object expenseId;
                public Object thirdUserId;
                public Object invoicePayrolls;
                public Object wxInvoiceVo;
                public Object wxExtraData;
                public Object costAllocation;
                public Object payLuosMark;
                public Object payrolls;
                public Object iousAmount;
            }
        }
    }

    /**
     * Paged list shared by both approval-row adapters. DataBean.data holds the rows, and total
     * holds the count as a String.
     */
    public static class ApprovalPageListBean {

        public int code;
        public String message;
        public DataBean data;
        public Boolean isSuccess;
        public String timestamp;

        public static class DataBean {

            public String total;
            public List<DataBeans> data;

            /**
             * Row bound by XreimburseChaosongAdapter and XreimburseShenpiAdapter. createTime is
             * reformatted for display, userName and expenseName are shown, and expenseId builds
             * the detail route when the row is tapped.
             */
            public static class DataBeans {
                public String createTime;
                public String expenseId;
                public String expenseName;
                public String expenseType;
                public String userName;
            }
        }
    }
}
