package com.telneria.xxf.mainFunctionModule.commonEdit.entry;

public class CommonEditRegionContentItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {

    public static class Bean implements java.io.Serializable {
        private String companyName;
        private String name;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
