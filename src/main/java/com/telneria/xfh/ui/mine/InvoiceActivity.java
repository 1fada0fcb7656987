/*
 * Shows the user's invoices as a list grouped under date headers, with a count and a summed
 * amount, and lets the user filter by review status and by a start and end date. Every query goes
 * through viewModel.getInvoiceList with the id from UserUtils.getRegistId, a status code and two
 * date strings. The one observer on invoiceListResponse refills mList in place for the adapter.
 * The status code is kept in the status field and the picked dates in start and end. Status comes
 * from the filter dialog, the dates come from two picker dialogs, and pull-to-refresh clears all
 * three. Tapping an invoice row sends it as a serializable extra to InvoiceDetailActivity.
 */
package com.telneria.xfh.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityInvoiceBinding;
import com.telneria.xfh.ui.mine.adapter.InvoiceListAdapter;
import com.telneria.xfh.ui.mine.data.InvoiceData;
import com.telneria.xfh.utils.Arith;
import com.telneria.xfh.utils.DateTimeUtil;
import com.telneria.xfh.utils.StringHelper;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.UserUtils;
import com.telneria.xfh.view.CustomRefreshHeader;
import com.telneria.xfh.view.FullScreenDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InvoiceActivity extends XfhBaseActivity<XfhActivityInvoiceBinding, MineViewModel> implements OnRefreshListener {
    /**
     * Backing list shared with the adapter. It is cleared and refilled, never replaced, so the
     * adapter keeps holding the same reference.
     */
    private List<InvoiceData> mList = new ArrayList<>();
    private InvoiceListAdapter adapter;
    /**
     * Dates picked in the two picker dialogs, null when unset. Each one bounds the range of the
     * other picker.
     */
    private Date start = null;
    private Date end = null;
    /**
     * Current status filter code (0 all, 1 pending review, 2 approved, 3 rejected). It is kept so
     * that a date query sends the same status again.
     */
    private int status = 0;
    /**
     * Filter dialog, built on first open by showSelectDialog and reused after that.
     */
    FullScreenDialog dialog = null;
    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_invoice;
    }

    @Override
    public void initData() {
        setStatusBar();
        hideTitleBar(true);
        binding.topBar.tvTitle.setText("发票列表");
        setExText("全部", false);
        binding.tvStatus.setText("全部");
        binding.topBar.tvEx.setVisibility(View.VISIBLE);
        adapter = new InvoiceListAdapter(mList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setRefreshHeader(new CustomRefreshHeader(mContext));
        // First load asks for status 0 with empty date strings, the same request that
        // pull-to-refresh sends.
        viewModel.getInvoiceList(UserUtils.getRegistId(mContext), 0, "", "");
    }

    @Override
    public void onSubClick(View view) {
        // One handler serves the top bar, the time panel and the filter dialog, dispatched by view
        // id. The dialog's ids are wired only after showSelectDialog builds it, so dialog is
        // non-null whenever tv_cancle arrives here.
        int id = view.getId();
        if(id == R.id.iv_back) {
            finish();
        }else if(id == R.id.tv_ex) {
            showSelectDialog();
        }else if(id == R.id.tv_click) {
            // tv_click only hides the time panel, while tv_confirm hides it and then queries.
            binding.layoutSelectTime.llSelectTime.setVisibility(View.GONE);
        }else if(id == R.id.tv_select) {
            binding.layoutSelectTime.llSelectTime.setVisibility(View.VISIBLE);
        }else if(id == R.id.tv_cancle) {
            dialog.dismiss();
        }else if(id == R.id.tv_all) {
            queryByStatus(0);
        }else if(id == R.id.tv_dsh) {
            queryByStatus(1);
        }else if(id == R.id.tv_shtg) {
            queryByStatus(2);
        }else if(id == R.id.tv_shbtg) {
            queryByStatus(3);
        }else if(id == R.id.tv_reset) {
            // Reset clears both the Date fields and the text fields, because queryByTime reads the
            // text while queryByStatus and the pickers read the Date fields.
            start = null;
            end = null;
            binding.layoutSelectTime.etStart.setText("");
            binding.layoutSelectTime.etEnd.setText("");
        }else if(id == R.id.tv_confirm) {
            binding.layoutSelectTime.llSelectTime.setVisibility(View.GONE);
            queryByTime();
        }else if(id == R.id.et_start){
            showStartDateDialog();
        }else if(id == R.id.et_end){
            showEndDateDialog();
        }
    }

    @Override
    public void initListener() {
        binding.topBar.tvEx.setOnClickListener(this);
        binding.topBar.ivBack.setOnClickListener(this);
        binding.tvSelect.setOnClickListener(this);

        binding.layoutSelectTime.etStart.setOnClickListener(this);
        binding.layoutSelectTime.etEnd.setOnClickListener(this);
        binding.layoutSelectTime.tvConfirm.setOnClickListener(this);
        binding.layoutSelectTime.tvReset.setOnClickListener(this);
        binding.layoutSelectTime.tvClick.setOnClickListener(this);

        // Type 11 is a date header row and type 12 is the empty placeholder row; neither has an invoice to open.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if(mList.get(position).getItemType() != 12 && mList.get(position).getItemType() != 11) {
                Intent intent = new Intent(mContext, InvoiceDetailActivity.class);
                intent.putExtra("bean", mList.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ends the refresh animation after 1000 ms, whether or not the response has arrived.
        refreshLayout.finishRefresh(1000);
        // Refresh always requests status 0 with no dates and resets the filter and both labels to match.
        status = 0;
        start = null;
        end = null;
        binding.layoutSelectTime.etStart.setText("");
        binding.layoutSelectTime.etEnd.setText("");
        binding.topBar.tvEx.setText("全部");
        binding.tvStatus.setText("全部");
        viewModel.getInvoiceList(UserUtils.getRegistId(mContext), 0, "", "");
    }

    @Override
    public void initViewObservable() {
        viewModel.invoiceListResponse.observe(this, entity -> {
            if(entity != null) {
                // Code "1" means success, and the list is rebuilt from the response. Any other
                // code keeps the current rows and toasts the data as a message.
                if(entity.getCode().equals("1")) {
                    List<InvoiceData> list = entity.getDataList(InvoiceData.class);
                    mList.clear();
                    // date holds the previous row's date, so a header is added only when the date
                    // changes. For example, dates A, A, B give: header A, row, row, header B, row.
                    // A row with a null date gets no header and stays under the previous one.
                    String date = "";
                    double amount  = 0.00;
                    if(list != null && list.size() > 0) {
                        // The count covers only real invoices, not the header rows added below.
                        binding.tvCount.setText(list.size() + "");
                        for(InvoiceData data: list) {
                            amount = Arith.add(amount, data.getInvoiceAmount());
                            if(data.getInvoiceDateStr() != null && !data.getInvoiceDateStr().equals(date)) {
                                date = data.getInvoiceDateStr();
                                // date header item
                                InvoiceData data1 = new InvoiceData();
                                data1.setItemViewType(11);
                                data1.setInvoiceDateStr(date);
                                mList.add(data1);
                            }
                            mList.add(data);
                        }
                        binding.tvAmount.setText(StringHelper.getText(amount, 20, 16));
                    }else {
                        // empty placeholder item
                        InvoiceData item = new InvoiceData();
                        item.setItemViewType(12);
                        mList.add(item);
                        binding.tvCount.setText("0");
                        binding.tvAmount.setText(StringHelper.getText(0.0, 20, 16));
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    // On failure an empty list gets the type 12 placeholder row; a non-empty list
                    // is left as it is.
                    if(mList.size() == 0 || mList == null) {
                        InvoiceData item = new InvoiceData();
                        item.setItemViewType(12);
                        mList.add(item);
                    }
                    adapter.notifyDataSetChanged();
                    ToastUtils.showShort((String) entity.getData());
                }
            }
        });
    }

    /**
     * 显示筛选dialog
     */
    private void showSelectDialog() {
        // The dialog and its click listeners are set up only once; later calls just show it again.
        if(dialog == null) {
            dialog = new FullScreenDialog.Builder(mContext)
                    .setContentView(LayoutInflater.from(mContext).inflate(R.layout.xfh_dialog_select, null))
                    .setMargin(15)
                    .create();
            dialog.findViewById(R.id.tv_cancle).setOnClickListener(this);
            dialog.findViewById(R.id.tv_all).setOnClickListener(this);
            dialog.findViewById(R.id.tv_dsh).setOnClickListener(this);
            dialog.findViewById(R.id.tv_shtg).setOnClickListener(this);
            dialog.findViewById(R.id.tv_shbtg).setOnClickListener(this);
        }
        dialog.show();
    }

    /**
     * 根据状态查询
     * status: 0全部、1待审核、2审核通过、3审核不通过
     */
    private void queryByStatus(int type) {
        // Storing the code lets a later queryByTime send the same status.
        status = type;
        if(dialog != null) {
            if(dialog.isShowing()) dialog.dismiss();
        }
        // Maps the code to the top bar label. Codes outside 1 to 3 show 全部 but are still sent as
        // given.
        String text = "全部";
        if(type != 0) {
            if(type == 1) {
                text = "待审核";
            }else if(type == 2) {
                text = "审核通过";
            }else if(type == 3) {
                text = "审核不通过";
            }else {
                text = "全部";
            }
        }
        // These locals shadow the Date fields. A set date is formatted with DateTimeUtil.getDays,
        // and an unset one is sent as an empty string. The status line shows whichever bounds
        // exist, or 全部 when neither is set.
        String start = "", end = "";
        if(this.start != null && this.end == null) {
            start = DateTimeUtil.getDays(this.start.getTime());
            binding.tvStatus.setText("起始时间:" + start);
        }else if(this.start == null && this.end != null){
            end = DateTimeUtil.getDays(this.end.getTime());
            binding.tvStatus.setText("截止时间:" + end);
        }else if(this.start != null && this.end != null) {
            start = DateTimeUtil.getDays(this.start.getTime());
            end = DateTimeUtil.getDays(this.end.getTime());
            binding.tvStatus.setText("起止时间:" + start + "至" + end);
        }else {
            binding.tvStatus.setText("全部");
        }
        binding.topBar.tvEx.setText(text);
        viewModel.getInvoiceList(UserUtils.getRegistId(mContext), type, start, end);
    }

    /**
     * 根据时间查询
     */
    private void queryByTime() {
        // Reads the text fields, which hold the same getDays format the pickers wrote, and sends
        // them with the stored status. The top bar label is left unchanged.
        String start = binding.layoutSelectTime.etStart.getText().toString().trim();
        String end = binding.layoutSelectTime.etEnd.getText().toString().trim();
        if(!TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            binding.tvStatus.setText("起始时间:" + start);
        }else if(TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            binding.tvStatus.setText("截止时间:" + end);
        }else if(!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            binding.tvStatus.setText("起止时间:" + start + "至" + end);
        }else {
            binding.tvStatus.setText("全部");
        }
        viewModel.getInvoiceList(UserUtils.getRegistId(mContext), status, start, end);
    }


    /**
     * 选择开始时间
     */
    private void showStartDateDialog() {
        // The start picker runs from 1 January 2019 (Calendar months start at 0) up to the picked
        // end date, or to twenty years past the current year when no end is set. This way a start
        // later than the end cannot be chosen.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        if (end != null) {
            endDate.setTime(end);
        }else{
            endDate.set(DateTimeUtil.getCurrentYear() + 20, DateTimeUtil.getCurrentMonth(), DateTimeUtil.getCurrentDay());
        }
        new TimePickerBuilder(mContext, (date, v) -> {
            start = date;
            binding.layoutSelectTime.etStart.setText(DateTimeUtil.getDays(date.getTime()));
        }).setRangDate(startDate,endDate)
                .setLineSpacingMultiplier(2f).setCancelColor(mContext.getResources().getColor(R.color.xfh_black_3))
                .build().show();
    }

    /**
     * 选择结束时间
     */
    private void showEndDateDialog() {
        // Mirror of the start picker: the range runs from the picked start, or from 1 January
        // 2019, up to twenty years past the current year, so the end cannot come before the start.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        if (start != null) {
            startDate.setTime(start);
        }else{
            startDate.set(2019, 0, 1);
        }
        endDate.set(DateTimeUtil.getCurrentYear() + 20, DateTimeUtil.getCurrentMonth(), DateTimeUtil.getCurrentDay());
        new TimePickerBuilder(mContext, (date, v) -> {
            end = date;
            binding.layoutSelectTime.etEnd.setText(DateTimeUtil.getDays(date.getTime()));
        }).setRangDate(startDate,endDate)
                .setLineSpacingMultiplier(2f).setCancelColor(mContext.getResources().getColor(R.color.xfh_black_3))
                .build().show();
    }


}
