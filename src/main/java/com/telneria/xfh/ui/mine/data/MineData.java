/*
 * Holds four strings about one person (id number, name, phone number and a register id), each read
 * and written through its own getter and setter with no checks. It is Serializable, so the whole
 * object can travel in an Intent or Bundle.
 */
package com.telneria.xfh.ui.mine.data;

import java.io.Serializable;

/** The server's MineData record as the pages read it. */
public class MineData implements Serializable {
    private String idNum;
    private String name;
    private String phoneNumber;
    private String registerId;

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }
}
