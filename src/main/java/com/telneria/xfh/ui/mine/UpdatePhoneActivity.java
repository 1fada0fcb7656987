/*
 * Guides the user through changing the account phone number in three steps kept in step. Step 0
 * shows the current number, step 1 takes a new number and checks it with the server, and step 2
 * takes the SMS code. The code returned when an SMS is requested is kept in msgCode and compared
 * locally with the user's entry. A match opens TakePhotoForChangeAccountActivity for a result, and
 * only a RESULT_OK return submits the new number through updatePhone. Server replies come through
 * view model events where code "1" means success; otherwise data is shown as message text.
 */
package com.telneria.xfh.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityUpdateTelBinding;
import com.telneria.xfh.entity.BaseEntity;
import com.telneria.xfh.entity.CountDownData;
import com.telneria.xfh.ui.login.TakePhotoForChangeAccountActivity;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.UserUtils;
import com.telneria.xfh.view.CustomDialog;

import java.util.Locale;

/**
 * 更换手机号
 */
public class UpdatePhoneActivity extends XfhBaseActivity<XfhActivityUpdateTelBinding, UpdateTelViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_update_tel;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    /**
     * 0 shows the old number, 1 asks for the new number, and 2 asks for the SMS code. It moves
     * from 0 to 1 on a confirm click, and from 1 to 2 only when checkInfoResponse reports success.
     */
    private int step = 0;
    /**
     * Stays empty until an SMS request succeeds; step 2 refuses to go on while it is empty.
     */
    private String msgCode = "";

    @Override
    public void initData() {
        setStatusBar();
        hideTitleBar(true);
        binding.tvTel.setText(UserUtils.getUserPhone(mContext));
    }

    @Override
    public void initListener() {
        binding.ivGoBack.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.tvGetCode.setOnClickListener(this);
        binding.ivDel.setOnClickListener(this);
        binding.etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Confirm is enabled only for exactly 11 characters: "1380013800" (10 characters)
                // leaves it disabled, and one more digit enables it.
                binding.tvConfirm.setEnabled(!TextUtils.isEmpty(str) && str.length() == 11);
                binding.ivDel.setVisibility(TextUtils.isEmpty(str) ? View.INVISIBLE : View.VISIBLE);
                // Editing the number clears any earlier check message, so an old rejection does
                // not stay beside a changed number.
                binding.tvMsg.setText("");
            }
        });
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // This watcher also writes to the confirm button, and enables it for any non-empty
                // code, whatever its length.
                binding.tvConfirm.setEnabled(!TextUtils.isEmpty(str));
            }
        });
    }

    @Override
    public void initViewObservable() {
        viewModel.checkInfoResponse.observe(this, new Observer<BaseEntity>() {
            @Override
            public void onChanged(BaseEntity baseEntity) {
                if (baseEntity != null) {
                    if (baseEntity.getCode().equals("1")) {
                        // Step 2 hides the new-number block and shows the code block; confirm
                        // stays disabled until a code is typed.
                        step = 2;
                        binding.tvMsg.setText("");
                        binding.tvConfirm.setEnabled(false);
                        binding.llNew.setVisibility(View.GONE);
                        binding.llCode.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvMsg.setText(((String) baseEntity.getData()));
                        // A rejection shows the server's text in the message line and keeps
                        // confirm disabled until the number is edited again.
                        binding.tvMsg.setTextColor(Color.parseColor("#EF952E"));
                        binding.tvConfirm.setEnabled(false);
                    }
                }
            }
        });

        viewModel.responseUpMsg.observe(this, new Observer<BaseEntity>() {
            @Override
            public void onChanged(BaseEntity baseEntity) {
                if (baseEntity != null) {
                    if (baseEntity.getCode().equals("1")) {
                        ToastUtils.showShort("获取成功!");
                        // The returned data is kept as the expected code, to be compared in the
                        // step-2 branch of onSubClick.
                        msgCode = ((String) baseEntity.getData());
                        binding.tvMsg.setText("请输入" + binding.etTel.getText().toString() + "收到的短信校验码");
                        binding.tvMsg.setTextColor(Color.parseColor("#8A90A1"));
                        // The get-code button stays disabled until the countdown observer sees a
                        // count of 0.
                        binding.tvGetCode.setEnabled(false);
                        viewModel.startMsgCountdown(3);
                    } else {
                        ToastUtils.showShort(((String) baseEntity.getData()));
                    }
                }
            }
        });

        // Only entries of type 3 are handled, which is the same value passed to startMsgCountdown
        // above.
        viewModel.msgCountDown.observe(this, new Observer<CountDownData>() {
            @Override
            public void onChanged(CountDownData countDownData) {
                if (countDownData != null) {
                    if (countDownData.getType() == 3) {
                        // A count of 0 restores the label and re-enables the button; any other
                        // count is shown as remaining text, for example 45 gives "45秒可重发".
                        if (countDownData.getCount() == 0) {
                            binding.tvGetCode.setText("获取验证码");
                            binding.tvGetCode.setEnabled(true);
                        } else {
                            binding.tvGetCode.setText(String.format(Locale.getDefault(), "%d秒可重发", countDownData.getCount()));
                        }
                    }
                }
            }
        });

        viewModel.updateTelResponse.observe(this, new Observer<BaseEntity>() {
            @Override
            public void onChanged(BaseEntity baseEntity) {
                if (baseEntity != null) {
                    // On success the dialog closes the screen; on failure only a toast appears and
                    // the user stays on step 2.
                    if (baseEntity.getCode().equals("1")) {
                        showSuccessDialog();
                    } else {
                        ToastUtils.showShort(((String) baseEntity.getData()));
                    }
                }

            }
        });
    }


    /**
     * The dialog cannot be cancelled, so the only way to leave it is the button, which also
     * finishes this activity.
     */
    private void showSuccessDialog() {
        new CustomDialog.Builder(mContext)
                .setCancelable(false)
                .setLayout(R.layout.xfh_dialog_tips_new)
                .setBtnText("知道了")
                .setMessage("更换手机成功")
                .setResource(R.mipmap.xfh_ic_up_chenggong)
                .setBtnDrawableResource(R.drawable.xfh_bg_update_tel)
                .setPositiveButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onSubClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_del) {
            // Setting empty text fires the number watcher, which disables confirm and hides this
            // delete icon.
            binding.etTel.setText("");
            binding.tvMsg.setText("");
        } else if (id == R.id.iv_go_back) {
            finish();
        } else if (id == R.id.tv_getCode) {
            // Sends the untrimmed field text, while the check at step 1 uses the trimmed value.
            viewModel.getUpCode(binding.etTel.getText().toString());
        } else if (id == R.id.tv_confirm) {
            // Step 0 only switches the visible block without a request, and confirm stays disabled
            // until an 11-character number is typed.
            if (step == 0) {
                step = 1;
                binding.llOld.setVisibility(View.GONE);
                binding.llNew.setVisibility(View.VISIBLE);
                binding.tvConfirm.setText("下一步");
                binding.tvConfirm.setEnabled(false);
            } else if (step == 1) {
                String s = binding.etTel.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showShort("请填写新手机号码");
                    return;
                }
                // The reply comes back through checkInfoResponse, which moves step to 2 on
                // success.
                viewModel.checkPhone(UserUtils.getRegistId(mContext), s);
            } else {
                String s = binding.etCode.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showShort("请填写验证码");
                    return;
                }
                // A typed code with no SMS ever received gets the same prompt as an empty field,
                // because there is nothing to compare it with.
                if (TextUtils.isEmpty(msgCode)) {
                    ToastUtils.showShort("请填写验证码");
                    return;
                }
                // The check is a local string comparison with the code from the SMS reply; no
                // server call is made.
                if (!s.equals(msgCode)) {
                    ToastUtils.showShort("验证码错误");
                    return;
                }
                //下一步，去拍照
                Intent intent1 = new Intent(mContext, TakePhotoForChangeAccountActivity.class);
                intent1.putExtra("fromType", 1);
                // 11100 is the request code that onActivityResult checks before submitting the new
                // number.
                startActivityForResult(intent1, 11100);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled photo step leaves the screen at step 2 with nothing submitted, so the user
        // can confirm again.
        if (resultCode == RESULT_OK && requestCode == 11100) {
            //拍照完成，提交新手机号
            viewModel.updatePhone(UserUtils.getRegistId(mContext), binding.etTel.getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the SMS countdown so it does not keep running after the screen is gone.
        viewModel.shutDownMsgCountDown();
    }
}
