/*
 * Maps a feedback configuration response: a customer service phone number and a list of selectable
 * feedback types, each with a type, a description and a selection flag.
 */
package com.telneria.gwyc.sdk.entity;

import java.util.List;

public class FeedbackConfigData extends BaseJsonData<FeedbackConfigData> {


    private Config data;

    public Config getData() {
        return data;
    }

    /**
     * Info and Config are inner, non-static classes, so creating one directly needs an enclosing
     * FeedbackConfigData instance.
     */
    public class Info {
        public String type;
        public String typeDesc;
        public boolean select;
    }

    public class Config{
        public String custmerServicePhone;
        public List<Info> typeList;
    }
}
