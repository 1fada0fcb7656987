/*
 * Shows a bank card number and lets the user bind it inside Alipay and WeChat. init reads the
 * number from the Intent and builds one entry per app from the bind flags in DataHolder's
 * CloudOilBean. It draws both rows and enables commit only if at least one row is bound. Tapping
 * an unbound row copies the number to the clipboard and offers to open that app. bindType
 * remembers which app was opened, so onResume can ask whether binding was done on return.
 * Confirming calls the presenter, whose success callback marks the row bound, redraws it, closes
 * the dialog and enables commit. The single dialog field tracks whichever dialog is open.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.brightoil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.DataHolder;
import com.telneria.gwyc.sdk.entity.bean.CloudOilBean;
import com.telneria.gwyc.sdk.module.mvp.contract.BindBankCardContract;
import com.telneria.gwyc.sdk.module.mvp.presenter.BindBankCardPresenter;
import com.telneria.gwyc.sdk.newbase.base.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.activity.oil.brightoil.model.PayTypeInfo;
import com.telneria.gwyc.sdk.utils.PackageUtils;
import com.telneria.gwyc.sdk.utils.SystemUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 在支付宝/微信中绑定银行卡
 */

public class GwycSdkBindBankCardActivity extends BaseMvpActivity<BindBankCardPresenter> implements BindBankCardContract.View {
    /**
     * Extra key shared by generateIntent and init.
     */
    private static final String KEY_BANK_CARD_NO = "bank_card_no";

    /**
     * Values stored in bindType, and 0 means no app visit is pending.
     */
    private static final int BIND_TYPE_ALIPAY = 1;
    private static final int BIND_TYPE_WECHAT = 2;

    /**
     * Count of trailing digits shown to the user, so "6222001234" is shown as "1234".
     */
    private static final int SHOW_BANK_CARD_LENGTH = 4;

    @BindView(R2.id.titlebar_tv_title)
    TextView          mTvTitle;
    @BindView(R2.id.tv_bank_card_no)
    TextView          tvBankCard;
    @BindView(R2.id.tv_pay_type_alipay_status)
    TextView          tvAlipayStatus;
    @BindView(R2.id.tv_alipay_tips)
    TextView          tvAlipayTips;
    @BindView(R2.id.tv_to_bind_alipay)
    TextView          tvToBindAlipay;

    @BindView(R2.id.tv_pay_type_wechat_status)
    TextView          tvWechatStatus;
    @BindView(R2.id.tv_wechat_tips)
    TextView          tvWechatTips;
    @BindView(R2.id.tv_to_bind_wechat)
    TextView          tvToBindWechat;

    @BindView(R2.id.tv_commit)
    TextView          tvCommit;

    /**
     * Card number from the Intent, null when the extra is absent. Every substring use first checks
     * for null and for a length of at least SHOW_BANK_CARD_LENGTH.
     */
    private String            bankCardNo;
    /**
     * The %1$s slot receives the last four digits of the card.
     */
    private String            payTipsTemplate;

    /**
     * Current row state, assigned only by the two render methods. The click handlers read it and
     * the success callbacks update it.
     */
    private PayTypeInfo       alipayInfo;
    private PayTypeInfo       wechatInfo;

    /**
     * Holds the most recently shown dialog. Each showTip call overwrites it, and it is nulled when
     * that dialog is dismissed through this class.
     */
    private ConfirmDialog dialog;
    /**
     * Set only after the other app actually opened, and read and reset to 0 in onResume.
     */
    private int            bindType=0;

    public static Intent generateIntent(Context context, String bankCardNo) {
        Intent intent = new Intent(context, GwycSdkBindBankCardActivity.class);
        intent.putExtra(KEY_BANK_CARD_NO, bankCardNo);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_fragment_bind_bank_card;
    }

