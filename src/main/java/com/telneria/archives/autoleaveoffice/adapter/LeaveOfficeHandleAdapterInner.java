/*
 * Binds the rows of one handling section of a leave-office detail screen, picking a layout from
 * each entity's item type and filling it from the bean the entity wraps. A row shows a name,
 * toggles one icon, edits a remark, or hosts a nested RecyclerView whose adapter is created once
 * per view and refilled on later binds. Edits are written straight back into the beans, so the
 * bean list is the form state. Whether a row is editable, and which view of the handlers is shown,
 * is read on every bind from the DetailAdapterUtils singleton.
 */
package com.telneria.archives.autoleaveoffice.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telneria.archives.autoleaveoffice.DetailAdapterUtils;
import com.telneria.archives.autoleaveoffice.activity.LeaveOfficeHandlerSelectOperatorActivity;
import com.telneria.archives.autoleaveoffice.bean.response.LeaveOfficeHandleDetailResponseBean;
import com.telneria.attendance.R;
import com.telneria.commonHrm.utils.StringUtils;
import com.telneria.util.LegalFilter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.Serializable;
import java.util.List;

public class LeaveOfficeHandleAdapterInner extends BaseMultiItemQuickAdapter<LeaveOfficeHandleInnerMultiItemEntity, BaseViewHolder> {

