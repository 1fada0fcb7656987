/*
 * Keeps one shared instance that drives a list of leave-office departments in a RecyclerView.
 * create attaches a new adapter. setData loads the response and, for role type 2, also builds the
 * subset of departments that involve the current employee. tranAboutMeData switches the adapter
 * between the full list and that subset. onActivityResult writes back edited employee lists,
 * isSuccess checks that every department has people assigned, and the getters read the stored
 * response; onDestroy drops the activity, adapter and data, so create and setData must run again
 * before further use.
 */
package com.telneria.archives.autoleaveoffice;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.archives.autoleaveoffice.adapter.LeaveOfficeHandleAdapter;
import com.telneria.archives.autoleaveoffice.bean.response.LeaveOfficeHandleDetailResponseBean;
import com.telneria.commonHrm.cache.ApplicationCache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 角色类型：1-查询者;2-经办人;3-仅经办部门负责人; 因为存在切换机制，请按需使用方法
 **/
public class DetailAdapterUtils {
    /**
     * The shared instance outlives activities, which is why the activity is held weakly and
     * onDestroy nulls the remaining references.
     */
    private static DetailAdapterUtils install;
    private LeaveOfficeHandleAdapter adapter;
    private LeaveOfficeHandleDetailResponseBean bean;
    private WeakReference<Activity> mContentWeakReference;
    private List<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean> filterBean;

    private DetailAdapterUtils() {
    }

    public static DetailAdapterUtils getInstall() {
        if (install == null) {
            synchronized (DetailAdapterUtils.class) {
                if (install == null) {
                    install = new DetailAdapterUtils();
                }
            }
        }
        return install;
    }

    public void create(Activity activity, RecyclerView recyclerView) {
        mContentWeakReference = new WeakReference(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContentWeakReference.get()));
        adapter = new LeaveOfficeHandleAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    public void onDestroy() {
        if (mContentWeakReference != null) {
            mContentWeakReference.clear();
            mContentWeakReference = null;
        }
        adapter = null;
        bean = null;
        filterBean = null;
    }

    public void setData(LeaveOfficeHandleDetailResponseBean detailResponseBean) {
        // Nothing is stored if create has not run, after onDestroy, or when the response has no
        // department list; in those cases the previous bean stays in place.
        if (adapter != null && detailResponseBean.data != null && detailResponseBean.data.appQuitOperationDeptVOList != null) {
            this.bean = detailResponseBean;

            adapter.setNewInstance(detailResponseBean.data.appQuitOperationDeptVOList);

            // Only role type 2 builds filterBean, so the filtered view in tranAboutMeData has data
            // only after such a response.
            if (detailResponseBean.data.roleType == 2) {
                filterBean();
            }
        }
    }

    /**
     *  角色类型：1-查询者;2-经办人;3-仅经办部门负责人;
     *  只保留当前员工是经办人或部门负责人的部门
     */
    private void filterBean() {
        String employeeCode = ApplicationCache.getUserCenterInfo().employeeCode;

        filterBean = new ArrayList<>();

        for (LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean listBean : bean.data.appQuitOperationDeptVOList) {

            // isAdd stops a department that lists the employee in both groups from being added
            // twice.
            boolean isAdd = false;

            if (listBean.operatorEmployees != null && !listBean.operatorEmployees.isEmpty()) {
                for (LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean employeesBean : listBean.operatorEmployees) {
                    if (employeeCode.equals(employeesBean.employeeCode)) {
                        filterBean.add(listBean);
                        isAdd = true;
                        break;
                    }
                }
            }

            if (!isAdd && listBean.deptEmployees != null && !listBean.deptEmployees.isEmpty()) {
                for (LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean deptEmployee : listBean.deptEmployees) {
                    if (employeeCode.equals(deptEmployee.employeeCode)) {
                        filterBean.add(listBean);
                        break;
                    }
                }
            }


        }

    }


    /**
     * Swaps the adapter's list without reloading; this needs create to have set the adapter and
     * setData to have stored a bean.
     */
    public void tranAboutMeData(boolean isAboutMeData) {
        if (isAboutMeData) {
            adapter.setNewInstance(filterBean);
        } else {
            adapter.setNewInstance(bean.data.appQuitOperationDeptVOList);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 10086:
                // A missing position yields -1 and ends handling before the department lookup.
                int position = data.getIntExtra("position", -1);
                String flatType = data.getStringExtra("flat");
                String quitOperationDeptCode = data.getStringExtra("quitOperationDeptCode");
                List<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean> employeesBeans = (List<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean>) data.getSerializableExtra("EmployeesBean");

                if (position == -1) {
                    return;
                }

//                找到主界面的详情数据并根据 quitOperationDeptCode 刷新
                List<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean> appQuitOperationDeptVOList = this.bean.data.appQuitOperationDeptVOList;

                int deptIndex = -1;

                for (int i = 0; i < appQuitOperationDeptVOList.size(); i++) {
                    LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean listBean = bean.data.appQuitOperationDeptVOList.get(i);

                    // flat chooses which group is replaced; any other value leaves both groups
                    // unchanged but still records the index and refreshes the row.
                    if (quitOperationDeptCode.equals(listBean.quitOperationDeptCode)) {
                        if ("operatorEmployees".equals(flatType)) {
                            listBean.operatorEmployees = employeesBeans;
                        } else if ("deptEmployees".equals(flatType)) {
                            listBean.deptEmployees = employeesBeans;
                        }
                        deptIndex = i;
                        break;
                    }

                }

                if (deptIndex != -1) {
                    // The department index comes from the full stored list and is passed to the
                    // adapter's customNotify together with the returned position.
                    adapter.customNotify(deptIndex, position);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Returns a message naming the first department with no operator employees, or else the first
     * with no department employees. An empty string means every department passes or nothing is
     * loaded. Both lists must be non-null for each department.
     */
    public String isSuccess() {
        if (adapter != null && bean != null && bean.data != null && bean.data.appQuitOperationDeptVOList != null) {
            for (LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean listBean : bean.data.appQuitOperationDeptVOList) {
                if (listBean.operatorEmployees.isEmpty()) {
                    return listBean.deptName + "未选择经办人";
                }
                if (listBean.deptEmployees.isEmpty()) {
                    return listBean.deptName + "未选择经办部门负责人";
                }
            }
        }

        return "";
    }

    public List<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean> getData() {
        return adapter.getData();
    }


    /**
     * Role type 2 can never edit; other roles can edit only while approveStatus is 1 or 4. A
     * stored bean is required.
     */
    public boolean canUser() {
        if (bean.data.roleType == 2) {
            return false;
        }

        return bean.data.approveStatus == 1 || bean.data.approveStatus == 4;
    }

    public int approveStatus() {
        return bean.data.approveStatus;
    }


    public int roleType() {
        return bean.data.roleType;
    }

}
