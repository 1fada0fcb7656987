/*
 * Base activity for the app's screens. initBefore disables swipe-back, makes the status bar
 * translucent and registers for network changes. The activity is also the IBaseView of its
 * presenters and turns their callbacks into a loading dialog and toasts. Successful data flows
 * onBusinessSuccess → onBusinessExtraSuccess → onBusinessSuccessed → onDataSuccessed. Business
 * errors show the server message, and system errors map to a message or, for codes 10001 and
 * 10011, to logout. On reconnect every presenter retries. A CompositeDisposable cleared in
 * onDestroy and helpers that tie button enablement to input text round it out.
 */
package com.telneria.xxf.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.draredex.baselibrary.UIUtils;
import com.draredex.baselibrary.framework.base.ASBaseActivity;
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog;
import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;
import com.draredex.baselibrary.framework.mvp.presenter.BasePresenter;
import com.draredex.baselibrary.framework.mvp.view.IBaseView;
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils;
import com.draredex.baselibrary.framework.toast.ToastUtil;
import com.draredex.baselibrary.okhttp.exception.CommonException;
import com.telneria.applibrary.dialog.LoadingDialog;
import com.telneria.xxf.R;
import com.telneria.xxf.app.APPHelp;
import com.telneria.xxf.dialog.SimpleTwoButtonDialog;
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener;
import com.telneria.xxf.receiver.NetBroadcastReceiver;
import com.telneria.xxf.utils.CRMStatusBarHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 介绍：基本Activity
 */
public abstract class CRMBaseActivity extends ASBaseActivity implements IBaseView, NetBroadcastReceiver.OnNetChangedListener {
    /**
     * Created on the first addDisposable and cleared in onDestroy. clear disposes every held
     * subscription but leaves the container usable.
     */
    private CompositeDisposable mCompositeDisposables;
    /**
     * Created on first show and reused for every later request on this screen.
     */
    LoadingDialog mLoadingDialog;

    @Override
    protected void initBefore() {
        setSwipeBackEnable(false);//设置是否可以右刷屏幕关闭页面
        CRMStatusBarHelper.translucent(this);//设置状态栏透明
        NetBroadcastReceiver.getInstance().registNetChangedListener(this);//监听网络变化
    }

