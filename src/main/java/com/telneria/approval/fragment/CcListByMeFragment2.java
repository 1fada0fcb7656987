/*
 * Shows a paged, pull-to-refresh list of copied approval records fetched with
 * CheckModels.queryCcListByMe using first argument 1. Refresh requests page 1 and load-more
 * requests further pages up to maxPage; on a successful refresh the old rows are cleared first, so
 * they stay visible while the request is in flight. Each success appends the records to listData,
 * shared with the adapter, and re-sorts it newest first by start time. Tapping a row only opens
 * its detail screen, and resetList restores the initial paging state and reruns initViews.
 */
package com.telneria.approval.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.approval.ActivityLauncher;
import com.telneria.approval.R;
import com.telneria.approval.bean.UnReadListBean;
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
import com.github.library.listener.OnRecyclerItemClickListener;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class CcListByMeFragment2 extends BaseLazyMvpFragment {

    /**
     * Backing list the adapter reads directly; cleared only on a successful refresh or by
     * resetList.
     */
    private List<UnReadListBean.DataBean.RecordsBean> listData = new ArrayList<>();

    private BaseRecyclerAdapter<UnReadListBean.DataBean.RecordsBean> adapter;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private MultiStateView multipleStatusView;
    /**
     * Lets initViews start an automatic refresh once; resetList sets it back to true so the next
     * initViews refreshes again.
     */
    private boolean isFirstEnter = true;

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
        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<UnReadListBean.DataBean.RecordsBean>(getActivity(), listData, R.layout.cc_list_by_me_item2) {
            @Override
            protected void convert(BaseViewHolder holder, UnReadListBean.DataBean.RecordsBean bean) {
                // The date header appears on the first row and where startTimeStr differs from the
                // previous row's; rows whose startTimeStr is empty skip the comparison and set no
                // visibility here. The shown date comes separately from getStartTime up to its
                // first 'T', which must be present for substring to succeed.
                if (holder.getLayoutPosition() == 0) { // 第一个显示时间
                    holder.setVisible(R.id.ll_date, true);
                } else if (!TextUtils.isEmpty(bean.getStartTimeStr())) {
                    if (bean.getStartTimeStr().equals(adapter.getItem(holder.getLayoutPosition() - 1).getStartTimeStr())) {
                        holder.setVisible(R.id.ll_date, false);
                    } else {
                        holder.setVisible(R.id.ll_date, true);
                    }
                }



                holder.setText(R.id.tv_date, bean.getStartTime().substring(0, bean.getStartTime().indexOf("T")));
                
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


        // The title for the detail screen is built from the applicant and item name; the row
        // itself is left unchanged.
        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                //查看审批详情
                String menuCode = adapter.getItem(position).getApplyPeople() + "的" + adapter.getItem(position).getAuditItemName() + "申请";
                ActivityLauncher.viewMyCheckDetailActivity(getActivity(), adapter.getItem(position).getProcessInstanceId(), "", 3, menuCode, false);

            }
        });

        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the limit check and lowered again in onFailed, so a failed page is
                // retried with the same number; with maxPage 2, a third load-more only reports no
                // more data.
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

                // Nothing is cleared here; queryCcListByMe clears listData once a refresh response
                // succeeds, so a failed refresh leaves the old rows in place.
                pages = 1;
                //在这里加载数据
                queryCcListByMe(false, 1, loadMax);
            }
        });


    }

    /**
     * Puts the paging values and isFirstEnter back to their initial values and runs initViews
     * again, which builds a new adapter over the emptied list and, since isFirstEnter is true,
     * starts an automatic refresh. getView() must be non-null when this is called.
     */
    public void resetList() {
        listData.clear();
        maxPage = 1;
        pages = 1;
        loadMax = 10;
        isFirstEnter = true;
        initViews();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * isLoad tells a load-more, which appends, from a refresh, which replaces; it decides both the
     * clearing and which indicator is finished.
     */
    public void queryCcListByMe(boolean isLoad, int page, int pageSize) {
        CheckModels.queryCcListByMe(1, page, pageSize, new RxCallBack<UnReadListBean>() {

            @Override
            public void onSucessed(UnReadListBean result) {

                try {
                    // A null getData, or a parse failure while sorting, shows the empty state only
                    // when no earlier pages are in the list.
                    maxPage = result.getData().getPages();

                    // Cleared only after the refresh response arrives and before the new records
                    // are added, so the refreshed page replaces the old rows instead of joining
                    // them.
                    if (!isLoad) {
                        listData.clear();
                        adapter.notifyDataSetChanged();
                    }

                    List<UnReadListBean.DataBean.RecordsBean> list = result.getData().getRecords();
                    if (list != null && list.size() > 0) {
                        // Appends, then re-sorts the whole list: returning 1 when p1 starts
                        // earlier puts later start times first, and equal times keep their order
                        // because the sort is stable.
                        listData.addAll(list);

                        //按时间倒序排序
                        Collections.sort(listData, new Comparator<UnReadListBean.DataBean.RecordsBean>() {
                            @Override
                            public int compare(UnReadListBean.DataBean.RecordsBean p1, UnReadListBean.DataBean.RecordsBean p2) {

                                Date n1 = CheckDateUtil.stringToDate(CheckDateUtil.getFormatDate(p1.getStartTime()));
                                Date n2 = CheckDateUtil.stringToDate(CheckDateUtil.getFormatDate(p2.getStartTime()));
                                if (n1.before(n2)) {
                                    return 1;
                                }
                                return n1.after(n2) ? -1 : 0;
                            }

                        });


                        adapter.notifyDataSetChanged();
                        multipleStatusView.setViewState(MultiStateView.ViewState.CONTENT);
                    } else {
                        multipleStatusView.setViewState(MultiStateView.ViewState.EMPTY);
                    }
                } catch (Exception e) {
                    // Rows added before the exception are still shown; the empty state appears
                    // only if listData holds nothing.
                    adapter.notifyDataSetChanged();
                    multipleStatusView.setViewState(listData.isEmpty() ? MultiStateView.ViewState.EMPTY : MultiStateView.ViewState.CONTENT);
                }

                if (isLoad) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                }

            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable error) {
                // Cancels the increment from onLoadMore for the failed page.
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
     * Rounds documentCount / pageSize up: 23 and 10 give 3, 20 and 10 give 2; a pageSize of 0
     * throws ArithmeticException.
     */
    public int mm(int documentCount, int pageSize) {
        return documentCount % pageSize != 0 ? documentCount / pageSize + 1 : documentCount / pageSize;
    }


}
