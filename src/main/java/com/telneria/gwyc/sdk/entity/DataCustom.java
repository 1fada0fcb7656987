/*
 * Holds a list of field descriptors without the code, message and succ that BaseJsonData replies
 * carry, because it has no superclass besides Object and only implements Serializable. Each
 * DataBean stores display strings, a type string, a required flag and a list of option values. All
 * of these are kept exactly as given and are not interpreted anywhere in this class.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;
import java.util.*;

public class DataCustom implements Serializable {
    /**
     * Null until set; an empty list and a null list are different states, and the caller must
     * handle both.
     */
    private List<DataCustom.DataBean> data;

    public List<DataCustom.DataBean> getData() {
        return data;
    }

    public void setData(List<DataCustom.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String chooseItem;
        private String fieldName;
        private String linkUrl;
        private String name;
        /**
         * Each option wraps one string value in a DataBeanX. The list stays null when no options
         * were set.
         */
        private List<DataBeanX> option;
        private String placeholderVal;
        /**
         * Primitive, so a descriptor that never had it set reads false.
         */
        private boolean required;
        private String titleVal;
        private String type;

        public String getChooseItem() {
            return chooseItem;
        }

        public void setChooseItem(String chooseItem) {
            this.chooseItem = chooseItem;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<DataBeanX> getOption() {
            return option;
        }

        public void setOption(List<DataBeanX> option) {
            this.option = option;
        }

        public String getPlaceholderVal() {
            return placeholderVal;
        }

        public void setPlaceholderVal(String placeholderVal) {
            this.placeholderVal = placeholderVal;
        }

        public boolean isRequired() {
            return required;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public String getTitleVal() {
            return titleVal;
        }

        public void setTitleVal(String titleVal) {
            this.titleVal = titleVal;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Wraps a single value string, so options form a list of objects rather than a list of
         * strings.
         */
        public static class DataBeanX implements Serializable {
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
