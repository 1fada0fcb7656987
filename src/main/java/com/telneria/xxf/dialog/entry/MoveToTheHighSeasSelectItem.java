package com.telneria.xxf.dialog.entry;

public class MoveToTheHighSeasSelectItem implements java.io.Serializable {
    private String name;
    private String id;
    private boolean p2;
    private boolean isSelect;

    public MoveToTheHighSeasSelectItem() {
    }

    public MoveToTheHighSeasSelectItem(String name, String id, boolean p2) {
        this.name = name;
        this.id = id;
        this.p2 = p2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isP2() {
        return p2;
    }

    public void setP2(boolean p2) {
        this.p2 = p2;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
