/*
 * Parses one page of the signer's contracts from the service's JSON. The code and message come
 * from BaseJsonData, and data nests the page's total and its rows. Only data has a setter, so the
 * other fields are filled straight from the JSON by the parser. Each row keeps every value as
 * text, including its dates and its status code.
 */
package com.telneria.xqy.models.jsondata.main;

import com.telneria.xqy.models.jsondata.BaseJsonData;

import java.util.List;

/**
 * One page of the signer's contracts (getContractDataPage): the total that match and this page's
 * rows.
 */
public class DataPersonalData extends BaseJsonData {

    /**
     * Stays null when the answer's JSON has no data member, so callers check it before reading
     * total or list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Counts every contract that matches, not only this page's rows, so it can be larger than
         * list's size: 25 matches shown 10 at a time give total 25 and 10 rows.
         */
        private int total;
        /**
         * Null when the JSON has no list member; an empty JSON array gives an empty list instead.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A contract row. contractStatus: "0" to fill in, "1" signing, "2" signed, "3" voided,
         * "-1" in approval, "-2" approval refused, "4" to "7" ended (expired, recalled, returned,
         * overdue).
         */
        public static class ListBean {
            private String contractNo;
            private String contractName;
            private String indexIssueName;
            private String indexReceiverName;
            /**
             * Held as a string, so callers must compare it with string codes such as "-1", not
             * with numbers.
             */
            private String contractStatus;
            /**
             * The dates stay in the text form the service sends; nothing here parses or checks
             * them.
             */
            private String signEndDate;
            private String createTime;
            private String effectiveDateStr;
            private String finishTime;

            public String getContractNo() {
                return contractNo;
            }

            public String getContractName() {
                return contractName;
            }

            public String getIndexIssueName() {
                return indexIssueName;
            }

            public String getIndexReceiverName() {
                return indexReceiverName;
            }

            public String getContractStatus() {
                return contractStatus;
            }

            public String getSignEndDate() {
                return signEndDate;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEffectiveDateStr() {
                return effectiveDateStr;
            }

            public String getFinishTime() {
                return finishTime;
            }
        }
    }
}