    public LeaveOfficeHandleAdapterInner(List<LeaveOfficeHandleInnerMultiItemEntity> data) {
        super(data);
        addItemType(LeaveOfficeHandleInnerMultiItemEntity.ITEM_EDIT_TEXT, R.layout.item_leave_office_handle_inner_edit_text);
        addItemType(LeaveOfficeHandleInnerMultiItemEntity.ITEM_HANDLED_ATTENDANCE_ACCOUNTING, R.layout.item_leave_office_handle_inner_attendance_accounting);
        addItemType(LeaveOfficeHandleInnerMultiItemEntity.ITEM_BUTTON, R.layout.item_leave_office_handle_inner_button);
        addItemType(LeaveOfficeHandleInnerMultiItemEntity.ITEM_CHECKBOX, R.layout.item_leave_office_handle_inner_check_box);
        addItemType(LeaveOfficeHandleInnerMultiItemEntity.ITEM_HANDLED_PEOPLE_AND_DEPARTMENT, R.layout.item_leave_office_handle_inner_people_and_department);
        addItemType(LeaveOfficeHandleInnerMultiItemEntity.ITEM_REMAKE, R.layout.item_leave_office_handle_inner_edit_text);
        addItemType(LeaveOfficeHandleInnerMultiItemEntity.ITEM_TEXT, R.layout.item_leave_office_handle_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveOfficeHandleInnerMultiItemEntity item) {
        // Dispatches on the view type, which the base multi-item adapter takes from each entity's
        // getItemType.
        switch (helper.getItemViewType()) {
            case LeaveOfficeHandleInnerMultiItemEntity.ITEM_EDIT_TEXT:

                break;
            case LeaveOfficeHandleInnerMultiItemEntity.ITEM_HANDLED_ATTENDANCE_ACCOUNTING:
                convertAttendanceAccounting(helper, item);
                break;
            case LeaveOfficeHandleInnerMultiItemEntity.ITEM_BUTTON:
                convertButton(helper, item);
                break;
            case LeaveOfficeHandleInnerMultiItemEntity.ITEM_CHECKBOX:
                convertCheckBox(helper, item);
                break;
            case LeaveOfficeHandleInnerMultiItemEntity.ITEM_HANDLED_PEOPLE_AND_DEPARTMENT:
                convertPeopleAndDepartment(helper, item);
                break;
            case LeaveOfficeHandleInnerMultiItemEntity.ITEM_TEXT:
                convertText(helper, item);
                break;
            case LeaveOfficeHandleInnerMultiItemEntity.ITEM_REMAKE:
                convertRemark(helper, item);
                break;
        }
    }

    /**
     * Shows the section bean's remark and, when editing is allowed, writes every change back into
     * data.remark. Input passes LegalFilter and is capped at 10 characters.
     */
    private void convertRemark(BaseViewHolder helper, LeaveOfficeHandleInnerMultiItemEntity item) {

        LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean data = item.getData();
        EditText etOvertimeDays = helper.getView(R.id.ed_overtime_days);
        etOvertimeDays.setFilters(new InputFilter[]{new LegalFilter(), new InputFilter.LengthFilter(10)});

        // The watcher from the previous bind is kept in the view's tag. It must be removed before
        // setText, or a recycled holder's old watcher would fire on setText and copy this row's
        // remark into the bean it was last bound to.
        TextWatcher oldWatcher = (TextWatcher) etOvertimeDays.getTag(R.id.ed_overtime_days);
        if (oldWatcher != null) {
            etOvertimeDays.removeTextChangedListener(oldWatcher);
        }
        etOvertimeDays.setText(StringUtils.nullStrToEmpty(data.remark));
        // Read-only rows lose focusability so the keyboard cannot open, and they get no watcher,
        // so data.remark keeps what the bean held.
        if (DetailAdapterUtils.getInstall().canUser()) {
            etOvertimeDays.setFocusableInTouchMode(true);
            etOvertimeDays.setFocusable(true);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stores the trimmed text, so a box showing " a " saves "a" while still
                    // displaying the spaces.
                    data.remark = etOvertimeDays.getText().toString().trim();
                }
            };
            etOvertimeDays.addTextChangedListener(watcher);
            // Keyed by the view id so the next bind of this holder can find and remove it.
            etOvertimeDays.setTag(R.id.ed_overtime_days, watcher);
        } else {
            etOvertimeDays.setFocusable(false);
            etOvertimeDays.setFocusableInTouchMode(false);
        }

    }

    private void convertText(BaseViewHolder helper, LeaveOfficeHandleInnerMultiItemEntity item) {
        LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.QuitItemListBean data = item.getData();
        helper.setText(R.id.tv, data.name);
    }

    /**
     * Single toggle row. The icon is selected only when data.value is "1"; null, empty and any
     * other value show it unselected.
     */
    private void convertButton(BaseViewHolder helper, LeaveOfficeHandleInnerMultiItemEntity item) {

        LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.QuitItemListBean data = item.getData();
        ImageView iv = helper.getView(R.id.iv);
        if (!TextUtils.isEmpty(data.value) && "1".equals(data.value)) {
            iv.setSelected(true);
        } else {
            iv.setSelected(false);
        }

        // Replaced on every bind so it captures the current row's bean. A tap flips the icon and
        // stores "1" if it is now selected and "2" otherwise, e.g. "1" → tap → "2".
        iv.setOnClickListener(v -> {
            View children = helper.getView(R.id.iv);
            children.setSelected(!children.isSelected());
            data.value = children.isSelected() ? "1" : "2";
        });

        // Set after the listener because setOnClickListener makes a view clickable again; in the
        // reverse order, read-only rows would stay tappable.
        if (DetailAdapterUtils.getInstall().canUser()) {
            iv.setClickable(true);
        } else {
            iv.setClickable(false);
        }
        helper.setText(R.id.tv_content, data.name);
    }

    /**
     * Shows the item's children as a three-column grid of checkboxes. An item that is null or has
     * no children returns before any view is touched.
     */
    private void convertCheckBox(BaseViewHolder helper, LeaveOfficeHandleInnerMultiItemEntity item) {
        LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.QuitItemListBean data = item.getData();
        if (data == null || data.childrenItems == null || data.childrenItems.isEmpty())
            return;
        helper.setText(R.id.tv_title, StringUtils.nullStrToEmpty(data.name));
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        LeaveOfficeHandledCheckBoxAdapter noticeDetailAdapter;
        // The child adapter is built only on the first bind of this RecyclerView; later binds,
        // including recycling onto another row, swap in the new list with setNewInstance.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // Change animations are off so the notifyItemChanged the child adapter sends on each
            // tap redraws the cell in place instead of cross-fading it. The cast relies on the
            // default item animator.
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
            simpleItemAnimator.setSupportsChangeAnimations(false);
            noticeDetailAdapter = new LeaveOfficeHandledCheckBoxAdapter(data.childrenItems);
            recyclerView.setAdapter(noticeDetailAdapter);
        } else {
            noticeDetailAdapter = (LeaveOfficeHandledCheckBoxAdapter) recyclerView.getAdapter();
            noticeDetailAdapter.setNewInstance(data.childrenItems);
        }
        noticeDetailAdapter.setApproveStatus(item.getApproveStatus());
    }

    /**
     * Fills two parallel blocks, operators and department staff, by the same rules. If the bean or
     * its list is null, the list is hidden and the title and selector are shown. If
     * DetailAdapterUtils reports role type 1 and approve status 1, the selector shows a prompt for
     * an empty list, the list view on the first bind, or the names joined by commas on later
     * binds. Otherwise the list view is shown.
     */
    private void convertPeopleAndDepartment(BaseViewHolder helper, LeaveOfficeHandleInnerMultiItemEntity item) {
        LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean data = item.getData();
        if (data == null || data.operatorEmployees == null) {
            helper.setGone(R.id.recyclerView1, true)
                    .setGone(R.id.tv_handled_people_title, false)
                    .setGone(R.id.tv_handled_people_select, false);
        } else {
            if (DetailAdapterUtils.getInstall().roleType() == 1 && DetailAdapterUtils.getInstall().approveStatus() == 1) {
                helper.setGone(R.id.recyclerView1, true)
                        .setGone(R.id.tv_handled_people_title, false)
                        .setGone(R.id.tv_handled_people_select, false);
                TextView textView = helper.getView(R.id.tv_handled_people_select);
                // An empty list shows the fixed prompt text rather than a blank selector.
                if (data.operatorEmployees.isEmpty()) {
                    textView.setText("请选择");
                } else {
                    // The helper called here reverses the visibility set just above. The flag is
                    // cleared at the end of this method, so only the first bind of this bean shows
                    // the list view here.
                    if (data.isFirstOperatorEmployees) {
                        showOperatorEmployeesRecycle(helper, data);
                    } else {
                        // Joins names with commas and no spaces, e.g. [A, B] gives "A,B". A null
                        // name is appended as the text "null".
                        StringBuilder stringBuilder = new StringBuilder();
                        List<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean> operatorEmployees = data.operatorEmployees;
                        for (int i = 0; i < operatorEmployees.size(); i++) {
                            LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean itemInner = operatorEmployees.get(i);
                            stringBuilder.append(itemInner.employeeName);
                            if (i != operatorEmployees.size() - 1) {
                                stringBuilder.append(",");
                            }
                        }
                        textView.setText(stringBuilder.toString().trim());
                    }
                }
            } else {
                showOperatorEmployeesRecycle(helper, data);
            }
        }

        // Set on every bind, so each listener captures this bind's bean and holder. The listener
        // opens the picker with the row position, the section's department code, a "flat" key
        // naming the list being edited, and that list. It uses a fixed request code, so the result
        // reaches the hosting Activity's onActivityResult; the context must be an Activity, or the
        // cast throws.
        helper.getView(R.id.tv_handled_people_select).setOnClickListener(v -> {
            if (data == null) return;
            Intent intent = new Intent(getContext(), LeaveOfficeHandlerSelectOperatorActivity.class);
            // Read at click time, so this is the row's current position, or
            // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
            intent.putExtra("position", helper.getAdapterPosition());
            intent.putExtra("quitOperationDeptCode", data.quitOperationDeptCode);
            intent.putExtra("flat", "operatorEmployees");
            intent.putExtra("EmployeesBean", (Serializable) data.operatorEmployees);
            ((Activity) getContext()).startActivityForResult(intent, 10086);
        });

        // Same as the operator picker, but with the "deptEmployees" key and the department list.
        helper.getView(R.id.tv_handled_department_select).setOnClickListener(v -> {
            if (data == null) return;
            Intent intent = new Intent(getContext(), LeaveOfficeHandlerSelectOperatorActivity.class);
            intent.putExtra("position", helper.getAdapterPosition());
            intent.putExtra("quitOperationDeptCode", data.quitOperationDeptCode);
            intent.putExtra("flat", "deptEmployees");
            intent.putExtra("EmployeesBean", (Serializable) data.deptEmployees);
            ((Activity) getContext()).startActivityForResult(intent, 10086);
        });

        // Department block: mirrors the operator block using recyclerView2, the department title
        // and selector, and isFirstDeptEmployees.
        if (data == null || data.deptEmployees == null) {
            helper.setGone(R.id.recyclerView2, true)
                    .setGone(R.id.tv_handled_department_title, false)
                    .setGone(R.id.tv_handled_department_select, false);
        } else {
            if (DetailAdapterUtils.getInstall().roleType() == 1 && DetailAdapterUtils.getInstall().approveStatus() == 1) {
                helper.setGone(R.id.recyclerView2, true)
                        .setGone(R.id.tv_handled_department_title, false)
                        .setGone(R.id.tv_handled_department_select, false);
                TextView textView = helper.getView(R.id.tv_handled_department_select);
                if (data.deptEmployees.isEmpty()) {
                    textView.setText("请选择");
                } else {
                    if (data.isFirstDeptEmployees) {
                        showDeptEmployeesRecycle(helper, data);
                    } else {
                        StringBuilder stringBuilder = new StringBuilder();
                        List<LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean> deptEmployees = data.deptEmployees;
                        for (int i = 0; i < deptEmployees.size(); i++) {
                            LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.EmployeesBean itemInner = deptEmployees.get(i);
                            stringBuilder.append(itemInner.employeeName);
                            if (i != deptEmployees.size() - 1) {
                                stringBuilder.append(",");
                            }
                        }
                        textView.setText(stringBuilder.toString().trim());
                    }
                }
            } else {
                showDeptEmployeesRecycle(helper, data);
            }
        }
        // Clearing both flags makes later binds in the role-1, status-1 case show the joined names
        // instead of the list view.
        if (data != null) {
            data.isFirstDeptEmployees = false;
            data.isFirstOperatorEmployees = false;
        }
    }

    /**
     * Shows the operator list and hides its title and selector. It then binds
     * data.operatorEmployees, creating the vertical layout manager and adapter only on the first
     * call for this view and replacing the list afterwards.
     */
    private void showOperatorEmployeesRecycle(BaseViewHolder helper, LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean data) {
        helper.setGone(R.id.recyclerView1, false)
                .setGone(R.id.tv_handled_people_title, true)
                .setGone(R.id.tv_handled_people_select, true);
        RecyclerView recyclerView1 = helper.getView(R.id.recyclerView1);
        if (recyclerView1.getAdapter() == null) {
            LeaveOfficeHandledPeopleAdapter leaveOfficeHandledPeopleAdapter =
                    new LeaveOfficeHandledPeopleAdapter(data.operatorEmployees);
            recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView1.setAdapter(leaveOfficeHandledPeopleAdapter);
        } else {
            LeaveOfficeHandledPeopleAdapter leaveOfficeHandledPeopleAdapter =
                    (LeaveOfficeHandledPeopleAdapter) recyclerView1.getAdapter();
            leaveOfficeHandledPeopleAdapter.setNewInstance(data.operatorEmployees);
        }
    }

    /**
     * Department counterpart of showOperatorEmployeesRecycle, using recyclerView2 and
     * data.deptEmployees.
     */
    private void showDeptEmployeesRecycle(BaseViewHolder helper, LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean data) {
        helper.setGone(R.id.recyclerView2, false)
                .setGone(R.id.tv_handled_department_title, true)
                .setGone(R.id.tv_handled_department_select, true);
        RecyclerView recyclerView2 = helper.getView(R.id.recyclerView2);
        if (recyclerView2.getAdapter() == null) {
            LeaveOfficeHandledDepartmentAdapter leaveOfficeHandledDepartmentAdapter =
                    new LeaveOfficeHandledDepartmentAdapter(data.deptEmployees);
            recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView2.setAdapter(leaveOfficeHandledDepartmentAdapter);
        } else {
            LeaveOfficeHandledDepartmentAdapter leaveOfficeHandledDepartmentAdapter =
                    (LeaveOfficeHandledDepartmentAdapter) recyclerView2.getAdapter();
            leaveOfficeHandledDepartmentAdapter.setNewInstance(data.deptEmployees);
        }
    }

    /**
     * Shows the item name as a title and its children as a vertical list of editable values. The
     * child adapter is reused across binds, as with the checkbox grid.
     */
    private void convertAttendanceAccounting(BaseViewHolder helper, LeaveOfficeHandleInnerMultiItemEntity item) {
        LeaveOfficeHandleDetailResponseBean.DataBean.AppQuitOperationDeptVOListBean.QuitItemListBean data = item.getData();
        helper.setText(R.id.tv_attendance_accounting_title, data.name);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        LeaveOfficeHandleAdapterInnerAttendanceAccounting noticeDetailAdapter;
        if (recyclerView.getAdapter() == null) {
            noticeDetailAdapter = new LeaveOfficeHandleAdapterInnerAttendanceAccounting(data.childrenItems);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(noticeDetailAdapter);
        } else {
            noticeDetailAdapter = (LeaveOfficeHandleAdapterInnerAttendanceAccounting) recyclerView.getAdapter();
            noticeDetailAdapter.setNewInstance(data.childrenItems);
        }
        // Pushed on every bind, so a reused adapter holds the current item's status as well.
        noticeDetailAdapter.setApproveStatus(item.getApproveStatus());
    }

}
