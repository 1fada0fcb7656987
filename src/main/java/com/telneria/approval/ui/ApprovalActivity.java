/*
 * Lets the user search a paged list of people and pick some of them, keeping the picks in the
 * shared CheckBase.chooseCsData map under the key passed as the ChooseDataType extra. Typing in
 * the search box schedules a delayed refresh. A refresh or load-more calls GetLinkDatas, which
 * fetches a page through CheckModels, appends it to approvalData, reapplies the adapter's filter
 * and updates the count labels. On confirm the chosen list is posted on EventBus as a
 * Check_Data_Event and the screen closes; events coming back from the review screen either redraw
 * the counts or confirm and close.
 */
package com.telneria.approval.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.telneria.approval.ActivityLauncher;
import com.telneria.approval.R;
import com.telneria.approval.adapter.ApprovalListAdapter;
import com.telneria.approval.bean.CheckLinkManBean;
import com.telneria.approval.bean.ChooseCheckDataBean;
import com.telneria.approval.cache.CheckBase;
import com.telneria.approval.cache.Check_Data_Event;
import com.telneria.approval.listener.FilterListener;
import com.telneria.approval.model.CheckModels;
import com.telneria.approval.views.ClearEditText;
import com.telneria.commonHrm.base.mvp.BaseActivity;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 审批搜索
 */
public class ApprovalActivity extends BaseActivity {


    private ListView lv_approval;
    private ApprovalListAdapter approvallistViewAdapter;
    private ClearEditText cl_search;
    private List<CheckLinkManBean.DataBean.RecordsBean> approvalData = new ArrayList<CheckLinkManBean.DataBean.RecordsBean>();
    private TextView cancel_text;
    /**
     * The query last committed for searching; it is only updated by the keyboard search action,
     * the delayed handler and the cancel button, not on every keystroke.
     */
    private CharSequence temp = "";
    private LinearLayout ensure_button;
    private boolean isFirstEnter = true;
    private TextView ensure_text;
    private TextView chooseManText;
    private ImageView show_choose;
    /**
     * Page count reported by the last successful response; onLoadMore stops requesting once pages
     * would pass it.
     */
    private int maxPage = 1;
    /**
     * Running count of selected people shown in the labels; UpdateText resets it from the stored
     * selection so the item listener's increments start from the real size.
     */
    private int chooseMan;
    private int pages = 1;
    /**
     * Page size sent with every request.
     */
    private int loadMax = 50;
    /**
     * Total record count from the last response, kept as text for the confirm label; it is empty
     * until the first response arrives.
     */
    private String tatal = "";
    private RefreshLayout refreshLayout;
    private MultiStateView mStatusView;

