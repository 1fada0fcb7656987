/*
 * Shows a member's payment code as a QR code and a barcode, and polls the payment status until the
 * payment is finished. init masks the account number, and requestNet asks the presenter for the
 * code. The presenter answers through showPayQrData, which draws both images, schedules a
 * 60-second expiry overlay and starts a one-second status poll. showPayStatusData ends the poll
 * and opens the result screen once a status has onNext set. Refresh requests a new code, which
 * replaces the expiry task and restarts the poll. onDestroy cancels both timers.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.DataHolder;
import com.telneria.gwyc.sdk.entity.bean.CloudOilBean;
import com.telneria.gwyc.sdk.entity.bean.PayQrBean;
import com.telneria.gwyc.sdk.entity.bean.PayStatusBean;
import com.telneria.gwyc.sdk.module.mvp.contract.PayQrContract;
import com.telneria.gwyc.sdk.module.mvp.presenter.PayQrPresenter;
import com.telneria.gwyc.sdk.newbase.base.BaseMvpActivity;
import com.telneria.gwyc.sdk.newbase.utils.WaitingDialog;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ActivityManager;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.StatusBarUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.zxing.DisplayUtil;
import com.telneria.gwyc.zxing.activity.CodeUtils;
import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class GwycSdkPayQrCodeActivity extends BaseMvpActivity<PayQrPresenter> implements PayQrContract.View{

    /**
     * Intent extra key for the member id; when the extra is missing or empty, requestNet sends no
     * request.
     */
    public static String PAY_QR_MEMBER_ID = "memberId";

    @BindView(R2.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @BindView(R2.id.tv_bank_num)
    TextView tvBankNum;
    @BindView(R2.id.tv_limit)
    TextView tvLimit;
    @BindView(R2.id.iv_union_logo)
    ImageView ivUnionLogo;
    @BindView(R2.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R2.id.iv_bar_code)
    ImageView ivBarCode;
    @BindView(R2.id.tv_num)
    TextView tvNum;
    @BindView(R2.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R2.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R2.id.titlebar_rl)
    RelativeLayout titlebarRl;
    @BindView(R2.id.titlebar_iv_back)
    ImageView titlebarIvBack;
    @BindView(R2.id.tv_qr_code_lose_efficacy)
    TextView tvQrCodeLoseEfficacy;
    @BindView(R2.id.view_coverage)
    View viewCoverage;
    @BindView(R2.id.rl_qr_code_bg)
    RelativeLayout rlQrCodeBg;

    private Disposable disposable; // 支付状态轮询计时器
    private String memberId;
    /**
     * Latest code from the presenter; each poll tick sends its qrcode string to getPayStatus.
     */
    private PayQrBean mPayQrBean;
    /**
     * Pending 60-second expiry task; it is replaced on every new code and cancelled in onDestroy.
     */
    private Disposable mDisposable;


    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_pay_qr_code;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtils.getInstance().setStatus(this,false);
        ActivityManager.getInstance().registerActivity(this);
        titlebarTvTitle.setText("银联支付码");

        // May be null; the refresh click still passes it to the presenter unchecked.
        memberId = getIntent().getStringExtra(PAY_QR_MEMBER_ID);

        CloudOilBean cloudOilBean = DataHolder.getInstance().getCloudOilBean();
        // A null bean or an empty account number leaves tvBankNum as the layout set it.
        if (cloudOilBean != null && !TextUtils.isEmpty(cloudOilBean.getElecAcctNo())) {
            // Longer than 7 chars keeps the first 7 and the last 4 around "****", e.g. 16 chars
            // "ABCDEFGHIJKLMNOP" gives "ABCDEFG****MNOP"; 7 chars or fewer are shown as they are.
            if (cloudOilBean.getElecAcctNo().length() > 7 ) {
                int length = cloudOilBean.getElecAcctNo().length();
                String endStr = cloudOilBean.getElecAcctNo().substring(length - 4, length);
                String headerStr = cloudOilBean.getElecAcctNo().substring(0, 7);
                tvBankNum.setText(headerStr+"****"+endStr);
            }else {
                tvBankNum.setText(cloudOilBean.getElecAcctNo());
            }
        }
    }

    @Override
    protected void requestNet() {
        // The waiting dialog is only shown when a request is actually sent, so dismiss in
        // showPayQrData or showError has a matching show.
        if (!TextUtils.isEmpty(memberId)) {
            WaitingDialog.show(this, "");
            mPresenter.getPayQrInfo(memberId);
        }
    }

    @OnClick({R2.id.titlebar_iv_back, R2.id.ll_refresh})
    public void onClick(View v) {

        // Drops a click that ClickUtil reports as too soon after the last one, so fast taps can't
        // queue several code requests.
        if (ClickUtil.isQuickClick()) return;

        if (R.id.titlebar_iv_back == v.getId()) {
            finish();
        } else if (R.id.ll_refresh == v.getId()) {
            // One full turn around the icon's own centre over 1000 ms, purely visual feedback
            // before the new request.
            RotateAnimation rotate  = new RotateAnimation(0,360,Animation.RELATIVE_TO_SELF,0.5f ,Animation.RELATIVE_TO_SELF,0.5f);
            rotate.setDuration(1000);
            ivRefresh.startAnimation(rotate);
            WaitingDialog.show(this, "");
            mPresenter.getPayQrInfo(memberId);
        }
    }

    @Override
    protected PayQrPresenter createPresenter() {
        return new PayQrPresenter();
    }

    @Override
    public void showError(String message, boolean isNetError, String requestTag) {
        WaitingDialog.dismiss();
        // Only failures tagged "getPayQrData" are toasted; failures with any other tag just close
        // the dialog, and polling keeps running.
        if ("getPayQrData".equals(requestTag)) {
            ToastUtils.showLocalToast(message);
        }
    }

    @Override
    public void showPayQrData(PayQrBean payQrBean) {
        if (payQrBean == null) {
            return;
        }

        mPayQrBean = payQrBean;

        // Barcode width is 196 + 28 = 224 dp and height 36 dp, both converted to pixels for this
        // screen's density.
        int dip2Px = DisplayUtil.dip2px(this, 196 + 28);
        int height = DisplayUtil.dip2px(this, 36);

        // Clears the expiry overlay so that a refreshed code is usable again.
        viewCoverage.setVisibility(View.GONE);
        tvQrCodeLoseEfficacy.setVisibility(View.GONE);

        // The QR code and the barcode encode the same qrcode string.
        Bitmap qrcode = CodeUtils.createQrcode(payQrBean.getQrcode());
        Glide.with(this).load(qrcode).into(ivQrCode);

        Bitmap barcode = CodeUtils.createBarcode(payQrBean.getQrcode(), dip2Px, height);
        Glide.with(this).load(barcode).into(ivBarCode);

        WaitingDialog.dismiss();

        // Cancels the previous code's expiry so an older timer can't cover the fresh code early.
        if (mDisposable != null && !mDisposable.isDisposed()){
            mDisposable.dispose();
        }

        // After 60 s, on the main thread, the code is covered and marked as expired; this does not
        // stop the status poll.
        mDisposable = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                viewCoverage.setVisibility(View.VISIBLE);
                tvQrCodeLoseEfficacy.setVisibility(View.VISIBLE);
            }
        }, 60, TimeUnit.SECONDS);

        startTimer();
    }

    @Override
    public void showPayStatusData(PayStatusBean payStatusBean) {

        // Polling goes on until a status with onNext arrives; a null one or one without onNext
        // only waits for the next poll.
        if (payStatusBean == null){
            return;
        }

        // Polling stops before the result screen opens so no further status requests fire, and
        // finish removes this screen from the back stack.
        if (payStatusBean.isOnNext()) {
            stopTimer();
            ActivityLauncher.viewPayResultActivity(this, payStatusBean);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the expiry task so it can't touch views after the activity is gone.
        if (mDisposable != null && !mDisposable.isDisposed()){
            mDisposable.dispose();
        }
        stopTimer();
        super.onDestroy();
    }

    private void startTimer(){
        // Disposing any running poll first keeps at most one interval active, e.g. after a
        // refresh.
        stopTimer();
        // The first tick comes 1000 ms after subscribing, then one every second.
        disposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())  // 在子线程执行
                .observeOn(AndroidSchedulers.mainThread())  // 在主线程回调
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (mPayQrBean != null){
                            mPresenter.getPayStatus(mPayQrBean.getQrcode());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error ends this subscription; nothing restarts polling until the next
                        // startTimer.
                        throwable.printStackTrace();
                    }
                });

    }

    /**
     * Nulling the field after dispose makes repeated calls, as from showPayStatusData and then
     * onDestroy, harmless.
     */
    protected void stopTimer() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }
}
