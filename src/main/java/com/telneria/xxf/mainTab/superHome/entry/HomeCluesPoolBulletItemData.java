package com.telneria.xxf.mainTab.superHome.entry;

public class HomeCluesPoolBulletItemData implements java.io.Serializable {
    private boolean hasNew;
    private String id;
    private String cluesName;
    private int isCheck;
    private String name;
    private String cluesId;

    public boolean isHasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCluesName() {
        return cluesName;
    }

    public void setCluesName(String cluesName) {
        this.cluesName = cluesName;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCluesId() {
        return cluesId;
    }

    public void setCluesId(String cluesId) {
        this.cluesId = cluesId;
    }
}
