/*
 * Models a response whose data holds the current company id and a list of identities. It reuses
 * DataUserInfo.DataBean.EmployeeListBean, so entries have the same type and icon logic as in
 * DataUserInfo.
 */
package com.telneria.xqy.models.jsondata.afterlogin;

import com.telneria.xqy.models.jsondata.BaseJsonData;

import java.util.List;

/**
 * 集团信息
 */
public class EmployeeListInfo extends BaseJsonData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Set independently of employeeList; nothing checks that this id matches any entry's
         * companyId.
         */
        private String currentCompanyId;
        private List<DataUserInfo.DataBean.EmployeeListBean> employeeList;

        public List<DataUserInfo.DataBean.EmployeeListBean> getEmployeeList() {
            return employeeList;
        }

        public void setEmployeeList(List<DataUserInfo.DataBean.EmployeeListBean> employeeList) {
            this.employeeList = employeeList;
        }

        public String getCurrentCompanyId() {
            return currentCompanyId;
        }

        public void setCurrentCompanyId(String currentCompanyId) {
            this.currentCompanyId = currentCompanyId;
        }
    }
}
