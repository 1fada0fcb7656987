/*
 * Plain holder for a tag's id and name, filled field by field or through the two-argument
 * constructor.
 */
package com.telneria.xfete.shop_menu.model.javabean;

/** A tag of a category ("all" stands for every tag). */
public class Tag {
    /**
     * The id "all" gets special handling in TagAdapter's tap rule.
     */
    public String tagId;
    public String tagName;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public Tag() {
    }

    public Tag(String tagId, String tagName) {
        this.tagId = tagId;
        this.tagName = tagName;
    }
}
