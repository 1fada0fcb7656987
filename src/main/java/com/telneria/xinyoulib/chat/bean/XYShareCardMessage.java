package com.telneria.xinyoulib.chat.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The payload of a card message (link, approval, report, mall, meeting and the work notices): a
 * title, a description or key-value lines, and the page it opens.
 */
public class XYShareCardMessage implements Serializable {

    private String title;
    private String desc;
    private List<Map<String, String>> contents;
    private String outerUrl;
    private String imageUrl;
    private int sourceNum;
    /** A coupon the card offers (the travel channel's notices), else null. */
    private CouponClickInfo freeParam;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public List<Map<String, String>> getContents() {
        return contents;
    }

    public String getOuterUrl() {
        return outerUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getSourceNum() {
        return sourceNum;
    }

    public CouponClickInfo getFreeParam() {
        return freeParam;
    }
}
