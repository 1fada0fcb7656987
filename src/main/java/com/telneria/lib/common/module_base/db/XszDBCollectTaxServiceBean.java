package com.telneria.lib.common.module_base.db;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A tax-service article as the lists show it: title, source, publish time (ms), views, its
 * pictures and plain text; itemType picks the row (0 one short picture, 1 one long picture,
 * 2 three pictures, 3 none).
 */
public class XszDBCollectTaxServiceBean implements MultiItemEntity {
    private long id;
    private String title;
    private String source;
    private long publishTimestamp;
    private int viewCount;
    private String pureText;
    private List<String> imgList;
    private int itemType;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public long getPublishTimestamp() {
        return publishTimestamp;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getPureText() {
        return pureText;
    }

    public List<String> getImgList() {
        return imgList;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