    private static final int MESSAGE_SEARCH = 1000;
    /**
     * A search fires this long after the last keystroke.
     */
    private static final int DELAY_MILLIS = 1500; //延迟

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approval;
    }


    @Override
    protected void configToolBar(LinearLayout toolbarLayout, Toolbar toolbar, TextView toolTitle) {
        toolTitle.setText(getIntent().getStringExtra("topName"));
    }


    /**
     * 根据控件ID.找到控件
     */
    private void findViewById() {
        lv_approval = (ListView) findViewById(R.id.lv_approval);
        cl_search = (ClearEditText) findViewById(R.id.cl_search);
        cancel_text = (TextView) findViewById(R.id.cancel_text);
        ensure_button = (LinearLayout) findViewById(R.id.ensure_button);
        ensure_text = (TextView) findViewById(R.id.ensure_text);
        chooseManText = (TextView) findViewById(R.id.chooseManText);
        show_choose = (ImageView) findViewById(R.id.show_choose);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mStatusView = (MultiStateView) findViewById(R.id.multipleStatusView);
        // The search box stays unfocusable until the first page request finishes, whether it
        // succeeds or fails, so nothing can be typed before the initial load.
        cl_search.setFocusable(false);
        cl_search.setFocusableInTouchMode(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {

        findViewById();

        EventBus.getDefault().register(this);

        // The adapter gets approvalData itself, so GetLinkDatas only has to append rows and
        // notify; ChooseType falls back to 1 when the extra is missing.
        approvallistViewAdapter = new ApprovalListAdapter(getIntent().getIntExtra("ChooseType", 1), getIntent().getStringExtra(getString(R.string.ChooseDataType)), approvalData, this, new FilterListener() {
            @Override
            public void getFilterData(List<CheckLinkManBean.DataBean.RecordsBean> list) {
                setItemClick(list);
            }  //getFilterData 方法结束
        });

        // Keeps chooseMan in step with checkbox changes: the all-items toggle sets it to 1 or 0,
        // and a single item adds or removes one. For example, with 2 chosen and a total of 57,
        // checking one more item shows 3人 and 确定(3/57).
        approvallistViewAdapter.setmOnItemOverListener((position, isCheck, isAllItem) -> {
            if (isAllItem) {
                if (isCheck) {
                    chooseMan = 1;
                } else {
                    chooseMan = 0;
                } //if else 结束
            } else {
                if (isCheck) {
                    chooseMan++;
                } else {
                    chooseMan--;
                } //if else 结束
            } //isAllItem判断结束
            chooseManText.setText(chooseMan + "人");
            ensure_text.setText("确定" + "(" + chooseMan + "/" + tatal + ")");
        });

        lv_approval.setAdapter(approvallistViewAdapter);

        //对查询条件改变增加监听器
        cl_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    cancel_text.setVisibility(View.GONE);
                } else {
                    cancel_text.setVisibility(View.VISIBLE);
                }
                // Every edit, including clearing the text, restarts the search delay.
                autoRefreshList();
            }
        });

        cl_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard's search key skips the delay: it commits the text and refreshes at
                // once.
                temp = cl_search.getText().toString();
                refreshLayout.autoRefresh();
                closeKeyboard();
                return true;
            }
            return false;
        });

        ensure_button.setOnClickListener(v -> {
            try {
                List<ChooseCheckDataBean> chooseData = new ArrayList<>();

                // If nothing is stored for this type, addAll throws, the catch below swallows it
                // and the screen closes without posting.
                chooseData.addAll(CheckBase.chooseCsData.get(getIntent().getStringExtra(getString(R.string.ChooseDataType))));

                // isChoose defaults to true, so only callers that pass false get the check that
                // the signed-in employee is not among the picks.
                if (getIntent().getBooleanExtra("isChoose", true)) {
                    EventBus.getDefault().post(new Check_Data_Event(getIntent().getStringExtra(getString(R.string.ChooseDataType)), chooseData));
                } else {
                    for (int i = 0; i < chooseData.size(); i++) {
                        if (chooseData.get(i).getUserId().equals(ApplicationCache.getUserCenterInfo().getEmployeeCode())) {
                            showToast(getIntent().getStringExtra("hintText") + "不能选择自己");
                            // Returning here skips finish(), so the screen stays open after the
                            // toast and the user can change the selection.
                            return;
                        }
                    }
                    EventBus.getDefault().post(new Check_Data_Event(getIntent().getStringExtra(getString(R.string.ChooseDataType)), chooseData));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after posting or after a caught exception, so the screen closes in every
            // case except the self-check return.
            finish();
        });

        cancel_text.setOnClickListener(v -> {
            // Setting empty text also fires afterTextChanged, which schedules a delayed refresh in
            // addition to the immediate one here.
            cl_search.setText("");
            temp = "";
            refreshLayout.autoRefresh();
            cancel_text.setVisibility(View.GONE);
        });

        show_choose.setOnClickListener(v -> {
            ActivityLauncher.viewApprovalChooseActivity(ApprovalActivity.this, getIntent().getStringExtra(getString(R.string.ChooseDataType)));
        });

        // Starts the first load when the screen opens.
        if (isFirstEnter == true) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        } //第一次进入
        // Loading more happens only on an explicit pull, not when the list scrolls to its end.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pages is advanced before the check. With maxPage 3 and pages at 3, the next pull
                // makes it 4, which is past maxPage, so the layout reports no more data instead of
                // sending a request.
                pages++;
                if (pages <= maxPage) {
                    GetLinkDatas(true, "" + temp, pages, loadMax);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.finishLoadMore();
                } //if else 结束
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh replaces the list: old rows are dropped and paging restarts at page 1.
                approvalData.clear();
                pages = 1;
                GetLinkDatas(false, "" + temp, 1, loadMax);
            }
        });
    }



    /**
     * 每次输入框变化，就去取消上次的搜索请求
     */
    private void autoRefreshList() {
        // Removing any pending message before posting a new one means only the last edit in a
        // burst triggers a search. Typing three characters 500 ms apart gives one search, 1500 ms
        // after the third.
        if (handler.hasMessages(MESSAGE_SEARCH)) {
            handler.removeMessages(MESSAGE_SEARCH);
        }
        handler.sendEmptyMessageDelayed(MESSAGE_SEARCH, DELAY_MILLIS);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The text is read when the delay ends, not when it started, so the latest input is
            // what gets searched.
            temp = cl_search.getText().toString();
            refreshLayout.autoRefresh();
        }
    };


    //所需要执行的方法
    @Subscribe
    public void onUserEvent(Check_Data_Event event) {
        // UploadList comes from the review screen after it rewrote the stored selection, so the
        // list and counts are redrawn from it. EnsureDataType means the user confirmed there, so
        // this screen posts the stored list under its type tag and closes.
        if (event.getTag().equals(getString(R.string.UploadList))) {
            approvallistViewAdapter.notifyDataSetChanged();
            UpdateText();
        } else if (event.getTag().equals(getString(R.string.EnsureDataType))) {
            EventBus.getDefault().post(new Check_Data_Event(getIntent().getStringExtra(getString(R.string.ChooseDataType)), CheckBase.chooseCsData.get(getIntent().getStringExtra(getString(R.string.ChooseDataType)))));
            finish();
        } //if else判断结束
    }


    @Override
    protected void onDestroy() {
        // Unregistering and dropping any pending search keeps events and the delayed refresh from
        // reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        if (handler.hasMessages(MESSAGE_SEARCH)) {
            handler.removeMessages(MESSAGE_SEARCH);
        }
        super.onDestroy();
    }

    /* 设置监听 */

    protected void setItemClick(List<CheckLinkManBean.DataBean.RecordsBean> list) {

        lv_approval.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int arg2,
                                    long arg3) {
            } //onItemClick方法结束
        }); //setOnItemClickListener方法结束
    } //setItemClick方法结束

    public void GetLinkDatas(boolean isLoadMore, String query_parameter, int pageNum, int pageNo) {
        // Arguments go out in order: the query, the page number and, in fourth place, the page
        // size loadMax.
        CheckModels.queryEmployeeDetailAndOpenId(query_parameter
                , pageNum
                , pageNo, new RxCallBack<CheckLinkManBean>() {

                    @Override
                    public void onSucessed(CheckLinkManBean response) {
                        try {
                            // maxPage and tatal are overwritten by every response, so they follow
                            // the latest query.
                            maxPage = response.getData().getPages();
                            tatal = response.getData().getTotal() + "";
                            List<CheckLinkManBean.DataBean.RecordsBean> testLocalLinkManMans = response.getData().getRecords();
                            // A null or empty record list shows the empty state; otherwise the
                            // rows are appended to those that earlier pages already loaded.
                            if (testLocalLinkManMans != null && testLocalLinkManMans.size() > 0) {
                                approvalData.addAll(testLocalLinkManMans);
                                approvallistViewAdapter.notifyDataSetChanged();
                                mStatusView.setViewState(MultiStateView.ViewState.CONTENT);
                            } else {
                                mStatusView.setViewState(MultiStateView.ViewState.EMPTY);
                            } //if else结束
                            if (isLoadMore) {
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.finishRefresh();
                            } //isLoadMore 是否是加载更多
                        } catch (Exception e) {
                            // If reading the response throws, for instance on a missing data
                            // object, the refresh or load is still finished so the indicator
                            // stops, and the empty state is shown.
                            if (isLoadMore) {
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                            mStatusView.setViewState(MultiStateView.ViewState.EMPTY);
                        }
                        // Runs after both paths, so the adapter's filter is reapplied with the
                        // committed query and the counts reflect the stored selection.
                        approvallistViewAdapter.getFilter().filter("" + temp); //筛选数据
                        UpdateText();
                        cl_search.setFocusable(true);
                        cl_search.setFocusableInTouchMode(true);
                    } //onSucessed结束

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                        cl_search.setFocusable(true);
                        cl_search.setFocusableInTouchMode(true);
                        if (isLoadMore) {
                            // Undoes the increment made in onLoadMore so the next pull asks for
                            // the same page again; from page 2, a failed load of page 3 leaves
                            // pages at 2.
                            pages--;
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                        Log.i("activityLOPPS", "访问数据失败:" + throwable);
                    }
                });
    }


    public void UpdateText() {
        // Counts come from the stored selection for this type, not from the rows on screen. With 3
        // stored and tatal 57, the labels read 3人 and 确定(3/57); with nothing stored, both show
        // zero.
        if (CheckBase.chooseCsData.get(getIntent().getStringExtra(getString(R.string.ChooseDataType))) != null) {
            chooseManText.setText(CheckBase.chooseCsData.get(getIntent().getStringExtra(getString(R.string.ChooseDataType))).size() + "人");
            ensure_text.setText("确定" + "(" + CheckBase.chooseCsData.get(getIntent().getStringExtra(getString(R.string.ChooseDataType))).size() + "/" + tatal + ")");
            chooseMan = CheckBase.chooseCsData.get(getIntent().getStringExtra(getString(R.string.ChooseDataType))).size();
        } else {
            chooseManText.setText("0人");
            ensure_text.setText("确定" + "(" + "0/" + tatal + ")");
            chooseMan = 0;
        } //数据不为空
    }


    private void closeKeyboard() {
        // 关闭软键盘
        View view = this.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } //view不为空
    }
}
