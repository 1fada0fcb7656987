/*
 * Shows a paged list of work-notification messages for one system conversation whose id arrives as
 * the "sid" intent extra. processLogic reads that id, picks the title bar text, tells the
 * conversation manager the conversation is open and fetches page one. Later pages come from the
 * adapter's load-more callback, and new messages pushed by the view model restart from page one.
 * pageNum is shared by every fetch and is rolled back when a load-more fails. Item taps act
 * according to the sid, and leaving by back sends the matching close signal.
 */
package com.telneria.xinyou.uikit.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyActivityBusinessListBinding;
import com.telneria.xinyou.uikit.ui.im.adapter.BusinessListAdapter;
import com.telneria.xinyou.uikit.ui.im.redpacket.base.CommonResponse;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.EnvelopeUtil;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.LinkUtil;
import com.telneria.xinyou.uikit.ui.im.redpacket.route.RedH5Route;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYBusinessListViewModel;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.chat.bean.CouponClickInfo;
import com.telneria.xinyoulib.chat.bean.XYShareCardMessage;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.repository.XYMessageRepository;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lansavio.library.FuliRedEnvelopeHelper;
import com.google.gson.reflect.TypeToken;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 工作通知类别消息列表页面
 */
public class XYBusinessListActivity extends BaseActivity implements OnItemClickListener, OnLoadMoreListener {

    /**
     * Conversation id from the intent; both the title mapping and the item-tap dispatch switch on
     * it.
     */
    private String sid;

    private BusinessListAdapter mAdapter;
    /**
     * Page number requested by the next fetch, starting at 1; set back to 1 for refreshes, raised
     * by onLoadMore and lowered again when that load fails.
     */
    private int pageNum = 1;
    /**
     * Page size sent to the repository; a page with fewer items than this is treated as the last
     * one.
     */
    private int pageSize = 20;

    /**
     * Starts this screen for the given conversation id, carried under the "sid" key that
     * processLogic reads back.
     */
    public static void go2BusinessList(Context context, String sid) {
        Intent intent = new Intent(context, XYBusinessListActivity.class);
        intent.putExtra("sid", sid);
        context.startActivity(intent);
    }

    private XyActivityBusinessListBinding binding;

