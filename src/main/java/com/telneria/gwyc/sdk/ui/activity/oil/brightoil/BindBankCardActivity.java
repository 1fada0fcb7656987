/*
 * Shows a bank card number passed in the launch intent and guides the user to link it in Alipay or
 * WeChat. The starting bound state comes from the CloudOilBean in DataHolder, where a flag of "1"
 * means bound. That state becomes two PayTypeInfo records, which are rendered and kept in
 * alipayInfo and wechatInfo. Tapping an unbound row copies the card number, confirms in a dialog,
 * launches the app and records bindType. On return, onResume asks whether binding was done; on
 * confirm the presenter reports it and bindAlipaySuccess or bindWechatSuccess marks the row bound
 * and enables the commit button.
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
 * 绑卡界面
 */
public class BindBankCardActivity extends BaseMvpActivity<BindBankCardPresenter> implements BindBankCardContract.View {
    /**
     * Extra key written by generateIntent and read back in init.
     */
    private static final String KEY_BANK_CARD_NO = "bank_card_no";
    /**
     * Pay type codes stored both in PayTypeInfo and in bindType; in bindType, 0 means no return
     * from another app is pending.
     */
    private static final int BIND_TYPE_ALIPAY = 1;
    private static final int BIND_TYPE_WECHAT = 2;
    /**
     * Count of trailing digits shown in tips, e.g. card "12345678" gives the tail "5678".
     */
    private static final int SHOW_BANK_CARD_LENGTH = 4;

    @BindView(R.id.titlebar_tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_bank_card_no)
    TextView tvBankCard;
    @BindView(R.id.tv_pay_type_alipay_status)
    TextView tvAlipayStatus;
    @BindView(R.id.tv_alipay_tips)
    TextView tvAlipayTips;
    @BindView(R.id.tv_to_bind_alipay)
    TextView tvToBindAlipay;
    @BindView(R.id.tv_pay_type_wechat_status)
    TextView tvWechatStatus;
    @BindView(R.id.tv_wechat_tips)
    TextView tvWechatTips;
    @BindView(R.id.tv_to_bind_wechat)
    TextView tvToBindWechat;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Holds %1$s for the card tail; init assigns it before renderPayTypeData, since the render
     * methods format with it.
     */
    private String payTipsTemplate;
    /**
     * Current per-app state, replaced by the render methods and flipped to bound by the success
     * callbacks; init always sets both through renderPayTypeData.
     */
    private PayTypeInfo alipayInfo;
    private PayTypeInfo wechatInfo;

    /**
     * Full card number from the intent; when it is null or shorter than four characters, no tail
     * is derived.
     */
    private String bankCardNo;

    /**
     * Set only after the other app was opened successfully; onResume reads it and resets it to 0,
     * so the prompt shows once per return.
     */
    private int bindType = 0;

    /**
     * Whichever ConfirmDialog is open, kept so callbacks and onDestroy can dismiss it.
     */
    private ConfirmDialog dialog;

    public static Intent generateIntent(Context context, String bankCardNo) {
        Intent intent = new Intent(context, BindBankCardActivity.class);
        intent.putExtra(KEY_BANK_CARD_NO, bankCardNo);

        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_fragment_bind_bank_card;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("绑卡");

        // 外部参数
        bankCardNo = getIntent().getStringExtra(KEY_BANK_CARD_NO);
        tvBankCard.setText(bankCardNo);

        payTipsTemplate = "出示付款码，选择尾号%1$s储蓄卡支付";

        // 初始化第三方绑定信息
        renderPayTypeData(convertToPayInfoList(DataHolder.getInstance().getCloudOilBean()));
    }

    @Override
    protected BindBankCardPresenter createPresenter() {
        return new BindBankCardPresenter();
    }

