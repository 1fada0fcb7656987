package com.telneria.gwyc.sdk.entity.bean;

import com.telneria.gwyc.sdk.entity.BaseJsonData;

public class PeriodBean extends BaseJsonData {
    private PeriodData data;


    public PeriodData getData() {
        return data;
    }

    public void setData(PeriodData data) {
        this.data = data;
    }

    public static class PeriodData {
        private String tipsFlag;

        public String getTipsFlag() {
            return tipsFlag;
        }

        public void setTipsFlag(String tipsFlag) {
            this.tipsFlag = tipsFlag;
        }
    }

}
