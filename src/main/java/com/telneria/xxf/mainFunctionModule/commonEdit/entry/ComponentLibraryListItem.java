/*
 * Models a list of form field descriptions as BaseEntity parameterized with an ArrayList of Bean,
 * with the list itself as the payload. Each Bean combines display text, a stored value, a hint,
 * access and source markers, and several int codes. AppApiContactGetContactDetailItem and
 * ContractListDataBean reuse this same Bean type for their field lists, so changing it affects
 * those payloads too.
 */
package com.telneria.xxf.mainFunctionModule.commonEdit.entry;

public class ComponentLibraryListItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<java.util.ArrayList<ComponentLibraryListItem.Bean>> {

    public static class Bean implements java.io.Serializable {
        /**
         * Here content and fieldValue are separate fields, unlike CommonEditValueItem, where
         * getFieldValue returns content; setting one does not change the other.
         */
        private String content;
        private String code;
        private String fieldValue;
        private String fieldName;
        private String hint;
        private String name;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getFieldValue() {
            return fieldValue;
        }

        public void setFieldValue(String fieldValue) {
            this.fieldValue = fieldValue;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Held as a String; nothing in this class interprets it.
         */
        private String readWriteAuth;

        public String getReadWriteAuth() {
            return readWriteAuth;
        }

        public void setReadWriteAuth(String readWriteAuth) {
            this.readWriteAuth = readWriteAuth;
        }

        /**
         * Matches the field of the same name in CommonEditValueItem, but nothing here copies
         * values between the two.
         */
        private String fieldSource;

        public String getFieldSource() {
            return fieldSource;
        }

        public void setFieldSource(String fieldSource) {
            this.fieldSource = fieldSource;
        }

        /**
         * styleType, type and fieldType are independent int codes that read 0 when never set, so a
         * stored 0 cannot be told apart from an unset value.
         */
        private int styleType;

        public int getStyleType() {
            return styleType;
        }

        public void setStyleType(int styleType) {
            this.styleType = styleType;
        }

        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        private int fieldType;

        public int getFieldType() {
            return fieldType;
        }

        public void setFieldType(int fieldType) {
            this.fieldType = fieldType;
        }

        /**
         * An int rather than a boolean, so callers compare it as a number; an unset value reads as
         * 0.
         */
        private int isRequired;

        public int getIsRequired() {
            return isRequired;
        }

        public void setIsRequired(int isRequired) {
            this.isRequired = isRequired;
        }

        /**
         * The fields declared from here on follow the same pattern: a private String with a plain
         * getter and setter, null until set.
         */
        private String tempName;

        public String getTempName() {
            return tempName;
        }

        public void setTempName(String tempName) {
            this.tempName = tempName;
        }

        private String contactId;

        public String getContactId() {
            return contactId;
        }

        public void setContactId(String contactId) {
            this.contactId = contactId;
        }

        private String fieldNameId;

        public String getFieldNameId() {
            return fieldNameId;
        }

        public void setFieldNameId(String fieldNameId) {
            this.fieldNameId = fieldNameId;
        }
    }
}
