package com.telneria.xxf.views.componentlist.entry;

/** An option of a choice field: its label (name), its value, whether it is the default, and for a multiple choice whether it was chosen before (isOld) and may be changed (isEdit). */
public class ComponentLabel implements java.io.Serializable {
    private String name;
    private String value;
    private boolean isDefault;
    private boolean isOld;
    private boolean isEdit;

    public ComponentLabel(String name, String value, boolean isDefault, boolean isOld, boolean isEdit) {
        this.name = name;
        this.value = value;
        this.isDefault = isDefault;
        this.isOld = isOld;
        this.isEdit = isEdit;
    }

    public ComponentLabel(String name, String value, boolean isDefault) {
        this.name = name;
        this.value = value;
        this.isDefault = isDefault;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isOld() {
        return isOld;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }
}
