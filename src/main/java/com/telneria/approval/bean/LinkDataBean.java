/*
 * Carries a custom model type and a flow's root node, reusing TemplateInfo's node type, behind
 * code, message and type fields.
 */
package com.telneria.approval.bean;

public class LinkDataBean {

    public int code;
    public String message;
    public String type;
    public DataBean data;

    public static class DataBean {
        public int custModelType;
        public TemplateInfo.Response.BpmnModelNodeBean bpmnModelNode;
    }
}
