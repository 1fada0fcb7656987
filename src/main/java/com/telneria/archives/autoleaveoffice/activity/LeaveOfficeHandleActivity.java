/*
 * Loads one resignation-handling record using the code passed in the intent, fills an employee
 * header, and fills a per-department list held by the shared DetailAdapterUtils instance. It then
 * shows or hides buttons according to the record's roleType and approveStatus. initData wires the
 * clicks and requests the detail. Each presenter success callback, and the agree screen's result,
 * stores the returned bean, refills the header and list, and re-runs setRoleType in that order.
 * Error callbacks only dismiss the progress dialog and toast the message, so the screen keeps its
 * previous state.
 */
package com.telneria.archives.autoleaveoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.archives.autoleaveoffice.DetailAdapterUtils;
import com.telneria.archives.autoleaveoffice.bean.response.LeaveOfficeHandleDetailResponseBean;
import com.telneria.archives.autoleaveoffice.inter.ILeaveOfficeHandle;
import com.telneria.archives.autoleaveoffice.presenter.LeaveOfficeHandlePresenter;
import com.telneria.attendance.R;
import com.telneria.attendance.base.LibBaseMvpActivity;
import com.telneria.attendance.statusbar.StatusBarAdapter;
import com.telneria.attendance.statusbar.StatusBarUtils;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.utils.StringUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class LeaveOfficeHandleActivity extends LibBaseMvpActivity<LeaveOfficeHandlePresenter> implements ILeaveOfficeHandle.IView {
    private RecyclerView mRecyclerView;
    private LinearLayout llChose;
    private Button btn;
    private Group group1;
    private View fake_status_bar;
    private Button btn_reject;
    /**
     * Key read from the intent extra; it is used only for the first detail request, and later
     * requests take their codes from the loaded bean.
     */
    private String quitEmployeeRecordCode;
    /**
     * Null until the first detail response arrives. The submit, reject and confirm handlers read
     * it, so they rely on that load having finished.
     */
    private LeaveOfficeHandleDetailResponseBean bean;
    private LinearLayout ll;
    private ImageView iv;
    private Button btn_sure;
    private TextView tv_name;
    private TextView tv_name_out;
    private TextView tv_bnd_id;
    private TextView tv_phone;
    private TextView tv_department;
    private TextView tv_position;
    private TextView tv_entry_time;
    private TextView tv_resignation_time;
    private ImageView mIvIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_office_handle;
    }

    @Override
    protected void configToolBar(LinearLayout mLlToolbar, Toolbar mToolbar, TextView mTvCenterTitle) {
        mTvCenterTitle.setText("离职办理");
    }

    @Override
    protected LeaveOfficeHandlePresenter createPresenter() {
        return new LeaveOfficeHandlePresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // Must run first, because every listener below is attached to a field that this call
        // fills.
        findViewById();
        quitEmployeeRecordCode = intent.getStringExtra("quitEmployeeRecordCode");
        findViewById(R.id.li_return).setOnClickListener(view -> {
            finish();
        });
        btn.setOnClickListener(view -> {
            uploadData();
        });
        btn_reject.setOnClickListener(view -> {
            // 拒绝
            Intent intent1 = new Intent(LeaveOfficeHandleActivity.this, LeaveOfficeRejectActivity.class);
            intent1.putExtra("bean", bean);
            // The reject screen's result is not request 111, so onActivityResult passes it to
            // DetailAdapterUtils. If it comes back with result code 123, this screen also
            // finishes.
            startActivityForResult(intent1, 123);

        });
        btn_sure.setOnClickListener(view -> {
            // 确定
            Intent intent1 = new Intent(LeaveOfficeHandleActivity.this, LeaveOfficeAgreeActivity.class);
            // Both codes come from the loaded bean, not from the intent extra.
            intent1.putExtra("quitEmployeeRecordCode", bean.data.quitEmployeeRecordCode);
            intent1.putExtra("quitSchemeCode", bean.data.quitSchemeCode);
            // Request 111 is the one branch in onActivityResult that expects an updated bean back.
            startActivityForResult(intent1, 111);

        });
        llChose.setOnClickListener(view -> {
            // Toggles the checkbox image and hands the new selected state to the shared list
            // helper.
            iv.setSelected(!iv.isSelected());
            DetailAdapterUtils.getInstall().tranAboutMeData(iv.isSelected());
        });

        // The list must be bound before the request, so that setData in the success callback has a
        // RecyclerView to fill.
        DetailAdapterUtils.getInstall().create(this, mRecyclerView);

        // Dismissed by either detailSuccess or detailError.
        showProgressDialog();
        mPresenter.detail(quitEmployeeRecordCode);

    }

    private void uploadData() {
        // A non-empty message means the list failed its check, so the message is shown and nothing
        // is sent.
        String msg = DetailAdapterUtils.getInstall().isSuccess();
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
            return;
        }
        // Copies the list as edited in the adapter back into the bean, because the whole data
        // object is what gets sent.
        bean.data.appQuitOperationDeptVOList = DetailAdapterUtils.getInstall().getData();
        showProgressDialog();
        // Status 4 sends through recommit and every other status through commit. Each answer
        // returns through its own success or error callback.
        if (bean.data.approveStatus == 4) {
            //重新提交
            mPresenter.recommit(bean.data);
        } else {
            //提交
            mPresenter.commit(bean.data);
        }
    }

    private void findViewById() {
        mIvIcon = (ImageView) findViewById(R.id.iv_icon);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_name_out = (TextView) findViewById(R.id.tv_name_out);
        tv_bnd_id = (TextView) findViewById(R.id.tv_bnd_id);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_department = (TextView) findViewById(R.id.tv_department);
        tv_position = (TextView) findViewById(R.id.tv_position);
        tv_entry_time = (TextView) findViewById(R.id.tv_entry_time);
        tv_resignation_time = (TextView) findViewById(R.id.tv_resignation_time);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        btn = (Button) findViewById(R.id.btn);
        group1 = (Group) findViewById(R.id.group1);
        llChose = (LinearLayout) findViewById(R.id.ll_chose);
        fake_status_bar = findViewById(R.id.fake_status_bar);
        btn_reject = (Button) findViewById(R.id.btn_reject);
        ll = (LinearLayout) findViewById(R.id.ll);
        iv = (ImageView) findViewById(R.id.iv);
        btn_sure = (Button) findViewById(R.id.btn_sure);
    }

    @Override
    public void detailSuccess(LeaveOfficeHandleDetailResponseBean bean) {
        dissProgressDialog();
        this.bean = bean;
        // The header is filled before setRoleType, which decides which header views and buttons
        // stay visible.
        setHead(bean.data);
        DetailAdapterUtils.getInstall().setData(bean);
        setRoleType(bean);
    }

    private void setRoleType(LeaveOfficeHandleDetailResponseBean bean) {
        // roleType 1 shows one bottom button with the normal toolbar, and its label follows
        // approveStatus. For example, status 2 shows the in-progress label with the grey
        // background and stops clicks, while status 3 hides the button. A status outside 1–6
        // leaves the label from the layout.
        if (bean.data.roleType == 1) {
            group1.setVisibility(View.GONE);
            btn.setVisibility(View.VISIBLE);
            llChose.setVisibility(View.GONE);
            ll.setVisibility(View.GONE);
            hideToolBarLayout(false);
            if (bean.data.approveStatus == 1) {
                btn.setText("立即提交");
                btn.setBackgroundResource(R.drawable.shape_office_btn_normal);
            } else if (bean.data.approveStatus == 2) {
                btn.setText("办理中");
                btn.setBackgroundResource(R.drawable.shape_office_btn_doing);
                btn.setClickable(false);
            } else if (bean.data.approveStatus == 3) {
                btn.setVisibility(View.GONE);
            } else if (bean.data.approveStatus == 4) {
                btn.setText("重新提交");
                btn.setBackgroundResource(R.drawable.shape_office_btn_normal);
            } else if (bean.data.approveStatus == 5) {
                btn.setText("已取消");
                btn.setBackgroundResource(R.drawable.shape_office_btn_doing);
                btn.setClickable(false);
            } else if (bean.data.approveStatus == 6) {
                btn.setText("已重新提交");
                btn.setBackgroundResource(R.drawable.shape_office_btn_doing);
                btn.setClickable(false);
            }
        } else {
            // Every other role gets a transparent status bar with fake_status_bar sized to fill
            // it, and the toolbar is hidden. The employee's name goes in tv_name_out.
            group1.setVisibility(View.VISIBLE);
            btn.setVisibility(View.GONE);
            llChose.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);
            StatusBarUtils.setStatusBar(this, false, false);
            StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
            hideToolBarLayout(true);
            tv_name_out.setText(StringUtils.nullStrToEmpty(bean.data.employeeName));
            // Statuses 4, 5 and 6 replace the choice row with a disabled button.
            if (bean.data.approveStatus == 4) {
                btn.setVisibility(View.VISIBLE);
                llChose.setVisibility(View.GONE);
                btn.setText("已驳回");
                btn.setClickable(false);
                btn.setBackgroundResource(R.drawable.shape_office_btn_doing);
            } else if (bean.data.approveStatus == 5) {
                btn.setText("已取消");
                btn.setVisibility(View.VISIBLE);
                llChose.setVisibility(View.GONE);
                btn.setBackgroundResource(R.drawable.shape_office_btn_doing);
                btn.setClickable(false);
            } else if (bean.data.approveStatus == 6) {
                btn.setVisibility(View.VISIBLE);
                llChose.setVisibility(View.GONE);
                btn.setText("已重新提交");
                btn.setBackgroundResource(R.drawable.shape_office_btn_doing);
                btn.setClickable(false);
            } else {
                // Otherwise the current user's own entries decide. A result of 1 shows a disabled
                // awaiting-confirmation button; 2 shows ll; 3 hides it. A result of -1 falls back
                // to the overall status, showing ll only for 1 or 2. For example, entries with
                // statuses [3, 2] give 2, so ll becomes visible.
                int i = isInEmployees();
                if (i == 1) {
                    btn.setVisibility(View.VISIBLE);
                    llChose.setVisibility(View.GONE);
                    btn.setText("待确认");
                    btn.setBackgroundResource(R.drawable.shape_office_btn_doing);
                    btn.setClickable(false);
                } else if (i == 2) {
                    ll.setVisibility(View.VISIBLE);
                } else if (i == 3) {
                    ll.setVisibility(View.GONE);
                } else {
                    if (bean.data.approveStatus == 1 || bean.data.approveStatus == 2) {
                        ll.setVisibility(View.VISIBLE);
                    } else {
                        ll.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    // Collects the current employee's approve statuses: 2 wins over 1, 1 over 3, -1 if none
    private int isInEmployees() {

        // The current user comes from ApplicationCache and is matched by employeeCode string
        // equality.
        String currEmployeeCode = ApplicationCache.getUserCenterInfo().employeeCode;
        List<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean> data = bean.data.appQuitOperationDeptVOList;
        List<Integer> status = new ArrayList<>();

        // Operator lists are scanned before department lists. The order does not change the
        // result, since only which statuses occur matters.
        for (LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean listBean : data) {
            if (listBean.operatorEmployees != null && !listBean.operatorEmployees.isEmpty()) {
                for (LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean employeeBean : listBean.operatorEmployees) {
                    if (currEmployeeCode.equals(employeeBean.employeeCode)) {
                        status.add(employeeBean.approveStatus);
                    }
                }
            }

        }
        for (LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean listBean : data) {
            if (listBean.deptEmployees != null && !listBean.deptEmployees.isEmpty()) {
                for (LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean employeeBean : listBean.deptEmployees) {
                    if (currEmployeeCode.equals(employeeBean.employeeCode)) {
                        status.add(employeeBean.approveStatus);
                    }
                }
            }

        }
        if (status.isEmpty()) {
            return -1;
        }
        boolean flag1 = false;
        boolean flag2 = false;
        boolean flag3 = false;
        // Values other than 1, 2 and 3 set no flag, so a user whose entries hold only such values
        // also gets -1.
        for (Integer integer : status) {
            if (integer == 1) {
                flag1 = true;
            } else if (integer == 2) {
                flag2 = true;
            } else if (integer == 3) {
                flag3 = true;
            }
        }
        if (flag2) {
            return 2;
        } else if (flag1) {
            return 1;
        } else if (flag3) {
            return 3;
        } else {
            return -1;
        }
    }

    private void setHead(LeaveOfficeHandleDetailResponseBean.DataBean data) {
        tv_name.setText(StringUtils.nullStrToEmpty(data.employeeName));
        tv_bnd_id.setText(StringUtils.nullStrToEmpty(data.jobNumber));
        tv_phone.setText(StringUtils.nullStrToEmpty(data.phoneNumber));
        tv_department.setText(StringUtils.nullStrToEmpty(data.deptName));
        tv_position.setText(StringUtils.nullStrToEmpty(data.positionName));
        tv_entry_time.setText(StringUtils.nullStrToEmpty(data.inductionTime));
        tv_resignation_time.setText(StringUtils.nullStrToEmpty(data.leaveTime));

        // Glide ties the image load to this activity's lifecycle.
        Glide.with(this).load(data.photo).into(mIvIcon);

    }

    @Override
    public void detailError(String e) {
        dissProgressDialog();
        showToast(e);
    }

    @Override
    public void commitSuccess(LeaveOfficeHandleDetailResponseBean bean) {
        // The server answers a commit with a refreshed detail, so the buttons are re-evaluated
        // against the new status.
        dissProgressDialog();
        this.bean = bean;
        setHead(bean.data);
        DetailAdapterUtils.getInstall().setData(bean);
        setRoleType(bean);
    }

    @Override
    public void commitError(String e) {
        dissProgressDialog();
        showToast(e);
    }

    @Override
    public void recommitSuccess(LeaveOfficeHandleDetailResponseBean bean) {
        dissProgressDialog();
        this.bean = bean;
        setHead(bean.data);
        DetailAdapterUtils.getInstall().setData(bean);
        setRoleType(bean);
    }

    @Override
    public void recommitError(String e) {
        dissProgressDialog();
        showToast(e);
    }

    @Override
    public void confirmSuccess(LeaveOfficeHandleDetailResponseBean bean) {
        dissProgressDialog();
        this.bean = bean;
        setHead(bean.data);
        DetailAdapterUtils.getInstall().setData(bean);
        setRoleType(bean);
    }

    @Override
    public void confirmError(String e) {
        dissProgressDialog();
        showToast(e);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The agree screen returns the updated record under the key
        // "LeaveOfficeHandleDetailResponseBean", and the screen is redrawn the same way as after a
        // network success.
        if (requestCode == 111) {
            if (data != null) {
                LeaveOfficeHandleDetailResponseBean bean = (LeaveOfficeHandleDetailResponseBean) data.getSerializableExtra("LeaveOfficeHandleDetailResponseBean");
                this.bean = bean;
                setHead(bean.data);
                DetailAdapterUtils.getInstall().setData(bean);
                setRoleType(bean);
            }
        } else {
            // Every other request code, including 123 from the reject screen, goes to the list
            // helper.
            DetailAdapterUtils.getInstall().onActivityResult(requestCode, resultCode, data);
        }
        // This check ignores the request code, so result code 123 from any screen started here
        // closes this one.
        if (resultCode == 123) {
            finish();
        }
    }
}
