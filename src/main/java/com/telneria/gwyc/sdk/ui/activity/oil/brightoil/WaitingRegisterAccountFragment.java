/*
 * Shows a 10-second countdown while polling the member's account info every 2 seconds until the
 * account is ready. init starts both. Each showMemberInfo or showError call schedules the next
 * poll unless waitEnded is set. A ready account opens the bank-card binding screen and finishes
 * the activity. When the countdown reaches zero, it sets waitEnded, cancels any pending poll, and
 * shows a tip whose confirm button finishes the activity.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.brightoil;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.DataHolder;
import com.telneria.gwyc.sdk.entity.bean.CloudOilBean;
import com.telneria.gwyc.sdk.module.mvp.contract.WaitingRegisterAccountContract;
import com.telneria.gwyc.sdk.module.mvp.presenter.WaitingRegisterAccountPresenter;
import com.telneria.gwyc.sdk.newbase.base.BaseMvpFragment;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WaitingRegisterAccountFragment extends BaseMvpFragment<WaitingRegisterAccountPresenter> implements WaitingRegisterAccountContract.View {

    /**
     * The screen shows this value first, then counts from TIMER_TIME - 1 down to 0.
     */
    private static final int TIMER_TIME = 10;

    @BindView(R2.id.tv_timer)
    TextView tvTimer;

    private Disposable disposableCountdown;
    private Disposable disposableGetMemberInfo;
    /**
     * Volatile, because it is written on the main thread while poll timers run on io threads. Once
     * set, it is never cleared.
     */
    private volatile boolean waitEnded;

    public static WaitingRegisterAccountFragment newInstance() {
        return new WaitingRegisterAccountFragment();
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_fragment_waiting_register_account;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Shown until the first tick, one second later.
        tvTimer.setText(String.valueOf(TIMER_TIME));
        startCountdown();
        mPresenter.getMemberInfo();
    }

    @Override
    protected WaitingRegisterAccountPresenter createPresenter() {
        return new WaitingRegisterAccountPresenter();
    }

    /**
     * Errors schedule one more poll 2 s later, and the countdown still times
     * out.
     */
    @Override
    public void showError(String s, boolean b, String s1) {
        if (waitEnded) {
            return;
        }
        // bindToLifecycle ends the timer with the fragment's lifecycle, and the next poll starts
        // on an io thread.
        disposableGetMemberInfo = Observable.timer(2, TimeUnit.SECONDS).compose(this.bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mPresenter.getMemberInfo();
                    }
                });
    }

    @Override
    public void showMemberInfo(CloudOilBean cloudOilBean) {
        DataHolder.getInstance().setCloudOilBean(cloudOilBean);
        // The info is still stored after the wait ends, but no further poll or navigation happens.
        if (waitEnded) {
            return;
        }
        // poll member info again until the account is ready
        if (cloudOilBean == null || needRegister(cloudOilBean) || needBuyCard(cloudOilBean) || needActivate(cloudOilBean)
                || isRegisteringAccount(cloudOilBean)) {
            disposableGetMemberInfo = Observable.timer(2, TimeUnit.SECONDS).compose(this.bindToLifecycle()).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            mPresenter.getMemberInfo();
                        }
                    });
        } else {
            // Reached only when the member id is non-blank, the total buy amount is nonzero,
            // elecAcctNo is non-blank and the status is not "2".
            ActivityLauncher.viewBindBankCardActivity(getContext(), cloudOilBean.getElecAcctNo());
            getActivity().finish();
        }
    }

    private void startCountdown() {
        // The first tick comes after 1 s and then one every second. Ticks are observed on the main
        // thread because they update tvTimer.
        disposableCountdown = Observable.interval(1, 1, TimeUnit.SECONDS).compose(this.bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Tick n shows 9 - n, so ticks 0 to 8 show 9 down to 1, and tick 9, at 10
                        // s, takes the else branch.
                        if ((TIMER_TIME -1) > aLong) {
                            tvTimer.setText(String.valueOf((TIMER_TIME - 1) - aLong));
                        } else { //  time end
                            waitEnded = true;
                            tvTimer.setText("0");
                            TipUtils.showTip(getContext(), "身份认证处理中", new ConfirmDialog.PositiveListener() {
                                @Override
                                public void onClick(View view, ConfirmDialog confirmDialog) {
                                    confirmDialog.dismiss();
                                    getActivity().finish();
                                }
                            });
                            // Cancels a poll that is scheduled but not yet fired. A reply to a
                            // request already in flight is ignored because waitEnded is now set.
                            if (disposableGetMemberInfo != null && !disposableGetMemberInfo.isDisposed()) {
                                disposableGetMemberInfo.dispose();
                                disposableGetMemberInfo = null;
                            }
                            // Stops further ticks, so the tip appears once.
                            disposableCountdown.dispose();
                            disposableCountdown = null;
                        }
                    }
                });
    }

    private boolean needRegister(CloudOilBean cloudOilBean) {
        // A null bean or a blank member id both count as not registered.
        return cloudOilBean == null || StringUtils.isTrimEmpty(cloudOilBean.getMemberId());
    }

    private boolean needBuyCard(CloudOilBean cloudOilBean) {
        // Exact comparison with 0.0, so any nonzero total counts as bought.
        return cloudOilBean != null && 0.0 == cloudOilBean.getTotalBuyAmount();
    }

    private boolean needActivate(CloudOilBean cloudOilBean) {
        return cloudOilBean != null && StringUtils.isTrimEmpty(cloudOilBean.getElecAcctNo());
    }

    /**
     * Reads cloudOilBean without a null check. showMemberInfo tests for null earlier in the same
     * condition, so this method is never reached with null from there.
     */
    private boolean isRegisteringAccount(CloudOilBean cloudOilBean) {
        return "2".equals(cloudOilBean.getAccountStatus());
    }
}
