/*
 * Response shape for one page of employee search results: code and message wrap data, which holds
 * a page count, a total and this page's employees, each with code, name, position, photo and staff
 * id.
 */
package com.telneria.approval.bean;

import java.util.List;

/**
 * A page of the company's employees, searched by name, to choose approvers and CC people from.
 */
public class CheckLinkManBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pages;
        private int total;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        /**
         * This is null when data came without records, and no setter here fills it, so check it
         * before use.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String employeeCode;
            private String employeeName;
            private String positionName;
            private String photo;
            /**
             * This carries the same name as the public ztstaffId field of ChooseCheckDataBean, the
             * type that holds a picked person.
             */
            private String ztstaffId;

            public String getEmployeeCode() {
                return employeeCode;
            }

            public String getEmployeeName() {
                return employeeName;
            }

            public String getPositionName() {
                return positionName;
            }

            public String getPhoto() {
                return photo;
            }

            public String getZtstaffId() {
                return ztstaffId;
            }
        }
    }
}
