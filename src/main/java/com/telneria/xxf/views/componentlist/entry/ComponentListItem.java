package com.telneria.xxf.views.componentlist.entry;

import java.util.ArrayList;

/**
 * One field of a generic edit form as the form shows and checks it: its kind (itemType), code and
 * label, the value shown (contentStr) and sent (content), whether it is required and writable,
 * its length and decimal limits with their messages, the options of a choice field (labList), the
 * record a picker filled it from (bean*), and its original state for a form that resets.
 */
public class ComponentListItem implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
    public int itemType;
    public String id;
    public String code;
    public String name;
    public String title;
    public String contentStr;
    public String content;
    public String hint;
    public String fieldId;
    public String originalContent;
    public boolean isTips;
    public boolean isRequired;
    public boolean isOriginalRequired;
    public int minLength;
    public int maxLength;
    public int maxLines;
    public String valueId;
    public String readWriteAuth;
    public String valueFieldNameId;
    public String valueContactId;
    public String nullToastString;
    public String errorToastString;
    public String canNullToastString;
    public String lessToastString;
    public String greaterToastString;
    public int point;
    public ArrayList<ComponentLabel> labList;
    public String originalJsonContent;
    public String beanId;
    public String beanName;
    public ArrayList<String> beanTeamId;
    public String beanType;
    public String tag;
    public String fieldName;
    public String fieldSource;

    public ComponentListItem(int itemType, String id, String code, String name, String contentStr, String content,
                             String hint, String fieldId, String originalContent, boolean isTips, boolean isRequired,
                             int minLength, int maxLength, int maxLines, String valueId, String readWriteAuth,
                             String valueFieldNameId, String valueContactId, String nullToastString,
                             String errorToastString, String canNullToastString, String lessToastString,
                             String greaterToastString, int point, ArrayList<ComponentLabel> labList,
                             String originalJsonContent, String beanId, String beanName, ArrayList<String> beanTeamId,
                             String beanType, String fieldName, String fieldSource) {
        this.itemType = itemType;
        this.id = id;
        this.code = code;
        this.name = name;
        this.title = name;
        this.contentStr = contentStr;
        this.content = content;
        this.hint = hint;
        this.fieldId = fieldId;
        this.originalContent = originalContent;
        this.isTips = isTips;
        this.isRequired = isRequired;
        this.isOriginalRequired = isRequired;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.maxLines = maxLines;
        this.valueId = valueId;
        this.readWriteAuth = readWriteAuth;
        this.valueFieldNameId = valueFieldNameId;
        this.valueContactId = valueContactId;
        this.nullToastString = nullToastString;
        this.errorToastString = errorToastString;
        this.canNullToastString = canNullToastString;
        this.lessToastString = lessToastString;
        this.greaterToastString = greaterToastString;
        this.point = point;
        this.labList = labList;
        this.originalJsonContent = originalJsonContent;
        this.beanId = beanId;
        this.beanName = beanName;
        this.beanTeamId = beanTeamId;
        this.beanType = beanType;
        this.fieldName = fieldName;
        this.fieldSource = fieldSource;
    }

    /** A field given only its code and value, for the values a form sends without showing them. */
    public ComponentListItem(String code, String content, String contentStr) {
        this.code = code;
        this.content = content;
        this.contentStr = contentStr;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
