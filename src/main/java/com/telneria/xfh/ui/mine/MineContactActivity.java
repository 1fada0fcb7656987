/*
 * Shows the signed-in user's contract list and lets them filter it from a right-side drawer by
 * status tab and by start and end date. A pull-to-refresh, or the automatic refresh at startup,
 * requests the unfiltered list. The drawer's confirm button requests a filtered list through the
 * same view-model call. Both results arrive in the one observer set up in initViewObservable,
 * which rebuilds mList and redraws the adapter. Drawer state lives in selectTab, start and end
 * plus the two date text fields, and tapping a row whose item type is 10 opens that contract's
 * detail screen.
 */
package com.telneria.xfh.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityContractBaseBinding;
import com.telneria.xfh.ui.mine.adapter.MineContractListAdapter;
import com.telneria.xfh.ui.mine.data.ContractListData;
import com.telneria.xfh.ui.mine.data.MineContractData;
import com.telneria.xfh.utils.DateTimeUtil;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.UserUtils;
import com.telneria.xfh.view.CustomRefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 我的合同
 */
public class MineContactActivity extends XfhBaseActivity<XfhActivityContractBaseBinding, MineViewModel> implements OnRefreshListener {

    /**
     * Backing list handed to the adapter. The observer changes it in place and then calls
     * notifyDataSetChanged, so it must stay the same list instance.
     */
    private List<MineContractData> mList = new ArrayList<>();
    private MineContractListAdapter adapter;
    /**
     * Index of the chosen status tab, 0 to 5, or -1 when none is chosen. Picking a date in either
     * dialog, or pressing reset, sets it back to -1.
     */
    private int selectTab = -1;
    /**
     * The last picked dates are kept only to bound the other dialog's range. The filter request
     * reads the date text fields instead.
     */
    private Date start = null;
    private Date end = null;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_contract_base;
    }

    @Override
    public void initData() {
        setStatusBar();
        hideTitleBar(true);
        binding.activityMain.commonHeader.tvTitle.setText("我的合同");
        // The adapter wraps mList directly, so refilling mList is how the list's rows change.
        adapter = new MineContractListAdapter(mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        binding.activityMain.recyclerView.setLayoutManager(linearLayoutManager);
        binding.activityMain.recyclerView.setAdapter(adapter);


        binding.activityMain.refreshLayout.setEnableRefresh(true);
        binding.activityMain.refreshLayout.setEnableLoadMore(false);
        binding.activityMain.refreshLayout.setRefreshHeader(new CustomRefreshHeader(mContext));
        // Starts the header's refresh. The list itself is fetched from onRefresh, so this is the
        // screen's first load.
        binding.activityMain.refreshLayout.autoRefresh();
    }

    @Override
    public void onSubClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_select) {
            // Opens the drawer only if it is closed, so repeated taps do nothing extra.
            if (!binding.drawerlayout.isDrawerOpen(Gravity.END)) {
                binding.drawerlayout.openDrawer(Gravity.END);
            }
        } else if (id == R.id.tv_0) {
            // Picking a tab only recolors the tabs and leaves any chosen dates in place, so a tab
            // and dates can be sent together.
            setSelceted(binding.fragmentLeftMain.tv0, 0);
        } else if (id == R.id.tv_1) {
            setSelceted(binding.fragmentLeftMain.tv1, 1);
        } else if (id == R.id.tv_2) {
            setSelceted(binding.fragmentLeftMain.tv2, 2);
        } else if (id == R.id.tv_3) {
            setSelceted(binding.fragmentLeftMain.tv3, 3);
        } else if (id == R.id.tv_4) {
            setSelceted(binding.fragmentLeftMain.tv4, 4);
        } else if (id == R.id.tv_5) {
            setSelceted(binding.fragmentLeftMain.tv5, 5);
        } else if (id == R.id.tv_reset) {
            // Reset clears only the drawer state. No new request is made until confirm or a
            // refresh.
            start = null;
            end = null;
            setSelceted(null, -1);
            binding.fragmentLeftMain.etStart.setText("");
            binding.fragmentLeftMain.etEnd.setText("");
        } else if (id == R.id.tv_confirm) {
            doSomething();
        } else if (id == R.id.ll_root) {
            //不做处理
        } else if (id == R.id.et_end) {
            // The end picker cannot go before the chosen start date, and the start picker cannot
            // go past the chosen end date.
            showEndDateDialog(start);
        } else if (id == R.id.et_start) {
            showStartDateDialog(end);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        binding.activityMain.tvStatus.setText("全部");
        // Ends the refresh animation after 1000 ms whether or not the response has arrived.
        refreshLayout.finishRefresh(1000);
        // Empty type, start and end ask for the full list. The drawer's selections are not
        // cleared, although the label now reads the all-contracts text.
        viewModel.getContractList(UserUtils.getRegistId(mContext), "", "", "");
    }

    @Override
    public void initListener() {
        binding.activityMain.commonHeader.ivBack.setOnClickListener(this);
        binding.activityMain.tvSelect.setOnClickListener(this);
        binding.fragmentLeftMain.tv0.setOnClickListener(this);
        binding.fragmentLeftMain.tv1.setOnClickListener(this);
        binding.fragmentLeftMain.tv2.setOnClickListener(this);
        binding.fragmentLeftMain.tv3.setOnClickListener(this);
        binding.fragmentLeftMain.tv4.setOnClickListener(this);
        binding.fragmentLeftMain.tv5.setOnClickListener(this);
        binding.fragmentLeftMain.tvReset.setOnClickListener(this);
        binding.fragmentLeftMain.tvConfirm.setOnClickListener(this);
        binding.fragmentLeftMain.llRoot.setOnClickListener(this);
        binding.fragmentLeftMain.etEnd.setOnClickListener(this);
        binding.fragmentLeftMain.etStart.setOnClickListener(this);
        binding.activityMain.refreshLayout.setOnRefreshListener(this);
        // The adapter is built in initData, so this needs initData to have run first. Only rows of
        // item type 10 open the detail screen; other rows, such as the type 12 row added for an
        // empty result, ignore taps.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (mList.get(position).getItemType() == 10) {
                stepIntoDetail(mList.get(position));
            }
        });
    }

    private void showStartDateDialog(Date date) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so this lower bound is 1 January 2019.
        startDate.set(2019, 0, 1);//设置开始时间
        if (date != null) {
            endDate.setTime(date);
        } else {
            // The upper bound is the chosen end date, or otherwise today's date from DateTimeUtil
            // moved 20 years ahead.
            endDate.set(DateTimeUtil.getCurrentYear() + 20, DateTimeUtil.getCurrentMonth(), DateTimeUtil.getCurrentDay());//设置终止时间
        }
        TimePickerView pvTimeStart = new TimePickerBuilder(mContext, (start, v) -> {
            // Choosing a date clears the status tab. The picked date is shown in the start field,
            // formatted by DateTimeUtil.getDays from its millisecond time.
            setSelceted(null, -1);
            MineContactActivity.this.start = start;
            binding.fragmentLeftMain.etStart.setText(DateTimeUtil.getDays(start.getTime()));

        })
                .setLineSpacingMultiplier(2f)//设置间距和文本一样
                .setCancelColor(mContext.getResources().getColor(R.color.xfh_black_3))//取消按钮文字颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();
        pvTimeStart.show();
    }


    private void showEndDateDialog(Date date) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        if (date != null) {
            startDate.setTime(date);
        } else {
            startDate.set(2019, 0, 1);//设置开始时间
        }
        // Unlike the start picker, this picker's upper bound is always 20 years ahead, whatever
        // has been chosen.
        endDate.set(DateTimeUtil.getCurrentYear() + 20, DateTimeUtil.getCurrentMonth(), DateTimeUtil.getCurrentDay());
        TimePickerView pvTimeEnd = new TimePickerBuilder(mContext, (end, v) -> {
            setSelceted(null, -1);
            MineContactActivity.this.end = end;
            binding.fragmentLeftMain.etEnd.setText(DateTimeUtil.getDays(end.getTime()));
        })
                .setLineSpacingMultiplier(2f)//设置间距和文本一样
                .setCancelColor(mContext.getResources().getColor(R.color.xfh_black_3))//取消按钮文字颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();
        pvTimeEnd.show();
    }

    @Override
    public void initViewObservable() {
        // Both the refresh request and the filtered request land here, so the latest response
        // decides what the list shows.
        viewModel.contractListResponse.observe(this, entity -> {
            if (entity != null) {
                // Only code "1" replaces the list: bear-list entries go first, then pure-list
                // entries.
                if (entity.getCode().equals("1")) {
                    ContractListData contractListData = entity.getData(ContractListData.class);
                    mList.clear();
                    if (contractListData.getBearList() != null && contractListData.getBearList().size() > 0) {
                        mList.addAll(contractListData.getBearList());
                    }
                    if (contractListData.getPureList() != null && contractListData.getPureList().size() > 0) {
                        mList.addAll(contractListData.getPureList());
                    }
                    // When both lists are empty, one row is added with only its view type set to
                    // 12.
                    if (mList.size() == 0 || mList == null) {
                        MineContractData data = new MineContractData();
                        data.setItemViewType(12);
                        mList.add(data);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // On any other code the previous rows stay. A row of view type 12 is added
                    // only if nothing was shown yet, and the response data is shown as a toast,
                    // which assumes the data is a String.
                    if (mList.size() == 0 || mList == null) {
                        MineContractData data = new MineContractData();
                        data.setItemViewType(12);
                        mList.add(data);
                    }
                    adapter.notifyDataSetChanged();
                    ToastUtils.showShort((String) entity.getData());
                }
            }
        });
    }


    /**
     * Paints all six tabs with one color, then paints the given tab with the other. Passing null
     * with -1 leaves no tab highlighted.
     */
    private void setSelceted(TextView tv, int selceted) {
        selectTab = selceted;
        binding.fragmentLeftMain.tv0.setTextColor(Color.parseColor("#96A4C4"));
        binding.fragmentLeftMain.tv1.setTextColor(Color.parseColor("#96A4C4"));
        binding.fragmentLeftMain.tv2.setTextColor(Color.parseColor("#96A4C4"));
        binding.fragmentLeftMain.tv3.setTextColor(Color.parseColor("#96A4C4"));
        binding.fragmentLeftMain.tv4.setTextColor(Color.parseColor("#96A4C4"));
        binding.fragmentLeftMain.tv5.setTextColor(Color.parseColor("#96A4C4"));
        if (tv != null) {
            tv.setTextColor(Color.parseColor("#8B75D5"));
        }
    }

    private void doSomething() {
        String type = "";
        String start = binding.fragmentLeftMain.etStart.getText().toString().trim();
        String end = binding.fragmentLeftMain.etEnd.getText().toString().trim();
        // Refuses to query when no tab and no date is set.
        if (selectTab <= -1 && TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            ToastUtils.showShort("请先选择筛选项");
            return;
        }
        // Tab 0 and no tab both send an empty type. Tabs 1 to 5 send their index minus one, so tab
        // 3 sends type "2".
        if (selectTab > 0) {
            type = String.valueOf(selectTab - 1);
        } else {
            type = "";
        }
        viewModel.getContractList(UserUtils.getRegistId(mContext), type, start, end);
        // The drawer closes as soon as the request is issued, before any response arrives.
        binding.drawerlayout.closeDrawers();
        String text = "";
        // With selectTab at -1 no case matches, and text stays empty unless a date branch below
        // sets it.
        switch (selectTab) {
            case 0:
                text = "全部";
                break;
            case 1:
                text = "执行中";
                break;
            case 2:
                text = "待我方签署";
                break;
            case 3:
                text = "待对方签署";
                break;
            case 4:
                text = "已过期";
                break;
            case 5:
                text = "已结束";
                break;
        }
        // Any date overrides the tab label. A start date alone gives the start-time label, both
        // dates give "start 至 end", and an end date alone gives the end-time label.
        if (!TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            text = "开始时间:" + binding.fragmentLeftMain.etStart.getText().toString().trim();
        } else if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            text = "起止日期:" + binding.fragmentLeftMain.etStart.getText().toString().trim() + "至" + binding.fragmentLeftMain.etEnd.getText().toString().trim();
        } else if (TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            text = "结束时间:" + binding.fragmentLeftMain.etEnd.getText().toString().trim();
        }
        binding.activityMain.tvStatus.setText(text);
    }

    private void stepIntoDetail(MineContractData data) {
        Intent intent = new Intent(this, MineContactDetailActivity.class);
        // Passes the row as a Serializable extra under "bean", the key MineContactDetailActivity
        // reads.
        intent.putExtra("bean", data);
        startActivity(intent);
    }

    @Override
    public int initVariableId() {
        return 0;
    }

}
