package com.telneria.xxf.mainFunctionModule.internationalWaters.entry;

public class HighSeasJournalEntity implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
    private String p0;
    private String p1;
    private String operationDay;
    private String p3;
    private int p4;
    private String data;
    private String name;
    private String time;
    private String content;
    private int itemType;

    public HighSeasJournalEntity() {
    }

    public HighSeasJournalEntity(String p0, String p1, String operationDay, String p3, int p4) {
        this.p0 = p0;
        this.p1 = p1;
        this.operationDay = operationDay;
        this.p3 = p3;
        this.p4 = p4;
    }

    public String getP0() {
        return p0;
    }

    public void setP0(String p0) {
        this.p0 = p0;
    }

    public String getP1() {
        return p1;
    }

    public void setP1(String p1) {
        this.p1 = p1;
    }

    public String getOperationDay() {
        return operationDay;
    }

    public void setOperationDay(String operationDay) {
        this.operationDay = operationDay;
    }

    public String getP3() {
        return p3;
    }

    public void setP3(String p3) {
        this.p3 = p3;
    }

    public int getP4() {
        return p4;
    }

    public void setP4(int p4) {
        this.p4 = p4;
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
