package com.telneria.xfete.shop_menu.model.javabean;

/** An entry of the nearby menu's left column: its tag (all, nearby, area) and name. */
public class LeftBean {
    public String tag;
    public String name;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LeftBean(String tag, String name) {
        this.tag = tag;
        this.name = name;
    }
}
