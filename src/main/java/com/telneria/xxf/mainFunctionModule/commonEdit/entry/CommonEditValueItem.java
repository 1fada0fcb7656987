/*
 * Holds one edited field value, together with the identifiers of the field and of the bean it
 * belongs to, as a Serializable object. It is built either empty and then filled by setters, or
 * all at once through the ten-argument constructor. CustomerDTOData collects such objects in a
 * list.
 */
package com.telneria.xxf.mainFunctionModule.commonEdit.entry;

public class CommonEditValueItem implements java.io.Serializable {
    private String id;
    private String content;
    private String code;
    private String fieldId;
    private String beanId;
    private String beanName;
    /**
     * The only non-String field. It is stored by reference, so later changes to the passed list
     * show through getBeanTeamId.
     */
    private java.util.ArrayList<String> beanTeamId;
    private String beanType;
    private String fieldName;
    /**
     * fieldSource sits alongside fieldName and fieldId, but no method links or checks them.
     */
    private String fieldSource;

    public CommonEditValueItem() {
    }

    /**
     * Nine of the ten parameters are Strings, so swapping two of them compiles without error. For
     * example, new CommonEditValueItem("1", "x", "c", ...) stores "x" as content, and
     * getFieldValue then returns "x".
     */
    public CommonEditValueItem(String id, String content, String code, String fieldId, String beanId, String beanName, java.util.ArrayList<String> beanTeamId, String beanType, String fieldName, String fieldSource) {
        this.id = id;
        this.content = content;
        this.code = code;
        this.fieldId = fieldId;
        this.beanId = beanId;
        this.beanName = beanName;
        this.beanTeamId = beanTeamId;
        this.beanType = beanType;
        this.fieldName = fieldName;
        this.fieldSource = fieldSource;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    /**
     * Also changes what getFieldValue returns, since both read the same field.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getBeanId() {
        return beanId;
    }

    public void setBeanId(String beanId) {
        this.beanId = beanId;
    }

    public String getBeanName() {
        return beanName;
    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    public java.util.ArrayList<String> getBeanTeamId() {
        return beanTeamId;
    }

    public void setBeanTeamId(java.util.ArrayList<String> beanTeamId) {
        this.beanTeamId = beanTeamId;
    }

    public String getBeanType() {
        return beanType;
    }

    public void setBeanType(String beanType) {
        this.beanType = beanType;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldSource() {
        return fieldSource;
    }

    public void setFieldSource(String fieldSource) {
        this.fieldSource = fieldSource;
    }

    /** The submitted value (content), under the name the edit screens read it by. */
    public String getFieldValue() {
        return content;
    }
}
