package com.telneria.xxf.mainTab.bookpick.entry;

public class DepartListData implements java.io.Serializable {
    private String departmentName;
    private int userNum;
    private boolean isChoosed;
    private String departList;
    private String parentDepart;
    private String userList;

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean isChoosed) {
        this.isChoosed = isChoosed;
    }

    public String getDepartList() {
        return departList;
    }

    public void setDepartList(String departList) {
        this.departList = departList;
    }

    public String getParentDepart() {
        return parentDepart;
    }

    public void setParentDepart(String parentDepart) {
        this.parentDepart = parentDepart;
    }

    public String getUserList() {
        return userList;
    }

    public void setUserList(String userList) {
        this.userList = userList;
    }
}
