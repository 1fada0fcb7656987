/*
 * Shows the requests that `queryLaunchListByMe` fetches with flow states "1", "2" and "3", in a
 * paged pull-to-refresh list grouped by day with a coloured status label per row. `initViews`
 * builds the adapter, starts the first refresh, hooks refresh and load-more to
 * `queryLaunchListByMe`, and registers for `Update_list_Event`. The listeners and the network
 * callbacks share `listData`, `pages` and `maxPage`. Refresh restarts at page 1 and replaces the
 * rows on success, while load-more appends the next page. After each page the whole list is
 * re-sorted newest first.
 */
package com.telneria.approval.fragment;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.approval.ActivityLauncher;
import com.telneria.approval.R;
import com.telneria.approval.bean.MySendLoadingBean;
import com.telneria.approval.cache.Update_list_Event;
import com.telneria.approval.model.CheckModels;
import com.telneria.approval.utils.CheckDateUtil;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.mvp.BaseLazyMvpFragment;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.utils.GlideUtil;
import com.telneria.commonHrm.view.decoration.WrapContentLinearLayoutManager;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我发起的：已撤销、已拒绝、已办理列表
 */

public class LaunchListByMeFragment2 extends BaseLazyMvpFragment {

    /**
     * Events tagged with `R.string.UploadList` trigger a fresh pull-to-refresh of this list;
     * `refreshLayout` is assigned in `initViews`.
     */
    @Subscribe
    public void onEventMainThread(Update_list_Event event) {
        if (event.getTag().equals(getString(R.string.UploadList))) {
            //发起的刷新
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Backing rows handed to the adapter; each change here is followed by `notifyDataSetChanged`.
     */
    private List<MySendLoadingBean.DataBean.RecordsBean> listData = new ArrayList<>();
    private BaseRecyclerAdapter<MySendLoadingBean.DataBean.RecordsBean> adapter;
    private CheckModels model;

    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private MultiStateView multipleStatusView;
    /**
     * One builder field reused across rows; `convert` replaces it for every row before setting the
     * state text.
     */
    private SpannableStringBuilder style;

    /**
     * Lets `initViews` start the automatic refresh only on its first call for this instance.
     */
    private boolean isFirstEnter = true;

    //总页数
    private int maxPage = 1;

    //当前页
    private int pages = 1;

    //一页显示的数量
    private int loadMax = 10;

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter; requests go through the static `CheckModels.queryLaunchListByMe`.
        return null;
    }

    @Override
    protected void initViews() {

        model = new CheckModels();

        recyclerView = getView().findViewById(R.id.recyclerView);

        refreshLayout =  getView().findViewById(R.id.refreshLayout);

        multipleStatusView = getView().findViewById(R.id.multipleStatusView);


        LinearLayoutManager manager
                = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(manager);

        adapter = new BaseRecyclerAdapter<MySendLoadingBean.DataBean.RecordsBean>(getActivity(), listData, R.layout.launch_list_by_me_list_item2) {

            @Override
            protected void convert(BaseViewHolder holder, MySendLoadingBean.DataBean.RecordsBean bean) {

                // The first row always shows the day header. Other rows show it only when the text
                // before "T" in the start time differs from the row above, so same-day rows, kept
                // together by the newest-first sort, share one header.
                if (holder.getLayoutPosition() == 0) {
                    holder.setVisible(R.id.ll_date, true);
                } else {
                    if (bean.getStartTime().substring(0, bean.getStartTime().indexOf("T")).equals(adapter.getItem(holder.getLayoutPosition() - 1).getStartTime()
                            .substring(0, adapter.getItem(holder.getLayoutPosition() - 1).getStartTime().indexOf("T")))) {
                        holder.setVisible(R.id.ll_date, false);
                    } else {
                        holder.setVisible(R.id.ll_date, true);
                    }
                }
                // Header text is the day part of the start time.
                holder.setText(R.id.tv_date, bean.getStartTime().substring(0, bean.getStartTime().indexOf("T")));

                GlideUtil.loadImage(getActivity(), bean.getTemplateImage(), (ImageView) holder.getView(R.id.iv_template), R.mipmap.menu_icon, R.mipmap.menu_icon);
                holder.setText(R.id.tv_audit_item_name, bean.getAuditItemName() + "申请");
                holder.setText(R.id.tv_date_show_str, bean.getDateShowString());

                if(bean.getStartTime() != null){
                    // The shown time runs from after the "T" to before the last ":", so an ending
                    // of "T14:05:00" gives "14:05".
                    int x = bean.getStartTime().indexOf("T");
                    int y = bean.getStartTime().lastIndexOf(":");
                    holder.setText(R.id.tv_date_time, bean.getStartTime().substring(x+1, y));
                } else {
                    holder.setText(R.id.tv_date_time, "");
                }

                // Each flow state maps to a three-character label coloured over its whole length
                // (span 0 to 3). "1" is blue "已撤销", "2" is red "已拒绝", "3" is teal "已办理", "4" is
                // red "审批中", and any other value falls back to blue "已办理".
                if(bean.getFlowState().equals("1")) {
                    style = new SpannableStringBuilder("已撤销");
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#4B96F9")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if(bean.getFlowState().equals("2")) {
                    style = new SpannableStringBuilder("已拒绝");
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#F75050")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if(bean.getFlowState().equals("3")) {
                    style = new SpannableStringBuilder("已办理");
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#2EC7B8")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if(bean.getFlowState().equals("4")) {
                    style = new SpannableStringBuilder("审批中");
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#F75050")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    style = new SpannableStringBuilder("已办理");
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#4B96F9")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                holder.setText(R.id.tv_state, style);
            }
        };
        recyclerView.setAdapter(adapter);

        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The title is "<applyPeople>的<auditItemName>申请"; this list passes 3 to the detail
                // screen where the in-approval list passes 2.
                int currentPosition = position;
                String title = adapter.getItem(currentPosition).getApplyPeople() + "的"
                        + adapter.getItem(currentPosition).getAuditItemName() + "申请";

                ActivityLauncher.viewMyCheckDetailActivity(getActivity(),
                        adapter.getItem(currentPosition).getProcessInstanceId(), "",
                        3, title, false);
            }
        });


