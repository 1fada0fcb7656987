package com.telneria.xxf.views.componentlist.entry;

public class ComponentListItem implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
    private int itemType;
    private String toastCode;
    private String fieldNameId;
    private String name;
    private String contentStr;
    private String content;
    private String hint;
    private String filedId;
    private String p8;
    private boolean p9;
    private boolean isForce;
    private String commonEditItemMinLength;
    private String commonEditItemMaxLength;
    private String commonEditItemMaxLines;
    private String valueId;
    private String control;
    private String valueFieldNameId;
    private String valueContactId;
    private String nullStr;
    private String wrongStr;
    private String canNullStr;
    private String shorterStr;
    private String longerStr;
    private String commonEditItemPoint;
    private String itemValue;
    private String contentDataKey;
    private String beanId;
    private String beanName;
    private String beanTeamIdList;
    private String beanType;
    private String fieldNameCode;
    private String fieldSource;
    private String p0;
    private String p1;
    private String p2;
    private String code;
    private String labList;
    private String originalJsonContent;
    private String title;
    private String originalContent;
    private String beanTeamId;
    private String readWriteAuth;
    private int maxLength;
    private boolean isTips;
    private boolean isRequired;

    public ComponentListItem() {
    }

    public ComponentListItem(int itemType, String toastCode, String fieldNameId, String name, String contentStr, String content, String hint, String filedId, String p8, boolean p9, boolean isForce, String commonEditItemMinLength, String commonEditItemMaxLength, String commonEditItemMaxLines, String valueId, String control, String valueFieldNameId, String valueContactId, String nullStr, String wrongStr, String canNullStr, String shorterStr, String longerStr, String commonEditItemPoint, String itemValue, String contentDataKey, String beanId, String beanName, String beanTeamIdList, String beanType, String fieldNameCode, String fieldSource) {
        this.itemType = itemType;
        this.toastCode = toastCode;
        this.fieldNameId = fieldNameId;
        this.name = name;
        this.contentStr = contentStr;
        this.content = content;
        this.hint = hint;
        this.filedId = filedId;
        this.p8 = p8;
        this.p9 = p9;
        this.isForce = isForce;
        this.commonEditItemMinLength = commonEditItemMinLength;
        this.commonEditItemMaxLength = commonEditItemMaxLength;
        this.commonEditItemMaxLines = commonEditItemMaxLines;
        this.valueId = valueId;
        this.control = control;
        this.valueFieldNameId = valueFieldNameId;
        this.valueContactId = valueContactId;
        this.nullStr = nullStr;
        this.wrongStr = wrongStr;
        this.canNullStr = canNullStr;
        this.shorterStr = shorterStr;
        this.longerStr = longerStr;
        this.commonEditItemPoint = commonEditItemPoint;
        this.itemValue = itemValue;
        this.contentDataKey = contentDataKey;
        this.beanId = beanId;
        this.beanName = beanName;
        this.beanTeamIdList = beanTeamIdList;
        this.beanType = beanType;
        this.fieldNameCode = fieldNameCode;
        this.fieldSource = fieldSource;
    }

    public ComponentListItem(String p0, String p1, String p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getToastCode() {
        return toastCode;
    }

    public void setToastCode(String toastCode) {
        this.toastCode = toastCode;
    }

    public String getFieldNameId() {
        return fieldNameId;
    }

    public void setFieldNameId(String fieldNameId) {
        this.fieldNameId = fieldNameId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContentStr() {
        return contentStr;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getFiledId() {
        return filedId;
    }

    public void setFiledId(String filedId) {
        this.filedId = filedId;
    }

    public String getP8() {
        return p8;
    }

    public void setP8(String p8) {
        this.p8 = p8;
    }

    public boolean isP9() {
        return p9;
    }

    public void setP9(boolean p9) {
        this.p9 = p9;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setForce(boolean isForce) {
        this.isForce = isForce;
    }

    public String getCommonEditItemMinLength() {
        return commonEditItemMinLength;
    }

    public void setCommonEditItemMinLength(String commonEditItemMinLength) {
        this.commonEditItemMinLength = commonEditItemMinLength;
    }

    public String getCommonEditItemMaxLength() {
        return commonEditItemMaxLength;
    }

    public void setCommonEditItemMaxLength(String commonEditItemMaxLength) {
        this.commonEditItemMaxLength = commonEditItemMaxLength;
    }

    public String getCommonEditItemMaxLines() {
        return commonEditItemMaxLines;
    }

    public void setCommonEditItemMaxLines(String commonEditItemMaxLines) {
        this.commonEditItemMaxLines = commonEditItemMaxLines;
    }

    public String getValueId() {
        return valueId;
    }

    public void setValueId(String valueId) {
        this.valueId = valueId;
    }

    public String getControl() {
        return control;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public String getValueFieldNameId() {
        return valueFieldNameId;
    }

    public void setValueFieldNameId(String valueFieldNameId) {
        this.valueFieldNameId = valueFieldNameId;
    }

    public String getValueContactId() {
        return valueContactId;
    }

    public void setValueContactId(String valueContactId) {
        this.valueContactId = valueContactId;
    }

    public String getNullStr() {
        return nullStr;
    }

    public void setNullStr(String nullStr) {
        this.nullStr = nullStr;
    }

    public String getWrongStr() {
        return wrongStr;
    }

    public void setWrongStr(String wrongStr) {
        this.wrongStr = wrongStr;
    }

    public String getCanNullStr() {
        return canNullStr;
    }

    public void setCanNullStr(String canNullStr) {
        this.canNullStr = canNullStr;
    }

    public String getShorterStr() {
        return shorterStr;
    }

    public void setShorterStr(String shorterStr) {
        this.shorterStr = shorterStr;
    }

    public String getLongerStr() {
        return longerStr;
    }

    public void setLongerStr(String longerStr) {
        this.longerStr = longerStr;
    }

    public String getCommonEditItemPoint() {
        return commonEditItemPoint;
    }

    public void setCommonEditItemPoint(String commonEditItemPoint) {
        this.commonEditItemPoint = commonEditItemPoint;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public String getContentDataKey() {
        return contentDataKey;
    }

    public void setContentDataKey(String contentDataKey) {
        this.contentDataKey = contentDataKey;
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

    public String getBeanTeamIdList() {
        return beanTeamIdList;
    }

    public void setBeanTeamIdList(String beanTeamIdList) {
        this.beanTeamIdList = beanTeamIdList;
    }

    public String getBeanType() {
        return beanType;
    }

    public void setBeanType(String beanType) {
        this.beanType = beanType;
    }

    public String getFieldNameCode() {
        return fieldNameCode;
    }

    public void setFieldNameCode(String fieldNameCode) {
        this.fieldNameCode = fieldNameCode;
    }

    public String getFieldSource() {
        return fieldSource;
    }

    public void setFieldSource(String fieldSource) {
        this.fieldSource = fieldSource;
    }

    public String getP0() {
        return p0;
    }

    public void setP0(String p0) {
        this.p0 = p0;
    }

    public String getP1() {
        return p1;
    }

    public void setP1(String p1) {
        this.p1 = p1;
    }

    public String getP2() {
        return p2;
    }

    public void setP2(String p2) {
        this.p2 = p2;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabList() {
        return labList;
    }

    public void setLabList(String labList) {
        this.labList = labList;
    }

    public String getOriginalJsonContent() {
        return originalJsonContent;
    }

    public void setOriginalJsonContent(String originalJsonContent) {
        this.originalJsonContent = originalJsonContent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOriginalContent() {
        return originalContent;
    }

    public void setOriginalContent(String originalContent) {
        this.originalContent = originalContent;
    }

    public String getBeanTeamId() {
        return beanTeamId;
    }

    public void setBeanTeamId(String beanTeamId) {
        this.beanTeamId = beanTeamId;
    }

    public String getReadWriteAuth() {
        return readWriteAuth;
    }

    public void setReadWriteAuth(String readWriteAuth) {
        this.readWriteAuth = readWriteAuth;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public boolean isTips() {
        return isTips;
    }

    public void setTips(boolean isTips) {
        this.isTips = isTips;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean isRequired) {
        this.isRequired = isRequired;
    }
}
