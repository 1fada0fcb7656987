/*
 * One log row: four strings plus the itemType that getItemType returns through MultiItemEntity.
 * The five-argument constructor sets every field in one step; the empty constructor leaves the
 * strings null and itemType 0.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.entry;

public class HighSeasJournalEntity implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
    /**
     * Despite its name, this is a single String here, not a list like the data fields of the
     * response beans.
     */
    private String data;
    private String name;
    private String time;
    private String content;
    private int itemType;

    public HighSeasJournalEntity() {
    }

    public HighSeasJournalEntity(String data, String name, String time, String content, int itemType) {
        this.data = data;
        this.name = name;
        this.time = time;
        this.content = content;
        this.itemType = itemType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