    @Override
    protected View getLayoutView() {
        binding = XyActivityBusinessListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        initTopBar();
        initRv();
        BusUtils.register(this);
        // Attendance taps are pushed into this subject; debounce emits only after two seconds with
        // no new tap, so a burst of taps posts a single bus event.
        subject = PublishSubject.create();
        observer = new DisposableObserver() {
            @Override
            public void onNext(Object o) {
                // Runs two seconds after the last tap, on the scheduler that debounce uses by
                // default rather than the main thread.
                BusUtils.post("请求打开考勤日历页");
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        subject.debounce(2, TimeUnit.SECONDS).subscribe(observer);
    }

    private void initRv() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new BusinessListAdapter();
        binding.recyclerView.setAdapter(mAdapter);
        // Scrolling to the end calls onLoadMore, which raises pageNum and fetches the next page.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
    }

    private void initTopBar() {
        binding.titleBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.getLeftCustomView().findViewById(R.id.previous_page_text).setVisibility(View.GONE);
        // Routed through onBackPressed so the toolbar back button also sends the
        // close-conversation signal.
        binding.titleBar.getLeftCustomView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Tells the conversation manager that the current work conversation is closed before the
        // activity finishes; this pairs with the open signal sent in processLogic.
        XYIMConversationManager.getInstance().sendCloseWorkConversationSignal(XYIMConversationManager.getInstance().getCurConversation());
        super.onBackPressed();
    }

    @Override
    protected void processLogic() {
        Intent intent = getIntent();
        // Fallback title, kept when the sid matches none of the known system ids.
        String centerTitle = "消息";
        if (intent != null) {
            sid = intent.getStringExtra("sid");
            mAdapter.setConversationId(sid);
            switch (sid) {
                case "system-id-20190000023":
                    centerTitle = "薪销服";
                    break;
                case "system-id-20190000017":
                    centerTitle = "薪白条";
                    break;
                case "system-id-20190000011":
                    centerTitle = "公务用车";
                    break;
                case "system-id-20190000012":
                    centerTitle = "薪企服";
                    break;
                case "system-id-20190000013":
                    centerTitle = "薪征途";
                    break;
                case "system-id-20190000014":
                    centerTitle = "薪孵化";
                    break;
                case "system-id-20190000006":
                    centerTitle = "薪差旅";
                    break;
                case "system-id-20190000015":
                    centerTitle = "薪结算";
                    break;
                case "system-id-20190000005":
                    centerTitle = "收支分类";
                    break;
                case "system-id-20190000007":
                    centerTitle = "薪起程";
                    break;
                case "system-id-20190000008":
                    centerTitle = "薪宴请";
                    break;
                case "system-id-20190000009":
                    centerTitle = "电子钱包";
                    break;
                case "system-id-20190000018":
                    centerTitle = "收入预结";
                    break;
                case "system-id-20190000031":
                    centerTitle = "培训";
                    break;
                case "system-id-20190000030":
                    centerTitle = "考勤";
                    break;
                case "system-id-20190000024":
                    centerTitle = "薪访客";
                    break;
                case "system-id-20190000027":
                    centerTitle = "薪享卡";
                    break;
            }
            binding.titleBar.getCenterTextView().setText(centerTitle);
            // Marks this conversation as open with the manager; onBackPressed sends the matching
            // close signal.
            XYIMConversationManager.getInstance().sendOpenWorkConversationSignal(sid);
        }
        obtainMessageList();
    }

    private void obtainMessageList() {
        // Fetches one page for sid at the current pageNum; the callback replaces, appends or ends
        // the list depending on pageNum and the size of the returned data.
        XYMessageRepository.getInstance().obtainWorkMessageMsgList(sid, pageNum, pageSize, new OnResponseCallback<List<XYChatMessage>>() {
            @Override
            public void success(List<XYChatMessage> data) {
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // Page one replaces the list wholesale or shows the empty layout; any later page
                // is appended.
                if (pageNum == 1) {
                    if (data.size() == 0) {
                        mAdapter.setEmptyView(R.layout.xy_layout_no_data);
                    } else {
                        mAdapter.setNewInstance(data);
                    }
                } else {
                    mAdapter.addData(data);
                }
                // A short page means there is no more data. With pageSize 20, page 1 returning 13
                // messages calls loadMoreEnd(true), which hides the end footer on a list that fits
                // on one page. Page 3 returning 13 shows the end footer, and exactly 20 calls
                // loadMoreComplete so paging continues.
                if (data != null && data.size() < pageSize) {
                    mAdapter.getLoadMoreModule().loadMoreEnd(pageNum == 1);
                } else {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void error(int code, String msg) {
                mAdapter.setEmptyView(R.layout.xy_layout_no_data);
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // A failed load-more undoes the increment from onLoadMore, so the retry asks for
                // the same page, and loadMoreFail shows the retry footer; a failed first page
                // stays at 1.
                if (pageNum > 1) {
                    pageNum--;
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }
                LogUtils.e(code + "=======" + msg);
            }
        });
    }


    @Override
    protected void releaseOnDestroy() {
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnItemClickListener(this);

        // The view model is scoped to this activity and the observer is bound to its lifecycle, so
        // pushes stop once the activity is destroyed.
        XYBusinessListViewModel viewModel = new ViewModelProvider(this).get(XYBusinessListViewModel.class);
        viewModel.onRecvNewWorkMessageLiveData().observe(this, new Observer<List<XYChatMessage>>() {
            @Override
            public void onChanged(List<XYChatMessage> xyChatMessages) {
                // Any new work message refetches from the first page.
                pageNum = 1;
                obtainMessageList();
            }
        });
    }

    // 删除会话后的操作
    public void deleteConversation(XYConversation conversation) {
        // 清除当前会话
        XYIMConversationManager.getInstance().resetCurConversationEmpty();
        // Unlike onBackPressed, this path clears the manager's current conversation and closes the
        // list without sending a close signal.
        finish();

    }
    /**
     * Created in initView and fed by attendance taps in onItemClick; the observer is disposed in
     * onDestroy.
     */
    private PublishSubject<Object> subject;
    private DisposableObserver observer;
    /**
     * 消息item 点击事件
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The content is the already attached message, cast to a share card, or, when nothing is
        // attached, the JSON body parsed into one.
        XYChatMessage xyChatMessage = (XYChatMessage) adapter.getItem(position);
        XYShareCardMessage xyShareCardCustomBean;
        if (xyChatMessage.getXyMessage() != null) {
            xyShareCardCustomBean = (XYShareCardMessage) xyChatMessage.getXyMessage();
        } else {
            xyShareCardCustomBean = GsonUtils.fromJson(xyChatMessage.getBody(), new TypeToken<XYShareCardMessage>() {
            }.getType());
        }
        int type = -1;
        // Maps the conversation id to an action: 0 wallet, 1 coupon, 2 attendance, 3 remote link.
        // Any other id leaves -1, and the tap does nothing.
        switch (sid) {
            case "system-id-20190000030"://考勤
                type = 2;
                break;
            case "system-id-20190000009"://电子钱包
                type = 0;
                break;
            case "system-id-20190000007"://薪起程
                type = 1;
                break;
            case "system-id-20190000026":
                type = 3;
                break;
        }
        switch (type) {
            case 0:
                // Requests an electronic ticket and hands the returned string to the wallet
                // helper; a failure is dropped without feedback.
                RedH5Route.getInstance().getElectronicTicket(-1, new CommonResponse<String>() {
                    @Override
                    public void onTypeResponse(int code, String data) {
                        FuliRedEnvelopeHelper.getInstance().openWallet(XYBusinessListActivity.this, data);
                    }
                    @Override
                    public void onDataFailException(int code, ApiException ex) {
                    }
                });
                break;
            case 1:
                if (xyShareCardCustomBean != null) {
                    CouponClickInfo freeParam = xyShareCardCustomBean.getFreeParam();
                    if (freeParam != null) {
                        // Coupons not yet received go to the receive flow and received ones go to
                        // their detail page, both keyed by couponId.
                        if (freeParam.isNeedReceive()) {
                            // 点击领取
                            EnvelopeUtil.clickToReceiveCoupon(this, freeParam.couponId);
                        } else {
                            // 去使用
                            EnvelopeUtil.clickToCouponDetail(this, freeParam.couponId);
                        }
                    }
                }
                break;
            case 2:
                try {
                    // Checks whether the attendance launcher class is on the classpath. If it is,
                    // the tap goes into the debounced subject; if not, the exception path shows a
                    // toast instead.
                    Class.forName("com.telneria.attendance.ActivityLauncher");
                    // 没有报错，表明存在该类
                    subject.onNext(new Object());
                } catch (Exception e) {
                    // 报错，表明不存在该类
                    ToastUtils.showShort("请使用薪起程打开");
                }
                break;
            case 3:
                // Opens the message's remote ext through LinkUtil.
                LinkUtil.linkTo(this, xyChatMessage.getRemoteExt());
                break;
            default:
                break;
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Raised before fetching; error() lowers it again if that page fails.
        pageNum++;
        obtainMessageList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; disposing the observer stops a pending
        // debounced attendance post from firing after the screen is gone.
        BusUtils.unregister(this);
        if (observer != null) observer.dispose();
    }
}
