/*
 * Holds one field of a business card form: its ids, code, name, sort order, field type, required
 * flag, option labels and current value. Most members are plain accessors. fieldValue is also
 * rewritten whenever an upload is added or removed, becoming the comma-joined urls of an
 * insertion-ordered map. Label is the option type held in labList, with a name, a p1 value,
 * default and checked flags, picker text and a lable string.
 */
package com.telneria.xxf.mainTab.mine.subCardcase.entry;

public class BizCardFieldItem implements java.io.Serializable {
    private String id;
    public String getId() { return id; }
    public void setId(String v) { this.id = v; }

    private String code;
    public String getCode() { return code; }
    public void setCode(String v) { this.code = v; }
    private String bizcardFieldId;
    public String getBizcardFieldId() { return bizcardFieldId; }
    public void setBizcardFieldId(String v) { this.bizcardFieldId = v; }

    private java.util.List<Label> labList;
    /**
     * Stored as given; nothing in this class orders fields by it.
     */
    private int sort;
    private String content;
    private int fieldType;
    private String name;
    /**
     * An int flag, not a boolean; this class gives its values no meaning.
     */
    private int isRequired;
    private String fieldValue;

    public java.util.List<Label> getLabList() {
        return labList;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setLabList(java.util.List<Label> labList) {
        this.labList = labList;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFieldType() {
        return fieldType;
    }

    public void setFieldType(int fieldType) {
        this.fieldType = fieldType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    /** Uploaded image urls by upload id; the field's value is their comma-joined list. */
    private final java.util.LinkedHashMap<String, String> uploadImageUrls = new java.util.LinkedHashMap<>();

    /**
     * Putting an id that is already present replaces its url in place, because a LinkedHashMap
     * keeps first-insertion order. For example, adding a with u1, then b with u2, then a with u3
     * gives fieldValue u3,u2. The join overwrites any value set earlier through setFieldValue.
     */
    public void addUploadImageUrl(String uploadImageId, String uploadImageUrl) {
        uploadImageUrls.put(uploadImageId, uploadImageUrl);
        fieldValue = android.text.TextUtils.join(",", uploadImageUrls.values());
    }

    /**
     * Removing an id that is not there leaves the map as it was, yet fieldValue is still rebuilt
     * from it. For example, after a with u1 and b with u2, removing a leaves u2.
     */
    public void removeUploadImageUrlIndex(String uploadImageId) {
        uploadImageUrls.remove(uploadImageId);
        fieldValue = android.text.TextUtils.join(",", uploadImageUrls.values());
    }

    public static class Label implements java.io.Serializable {
        private String name;
        private String p1;
        private boolean isDefault;
        private String pickerViewText;
        private boolean isChecked;
        private String lable;

        public Label() {
        }

        /**
         * Leaves pickerViewText and lable null and isChecked false.
         */
        public Label(String name, String p1, boolean isDefault) {
            this.name = name;
            this.p1 = p1;
            this.isDefault = isDefault;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getP1() {
            return p1;
        }

        public void setP1(String p1) {
            this.p1 = p1;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public void setDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public String getPickerViewText() {
            return pickerViewText;
        }

        public void setPickerViewText(String pickerViewText) {
            this.pickerViewText = pickerViewText;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }
    }
}
