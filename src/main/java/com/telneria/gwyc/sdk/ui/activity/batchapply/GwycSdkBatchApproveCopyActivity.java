/*
 * Lets the user review and change the approvers and copy recipients of a batch application, then
 * hands both lists back to the caller. The caller's intent supplies the starting approver entries
 * and copy list, which initData passes to initView to fill the two custom views. Tapping the views
 * opens pickers under the two request codes, and onActivityResult merges what the pickers return
 * into those views. The confirm button packs the views' current data into the result intent under
 * the same keys that were read at the start, and then finishes the activity.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.StaffEntity;
import com.telneria.gwyc.sdk.entity.bean.SignStaffBean;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalUserView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class GwycSdkBatchApproveCopyActivity extends BaseMvpActivity {

    /**
     * These extra keys are used for both the incoming intent and the outgoing result, so the
     * caller reads the results back under the names it sent them with.
     */
    public static final String APPROVE_PEOPLE = "approvePeople";
    public static final String COPY_PEOPLE = "copyPeople";
    public static final String BATCH_COMPILE = "batchCompile";
    /**
     * These request codes are handed to the two views and told apart again in onActivityResult.
     */
    public static final int APPLY_FOR_APPROVE_PEOPLE = 101;
    public static final int APPLY_FOR_COPY_PEOPLE = 102;
    /**
     * Fallbacks for recordSite and signType when a picker result does not carry them: -1 for
     * recordSite and 0x01, which is 1, for signType.
     */
    public static final int RECORD_SITE_NUM = -1;
    public static final int RECORD_SITE_TYPE = 0x01;
    @BindView(R2.id.approval_view)
    ApprovalView approvalView;
    @BindView(R2.id.approval_copy_to)
    ApprovalUserView approvalCopyTo;
    @BindView(R2.id.n_scroll_view)
    NestedScrollView nScrollView;
    @BindView(R2.id.bt_affirm)
    Button btAffirm;
    /**
     * Approver entries from the incoming intent. They stay null when there is no intent or the
     * extra is absent.
     */
    private List<SignStaffBean> signStaffBeans;
    private List<StaffEntity> copyList;
    /**
     * Defaults to true when no value is supplied, and is passed to every setStaffs call on the
     * copy view.
     */
    private boolean isCompile = true;

    @Override
    protected IBasePresenter createPresenter() {
        // This screen runs without a presenter, so all of its logic is in the activity itself.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_batch_approve_copy;
    }

    @Override
    protected void configToolBar(View mToolbar, TextView mTvCenter) {
        mTvCenter.setText(R.string.gwycsdk_approve_people);
    }

    @Override
    protected void initData(Bundle state, Intent intent) {
        // With a null intent both lists stay null and isCompile stays true, but initView still
        // runs and sets up empty selectors.
        if (intent != null) {
            // The cast to List is unchecked, so the element types are not verified here and a
            // wrong element type would only fail where an element is used.
            signStaffBeans = (List<SignStaffBean>) intent.getSerializableExtra(APPROVE_PEOPLE);
            copyList = (List<StaffEntity>) intent.getSerializableExtra(COPY_PEOPLE);
            isCompile = intent.getBooleanExtra(BATCH_COMPILE, true);
        }
        initView();
    }

    private void initView() {
        //审批人
        approvalView.setRequestCode(APPLY_FOR_APPROVE_PEOPLE);
        approvalView.setLimitSize(0);
        approvalView.setShowArrow(true);
        approvalView.setTitleText("选择审批人员");
        //选择审批人员
        if (signStaffBeans != null && signStaffBeans.size() != 0) {
            for (SignStaffBean bean : signStaffBeans) {
                // Logs each bean serialized as JSON, making a new Gson instance on every pass of
                // the loop.
                Log.i("fyyy", "SignStaffBean" + new Gson().toJson(bean));
                approvalView.setDatas(bean.getStaffEntity(), bean.getNum(), bean.getType());
            }
        }
        //抄送人员
        approvalCopyTo.setLimitSize(0);
        approvalCopyTo.setLimit(true);
        approvalCopyTo.setTitle("选择抄送人员");
        approvalCopyTo.setRequestCode(APPLY_FOR_COPY_PEOPLE);
        //原列表
        if (copyList != null) {
            approvalCopyTo.setStaffs(copyList, isCompile);
        }
    }

    @OnClick({R2.id.bt_affirm})
    public void onClick(View view) {
        // The view id is checked again here even though only bt_affirm is bound to this method.
        if (R.id.bt_affirm == view.getId()) {
            Intent intent = new Intent();
            // An extra is written only when its data is non-null, so the caller gets null for an
            // absent list rather than an empty list.
            if (approvalView.getEntityData() != null) {
                // The list is cast to Serializable, so the getEntityData() result must be a
                // serializable list implementation or this line throws.
                intent.putExtra(APPROVE_PEOPLE, (Serializable) approvalView.getEntityData());
            }
            if (approvalCopyTo.getStaffs() != null) {
                intent.putExtra(COPY_PEOPLE, (Serializable) approvalCopyTo.getStaffs());
            }
            // RESULT_OK is returned even when neither extra was added, and finish() then closes
            // the screen right after the result is set.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that were cancelled or failed are ignored, and the views keep their current
        // selections.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            //选择审批人员
            case APPLY_FOR_APPROVE_PEOPLE: {
                List<StaffEntity> approves = (List<StaffEntity>) data.getSerializableExtra("result_data");
                // The position and sign type from the picker decide where setAddData puts the new
                // approvers. Without these extras it receives -1 and 1.
                int recordSite = data.getIntExtra("recordSite", RECORD_SITE_NUM);
                int signType = data.getIntExtra("signType", RECORD_SITE_TYPE);
                approvalView.setAddData(approves, recordSite, signType);
            }
            break;
            //选择抄送人员
            case APPLY_FOR_COPY_PEOPLE: {
                List<StaffEntity> copy = (List<StaffEntity>) data.getSerializableExtra("result_data");
                // The picker's list replaces the copy view's staff list, using the same isCompile
                // flag that was used at startup.
                approvalCopyTo.setStaffs(copy, isCompile);
            }
            break;
        }
    }

}