    @Override
    protected void addPresenter(BasePresenter presenter) {
        // The presenter is attached after the superclass stores it, so its callbacks report to
        // this activity.
        super.addPresenter(presenter);
        presenter.attachView(this);
    }

    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposables == null) {
            mCompositeDisposables = new CompositeDisposable();
        }
        mCompositeDisposables.add(disposable);
    }

    protected void removeDisposable(Disposable disposable) {
        if (mCompositeDisposables != null && disposable != null) {
            // In RxJava 2, CompositeDisposable.remove also disposes the removed subscription, not
            // just forgets it.
            mCompositeDisposables.remove(disposable);
        }
    }

    protected void clearDisposable() {
        if (mCompositeDisposables != null) {
            mCompositeDisposables.clear();
        }
    }

    /** Click listeners on the views with these ids; clicks reach onClick(View, int). */
    protected void setClickListeners(int... ids) {
        // Ids with no view in the current layout are skipped without error.
        for (int id : ids) {
            View v = findViewById(id);
            if (v != null) {
                v.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The shared back-button id is handled here, and any other id goes to the two-argument
        // onClick.
        if (v.getId() == R.id.crm_btn_back) {
            finish();
        } else {
            onClick(v, v.getId());
        }
    }

    @Override
    public void onStartRequest(String tag) {
        // The dialog is shown through runOnMainThread, so this works whatever thread reports the
        // request start.
        UIUtils.runOnMainThread(() -> {
            showLoadingDialog();
        });
    }

    /****请求调用之后的回调 （无业务、系统等错误）**********/
    @Override
    public void onFinallyRequest(String tag) {

    }

    @Override
    public void onStartRetryRequest(String tag) {

    }

    @Override
    public void onBusinessSuccess(String tag, BaseEntity mBaseData) {
        // Results arriving while the activity is finishing are dropped, so no dialog or data
        // handling runs on a closing screen.
        if (!isFinishing()) {
            UIUtils.runOnMainThread(() -> {
                onBusinessExtraSuccess(tag, mBaseData);
            });
        }
    }

    public void onBusinessExtraSuccess(String tag, BaseEntity mBaseData) {
        // Unwraps the entity to its data. A subclass can override this to see the whole entity,
        // code and message included.
        onBusinessSuccessed(tag, mBaseData.getData());
    }

    /****无业务错误情况下的请求成功**********/
    @Override
    public void onBusinessSuccessed(String tag, Object data) {
        // The dialog is dismissed first, and only then is the data handed to the subclass.
        dismissLoadingDialog();
        onDataSuccessed(tag, data);
    }

    /****请求成功，业务错误**********/
    @Override
    public void onBusinessFailed(String tag, BaseEntity mBaseData) {
        if (!isFinishing()) {
            UIUtils.runOnMainThread(() -> {
                onBusinessExtraFailed(tag, mBaseData);
            });
        }
    }

    public void onBusinessExtraFailed(String tag, BaseEntity mBaseData) {
        // Flattens the entity to its code and message. The overload below dismisses the dialog and
        // toasts the message, and a null or empty message shows no toast.
        onBusinessFailed(tag, mBaseData.getCode(), mBaseData.getMessage());
    }

    @Override
    public void onBusinessFailed(String tag, int errorCode, String msg) {
        dismissLoadingDialog();
        showToast(msg);
    }

    /****系统异常情况下的请求失败**********/
    @Override
    public void onRequestFailed(String tag, CommonException e) {
        // The checks run in order: null error, session codes 10001/10011, connect timeout, the
        // cause's message, the error's own message, then a generic text. For example, code 500
        // with a cause message "x" shows "x", and code 10011 logs out and shows the dialog
        // whatever its cause.
        if (!isFinishing()) {
            UIUtils.runOnMainThread(() -> {
                dismissLoadingDialog();
                if (e == null) {
                    showToast(UIUtils.getString(R.string.crm_network_common_error));
                } else {
                    String message = e.getMessage();
                    //10001、10011 跳登录
                    if (10001 == e.getCode() ||
                            10011 == e.getCode()) {
                        // Local login state is cleared at once. The dialog's button then calls
                        // toLoginOut for the navigation.
                        APPHelp.getInstance().logout();
                        showLogoutDialog(message);
                    } else if (BasePresenter.isConnectTimeoutException(e)) {//连接超时
                        showToast(UIUtils.getString(R.string.crm_network_common_error));
                    } else if (e.getCause() != null && !TextUtils.isEmpty(e.getCause().getMessage())) {
                        showToast(e.getCause().getMessage());
                    } else if (!TextUtils.isEmpty(message)) {
                        showToast(e.getMessage());
                    } else {
                        showToast(UIUtils.getString(R.string.crm_network_common_error));
                    }
                }
            });
        }
    }

    /**
     * 网络恢复后重试请求
     */
    @Override
    public void onNetChanged(int netType, boolean isConnect) {
        // Only a change to connected triggers retries, and each presenter held in mPresenters gets
        // one retryRequest. Disconnects do nothing.
        if (isConnect) {
            if (mPresenters != null) {
                for (BasePresenter presenter : mPresenters) {
                    presenter.retryRequest();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears all tracked subscriptions as the activity is destroyed.
        clearDisposable();
    }

    protected void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.newInstance(this);
        }
        mLoadingDialog.showDialog();
    }

    protected void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissDialog();
        }
    }

    protected void showLogoutDialog(String message) {
        // The dialog cannot be cancelled by tapping outside and has one button. Leaving the dialog
        // goes through that button, which calls toLoginOut(null) and then dismisses it.
        SimpleTwoButtonDialog.newInstance(this)
                .setNoCancel()//点击外部不可取消
                .setTitle("提示")
                .setContentText(message)
                .setSingleBtn()
                .setSingleBtnText("好的")
                .setSingleBtnListener(new OnBtnConfirmListener() {
                    @Override
                    public void onClick(CommonBusinessDialog dialog) {
                        APPHelp.getInstance().toLoginOut(null);
                        dialog.dismissDialog();
                    }
                })
                .showDialog();
    }

    protected void showToast(String msg) {
        // Null or empty messages are skipped, as are toasts on a finishing activity.
        if (!isFinishing() && !TextUtils.isEmpty(msg)) {
            ToastUtil.show(msg);
        }
    }

    protected void setStatusBarLightMode() {
        CRMStatusBarHelper.setStatusBarLightMode(this);
    }

    protected void setStatusBarDarkMode() {
        CRMStatusBarHelper.setStatusBarDarkMode(this);
    }

    /**
     * 输入框监听，是否可操作按钮
     */
    protected void checkBtnEnable(TextView editText, View view) {
        // The view is enabled exactly when the field has text, and this is re-checked on every
        // change.
        RxViewUtils.textChanges(editText)
                .subscribe(charSequence -> view.setEnabled(!TextUtils.isEmpty(charSequence)));
    }

    protected void checkBtnEnable(TextView et1, TextView et2, View view) {
        // combineLatest emits only after both fields have emitted once, then re-checks on any
        // change. For example, "a" and "" disable the view, and typing "b" into the second field
        // enables it. The subscription ends when the activity is destroyed.
        Observable
                .combineLatest(
                        RxViewUtils.textChanges(et1),
                        RxViewUtils.textChanges(et2),
                        (charSequence, charSequence2) ->
                                !TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(charSequence2))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(canEnable -> view.setEnabled(canEnable));
    }

    protected void checkBtnEnable(TextView et1, TextView et2, TextView et3, View view) {
        // Same rule as the two-field version: the view is enabled only while all three fields are
        // non-empty.
        Observable
                .combineLatest(
                        RxViewUtils.textChanges(et1),
                        RxViewUtils.textChanges(et2),
                        RxViewUtils.textChanges(et3),
                        (charSequence, charSequence2, charSequence3) ->
                                !TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(charSequence2) && !TextUtils.isEmpty(charSequence3))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(canEnable -> view.setEnabled(canEnable));
    }

    protected void checkBtnEnable(TextView et1, TextView et2, TextView et3, TextView et4, View view) {
        // Same rule for four fields: a single empty field disables the view.
        Observable
                .combineLatest(
                        RxViewUtils.textChanges(et1),
                        RxViewUtils.textChanges(et2),
                        RxViewUtils.textChanges(et3),
                        RxViewUtils.textChanges(et4),
                        (charSequence, charSequence2, charSequence3, charSequence4) ->
                                !TextUtils.isEmpty(charSequence)
                                        && !TextUtils.isEmpty(charSequence2)
                                        && !TextUtils.isEmpty(charSequence3)
                                        && !TextUtils.isEmpty(charSequence4))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(canEnable -> view.setEnabled(canEnable));
    }

    protected void setVisibility(View v, boolean isVisibility) {
        // false uses GONE, not INVISIBLE, so the hidden view takes no layout space.
        v.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Called on the main thread after the loading dialog is dismissed, with the entity's data for
     * the request identified by tag.
     */
    protected abstract void onDataSuccessed(String tag, Object data);
}
