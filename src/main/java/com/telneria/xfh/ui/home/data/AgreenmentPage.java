package com.telneria.xfh.ui.home.data;

import java.io.Serializable;

/** The server's AgreenmentPage record as the pages read it. */
public class AgreenmentPage implements Serializable {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
