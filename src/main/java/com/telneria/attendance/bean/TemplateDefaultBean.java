/*
 * Models one approval form group. The outer fields give the group's order, name and id, and
 * templateList holds its templates, each with a name, image, id and business type code. Request
 * filters by template name and business type and carries the operator.
 */
package com.telneria.attendance.bean;

import com.telneria.approval.bean.CheckHomeDataBean;

import java.util.List;

public class TemplateDefaultBean {

    /*
    * 获取审批表单分组
    * */

    /*"data": [
        {
            "orderNo": "",
                "templateGroupName": "",
                "templateList": [
            {
                "templateName": "",
                    "templateImage": ""
            }
            ]
        }
    ]*/

    public static class Request {
        public String templateName;
        public String businessTypeCode;
        /**
         * Reuses the operator type from the approval package's CheckHomeDataBean.
         */
        public CheckHomeDataBean.OperatorBean operator;
    }

    /**
     * orderNo : ""
     * templateGroupName : ""
     * templateList : [{"templateName":"","templateImage":""}]
     */

    public int orderNo;
    public String templateGroupName;
    public String templateGroupId;
    public List<TemplateListBean> templateList;

    public static class TemplateListBean {
        /**
         * templateName : ""
         * templateImage : ""
         */

        public String templateName;
        public String templateImage;

        public String templateId;
        public String businessTypeCode;
    }
}
