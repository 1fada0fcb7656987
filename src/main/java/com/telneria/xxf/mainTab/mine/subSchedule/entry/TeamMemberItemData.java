/*
 * Serializable bean for one team member: user id and name, an int count, and two separate
 * selection fields, a String and a boolean, reached through overloaded setters.
 */
package com.telneria.xxf.mainTab.mine.subSchedule.entry;

public class TeamMemberItemData implements java.io.Serializable {
    private int count;
    /**
     * The String form of the selection, stored apart from isSelected; setting one never changes
     * the other.
     */
    private String selected;
    private boolean isSelected;
    private String userId;
    private String userName;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSelected() {
        return selected;
    }

    /**
     * Overloads setSelected(boolean): the argument's static type, String or boolean, decides which
     * of the two fields changes.
     */
    public void setSelected(String selected) {
        this.selected = selected;
    }

    /**
     * Reads only the boolean field, never the String one.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
