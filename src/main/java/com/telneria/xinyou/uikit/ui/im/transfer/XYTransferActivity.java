/*
 * Runs a money transfer to one contact as a chain of asynchronous replies. processLogic reads the
 * TransferParam extra and shows the receiver's avatar and name. A valid amount on the transfer
 * button requests an electronic ticket through RedH5Route, with this activity as the
 * CommonResponse. A ticket reply opens the FuliRedEnvelopeHelper flow, and a result with request
 * code 4104 brings back a FuliPwdBean. That bean is sent with the amount, comment and receiver
 * through RedSendViewModel. Replies and failures come back to onTypeResponse and
 * onDataFailException, told apart by type code or error code, while param, money and bean carry
 * state between the steps.
 */
package com.telneria.xinyou.uikit.ui.im.transfer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyActivityTransferBinding;
import com.telneria.xinyou.uikit.databinding.XyLayoutTransferDialogTipBinding;
import com.telneria.xinyou.uikit.ui.BaseActivity;
import com.telneria.xinyou.uikit.ui.im.collect.popup.QMUIPopups;
import com.telneria.xinyou.uikit.ui.im.redpacket.base.CommonResponse;
import com.telneria.xinyou.uikit.ui.im.redpacket.bean.RedSendViewModel;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.ToastDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.route.RedH5Route;
import com.telneria.xinyou.uikit.ui.im.redpacket.rxbinding.RxViewUtils;
import com.telneria.xinyou.uikit.ui.im.transfer.bean.TransferParam;
import com.telneria.xinyou.uikit.ui.im.transfer.helper.InputManagerHelper;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.lansavio.library.FuliRedEnvelopeHelper;
import com.lansavio.library.ui.bean.FuliPwdBean;
import com.qmuiteam.qmui.widget.popup.QMUIFullScreenPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XYTransferActivity extends BaseActivity implements View.OnTouchListener, CommonResponse {

    /**
     * Set once in initData and read again by sendTransfer for busType and receiverId.
     */
    private TransferParam param;

    /**
     * Stored from the activity result and reused by onDataFailException, which passes it to
     * openByToken.
     */
    private FuliPwdBean bean;

    /**
     * Request type for the ticket call, matched again in onTypeResponse.
     */
    public static final int ElectronicTicket = 0;
    /**
     * Request type for the transfer send, matched in onTypeResponse.
     */
    private final int TransferSendType = 30;

    /**
     * Amount parsed at click time, handed to the helper through String.valueOf, so an input of
     * "12" is passed as "12.0".
     */
    private double money;

    /**
     * Inclusive upper bound: 10000 passes, while 10000.01 compares greater and shows the limit
     * popup.
     */
    private static int MAX_VALUE = 10000;

    /**
     * End-of-field clear icon; its width also decides the tap zone in onTouch.
     */
    private Drawable clearDrawable;

    /**
     * Created lazily on first show and reused for later requests.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * 布局view绑定
     */
    private XyActivityTransferBinding binding;

    @Override
    protected void initView() {
        initTopBar();
        initEditText();
        // The icon is scaled to 17dp in pixels, so at density 3 the bitmap is 51x51.
        int newTransferIconSize = ConvertUtils.dp2px(17);

        Bitmap newTransferIconBmp = BitmapFactory.decodeResource(getResources(), R.drawable.xy_tranfer_qingkong);
        newTransferIconBmp = Bitmap.createScaledBitmap(newTransferIconBmp, newTransferIconSize, newTransferIconSize, true);

        clearDrawable = new BitmapDrawable(getResources(), newTransferIconBmp);
        // These 17x17 bounds are replaced once afterTextChanged attaches the icon with intrinsic
        // bounds, so onTouch measures the scaled bitmap's intrinsic width.
        clearDrawable.setBounds(0, 0, 17, 17);

        fixKeyBroad();
    }

    private void initTopBar() {
        View leftCustomView = binding.titleBar.getLeftCustomView();
        View previousTextView = leftCustomView.findViewById(R.id.previous_page_text);
        previousTextView.setVisibility(View.GONE);

        leftCustomView.setOnClickListener(v -> {
            finish();
        });
        binding.titleBar.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);
        AppCompatImageView leftImg = leftCustomView.findViewById(R.id.btn_back);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftImg.getLayoutParams();
        layoutParams.leftMargin = ConvertUtils.dp2px(8);
        // Needed so the changed left margin takes effect.
        leftImg.requestLayout();
    }

    private void initEditText() {
        // setFilters replaces the field's whole filter array, so this filter is the only one left
        // on the comment field.
        binding.etComments.setFilters(new InputFilter[]{new CommentInputFilter()});
    }

    private void showPopup(String tip, String btn, View view) {
        if (KeyboardUtils.isSoftInputVisible(XYTransferActivity.this)) {
            KeyboardUtils.hideSoftInput(XYTransferActivity.this);
        }
        XyLayoutTransferDialogTipBinding tipBinding = XyLayoutTransferDialogTipBinding.inflate(getLayoutInflater());
        tipBinding.tvTip.setText(tip);
        tipBinding.btnConfirm.setText(btn);
        // A 26-character tip is left aligned, while one of 25 or fewer keeps the layout's own
        // gravity.
        if (tip.length() > 25) {
            tipBinding.tvTip.setGravity(Gravity.LEFT);
        }
        // The confirm button and a tap on the blank area both dismiss the popup, and there is no
        // close button.
        QMUIFullScreenPopup popup = QMUIPopups.fullScreenPopup(view.getContext())
                .addView(tipBinding.getRoot())
                .dimAmount(0.5f)
                .closeBtn(false)
                .onBlankClick(popup1 -> popup1.dismiss());
        tipBinding.btnConfirm.setOnClickListener(view1 -> {
            popup.dismiss();
        });
        popup.show(view);
    }

    private void fixKeyBroad() {
        InputManagerHelper.attachToActivity(this).bind(binding.layoutKeyboard, binding.btnTransfer).offset(10);
    }

    @Override
    protected void processLogic() {
        initData();
    }

    private void initData() {
        // A missing extra leaves param null, so getToHead throws; the catch then shows a toast and
        // closes the screen.
        try {
            param = getIntent().getParcelableExtra("TransferParams");
            //加载头像,如果加载失败就加载一个单字头像
            AvatarUtil.loadChatAvatar(param.getToHead(), param.getToName(), binding.singleHeadPic, binding.ivHead);
            binding.tvName.setText(param.getToName());
        } catch (Exception e) {
            ToastUtils.showShort("请稍后再试");
            finish();
        }
    }

    @Override
    protected View getLayoutView() {
        binding = XyActivityTransferBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {
        // Checks run in order: empty input shows a toast, "0." shows a toast and stops, and then
        // the parsed value is range-checked. For example, "0" parses to 0.0 and gets the "wrong
        // amount" popup, and 20000 gets the limit popup.
        RxViewUtils.clicks(this, binding.btnTransfer).observeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> {
                    if (KeyboardUtils.isSoftInputVisible(XYTransferActivity.this)) {
                        KeyboardUtils.hideSoftInput(XYTransferActivity.this);
                    }
                    if (TextUtils.isEmpty(binding.etMoney.getMoney())) {
                        ToastUtils.showShort("金额不能为空");
                    } else {
                        if (binding.etMoney.getMoney().equals("0.")) {
                            ToastUtils.showShort("不符合要求");
                            return;
                        }
                        money = Double.parseDouble(binding.etMoney.getMoney());
                        if (Double.compare(money, MAX_VALUE) > 0) {
                            String tip = StringUtils.getString(R.string.xy_transfer_over_one_money, Double.valueOf(MAX_VALUE));
                            showPopup(tip, "确定", view);
                        } else if (Double.compare(money, 0) <= 0) {
                            showPopup("输入金额有误", "确定", view);
                        } else {
                            // The reply arrives in onTypeResponse as type ElectronicTicket, or in
                            // onDataFailException.
                            RedH5Route.getInstance().getElectronicTicket(ElectronicTicket, this);
                        }
                    }
                });
        binding.etComments.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty. Removing the touch listener as well as the
                // icon keeps onTouch from reading a null end drawable.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    binding.etComments.setCompoundDrawablesRelative(null, null, null, null);
                    binding.etComments.setOnTouchListener(null);
                } else {
                    binding.etComments.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, clearDrawable, null);
                    binding.etComments.setOnTouchListener(XYTransferActivity.this);
                }
            }
        });
    }

    @Override
    protected void releaseOnDestroy() {
        if (mLoadingDialog != null) {
            mLoadingDialog.recycleDialog();
        }
    }

    // 备注输入过滤：超过长度或包含表情、特殊符号时拒绝输入
    static class CommentInputFilter implements InputFilter {
        /**
         * The first two alternatives match surrogate pairs, the third a block of BMP symbols, and
         * the last class a set of ASCII and full-width punctuation. Any one match anywhere in the
         * inserted text drops the whole insertion.
         */
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]|[`~!@#$%^&*+=|{}':;',\\\\[\\\\].<>/?~@#￥%……&*——+|{}【】‘]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        /**
         * Returning "" drops the insertion, and null keeps it as typed. The length check looks at
         * the text before the edit: at 25 or more characters every insertion is dropped, while at
         * 24 or fewer the whole source is accepted whatever its length. Deletions still go
         * through, because their source is empty.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (dest.toString().length() > 24) return "";
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On an OK result with code 4104, the returned bean is kept for failure handling, then the
        // loading dialog is shown before the request is sent.
        if (requestCode == 4104 && resultCode == RESULT_OK) {
            bean = data.getParcelableExtra(FuliPwdBean.class.getSimpleName());
            wapShowDialog();
            sendTransfer(bean);
        }
    }

    private void wapShowDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.newInstance(this);
        }
        mLoadingDialog.show();

    }

    private void wapDismissDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissDialog();
        }
    }

    /**
     * The amount is parsed again from the field at send time rather than taken from money. The
     * comment is sent untrimmed, and the reply comes back as type TransferSendType.
     */
    private void sendTransfer(FuliPwdBean bean) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("password", bean.getPassword());
        arguments.put("encryptType", bean.getEncryptType());
        arguments.put("plugRandomKey", bean.getPlugRandomKey());
        arguments.put("busType", param.getBusType());
        arguments.put("amount", Double.parseDouble(binding.etMoney.getMoney()));
        arguments.put("content", binding.etComments.getText().toString());
        arguments.put("receiverId", param.getToId());
        RedSendViewModel.transferSend(TransferSendType, arguments, bean, this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Index 2 is the right drawable, which the relative end icon fills in left-to-right
        // layouts. On a 600px field with a 51px icon, a release at x greater than 549 clears the
        // text, and returning true consumes the event. Any other touch returns false, so normal
        // editing goes on.
        if (MotionEvent.ACTION_UP == event.getAction()) {
            if (event.getX() > binding.etComments.getWidth() - binding.etComments.getCompoundDrawables()[2].getBounds().width()) {
                binding.etComments.setText("");
                return true;
            }
        }
        return false;
    }

    @Override
    public void onTypeResponse(int type, @NonNull Object data) {
        // The loading dialog is dismissed for every reply type, and types other than the two
        // handled are ignored.
        wapDismissDialog();
        switch (type) {
            case ElectronicTicket:
                // The ticket data is cast to String and passed with the amount text and the "转账"
                // label.
                FuliRedEnvelopeHelper.getInstance().open(this, (String) data, String.valueOf(money), "转账");
                break;
            case TransferSendType:
                try {
                    ToastUtils.showShort("转账成功");
                    finish();
                } catch (Exception e) {
                    ToastUtils.showShort(StringUtils.getString(R.string.xy_red_handle_fail));
                }
                break;
        }
    }

    @Override
    public void onDataFailException(int type, @NonNull ApiException e) {
        wapDismissDialog();
        // The choice is made on the server error code, not on the request type. Codes 10500 and
        // 30008 reopen the helper by token with the kept bean and mode 1 or 3, and any other code
        // shows the server message in a ToastDialog.
        switch (e.errorCode) {
            case 10500:
                FuliRedEnvelopeHelper.getInstance().openByToken(this, bean, 1, e.message);
                break;
            case 30008:
                FuliRedEnvelopeHelper.getInstance().openByToken(this, bean, 3, e.message);
                break;
            default:
                ToastDialog.newInstance(this).setContentText(e.message).showDialog();
                break;
        }
    }
}
