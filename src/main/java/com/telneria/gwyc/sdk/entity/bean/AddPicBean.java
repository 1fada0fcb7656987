/*
 * Holds a picture path and an int type, set by the constructor into public fields.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class AddPicBean implements Serializable {

    public AddPicBean(String picPath, int type) {
        this.picPath = picPath;
        this.type = type;
    }
    public String picPath;
    public int type;
}
