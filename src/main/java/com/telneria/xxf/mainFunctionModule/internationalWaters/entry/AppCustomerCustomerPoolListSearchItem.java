/*
 * Response wrapper for a customer pool search. The BaseEntity payload is a Bean with a total
 * count, a list of CustomerListDataItem.Bean rows and the current pool id.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerListDataItem;

import java.io.Serializable;
import java.util.ArrayList;

//客户池--搜索
public class AppCustomerCustomerPoolListSearchItem extends BaseEntity<AppCustomerCustomerPoolListSearchItem.Bean> {

    public static class Bean implements Serializable {

        /**
         * Kept separately from data, so it need not equal data.size().
         */
        private int total;
        /**
         * Null until set; it reuses the customer list row type.
         */
        private ArrayList<CustomerListDataItem.Bean> data;
        private String currentPoolId;//当前所在的id

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public ArrayList<CustomerListDataItem.Bean> getData() {
            return data;
        }

        public void setData(ArrayList<CustomerListDataItem.Bean> data) {
            this.data = data;
        }

        public String getCurrentPoolId() {
            return currentPoolId;
        }

        public void setCurrentPoolId(String currentPoolId) {
            this.currentPoolId = currentPoolId;
        }
    }
}
