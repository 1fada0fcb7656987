/*
 * Shows the approval records returned by CheckModels.queryApprovedList as a paged list, newest
 * first, with a day header above the first record of each day. initViews wires the adapter, the
 * refresh and load-more listeners and an EventBus subscription. A refresh clears listData and asks
 * for page 1; each load-more asks for the next page. queryApprovedList appends each returned page,
 * re-sorts the whole list and notifies the adapter. The pages and maxPage fields carry the paging
 * position between these callbacks, and a matching Update_list_Event starts the same refresh from
 * outside.
 */
package com.telneria.approval.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.approval.ActivityLauncher;
import com.telneria.approval.R;
import com.telneria.approval.bean.AlreadyListBean;
import com.telneria.approval.cache.Update_list_Event;
import com.telneria.approval.model.CheckModels;
import com.telneria.approval.utils.CheckDateUtil;
import com.telneria.approval.views.CircleImageView;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.mvp.BaseLazyMvpFragment;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.utils.GlideUtil;
import com.telneria.commonHrm.view.decoration.WrapContentLinearLayoutManager;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的审批

 */
public class MyApprovalFragment1 extends BaseLazyMvpFragment {


    private RecyclerView recyclerView;
    private MultiStateView multipleStatusView;
    private RefreshLayout refreshLayout;
    /**
     * Bound straight to listData, so any change to that list reaches the screen only after
     * notifyDataSetChanged.
     */
    private BaseRecyclerAdapter<AlreadyListBean.DataBean.RecordsBean> adapter;
    private List<AlreadyListBean.DataBean.RecordsBean> listData = new ArrayList<>();
    /**
     * Scratch values rewritten in every convert call; after binding they only hold whatever the
     * last bound row set.
     */
    private SpannableStringBuilder style;
    private GradientDrawable gradientDrawable;
    /**
     * Keeps the automatic refresh to the first initViews call on this instance.
     */
    private boolean isFirstEnter = true;
    /**
     * Page count from the last successful response. It starts at 1, so a load-more before any
     * response takes pages to 2, which is greater than 1, and stops at once.
     */
    private int maxPage = 1;
    /**
     * 1-based number of the page last asked for.
     */
    private int pages = 1;
    /**
     * Records per page; passed as the third argument of queryApprovedList.
     */
    private int loadMax = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.common_approval_list_fragment;
    }

    /**
     * Left empty because the first load is started by autoRefresh in initViews.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * No presenter is used; requests go straight through the static CheckModels calls.
     */
    @Override
    protected  IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        multipleStatusView = getView().findViewById(R.id.multipleStatusView);
        recyclerView = getView().findViewById(R.id.recyclerView);
        refreshLayout = getView().findViewById(R.id.refreshLayout);

        WrapContentLinearLayoutManager wrap_content = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(wrap_content);


        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<AlreadyListBean.DataBean.RecordsBean>(getActivity(), listData, R.layout.my_approval_list_item) {
            @Override
            protected void convert(BaseViewHolder holder, AlreadyListBean.DataBean.RecordsBean historiesBean) {

                if (holder.getLayoutPosition() == 0) {
                    holder.setVisible(R.id.ll_date, true);
                } else {

                    // Later rows hide the header when their day part (the text before the first
                    // "T" of startTime) matches the row above. Because listData is kept sorted
                    // newest first, rows of one day sit together, so only the first of each day
                    // shows it. A startTime with no "T" gives indexOf -1, and substring then
                    // throws.
                    if (historiesBean.getStartTime().substring(0, historiesBean.getStartTime().indexOf("T"))
                            .equals(adapter.getItem(holder.getLayoutPosition() -1).getStartTime().substring(0, adapter.getItem(holder.getLayoutPosition() - 1).getStartTime().indexOf("T")))) {
                        holder.setVisible(R.id.ll_date, false);
                    } else {
                        holder.setVisible(R.id.ll_date, true);
                    }
                }
                holder.setText(R.id.tv_date, historiesBean.getStartTime().substring(0, historiesBean.getStartTime().indexOf("T")));

                CircleImageView circleImageView = holder.getView(R.id.iv_photo);
                // A null photo sets the default avatar directly; otherwise Glide loads it with the
                // same default as placeholder and error image.
                if (historiesBean.getPhoto() != null) {
                    GlideUtil.loadCircleImage(mContext, historiesBean.getPhoto(), circleImageView, R.drawable.hrm_user_defult,
                            R.drawable.hrm_user_defult);
                } else {
                    circleImageView.setImageResource(R.drawable.hrm_user_defult);
                }

                holder.setText(R.id.tv_apply_people, historiesBean.getApplyPeople() + " 的");
                holder.setText(R.id.tv_audit_item_name, historiesBean.getAuditItemName());
                // The badge background is recoloured in place by setColor below.
                gradientDrawable = (GradientDrawable) holder.getView(R.id.ll_type).getBackground();
                // flowState picks the label and colour. Codes other than "3", "4", "2" and "1"
                // fall to the default label. Each span runs from 0 to 3, which covers all three
                // characters of every label.
                switch (historiesBean.getFlowState()) {
                    case "3"://已同意
                        style = new SpannableStringBuilder("已同意");
                        style.setSpan(new ForegroundColorSpan(Color.parseColor("#2EC7B8")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        gradientDrawable.setColor(Color.parseColor("#2EC7B8"));
                        break;
                    case "4"://审批中
                        style = new SpannableStringBuilder("审批中");
                        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FA944A")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        gradientDrawable.setColor(Color.parseColor("#FA944A"));
                        break;
                    case "2"://已拒绝
                        style = new SpannableStringBuilder("已拒绝");
                        style.setSpan(new ForegroundColorSpan(Color.parseColor("#F75050")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        gradientDrawable.setColor(Color.parseColor("#F75050"));
                        break;
                    case "1"://已撤销
                        style = new SpannableStringBuilder("已撤销");
                        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FA944A")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        gradientDrawable.setColor(Color.parseColor("#FA944A"));
                        break;
                    default:
                        style = new SpannableStringBuilder("已办理");
                        style.setSpan(new ForegroundColorSpan(Color.parseColor("#4B96F9")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        gradientDrawable.setColor(Color.parseColor("#4B96F9"));
                        break;
                }


                holder.setText(R.id.state_type, style);

            }


        });

        // The title is applyPeople + "的" + auditItemName + "申请". The detail screen gets the
        // instance id, an empty task id, 3 and false.
        adapter.setOnRecyclerItemClickListener((itemView, position) -> {
            String title = adapter.getItem(position).getApplyPeople() + "的" + adapter.getItem(position).getAuditItemName() + "申请";
            ActivityLauncher.viewMyCheckDetailActivity(getActivity(), adapter.getItem(position).getProcessInstanceId(), "", 3, title, false);
        });


        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }

        // onRefresh resets pages to 1, and onLoadMore moves it forward.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                pages++;

                // Example: with maxPage 3, successive load-mores ask for pages 2 and 3; the next
                // one takes pages to 4, asks for nothing and marks the list as having no more
                // data.
                if (pages > maxPage) {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                    refreshlayout.finishLoadMore();
                } else {
                    queryApprovedList(true, pages, loadMax);
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                // The list is emptied at once, and the adapter is notified of it straight away.
                listData.clear();
                adapter.notifyDataSetChanged();
                pages = 1;

                queryApprovedList(false, pages, loadMax);
            }
        });


        // EventBus rejects registering the same subscriber twice, so the check keeps a second
        // initViews call from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }
    @Subscribe
    public void onEventMainThread(Update_list_Event event) {
        // Only an event whose tag equals the UploadList string triggers a refresh; others are
        // ignored.
        if(event.getTag().equals(getString(R.string.UploadList))){
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initViews so the bus drops its reference to this
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /*
     * 查询已办审批列表
     * */
    public void queryApprovedList(boolean isLoad, int pages, int maxPage) {

        // The parameters pages and maxPage hide the fields of the same names. Here maxPage is the
        // page size (loadMax), which is why the field updates below go through
        // MyApprovalFragment1.this.
        CheckModels.queryApprovedList(pages, maxPage, new RxCallBack<AlreadyListBean>() {

            @Override
            public void onSucessed(AlreadyListBean alreadyListBean) {

                try {

                    AlreadyListBean.DataBean bean = alreadyListBean.getData();
                    // The server's page count replaces maxPage and is used by the next onLoadMore
                    // check.
                    MyApprovalFragment1.this.maxPage = bean.getPages();
                    List<AlreadyListBean.DataBean.RecordsBean> listData_data = bean.getRecords();

                    if (listData_data != null && listData_data.size() > 0) {
                        listData.addAll(listData_data);
                        //按时间从大到小排序
                        Collections.sort(listData, new Comparator<AlreadyListBean.DataBean.RecordsBean>() {
                            @Override
                            public int compare(AlreadyListBean.DataBean.RecordsBean item1, AlreadyListBean.DataBean.RecordsBean item2) {

                                // Logs the first item's start time on every comparison the sort
                                // makes.
                                Log.i("activityLTIME", "时间:" + item1.getStartTime());
                                Date time1 = CheckDateUtil.stringToDate(CheckDateUtil.getFormatDate(item1.getStartTime()));
                                Date time2 = CheckDateUtil.stringToDate(CheckDateUtil.getFormatDate(item2.getStartTime()));

                                // Comparing time2 to time1 puts later times first.
                                // Collections.sort is stable, so records with equal times keep the
                                // order they arrived in.
                                return time2.compareTo(time1);

                            }
                        });

                        adapter.notifyDataSetChanged();
                        multipleStatusView.setViewState(MultiStateView.ViewState.CONTENT);

                    } else {
                        // A page with no records sets the EMPTY state and leaves listData
                        // unchanged.
                        multipleStatusView.setViewState(MultiStateView.ViewState.EMPTY);
                    }

                    if (isLoad) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishRefresh();
                    }

                } catch (Exception e) {
                    //获取列表失败
                    if (isLoad) {
                        // Any exception while handling the response ends up here, such as null
                        // data or a date the comparator cannot parse. Records already added by
                        // addAll stay in listData.
                        refreshLayout.finishLoadMore(false);
                    } else {
                        refreshLayout.finishRefresh(false);
                    }
                    if (!isLoad) {
                        multipleStatusView.setViewState(MultiStateView.ViewState.EMPTY);
                    }
                }

            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                // A failed request stops its spinner, steps a load-more page back, and leaves the
                // view state as it was.
                if (isLoad) {
                    // Example: a failed request for page 3 sets pages back to 2, so the next pull
                    // asks for page 3 again.
                    MyApprovalFragment1.this.pages--;
                    refreshLayout.finishLoadMore(false);
                } else {
                    refreshLayout.finishRefresh();
                }

            }
        });
    }
}
