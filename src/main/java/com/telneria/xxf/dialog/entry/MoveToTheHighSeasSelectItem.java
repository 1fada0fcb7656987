/*
 * Serializable selectable row with a name, an id and a selected flag, plus type and p2 strings
 * that no constructor sets.
 */
package com.telneria.xxf.dialog.entry;

public class MoveToTheHighSeasSelectItem implements java.io.Serializable {
    private String type;
    public String getType() { return type; }
    public void setType(String v) { this.type = v; }

    private String name;
    private String id;
    private String p2;
    /**
     * False under the empty constructor until setSelect is called.
     */
    private boolean isSelect;

    public MoveToTheHighSeasSelectItem() {
    }

    /**
     * The three-argument form leaves type and p2 null, so callers needing them must call setType
     * and setP2 afterwards.
     */
    public MoveToTheHighSeasSelectItem(String name, String id, boolean isSelect) {
        this.name = name;
        this.id = id;
        this.isSelect = isSelect;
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

    public String getP2() {
        return p2;
    }

    public void setP2(String p2) {
        this.p2 = p2;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
