/*
 * Wraps a list of work types as the entity payload. Each Bean carries an id, a type name and a
 * boolean selection mark that defaults to false.
 */
package com.telneria.xxf.mainFunctionModule.report.entry;

public class ReportAppReportReportWorkTypeGetItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<java.util.ArrayList<ReportAppReportReportWorkTypeGetItem.Bean>> {

    public static class Bean implements java.io.Serializable {
        private String typeName;
        /**
         * The accessors are isSelect and setSelect, so the bean property is named select even
         * though the field is named isSelect.
         */
        private boolean isSelect;
        private String id;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
