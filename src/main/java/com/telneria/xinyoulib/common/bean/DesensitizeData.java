package com.telneria.xinyoulib.common.bean;

import java.util.ArrayList;
import java.util.List;

/** The server's data desensitization settings: on or off, the method (OFFSET or RSA) and the paths. */
public class DesensitizeData {

    private boolean enable;
    private String type;
    private List<DesensitizeInfo> list = new ArrayList<>();

    public boolean isEnable() {
        return enable;
    }

    public String getType() {
        return type;
    }

    public List<DesensitizeInfo> getList() {
        return list;
    }
}
