package com.telneria.xshop.model.response;

import java.util.List;

/** A Taobao item's description: the second entry holds its html. */
public class TaoBaoImgDescModel {
    public List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