    @Override
    protected void requestNet() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bindType == BIND_TYPE_ALIPAY) {
            showBoundAlipayDialog();
        } else if (bindType == BIND_TYPE_WECHAT) {
            showBoundWechatDialog();
        }
        bindType = 0;
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open dialog so it is not left attached to a destroyed window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        super.onDestroy();
    }

    @Override
    public void bindAlipaySuccess() {
        alipayInfo.setBound(true);
        renderAlipayInfo(alipayInfo);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        tvCommit.setEnabled(true);
    }

    @Override
    public void bindWechatSuccess() {
        wechatInfo.setBound(true);
        renderWechatInfo(wechatInfo);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        tvCommit.setEnabled(true);
    }

    @Override
    public void showError(String message, boolean needMatchCode, String errorCode) {
        ToastUtils.showToast(message);
    }

    /**
     * Always returns two entries, Alipay first, then WeChat; a null bean makes both unbound.
     */
    private List<PayTypeInfo> convertToPayInfoList(CloudOilBean dataBean) {
        List<PayTypeInfo> bindInfoList = new ArrayList<>();

        PayTypeInfo alipayInfo = new PayTypeInfo();
        if (bankCardNo != null && SHOW_BANK_CARD_LENGTH <= bankCardNo.length()) {
            alipayInfo.setBoundBankCard(bankCardNo.substring(bankCardNo.length() - SHOW_BANK_CARD_LENGTH));
        }
        alipayInfo.setPayType(BIND_TYPE_ALIPAY);
        alipayInfo.setBound(dataBean != null && "1".equals(dataBean.getBindAlipayFlag()));
        bindInfoList.add(alipayInfo);

        PayTypeInfo wechatInfo = new PayTypeInfo();
        if (bankCardNo != null && SHOW_BANK_CARD_LENGTH <= bankCardNo.length()) {
            wechatInfo.setBoundBankCard(bankCardNo.substring(bankCardNo.length() - SHOW_BANK_CARD_LENGTH));
        }
        wechatInfo.setPayType(BIND_TYPE_WECHAT);
        wechatInfo.setBound(dataBean != null && "1".equals(dataBean.getBindWechatFlag()));
        bindInfoList.add(wechatInfo);

        return bindInfoList;
    }

    /**
     * Dispatches each entry by pay type; commit is enabled if any entry is bound, and a null list
     * disables it.
     */
    private void renderPayTypeData(List<PayTypeInfo> payTypes) {
        boolean hasBound = false;
        if (payTypes != null) {
            for (PayTypeInfo info : payTypes) {
                if (BIND_TYPE_ALIPAY == info.getPayType()) {
                    renderAlipayInfo(info);
                    if (info.isBound()) {
                        hasBound = true;
                    }
                } else if (BIND_TYPE_WECHAT == info.getPayType()) {
                    renderWechatInfo(info);
                    if (info.isBound()) {
                        hasBound = true;
                    }
                }
            }
        }

        tvCommit.setEnabled(hasBound);
    }

    private void renderAlipayInfo(PayTypeInfo info) {
        // Stored even when null; a null info renders as unbound in the else branch.
        alipayInfo = info;
        if (info != null) {
            tvAlipayStatus.setActivated(info.isBound());
            tvAlipayStatus.setText(info.isBound() ? "已绑定" : "未绑定");
            // With tail "5678" the tip reads "出示付款码，选择尾号5678储蓄卡支付".
            tvAlipayTips.setText(info.isBound() ? String.format(payTipsTemplate, info.getBoundBankCard()) : "你还未绑定支付宝");
            // INVISIBLE, not GONE, so the row keeps its layout space when the link is hidden.
            tvToBindAlipay.setVisibility(info.isBound() ? View.INVISIBLE : View.VISIBLE);
        } else {
            tvAlipayStatus.setActivated(false);
            tvAlipayStatus.setText("未绑定");
            tvAlipayTips.setText("你还未绑定支付宝");
            tvToBindAlipay.setVisibility(View.VISIBLE);
        }
    }

    private void renderWechatInfo(PayTypeInfo info) {
        wechatInfo = info;
        // Here any entry that is not bound, as well as null, takes the else branch.
        if (info != null && info.isBound()) {
            tvWechatStatus.setActivated(info.isBound());
            tvWechatStatus.setText(info.isBound() ? "已绑定" : "未绑定");
            tvWechatTips.setText(info.isBound() ? String.format(payTipsTemplate, info.getBoundBankCard()) : "你还未绑定微信");
            tvToBindWechat.setVisibility(info.isBound() ? View.INVISIBLE : View.VISIBLE);
        } else {
            tvWechatStatus.setActivated(false);
            tvWechatStatus.setText("未绑定");
            tvWechatTips.setText("你还未绑定微信");
            tvToBindWechat.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_bank_card_container)
    public void copyBankCardNo() {
        // Copies the text shown in tvBankCard, which init set to bankCardNo.
        if (SystemUtils.copyTextToClipboard(this, tvBankCard.getText().toString())) {
            ToastUtils.showToast(this, "银行卡号已复制到剪帖板");
        } else {
            ToastUtils.showToast(this,"银行卡号复制到剪贴板时出错，请手动输入");
        }
    }

    @OnClick(R.id.cl_alipay_container)
    public void onClickAlipay() {
        // Bound rows do nothing; otherwise copying must succeed before the confirm dialog opens.
        if (alipayInfo.isBound()) {
            // 已绑定，不添加点击响应
            return;
        }

        // 复制银行卡号到剪帖板
        if (SystemUtils.copyTextToClipboard(this, tvBankCard.getText().toString())) {
            // 成功复制银行卡号到剪贴板，则打开支付宝APP
            dialog = TipUtils.showTip(this, "提示", "银行卡号已复制到剪帖板", "去绑定", "暂不绑定", false, new ConfirmDialog.PositiveListener() {
                @Override
                public void onClick(View v, ConfirmDialog dialog) {
                    // The field is cleared before dismissal so onDestroy does not try to dismiss
                    // this dialog again.
                    BindBankCardActivity.this.dialog = null;
                    dialog.dismiss();
                    if (!PackageUtils.openAlipay(BindBankCardActivity.this, 0)) {
                        ToastUtils.showToast("打开支付宝失败");
                    } else {
                        // Recorded only on a successful launch, so a failed launch brings no
                        // prompt on return.
                        bindType = BIND_TYPE_ALIPAY;
                    }
                }
            }, new ConfirmDialog.NegativeListener() {
                @Override
                public void onClick(View v, ConfirmDialog dialog) {
                    BindBankCardActivity.this.dialog = null;
                    dialog.dismiss();
                }
            });
        } else {
            // 提示复制银行卡号到剪贴板失败
            ToastUtils.showToast(this,"银行卡号复制到剪贴板时出错，请手动输入");
        }
    }

    @OnClick(R.id.cl_wechat_container)
    public void onClickWechat() {
        // Same flow as onClickAlipay, but it launches WeChat and records BIND_TYPE_WECHAT.
        if (wechatInfo.isBound()) {
            // 已绑定，不添加点击响应
            return;
        }

        // 复制银行卡号到剪帖板
        if (SystemUtils.copyTextToClipboard(this, tvBankCard.getText().toString())) {
            // 成功复制银行卡号到剪贴板，则打开微信APP
            dialog = TipUtils.showTip(this, "提示", "银行卡号已复制到剪帖板", "去绑定", "暂不绑定", false, new ConfirmDialog.PositiveListener() {
                @Override
                public void onClick(View v, ConfirmDialog dialog) {
                    BindBankCardActivity.this.dialog = null;
                    dialog.dismiss();
                    if (!PackageUtils.openWechat(BindBankCardActivity.this, 0)) {
                        ToastUtils.showToast("打开微信失败");
                    } else {
                        bindType = BIND_TYPE_WECHAT;
                    }
                }
            }, new ConfirmDialog.NegativeListener() {
                @Override
                public void onClick(View v, ConfirmDialog dialog) {
                    BindBankCardActivity.this.dialog = null;
                    dialog.dismiss();
                }
            });
        } else {
            // 提示复制银行卡号到剪贴板失败
            ToastUtils.showToast(this,"银行卡号复制到剪贴板时出错，请手动输入");
        }
    }

    @OnClick(R.id.tv_commit)
    public void commit() {
        finish();
    }

    private void showBoundAlipayDialog() {
        // Stays empty when the card number is null or shorter than four, so the prompt shows no
        // digits.
        String bankCardNoTail = "";
        if (bankCardNo != null && SHOW_BANK_CARD_LENGTH <= bankCardNo.length()) {
            bankCardNoTail = bankCardNo.substring(bankCardNo.length() - SHOW_BANK_CARD_LENGTH);
        }
        dialog = TipUtils.showTip(this, "提示", String.format("您是否已在支付宝绑定上海银行卡（尾号%1$s)", bankCardNoTail),
                "我已绑定", "暂未绑定", false, new ConfirmDialog.PositiveListener() {
                    @Override
                    public void onClick(View v, ConfirmDialog dialog) {
                        // The dialog stays open until bindAlipaySuccess dismisses it after the
                        // presenter succeeds.
                        mPresenter.setBindBankCardStatusForAlipay();
                    }
                },
                null);
    }

    private void showBoundWechatDialog() {
        String bankCardNoTail = "";
        if (bankCardNo != null && SHOW_BANK_CARD_LENGTH <= bankCardNo.length()) {
            bankCardNoTail = bankCardNo.substring(bankCardNo.length() - SHOW_BANK_CARD_LENGTH);
        }
        dialog = TipUtils.showTip(this, "提示", String.format("您是否已在微信绑定上海银行卡（尾号%1$s)", bankCardNoTail),
                "我已绑定", "暂未绑定", false, new ConfirmDialog.PositiveListener() {
                    @Override
                    public void onClick(View v, ConfirmDialog dialog) {
                        // Dismissal is left to bindWechatSuccess, as in the Alipay prompt.
                        mPresenter.setBindBankCardStatusForWechat();
                    }
                },
                null);
    }
}
