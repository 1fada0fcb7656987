package com.telneria.xxf.mainTab.superHome.view.bullet;

public class BulletModel implements java.io.Serializable {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
