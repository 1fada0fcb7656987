/*
 * Shows a paged, pull-to-refresh list of copied approval records fetched with
 * CheckModels.queryCcListByMe using first argument 0. A refresh clears listData and requests page
 * 1, and each load-more raises pages and requests the next page until maxPage, the page count from
 * the last response. Each successful response appends its records to listData, which the adapter
 * shares, and re-sorts the whole list newest first by start time. Tapping a row calls
 * updateCcState, which marks it read on the server, removes it, opens its detail screen and posts
 * ACTION_REFRESH_READ_CC_LIST on EventBus.
 */
package com.telneria.approval.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.approval.ActivityLauncher;
import com.telneria.approval.R;
import com.telneria.approval.bean.UnReadListBean;
import com.telneria.approval.bean.UpdateCcStateRequest;
import com.telneria.approval.cache.Constants;
import com.telneria.approval.model.CheckModels;
import com.telneria.approval.model.MyApprovalModel;
import com.telneria.approval.utils.CheckDateUtil;
import com.telneria.approval.views.CircleImageView;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.mvp.BaseLazyMvpFragment;
import com.telneria.commonHrm.bean.EventBusMessage;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.BaseResult;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CcListByMeFragment1 extends BaseLazyMvpFragment {

    /**
     * Backing list shared with the adapter, so positions in it are adapter positions; pages are
     * appended here and the whole list is re-sorted after each.
     */
    private List<UnReadListBean.DataBean.RecordsBean> listData = new ArrayList<>();

    private BaseRecyclerAdapter<UnReadListBean.DataBean.RecordsBean> adapter;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private MultiStateView multipleStatusView;
    /**
     * Makes initViews start the automatic first refresh only once for this instance.
     */
    private boolean isFirstEnter = true;

    /**
     * Page count reported by the latest response; load-more stops once pages would go past it.
     */
    private int maxPage = 1;
    private int pages = 1;
    private int loadMax = 10; // 每页最大显示10条数据


    @Override
    protected int getLayoutId() {
        return R.layout.common_approval_list_fragment;
    }

    @Override
    protected void initViews() {
        recyclerView = getView().findViewById(R.id.recyclerView);
        refreshLayout = getView().findViewById(R.id.refreshLayout);
        multipleStatusView = getView().findViewById(R.id.multipleStatusView);

        LinearLayoutManager linearLayout = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayout);
        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<UnReadListBean.DataBean.RecordsBean>(getActivity(), listData, R.layout.cc_list_by_me_item1) {
            @Override
            protected void convert(BaseViewHolder holder, UnReadListBean.DataBean.RecordsBean bean) {
                // The date header is shown on the first row and wherever an item's day, the text
                // of getStartTime before its first 'T', differs from the previous item's; since
                // the list is sorted newest first, items of one day share one header. Every start
                // time must contain a 'T', because indexOf gives -1 otherwise and substring(0, -1)
                // throws.
                if (holder.getLayoutPosition() == 0) { // 第一个显示时间
                    holder.setVisible(R.id.ll_date, true);
                } else if (bean.getStartTime().substring(0, bean.getStartTime().indexOf("T")).equals(adapter.getItem(holder.getLayoutPosition() - 1).getStartTime().substring(0, adapter.getItem(holder.getLayoutPosition() - 1).getStartTime().indexOf("T")))) {
                    holder.setVisible(R.id.ll_date, false);
                } else {
                    holder.setVisible(R.id.ll_date, true);
                }

                holder.setText(R.id.tv_date, bean.getStartTime().substring(0, bean.getStartTime().indexOf("T")));
                holder.setText(R.id.tv_type, bean.getAuditItemName());

                CircleImageView ivPhoto = holder.getView(R.id.iv_photo);
                if (bean.getPhoto() != null) {
                    GlideUtil.loadCircleImage(mContext, bean.getPhoto(), ivPhoto, R.drawable.hrm_user_defult, R.drawable.hrm_user_defult);
                } else {
                    ivPhoto.setImageResource(R.drawable.hrm_user_defult);
                }

                holder.setText(R.id.tv_apply_people, bean.getApplyPeople() + " 的");
                holder.setText(R.id.tv_audit_item_name, bean.getAuditItemName());

            }
        });
        // position is the adapter position at click time and goes straight to updateCcState, which
        // both reads and removes that item.
        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                //标记已读并查看审批详情
                updateCcState(position);
            }
        });

        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pages is raised before the check, so with maxPage 3 and pages 3 the next
                // load-more gives 4 > 3 and only reports no more data; if the request fails,
                // onFailed lowers it again so a retry asks for the same page.
                pages++;
                //判断翻页
                if (pages <= maxPage) {
                    //在这里加载数据
                    queryCcListByMe(true, pages, loadMax);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Emptied here, before the request, so the page 1 records appended on success do
                // not duplicate rows already shown.
                listData.clear();
                adapter.notifyDataSetChanged();
                pages = 1;
                //在这里加载数据
                queryCcListByMe(false, 1, loadMax);
            }
        });


    }


    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void lazyLoad() {

    }

    private void queryCcListByMe(boolean isLoad, int page, int pageSize) {
        CheckModels.queryCcListByMe(0, page, pageSize, new RxCallBack<UnReadListBean>() {
            @Override
            public void onSucessed(UnReadListBean result) {

                try {
                    // A null getData, or a date that fails to parse during sorting, lands in the
                    // catch and shows the empty state when nothing is loaded.
                    maxPage = result.getData().getPages();

                    List<UnReadListBean.DataBean.RecordsBean> list = result.getData().getRecords();
                    // A page with no records keeps rows already loaded on screen; the empty state
                    // is shown only when listData holds nothing at all.
                    if (list != null && list.size() > 0) {
                        // After appending, the whole list is re-sorted, not only the new page: the
                        // comparator returns 1 when p1 starts before p2, so later start times come
                        // first, and equal times keep their order because Collections.sort is
                        // stable.
                        listData.addAll(list);

                        //当前添加的数据，按时间进行排序
                        Collections.sort(listData, (p1, p2) -> {
                            Date n1 = CheckDateUtil.stringToDate(CheckDateUtil.getFormatDate(p1.getStartTime()));
                            Date n2 = CheckDateUtil.stringToDate(CheckDateUtil.getFormatDate(p2.getStartTime()));
                            if (n1.before(n2)) {
                                return 1;
                            }
                            return n1.after(n2) ? -1 : 0;
                        });
                        adapter.notifyDataSetChanged();
                        multipleStatusView.setViewState(MultiStateView.ViewState.CONTENT);
                    } else if (listData.isEmpty()) {
                        multipleStatusView.setViewState(MultiStateView.ViewState.EMPTY);
                    }
                } catch (Exception e) {
                    // Records may already have been added before the exception, so the adapter is
                    // still refreshed and the state depends on whether listData holds anything.
                    adapter.notifyDataSetChanged();
                    multipleStatusView.setViewState(listData.isEmpty() ? MultiStateView.ViewState.EMPTY : MultiStateView.ViewState.CONTENT);
                }



                // Ends whichever indicator started this request: load-more for paging, refresh
                // otherwise.
                if (isLoad) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                }

            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable error) {
                // Undoes the increment made in onLoadMore so the failed page is requested again
                // next time.
                if (isLoad) {
                    pages--;
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                }
                multipleStatusView.setViewState(MultiStateView.ViewState.ERROR);
            }
        });
    }

    /**
     * Ceiling division of documentCount by pageSize: 23 and 10 give 23 / 10 + 1 = 3, while 20 and
     * 10 give 2. A pageSize of 0 makes the modulo throw ArithmeticException.
     */
    public int mm(int documentCount, int pageSize) {
        return documentCount % pageSize != 0 ? documentCount / pageSize + 1 : documentCount / pageSize;
    }

    /**
     * Sends a read mark for the tapped record, identified by its process instance id and the
     * current user's employee code, with isRead set to "1". The item is fetched into mBean before
     * the request so its fields are still usable after the row is removed on success; on failure
     * only the progress dialog is closed and the row stays.
     */
    private void updateCcState(int position) {
        UnReadListBean.DataBean.RecordsBean mBean = adapter.getItem(position);
        UpdateCcStateRequest request = new UpdateCcStateRequest();
        request.ccUserId = ApplicationCache.getUserCenterInfo().getEmployeeCode();
        request.isRead = "1";
        request.instanceIds = mBean.getProcessInstanceId();

        showProgressDialog();

        MyApprovalModel.updateCcState(request, new RxCallBack<BaseResult<Void>>() {
            @Override
            public void onSucessed(BaseResult<Void> result) {
                dismissProgressDialog();
                // Removes the row locally instead of reloading, then picks the empty or content
                // state from the remaining item count.
                adapter.remove(position);
                adapter.notifyDataSetChanged();

                if (adapter.getItemCount() == 0) {
                    multipleStatusView.setViewState(MultiStateView.ViewState.EMPTY);
                } else {
                    multipleStatusView.setViewState(MultiStateView.ViewState.CONTENT);
                }

                //查看审批详情
                String title = mBean.getApplyPeople() + "的" + mBean.getAuditItemName() + "申请";
                ActivityLauncher.viewMyCheckDetailActivity(getActivity(), mBean.getProcessInstanceId(), "", 3, title, false);

                // Posted so any EventBus subscriber handling this action can reload its own read
                // list.
                EventBusMessage eventBusMessage = new EventBusMessage();
                eventBusMessage.setAction(Constants.ACTION_REFRESH_READ_CC_LIST);
                EventBus.getDefault().post(eventBusMessage);


            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable error) {
                dismissProgressDialog();
            }
        });


    }
}
