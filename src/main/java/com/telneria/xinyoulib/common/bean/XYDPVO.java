package com.telneria.xinyoulib.common.bean;

/**
 * One row of a company level as the company picker shows it: a sub-department or an employee,
 * and whether it is chosen or may not be chosen.
 */
public class XYDPVO {

    private Department department;
    private Contact contact;
    private boolean select;
    private boolean noSelect;

    public Department getDepartment() {
        return department;
    }

    public Contact getContact() {
        return contact;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isNoSelect() {
        return noSelect;
    }

    public void setNoSelect(boolean noSelect) {
        this.noSelect = noSelect;
    }
}