    /**
     * Nothing is fetched here, because init builds the rows from data already held in DataHolder.
     */
    @Override
    protected void requestNet() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("绑卡");
        bankCardNo = getIntent().getStringExtra(KEY_BANK_CARD_NO);
        tvBankCard.setText(bankCardNo);
        payTipsTemplate = "出示付款码，选择尾号%1$s储蓄卡支付";
        // bankCardNo must be assigned before this call, because convertToPayInfoList reads the
        // field to get the last four digits.
        List<PayTypeInfo> list = convertToPayInfoList(DataHolder.getInstance().getCloudOilBean());
        renderPayTypeData(list);
    }

    @Override
    protected BindBankCardPresenter createPresenter() {
        return new BindBankCardPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从支付宝/微信返回后询问是否已绑定
        if (bindType == BIND_TYPE_ALIPAY) {
            showBoundAlipayDialog();
        } else if (bindType == BIND_TYPE_WECHAT) {
            showBoundWechatDialog();
        }
        // Resetting the value means the question is asked once per trip to the other app, not
        // again on later resumes.
        bindType =0;
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still open before the activity's window goes away.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }


    @Override
    public void bindAlipaySuccess() {
        // Called after the presenter records the Alipay binding. It also dismisses the confirm
        // dialog, which the "我已绑定" listener left open.
        alipayInfo.setBound(true);
        renderAlipayInfo(alipayInfo);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        // Enabling commit here follows renderPayTypeData's rule that one bound row is enough.
        tvCommit.setEnabled(true);
    }

    @Override
    public void bindWechatSuccess() {
        // Same steps as bindAlipaySuccess, applied to the WeChat row.
        wechatInfo.setBound(true);
        renderWechatInfo(wechatInfo);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        tvCommit.setEnabled(true);
    }

    @Override
    public void showError(String errorMsg, boolean cancelable, String exception) {
        ToastUtils.showToast(errorMsg);
    }


    /**
     * Builds two entries with pay types 1 (Alipay) and 2 (WeChat), the codes renderPayTypeData
     * checks. A row counts as bound only when its flag string is exactly "1", and a null bean
     * leaves both rows unbound. A card number shorter than four characters leaves the bound-card
     * digits unset on both entries.
     */
    private List<PayTypeInfo> convertToPayInfoList(CloudOilBean rechargeStatus) {
        List<PayTypeInfo> result = new ArrayList<>();

        PayTypeInfo alipay = new PayTypeInfo();
        if (bankCardNo != null && SHOW_BANK_CARD_LENGTH <= bankCardNo.length()) {
            alipay.setBoundBankCard(bankCardNo.substring(bankCardNo.length() - SHOW_BANK_CARD_LENGTH));
        }
        alipay.setPayType(1);
        alipay.setBound(null != rechargeStatus && "1".equals(rechargeStatus.getBindAlipayFlag()));
        result.add(alipay);

        PayTypeInfo wechat = new PayTypeInfo();
        if (bankCardNo != null && SHOW_BANK_CARD_LENGTH <= bankCardNo.length()) {
            wechat.setBoundBankCard(bankCardNo.substring(bankCardNo.length() - SHOW_BANK_CARD_LENGTH));
        }
        wechat.setPayType(2);
        wechat.setBound(null != rechargeStatus && "1".equals(rechargeStatus.getBindWechatFlag()));
        result.add(wechat);

        return result;
    }

    private void renderPayTypeData(List<PayTypeInfo> data) {
        // Each |= adds one row's state, so commit is enabled when either row is bound. A null list
        // leaves commit disabled.
        boolean hasBoundPayType = false;
        if (data != null) {
            for (PayTypeInfo payTypeInfo : data) {
                if (1 == payTypeInfo.getPayType()) {
                    renderAlipayInfo(payTypeInfo);
                    hasBoundPayType |= payTypeInfo.isBound();
                } else  if (2 == payTypeInfo.getPayType()) {
                    renderWechatInfo(payTypeInfo);
                    hasBoundPayType |= payTypeInfo.isBound();
                }
            }
        }

        tvCommit.setEnabled(hasBoundPayType);
    }

    /**
     * Stores the entry in alipayInfo even when it is null. A bound row shows the formatted tip
     * with the last digits, and INVISIBLE hides the bind link while keeping its layout space.
     */
    private void renderAlipayInfo(PayTypeInfo payTypeInfo) {
        alipayInfo = payTypeInfo;
        if (payTypeInfo != null) {
            tvAlipayStatus.setActivated(payTypeInfo.isBound());
            tvAlipayStatus.setText(payTypeInfo.isBound() ? "已绑定" : "未绑定");
            tvAlipayTips.setText(payTypeInfo.isBound() ? String.format(payTipsTemplate, payTypeInfo.getBoundBankCard()) : "你还未绑定支付宝");
            tvToBindAlipay.setVisibility(payTypeInfo.isBound() ? View.INVISIBLE : View.VISIBLE);
        } else {
            tvAlipayStatus.setActivated(false);
            tvAlipayStatus.setText("未绑定");
            tvAlipayTips.setText("你还未绑定支付宝");
            tvToBindAlipay.setVisibility(View.VISIBLE);
        }
    }

    private void renderWechatInfo(PayTypeInfo payTypeInfo) {
        wechatInfo = payTypeInfo;
        // Only a non-null, bound entry takes the bound branch, so a null entry and an unbound
        // entry both draw the unbound state.
        if (payTypeInfo != null && payTypeInfo.isBound()) {
            tvWechatStatus.setActivated(payTypeInfo.isBound());
            tvWechatStatus.setText(payTypeInfo.isBound() ? "已绑定" : "未绑定");
            tvWechatTips.setText(payTypeInfo.isBound() ? String.format(payTipsTemplate, payTypeInfo.getBoundBankCard()) : "你还未绑定微信");
            tvToBindWechat.setVisibility(payTypeInfo.isBound() ? View.INVISIBLE : View.VISIBLE);
        } else {
            tvWechatStatus.setActivated(false);
            tvWechatStatus.setText("未绑定");
            tvWechatTips.setText("你还未绑定微信");
            tvToBindWechat.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R2.id.ll_bank_card_container)
    public void copyBankCardNo() {
        // The toast depends on whether the clipboard write reported success.
        if (SystemUtils.copyTextToClipboard(this,tvBankCard.getText().toString())){
            ToastUtils.showToast(this,"银行卡号已复制到剪帖板");
        }else {
            ToastUtils.showToast(this,"银行卡号复制到剪贴板时出错，请手动输入");
        }
    }

    @OnClick(R2.id.cl_alipay_container)
    public void onClickAlipay(){
        // Taps on an already-bound row do nothing. alipayInfo is set by the render call in init.
        if (!alipayInfo.isBound()) {
            boolean b = SystemUtils.copyTextToClipboard(this, tvBankCard.getText().toString());
            if (b){
                // The dialog is stored so onDestroy can dismiss it. Both listeners clear the field
                // before dismissing, so it no longer points at a closed dialog.
                dialog=TipUtils.showTip(this,"提示", "银行卡号已复制到剪帖板",
                        "去绑定","暂不绑定",false, new ConfirmDialog.PositiveListener() {
                            @Override
                            public void onClick(View view, ConfirmDialog dialog) {
                                GwycSdkBindBankCardActivity.this.dialog = null;
                                dialog.dismiss();
                                boolean b = PackageUtils.openAlipay(GwycSdkBindBankCardActivity.this, 0);
                                if (!b) {
                                    ToastUtils.showToast("打开支付宝失败");
                                } else {
                                    // bindType is set only when the app really opened, so onResume
                                    // asks its question only after a real visit.
                                    bindType = BIND_TYPE_ALIPAY;
                                }

                            }
                        },new ConfirmDialog.NegativeListener() {
                            @Override
                            public void onClick(View view, ConfirmDialog dialog) {
                                GwycSdkBindBankCardActivity.this.dialog = null;
                                dialog.dismiss();
                            }
                        });
            }else{
                ToastUtils.showToast(this,"银行卡号复制到剪贴板时出错，请手动输入");
            }
        }

    }

    @OnClick(R2.id.cl_wechat_container)
    public void onClickWechat() {
        // Same flow as onClickAlipay, but it opens WeChat and records BIND_TYPE_WECHAT.
        if (!wechatInfo.isBound()) {
            boolean b = SystemUtils.copyTextToClipboard(this, tvBankCard.getText().toString());
            if (b){
                dialog=         TipUtils.showTip(this,"提示", "银行卡号已复制到剪帖板",
                        "去绑定","暂不绑定",false,new ConfirmDialog.PositiveListener() { // 去绑定
                            @Override
                            public void onClick(View view, ConfirmDialog dialog) {
                                GwycSdkBindBankCardActivity.this.dialog = null;
                                dialog.dismiss();
                                boolean b = PackageUtils.openWechat(GwycSdkBindBankCardActivity.this, 0);
                                if (!b) {
                                    ToastUtils.showToast("打开微信失败");
                                } else {
                                    bindType = BIND_TYPE_WECHAT;
                                }

                            }
                        },new ConfirmDialog.NegativeListener(){ // 暂不绑定
                            @Override
                            public void onClick(View view, ConfirmDialog dialog) {
                                GwycSdkBindBankCardActivity.this.dialog = null;
                                dialog.dismiss();
                            }
                        });
            }else{
                ToastUtils.showToast(this,"银行卡号复制到剪贴板时出错，请手动输入");
            }
        }
    }

    @OnClick(R2.id.tv_commit)
    public void commit() {
        // Commit only closes the screen, because each binding was already sent to the presenter
        // when it was confirmed.
        finish();
    }


    private void showBoundAlipayDialog() {
        // cardNo stays empty when the number is null or too short, so the question then shows no
        // digits after "尾号".
        String cardNo = "";
        if (bankCardNo != null && SHOW_BANK_CARD_LENGTH <= bankCardNo.length()) {
            cardNo= bankCardNo.substring(bankCardNo.length() - SHOW_BANK_CARD_LENGTH);
        }
        String tips = String.format("您是否已在支付宝绑定上海银行卡（尾号%1$s)", cardNo);
        dialog=TipUtils.showTip(this,"提示",
                tips,
                "我已绑定",
                "暂未绑定",
                false, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View view, ConfirmDialog dialog) {
                // This listener does not dismiss the dialog. It stays open until bindAlipaySuccess
                // closes it, or until onDestroy runs.
                mPresenter.setBindBankCardStatusForAlipay();
            }
        },null);
    }

    private void showBoundWechatDialog() {
        String cardNo = "";
        if (bankCardNo != null && SHOW_BANK_CARD_LENGTH <= bankCardNo.length()) {
            cardNo= bankCardNo.substring(bankCardNo.length() - SHOW_BANK_CARD_LENGTH);
        }
        String tips = String.format("您是否已在微信绑定上海银行卡（尾号%1$s)", cardNo);

        dialog=TipUtils.showTip(this,"提示",
                tips,
                "我已绑定",
                "暂未绑定",
                false, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View view, ConfirmDialog dialog) {
                // As with Alipay, the dialog stays open until bindWechatSuccess dismisses it.
                mPresenter.setBindBankCardStatusForWechat();
            }
        },null);
    }


}