        if (isFirstEnter) {
            isFirstEnter = false;
            // The first page load comes from this refresh; `lazyLoad` does nothing.
            refreshLayout.autoRefresh();
        }


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // `pages` moves forward before the check. With `maxPage` 2 and `pages` 2 it
                // becomes 3, and the list reports no more data without a request until a refresh
                // resets `pages` to 1.
                pages = pages + 1;
                if (pages > maxPage) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.finishLoadMore();
                } else {
                    queryLaunchListByMe(true, pages, loadMax);
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always asks for page 1. Old rows are dropped only in the success
                // callback, so a failed refresh leaves them shown.
                pages = 1;
                queryLaunchListByMe(false, pages, loadMax);
            }
        });

        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // Guarded so repeated `initViews` calls register once; `onDestroy` unregisters.
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 按给定格式把毫秒时间转为字符串
     * @param date 毫秒时间
     * @param dateFormat 日期格式
     * @return 格式化后的时间
     */
    public static String getDateToString(long date, String dateFormat){
        // Builds a `Date` from milliseconds since the epoch and formats it with a new
        // `SimpleDateFormat` in the default locale and time zone. A new formatter per call means
        // no formatter instance is shared.
        Date d = new Date(date);
        SimpleDateFormat sf = new SimpleDateFormat(dateFormat);
        return sf.format(d);
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_approval_list_fragment;
    }

    @Override
    protected void lazyLoad() {

    }

    public void queryLaunchListByMe(boolean isLoad, int currentPage, int pageSize) {

        List<String> type = new ArrayList<>();

        // States "1", "2" and "3" are sent together, so one request returns all three kinds of
        // closed request.
        type.add("1");
        type.add("2");
        type.add("3");

        CheckModels.queryLaunchListByMe(type, currentPage, pageSize, new RxCallBack<MySendLoadingBean>() {

            @Override
            public void onSucessed(MySendLoadingBean model) {
                // Clearing here, after a successful reply, keeps the old rows until the new page
                // is ready.
                if (!isLoad) { //不是加载更多，就是刷新。刷新就把数据清空，然后重新加载数据
                    listData.clear();
                }

                try {

                    // `maxPage` follows the latest reply, which load-more compares `pages`
                    // against.
                    maxPage = model.getData().getPages();

                    List<MySendLoadingBean.DataBean.RecordsBean> records =  model.getData().getRecords();
                    if (records != null && records.size() > 0) {

                        listData.addAll(records);

                        //根据时间排序，新的在前
                        Collections.sort(listData, new Comparator<MySendLoadingBean.DataBean.RecordsBean>() {
                            @Override
                            public int compare(MySendLoadingBean.DataBean.RecordsBean o1,  MySendLoadingBean.DataBean.RecordsBean o2) {

                                // The whole list is re-sorted after each page, merging pages by
                                // time. Returning 1 when `o1` is earlier puts later start times
                                // first, and ties keep their order under the stable
                                // `Collections.sort`.
                                Date date1 = CheckDateUtil.stringToDate(CheckDateUtil.getFormatDate(o1.getStartTime()));
                                Date date2 = CheckDateUtil.stringToDate(CheckDateUtil.getFormatDate(o2.getStartTime()));

                                if(date1.before(date2)){
                                    return 1;
                                } else if (date1.after(date2)) {
                                    return -1;
                                } else {
                                    return 0;
                                }
                            }
                        });

                        adapter.notifyDataSetChanged();

                        //加载到数据，显示状态
                        multipleStatusView.setViewState(MultiStateView.ViewState.CONTENT);
                    } else {
                        // An empty page shows the empty state after a refresh, but during
                        // load-more the earlier rows stay in the content state.
                        adapter.notifyDataSetChanged();
                        multipleStatusView.setViewState(listData.isEmpty() ? MultiStateView.ViewState.EMPTY : MultiStateView.ViewState.CONTENT);
                    }
                }catch (Exception e){
                    // Any exception while reading the reply, such as missing data, leaves the rows
                    // gathered so far on screen, or the empty state when there are none.
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                    multipleStatusView.setViewState(listData.isEmpty() ? MultiStateView.ViewState.EMPTY : MultiStateView.ViewState.CONTENT);
                }
                //结束加载或刷新
                if (isLoad) {
                    // The finish call matches the gesture that started the request, so the right
                    // spinner stops.
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                //出现错误时结束加载或刷新
                if (isLoad) {
                    // Undoes the increment made in `onLoadMore`, so retrying asks for the same
                    // page. For example, 3 becomes 4, the request fails, and `pages` goes back to
                    // 3.
                    pages = pages - 1;
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                }
                // Any failure switches to the error state, including a load-more failure while
                // rows are shown.
                multipleStatusView.setViewState(MultiStateView.ViewState.ERROR);
            }
        });
    }

    /**
     * Rounds up `totalPage / pageSize`: 31 and 10 give 3 remainder 1, so 4; 30 and 10 give 3. A
     * `pageSize` of 0 throws `ArithmeticException`.
     */
    public int mm(int totalPage, int pageSize) {

        int ys = totalPage % pageSize;

        if (ys == 0) { //刚好被整除
            return totalPage / pageSize;
        } else {
            return totalPage / pageSize + 1; //+1 把余下的数据多一页
        }

    }

}
