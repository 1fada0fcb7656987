/*
 * Shows a paged, pull-to-refresh member list whose create id is the current user's registration
 * id, filtered by month, by a custom day range or by a search keyword. Startup first sends a
 * permission check, and the first list request goes out only when the returned QuanXian allows
 * saving registrations; otherwise a dialog closes the screen. Refresh, search, the month picker
 * and the range picker's finish button each reset page to 1, call clearData on the shared
 * requestBody, set their own filter and call getMemberList. The list observer replaces mList on
 * page 1 and appends on later pages. The switch icon chooses which of the two pickers tv_date
 * opens.
 */
package com.telneria.xfh.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityMemberManagerBinding;
import com.telneria.xfh.ui.mine.adapter.MemeberAdapter;
import com.telneria.xfh.ui.mine.data.MemberListRequestBody;
import com.telneria.xfh.ui.mine.data.MemberResponse;
import com.telneria.xfh.ui.mine.data.QuanXian;
import com.telneria.xfh.utils.DateTimeUtil;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.UserUtils;
import com.telneria.xfh.view.CustomRefreshHeader;
import com.telneria.xfh.view.TipsDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MemberManagerActivity extends XfhBaseActivity<XfhActivityMemberManagerBinding, MemberViewModel> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Shared with the adapter; the list observer mutates it in place and then calls
     * notifyDataSetChanged.
     */
    private List<MemberResponse.RecordsBean> mList = new ArrayList<>();
    private MemeberAdapter adapter;
    /**
     * True makes tv_date open the month picker, false the range picker; only iv_switch flips it.
     */
    private boolean selectSignle = true;
    /**
     * One body is reused for every query, and each query path calls clearData on it before setting
     * its own filter.
     */
    private MemberListRequestBody requestBody;
    /**
     * 1-based page index: load-more raises it, a failed later page lowers it again, and every
     * filter change resets it.
     */
    private int page = 1;
    /**
     * Null until a permission check answers with code "1"; passed on to AddMemberActivity.
     */
    private QuanXian response;
    /**
     * Range field that wheel changes write into: 0 start, 1 end, -1 none after the delete icon.
     */
    private int flag = 0;
    /**
     * Display text of the chosen range ends; the finish button picks its query from which of the
     * two are empty.
     */
    private String startText = "";
    private String endText = "";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_member_manager;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {

        setStatusBar();
        setTitle("会员管理");
        setExText("添加会员", false);
        binding.refreshLayout.setRefreshHeader(new CustomRefreshHeader(mContext));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MemeberAdapter(mList);

        binding.recyclerView.setAdapter(adapter);

        // Matches the current-month dm set on the request body below.
        binding.tvDate.setText(DateTimeUtil.getYearMonthText(System.currentTimeMillis()));

        // The list is not requested here; the checkResponse observer sends requestBody once access
        // is confirmed.
        viewModel.checkQX(UserUtils.getRegistId(mContext));

        requestBody = new MemberListRequestBody();
        requestBody.clearData();
        requestBody.setCreateId(UserUtils.getRegistId(mContext));
        requestBody.setDm(DateTimeUtil.getYearMonth(System.currentTimeMillis()));

    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request; if that page fails, the observer lowers it, e.g. page 2
        // fails, page returns to 1 and the next load-more asks for 2 again.
        page++;
        requestBody.setCurrent(page);
        // Closes the footer after a delay regardless of when or whether the response arrives.
        refreshLayout.finishLoadMore(1000);
        viewModel.getMemberList(requestBody);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Refresh drops any search or range filter and goes back to the current month at page 1.
        page = 1;
        requestBody.clearData();

        binding.tvDate.setText(DateTimeUtil.getYearMonthText(System.currentTimeMillis()));
        requestBody.setDm(DateTimeUtil.getYearMonth(System.currentTimeMillis()));

        refreshLayout.finishRefresh(1000);
        // The list observer may have disabled load-more on a short page, so it is switched back
        // on.
        refreshLayout.setEnableLoadMore(true);
        viewModel.getMemberList(requestBody);

    }

    @Override
    public void onSubClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_ex) {
            Bundle bundle = new Bundle();
            // response may still be null here if the permission check has not answered yet.
            bundle.putSerializable("bean",response);

            startActivity(AddMemberActivity.class, bundle);

        } else if (id == R.id.tv_date) {

            show();

        } else if (id == R.id.iv_switch) {
            // Only flips the mode; the next tap on tv_date opens the other picker.
            selectSignle = !selectSignle;

        }
    }

    private void show() {
        if(selectSignle){
            showMonthPicker();
        }else {
            showRangePicker();

        }

    }

    @Override
    public void initListener() {

        setExClick();
        binding.tvDate.setOnClickListener(this);
        binding.ivSwitch.setOnClickListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setOnRefreshListener(this);

        // A search replaces any date filter with the keyword and restarts at page 1; empty input
        // only shows a toast.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false leaves the editor's default handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyWord = binding.etSearch.getText().toString();
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtils.showShort("请输入搜索的内容");
                    return false;
                }
                page = 1;
                requestBody.clearData();
                requestBody.setSearchParam(keyWord);
                viewModel.getMemberList(requestBody);

            }
            return false;
        });
    }

    /**
     * Kept in a field because the custom layout's buttons call dismiss and returnData on it.
     */
    TimePickerView timePickerView1;

    private void showMonthPicker() {

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Lower bound is 1 January 2019, since Calendar months are 0-based.
        startDate.set(2019, 0, 1);

        endDate.set(DateTimeUtil.getCurrentYear(), DateTimeUtil.getCurrentMonth(), DateTimeUtil.getCurrentDay());
        // Runs when returnData is called from the finish button and sets dm to the chosen year and
        // month.
        timePickerView1 = new TimePickerBuilder(mContext, (date, v) -> {// 选中事件回调
            page = 1;
            binding.tvDate.setText(DateTimeUtil.getYearMonthText(date.getTime()));

            requestBody.clearData();
            requestBody.setDm(DateTimeUtil.getYearMonth(date.getTime()));
            viewModel.getMemberList(requestBody);

        })
                .setRangDate(startDate, endDate)
                .setLineSpacingMultiplier(2.0f)
                .setLayoutRes(R.layout.xfh_pickerview_custom_time_simple,v -> {
                    final TextView tvFinish = v.findViewById(R.id.tv_finish);
                    final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    tvFinish.setOnClickListener(v1 -> {
                        timePickerView1.dismiss();
                        // returnData fires the select callback above, which sends the month query.
                        timePickerView1.returnData();
                    });
                    tvCancel.setOnClickListener(v1 -> timePickerView1.dismiss());
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .build();
        timePickerView1.show();
    }

    private void showRangePicker(){
        startSelect = null;
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        // The start field opens preset to this lower bound, so finishing without picking an end
        // date queries dm with that single date text.
        startSelect = startDate.getTime();
        endDate.set(DateTimeUtil.getCurrentYear(), DateTimeUtil.getCurrentMonth(), DateTimeUtil.getCurrentDay());
        // The select callback is empty; range results come from setSelect through the time change
        // listener and from the finish button.
        timePickerView = new TimePickerBuilder(mContext, (date, v) -> {// 选中事件回调

        })
                .setRangDate(startDate, endDate)
                .setLineSpacingMultiplier(2.0f)
                .setLayoutRes(R.layout.xfh_pickerview_custom_time, v -> {
                    final TextView tvFinish = v.findViewById(R.id.tv_finish);
                    final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    final ImageView iv_del = v.findViewById(R.id.iv_del);
                    // Stored in fields because setSelect styles them, so setSelect works only
                    // after this layout callback has bound them.
                    endTime = v.findViewById(R.id.tv_end);
                    startTime = v.findViewById(R.id.tv_start);
                    lineStart = v.findViewById(R.id.tv_lineStart);
                    lineEnd = v.findViewById(R.id.tv_lineEnd);
                    startTime.setText(DateTimeUtil.getDays(startSelect.getTime()));
                    startText = DateTimeUtil.getDateText(startSelect.getTime());
                    endText = "";
                    // Both field taps pass startSelect, so the tapped field takes the date last
                    // stored there, not the wheel's current value.
                    endTime.setOnClickListener(v12 -> {
                        flag = 1;
                        setSelect(flag,startSelect);
                    });
                    startTime.setOnClickListener(v13 -> {
                        flag = 0;
                        setSelect(flag,startSelect);
                    });
                    iv_del.setOnClickListener(v14 -> {
                        startTime.setText("");
                        endTime.setText("");
                        startText = "";
                        endText = "";
                        // With flag -1, setSelect only resets styling, and wheel changes write
                        // nowhere until a field is tapped again.
                        flag = -1;
                        setSelect(flag,null);
                    });
                    tvFinish.setOnClickListener(v1 -> {

                        page = 1;
                        requestBody.clearData();

                        // Both ends set gives a range query with start-of-day and end-of-day times
                        // added to the shown days; one end set uses its text as dm; neither set
                        // only dismisses, though page and body were already reset.
                        if (!TextUtils.isEmpty(startText) && !TextUtils.isEmpty(endText)) {
                            binding.tvDate.setText(startText + "—" + endText);

                            requestBody.setCreateTimeBegin(startTime.getText().toString() + "  00:00:00");
                            requestBody.setCreateTimeEnd(endTime.getText().toString() + "  23:59:59");
                            viewModel.getMemberList(requestBody);
                        } else if (!TextUtils.isEmpty(startText) || !TextUtils.isEmpty(endText)) {
                            binding.tvDate.setText(startText + endText);
                            requestBody.setDm(startText+endText);
                            viewModel.getMemberList(requestBody);
                        }

                        timePickerView.dismiss();
                    });
                    tvCancel.setOnClickListener(v15 -> timePickerView.dismiss());
                })
                .setTimeSelectChangeListener(date -> setSelect(flag,date))
                .setOutSideCancelable(false)
                .build();

        timePickerView.show();
    }

    /**
     * Last date written by setSelect, or the lower bound when the range picker opens; used when a
     * field is tapped.
     */
    private Date startSelect;
    TextView startTime;
    TextView endTime;
    TextView lineStart;
    TextView lineEnd;

    /**
     * Resets both fields and lines to the inactive style, then writes the date into the field
     * matching flag and highlights it; date must be non-null when flag is 0 or 1.
     */
    private void setSelect(int flag,Date date) {
        startTime.setTextColor(Color.parseColor("#C5CAD5"));
        lineStart.setBackgroundColor(Color.parseColor("#C5CAD5"));
        endTime.setTextColor(Color.parseColor("#C5CAD5"));
        lineEnd.setBackgroundColor(Color.parseColor("#C5CAD5"));
        if (flag == 0) {
            startSelect = date;
            startTime.setText(DateTimeUtil.getDays(date.getTime()));
            startText = DateTimeUtil.getDateText(date.getTime());
            startTime.setTextColor(Color.parseColor("#2F86F6"));
            endTime.setTextColor(Color.parseColor("#333333"));
            lineStart.setBackgroundColor(Color.parseColor("#2F86F6"));
        } else if (flag == 1) {
            startSelect = date;

            endTime.setText(DateTimeUtil.getDays(date.getTime()));
            endText = DateTimeUtil.getDateText(date.getTime());
            startTime.setTextColor(Color.parseColor("#333333"));
            endTime.setTextColor(Color.parseColor("#2F86F6"));
            lineEnd.setBackgroundColor(Color.parseColor("#2F86F6"));
        }
    }

    TimePickerView timePickerView;

    @Override
    public void initViewObservable() {

        viewModel.checkResponse.observe(this, entity -> {
            if (entity != null) {
                // Code "1" means success; a missing saveRegisterTag or any other code ends in
                // tipsOut, which closes the screen.
                if (entity.getCode().equals("1")) {
                    response = entity.getData(QuanXian.class);
                    if (response.isSaveRegisterTag()) {
                        viewModel.getMemberList(requestBody);
                    } else {
                        tipsOut("您没有操作权限");
                    }
                } else {
                    // On failure the payload is cast to the message string.
                    tipsOut((String) entity.getData());
                }
            }
        });
        viewModel.mListResponse.observe(this, entity -> {
            if (entity != null) {
                if (entity.getCode().equals("1")) {
                    MemberResponse data = entity.getData(MemberResponse.class);
                    // Shows the server's total, not the size of the loaded list.
                    binding.tvCount.setText(data.getTotal() + "人");
                    // Page 1 comes from refresh or a new filter, so it replaces the list instead
                    // of appending.
                    if(page == 1){
                        mList.clear();
                    }

                    if(data.getRecords()!=null && data.getRecords().size()>0){
                        mList.addAll(data.getRecords());
                        binding.refreshLayout.setEnableLoadMore(true);

                        // A page with fewer than 10 records counts as the last one, e.g. 7 records
                        // turn load-more off.
                        if(data.getRecords().size()<10){
                            binding.refreshLayout.setEnableLoadMore(false);
                        }
                    }else {
                        ///如果返回0说明没有了。禁用加载更多
                        binding.refreshLayout.setEnableLoadMore(false);
                    }

                    adapter.notifyDataSetChanged();

                } else {
                    // Undoes the increment from onLoadMore so the failed page is requested again
                    // next time.
                    if (page > 1) {
                        page--;
                    }
                    ToastUtils.showShort((String) entity.getData());
                }
            }
        });

    }


    /**
     * The dialog cannot be cancelled, and its only button finishes the activity.
     */
    private void tipsOut(String tips) {
        new TipsDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage(tips)
                .setWhithoutTitle(true)
                .setNegativeButton(null, null)
                .setPositiveButton("确定", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    finish();
                })
                .create().show();
    }
}
