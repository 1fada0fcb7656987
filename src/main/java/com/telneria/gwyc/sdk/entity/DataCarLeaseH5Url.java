/*
 * Response model whose data holds three strings, apply, list and mix, each stored and returned
 * unchanged; data is null when the response has no data object.
 */
package com.telneria.gwyc.sdk.entity;

public class DataCarLeaseH5Url extends BaseJsonData{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain holder; Gson fills the three fields by matching their key names.
     */
    public static class DataBean {

        private String apply;
        private String list;
        private String mix;

        public String getApply() {
            return apply;
        }

        public void setApply(String apply) {
            this.apply = apply;
        }

        public String getList() {
            return list;
        }

        public void setList(String list) {
            this.list = list;
        }

        public String getMix() {
            return mix;
        }

        public void setMix(String mix) {
            this.mix = mix;
        }
    }
}
