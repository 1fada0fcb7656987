/*
 * Shows the user's work conversations in a list and lets the user open or delete them.
 * XYWorkViewModel supplies the conversations, and WorkAdapter renders them. Tapping a row routes
 * on the conversation's toId: it may open an H5 page behind the loading dialog, start an activity,
 * or post a bus event. A long press offers deletion. The list reloads in three cases: on resume
 * after a stop, on the zip-loaded bus event, and on a debounced new-conversation signal. Reloads
 * and deletions post the total unread count as a sticky bus event.
 */
package com.telneria.xinyou.uikit.ui.im.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyFragmentWorkBinding;
import com.telneria.xinyou.uikit.databinding.XyHomeLongPressDialogBinding;
import com.telneria.xinyou.uikit.ui.XYBusinessListActivity;
import com.telneria.xinyou.uikit.ui.XYGroupNoticeActivity;
import com.telneria.xinyou.uikit.ui.XYNewFriendActivity;
import com.telneria.xinyou.uikit.ui.im.adapter.WorkAdapter;
import com.telneria.xinyou.uikit.ui.im.collect.popup.QMUIPopups;
import com.telneria.xinyou.uikit.ui.im.fragment.base.XYBaseFragment;
import com.telneria.xinyou.uikit.ui.im.route.XYBusinessRouteManager;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYWorkViewModel;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.XYWorkSid;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.db.XinYouDatabase;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class XYWorkFragment extends XYBaseFragment implements XYWorkSid {

    /**
     * Inflated in onCreateView; every view access in the fragment goes through this binding.
     */
    XyFragmentWorkBinding mLayoutBinding;

    /**
     * Set in onStop and consumed once in onResume, so the list reloads only when the fragment
     * returns after being stopped, for example from an activity it opened.
     */
    private boolean isRefresh;
    /**
     * True between onResume and onPause.
     */
    private boolean isVisibleToUser;
    private XYWorkViewModel model;
    private WorkAdapter workAdapter;
    /**
     * Created with the view and recycled in onDestroyView. Tap handlers show it before an H5 jump,
     * and the route callback dismisses it on both success and error.
     */
    private LoadingDialog mDialog;
    //是否需要发送监听事件
    private boolean sendBusEvent = false;
    /**
     * Toggled by the sticky zip start and stop events. While it is true, row taps are refused
     * unless the environment value is 2.
     */
    private boolean isLoadingZipData = false;

    @BusUtils.Bus(tag = "当zip包加载后")
    public void EVENT_NOTIFY_WORK_FRAGMENT() {
        // Reloads through the path that also recounts unread messages.
        obtainWorkConversationList();
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = true;
        // Skips the reload when the database has not been created yet.
        if (isRefresh && XinYouDatabase.isCreateDb()) {
            obtainWorkConversationList();
        }
        // Cleared even when no reload happened, so a later resume without an intervening stop does
        // not reload.
        isRefresh = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisibleToUser = false;
    }

    @Override
    protected void processLogic() {
        workAdapter = new WorkAdapter();
        mLayoutBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mLayoutBinding.rvList.setAdapter(workAdapter);
        // loadData runs after the adapter is attached, so its callback has a target. It also
        // assigns model, which the item listeners and setListener use.
        loadData();
        workAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            View viewById = view.findViewById(R.id.rl_root);
            // Highlights the pressed row; the popup's onDismiss restores it to white.
            viewById.setBackgroundColor(Color.parseColor("#EFEFEF"));
            XyHomeLongPressDialogBinding dialogBinding = XyHomeLongPressDialogBinding.inflate(getLayoutInflater());
            dialogBinding.pop1.setVisibility(View.GONE);
            dialogBinding.pop2.setVisibility(View.GONE);
            ((LinearLayoutCompat.LayoutParams) dialogBinding.pop3.getLayoutParams()).topMargin = 0;
            dialogBinding.pop3.requestLayout();
            dialogBinding.rightText3.setText("删除会话");
            dialogBinding.pop3.setOnClickListener(v1 -> {
                // The position is the one captured at the long press. The conversation is deleted
                // through the model before the row leaves the adapter, so getItem still resolves
                // it.
                model.deleteConversation(workAdapter.getItem(position));
                workAdapter.removeAt(position);
                // Removing the last row switches the adapter to the no-data layout.
                if (workAdapter.getData().size() == 0) {
                    workAdapter.setEmptyView(R.layout.xy_layout_no_data);
                }
                workAdapter.notifyDataSetChanged();
                // Recounts after removal so the posted unread total no longer includes the deleted
                // conversation.
                notifyCalculateAllMessageConversationUnreadCount();
                if (menuPopup != null) {
                    menuPopup.dismiss();
                }
            });
            // The popup is 120dp wide, converted to pixels. It is anchored to the pressed row view
            // and kept in menuPopup so the delete handler can dismiss it.
            menuPopup = QMUIPopups.popup(new ContextThemeWrapper(getContext(), R.style.xy_ConversationPopDialogStyle), ConvertUtils.dp2px(120.0F))
                    .view(dialogBinding.getRoot())
                    .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                    .arrow(true)
                    .edgeProtection(20)
                    .shadow(true)
                    .animStyle(0)
                    .onDismiss(() -> viewById.setBackgroundColor(Color.WHITE))
                    .radius(20)
                    .offsetYIfTop(QMUIDisplayHelper.dp2px(requireContext(), 5))
                    .skinManager(QMUISkinManager.defaultInstance(requireContext()))
                    .show(view);
            // Returning true consumes the long press so the item click listener does not also
            // fire.
            return true;
        });
        workAdapter.setOnItemClickListener((adapter, view, position) -> {
            int env = XYGlobalVariables.share().obtainEnvironment();
            // Example: with zip loading in progress and environment 1, the user gets a toast and
            // nothing opens; with environment 2 the tap proceeds.
            if (isLoadingZipData && env != 2) {
                ToastUtils.showShort("数据正在加载中，请稍后");
                return;
            }
            String toId = workAdapter.getItem(position).getToId();
            // Cases that call jumpToH5 show mDialog first and rely on its callbacks to dismiss it.
            // Cases that start an activity or post an event never show the dialog.
            switch (toId) {
                case "system-id-20190000001":
                    XYGlobalVariables.share().obtainCommissionUrl();
                    XYGlobalVariables.share().obtainClientId();
                    // The getter results above are discarded. The null-payload LiveEventBus post
                    // leaves opening the page to whichever component observes that key.
                    LiveEventBus.get("请求打开审批customer").post(null);
                    break;
                case "system-id-20190000002":
                    XYGlobalVariables.share().obtainReportUrl();
                    XYGlobalVariables.share().obtainClientId();
                    LiveEventBus.get("请求打开汇报首页").post(null);
                    break;
                case "system-id-20190000003":
                    mDialog.show();
                    jumpToH5("公告", XYGlobalVariables.share().obtainNoticeUrl(), XYGlobalVariables.share().obtainClientId());
                    break;
                case "system-id-20190000019":
                    ToastUtils.showShort("敬请期待");
                    break;
                case "system-id-20190000016":
                    Intent intentNewFriend = new Intent(getActivity(), XYNewFriendActivity.class);
                    ActivityUtils.startActivity(intentNewFriend);
                    break;
                case "system-id-20190000010":
                    Intent intentNotice = new Intent(getActivity(), XYGroupNoticeActivity.class);
                    ActivityUtils.startActivity(intentNotice);
                    break;
                case "system-id-20190000020":
                    mDialog.show();
                    jumpToH5("薪快递", XYGlobalVariables.share().obtainExpressMessageUrl(), XYGlobalVariables.share().obtainClientId());
                    break;
                case "system-id-20190000021":
                    mDialog.show();
                    jumpToH5("薪邮箱", XYGlobalVariables.share().obtainEmailUrl(), XYGlobalVariables.share().obtainClientId());
                    break;
                case "system-id-20190000022":
                    mDialog.show();
                    jumpToH5("薪公章", XYGlobalVariables.share().obtainOfficialSealUrl(), XYGlobalVariables.share().obtainClientId());
                    break;
                case "system-id-20190000005":
                    mDialog.show();
                    //收支分类进入
                    jumpToH5("收支分类", XYGlobalVariables.share().obtainPayUrl(), XYGlobalVariables.share().getIncomeClientId());
                    break;
                case "system-id-20190000028":
                    mDialog.show();
                    // A fixed string is passed as the url argument here rather than a value from
                    // XYGlobalVariables.
                    jumpToH5("HRM签约", "xqf_sign", XYGlobalVariables.share().getHRMClientId());
                    break;
                case "system-id-20190000032":
                    mDialog.show();
                    jumpToH5("现金", XYGlobalVariables.share().obtainCashUrl(), XYGlobalVariables.share().obtainXjsClientId());
                    break;
                case "system-id-20190000034":
                    try {
                        // The activity is looked up by class name at run time. If the class is not
                        // in the app, forName throws and the long toast is shown instead.
                        Class<?> clazz = Class.forName("com.telneria.archives.autoleaveoffice.activity.LeaveOfficeHandlerPageActivity");
                        Intent intent = new Intent(context, clazz);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showLong("下载薪未来App进行操作");
                        e.printStackTrace();
                    }
                    break;
                case "system-id-20190000035":
                    mDialog.show();
                    jumpToH5("权益中心", XYGlobalVariables.share().obtainRightsUrl(), XYGlobalVariables.share().obtainRedShopClientId());
                    break;
                default:
                    // Any toId not matched above opens the business list for that id.
                    XYBusinessListActivity.go2BusinessList(getContext(), workAdapter.getItem(position).getToId());
            }
        });
    }

    /**
     * Holds the most recently shown long-press popup.
     */
    private QMUIPopup menuPopup;

    private void loadData() {
        // Scoped to this fragment through ViewModelProvider(this).
        model = new ViewModelProvider(this).get(XYWorkViewModel.class);
        // The initial load fills the list without posting an unread total.
        obtainWorkConversationListNotUnreadCount();
    }

    /*
     * 获取工作会话，但没有更新未读数
     */
    private void obtainWorkConversationListNotUnreadCount() {
        if (model != null) {
            model.obtainWorkConversationListNotUnreadCount(new OnResponseCallback<List<XYConversation>>() {
                @Override
                public void success(List<XYConversation> conversations) {
                    // An empty result only sets the no-data layout; the adapter's list is replaced
                    // only when conversations are returned.
                    if (conversations.isEmpty()) {
                        workAdapter.setEmptyView(R.layout.xy_layout_no_data);
                    } else {
                        workAdapter.setList(conversations);
                    }
                }

                @Override
                public void error(int code, String msg) {
                }
            });
        }
    }

    private void obtainWorkConversationList() {
        if (model != null) {
            model.obtainWorkConversationList(new OnResponseCallback<List<XYConversation>>() {
                @Override
                public void success(List<XYConversation> conversations) {
                    if (conversations.isEmpty()) {
                        workAdapter.setEmptyView(R.layout.xy_layout_no_data);
                    } else {
                        workAdapter.setList(conversations);
                    }
                    // Unlike the initial-load variant, every successful reload here also posts the
                    // unread total.
                    notifyCalculateAllMessageConversationUnreadCount();
                }

                @Override
                public void error(int code, String msg) {
                }
            });
        }
    }

    /*
     * 刷新未读数数量
     */
    private void notifyCalculateAllMessageConversationUnreadCount() {
        if (workAdapter != null && model != null) {
            List<XYConversation> data = workAdapter.getData();
            // The model computes the total from the rows currently in the adapter. Posting it
            // sticky lets subscribers that register later still get the latest value.
            BusUtils.postSticky("所有工作会话未读数", model.calculateWorkConversationUnreadCount(data));
        }
    }

    private void getTicket() {
        try {
            // Probes for the report module's class. When it is found, the ticket request is posted
            // and sendBusEvent is armed; otherwise a toast is shown and the loading dialog is
            // closed.
            Class.forName("com.telneria.circle.report.ReportDetailActivity");
            BusUtils.postSticky("需要请求获取ticket");
            sendBusEvent = true;
        } catch (ClassNotFoundException e) {
            ToastUtils.showShort("请使用薪起程");
            mDialog.dismissDialog();
            sendBusEvent = false;
        }
    }

    @BusUtils.Bus(tag = "获取汇报的ticket")
    public void jumpToHuiBao(String ticket) {
        if (sendBusEvent) {
            Intent intent = new Intent();
            // Starts the activity by class name within the current context's package, passing the
            // environment as a string along with the received ticket.
            intent.setClassName(getContext(), "com.telneria.circle.report.ReportHomeActivity");
            intent.putExtra("env", "" + XYGlobalVariables.share().obtainEnvironment());
            intent.putExtra("ticket", ticket);
            getContext().startActivity(intent);
            mDialog.dismissDialog();
            // Disarmed after launching so a repeated ticket event does not open the page twice.
            sendBusEvent = false;
        }
    }

    /**
     * 跳转H5页面
     */
    private void jumpToH5(String title, String url, String clientId) {
        int tokenType;
        // Example: "现金" yields tokenType 0, while "公告" yields 1.
        if (title.equals("工作汇报") || title.equals("薪邮箱") || title.equals("审批") || title.equals("现金") || title.equals("权益中心")) {
            tokenType = 0;
        } else {
            tokenType = 1;
        }
        // This title uses a separate route that takes no clientId.
        if (title.equals("薪快递")) {
            XYBusinessRouteManager.getInstance().go2ExpressH5(getActivity(), title, url, tokenType, new OnResponseCallback<Object>() {
                @Override
                public void success(Object result) {
                    mDialog.dismissDialog();
                }

                @Override
                public void error(int code, String msg) {
                    mDialog.dismissDialog();
                }
            });
            return;
        }
        XYBusinessRouteManager.getInstance().go2ExternalBusinessH5(getActivity(), title, url, clientId, tokenType, new OnResponseCallback<Object>() {
            @Override
            public void success(Object result) {
                mDialog.dismissDialog();
            }

            @Override
            public void error(int code, String msg) {
                mDialog.dismissDialog();
            }
        });
    }

    /**
     * 从总会话界面删除会话
     */
    public void deleteConversation(XYConversation conversation) {
        // Public entry used to drop a conversation by object rather than by position. It shows the
        // no-data layout on empty and reposts the unread total.
        workAdapter.remove(conversation);
        if (workAdapter.getData().size() == 0) {
            workAdapter.setEmptyView(R.layout.xy_layout_no_data);
        }
        notifyCalculateAllMessageConversationUnreadCount();
        workAdapter.notifyDataSetChanged();
    }

    @BusUtils.Bus(tag = "开始加载zipFile", sticky = true)
    public void EVENT_START_LOADING_ZIP_DATA() {
        // Sticky, so the flag reflects a load that began before this fragment registered in
        // onStart.
        isLoadingZipData = true;
    }

    @BusUtils.Bus(tag = "停止加载zipFile", sticky = true)
    public void EVENT_FINISH_LOADING_ZIP_DATA() {
        isLoadingZipData = false;
    }

    private PublishSubject<Object> subject;
    private DisposableObserver<Object> observer;

    @Override
    protected void setListener() {
        super.setListener();
        // Disposes any observer left from an earlier call so repeated setListener runs do not
        // stack subscriptions.
        if (observer != null) {
            observer.dispose();
        }
        subject = PublishSubject.create();
        observer = new DisposableObserver<Object>() {
            @Override
            public void onNext(Object value) {
                obtainWorkConversationList();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        // Debounce example: three new-conversation signals within two seconds trigger one reload
        // two seconds after the last signal. The result is observed on the main thread because the
        // reload updates the adapter.
        subject.debounce(2, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Dereferences model, so processLogic must already have assigned it. Observation is bound
        // to this fragment's lifecycle, and the payload is ignored; it only feeds the debounce
        // subject.
        model.onRecvNewWorkConversationLiveData().observe(this, new Observer<List<XYConversation>>() {
            @Override
            public void onChanged(List<XYConversation> conversations) {
                subject.onNext(new Object());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bus registration spans start to stop. Non-sticky events posted while stopped are missed,
        // which the isRefresh reload on return covers for the list.
        BusUtils.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusUtils.unregister(this);
        isRefresh = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (observer != null) {
            // Disposing here cancels any pending debounced reload after the fragment is destroyed.
            observer.dispose();
        }
    }

    @Override
    protected View onCreateView() {
        mLayoutBinding = XyFragmentWorkBinding.inflate(getLayoutInflater());
        mDialog = LoadingDialog.newInstance(getActivity());
        return mLayoutBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the dialog created in onCreateView.
        mDialog.recycleDialog();
    }
}
