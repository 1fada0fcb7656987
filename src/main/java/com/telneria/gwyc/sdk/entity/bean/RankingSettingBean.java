package com.telneria.gwyc.sdk.entity.bean;

import com.telneria.gwyc.sdk.entity.BaseJsonData;

public class RankingSettingBean extends BaseJsonData{

    private SettingData data;

    public SettingData getData() {
        return data;
    }

    public void setData(SettingData data) {
        this.data = data;
    }

    public static class SettingData{
        private String id;

        private String isShow;

        private String imgShow;

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getImgShow() {
            return imgShow;
        }

        public void setImgShow(String imgShow) {
            this.imgShow = imgShow;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }



}
