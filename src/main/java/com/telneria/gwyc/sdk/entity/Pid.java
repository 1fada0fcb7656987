/*
 * Holds one string, pid, behind a plain getter and setter.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;

public class Pid implements Serializable {
    private String pid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
