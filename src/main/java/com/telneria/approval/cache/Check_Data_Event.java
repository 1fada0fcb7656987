/*
 * Holds a tag plus either a list of ChooseCheckDataBean or a start and end time string; whichever
 * constructor is used, the fields it does not set stay null.
 */
package com.telneria.approval.cache;

import com.telneria.approval.bean.ChooseCheckDataBean;

import java.util.List;

public class Check_Data_Event {

    private String Tag;
    private List<ChooseCheckDataBean> mMsg;
    private String starTime;
    private String endTime;

    public Check_Data_Event(String type, List<ChooseCheckDataBean> msg) {
        mMsg = msg;
        Tag = type;
    }

    /**
     * starTime and endTime are kept as the strings given, without parsing.
     */
    public Check_Data_Event(String tag, String starTime, String endTime) {
        this.starTime = starTime;
        this.endTime = endTime;
        Tag = tag;
    }

    public Check_Data_Event(String tag) {
        this.Tag = tag;
    }

    public List<ChooseCheckDataBean> getmMsg() {
        return mMsg;
    }

    public String getTag() {
        return Tag;
    }

    public String getStarTime() {
        return starTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
