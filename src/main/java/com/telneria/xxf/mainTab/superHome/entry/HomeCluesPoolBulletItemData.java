/*
 * Item extending BulletModel, so each one also carries the int type that BulletModel exposes. Next
 * to that it keeps its own id, two names, a clue id and two flags, all with plain accessors.
 */
package com.telneria.xxf.mainTab.superHome.entry;

public class HomeCluesPoolBulletItemData extends com.telneria.xxf.mainTab.superHome.view.bullet.BulletModel implements java.io.Serializable {
    /**
     * Public and also reached through isHasNew and setHasNew, so it can change through direct
     * field access as well as through the setter.
     */
    public boolean hasNew;
    private String id;
    private String name;
    /**
     * Stored apart from name; setting one leaves the other alone.
     */
    private String cluesName;
    /**
     * An int flag rather than a boolean, 0 by default; this class gives its values no meaning.
     */
    private int isCheck;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getCluesId() {
        return cluesId;
    }

    public void setCluesId(String cluesId) {
        this.cluesId = cluesId;
    }
}
