/*
 * Drives a two-step change of the account's phone number. In step 0 the old number is entered and
 * handed to a photo-capture screen. That screen's OK result supplies an ID number and moves the
 * activity to step 1. There the new number, an SMS code and a new password are checked and sent,
 * with the old number and ID number, to the view model's account update. The `step` field, the
 * three has-flags and the requested-number fields are shared between click handling, text watchers
 * and LiveData observers. A successful update starts a login with the new credentials, and that
 * result saves the user id and closes the screen.
 */
package com.telneria.xfh.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.lifecycle.Observer;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityUpdateAccountBinding;
import com.telneria.xfh.entity.BaseEntity;
import com.telneria.xfh.entity.CountDownData;
import com.telneria.xfh.entity.UserEntity;
import com.telneria.xfh.ui.mine.UpdateTelViewModel;
import com.telneria.xfh.utils.StringHelper;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.UserUtils;

import java.util.Locale;

public class ChangeAccountActivity extends XfhBaseActivity<XfhActivityUpdateAccountBinding, UpdateTelViewModel> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_update_account;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    /**
     * Tags the photo-capture launch so onActivityResult can recognise its result.
     */
    private static final int REQUEST_FOR_OCR = 1;

    /**
     * 0 while the old number is collected; set to 1 only in onActivityResult. It picks the confirm
     * branch and decides which watchers may toggle the confirm button.
     */
    private int step = 0;

    private boolean showPsd;

    /**
     * Written by the watchers on every edit, even in step 0, and read together to enable confirm
     * in step 1.
     */
    private boolean hasAccount;
    private boolean hasCode;
    private boolean hasPsd;

    /**
     * Null until the photo screen returns it, then passed unchanged into the update request.
     */
    private String idNumber;

    /**
     * Holds the code returned by a successful code request. Before that it is empty, so no typed
     * code can match, since an empty typed code is rejected first.
     */
    private String msgCode = "";

    @Override
    public void initData() {
        hideTitleBar(true);
        setStatusBar();
        binding.etPsd.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Override
    public void onSubClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_go_back) {
            finish();
        } else if (id == R.id.tv_confirm) {
            // Step 0 only launches the ID capture, passing the old number; the form is submitted
            // only in step 1.
            if (step == 0) {
                Intent intent = new Intent(mContext, TakePhotoForChangeAccountActivity.class);
                intent.putExtra("phone", binding.etTelOld.getText().toString().trim());
                startActivityForResult(intent, REQUEST_FOR_OCR);
            } else {
                String code = binding.etCode.getText().toString().trim();
                String psd = binding.etPsd.getText().toString().trim();
                String tel = binding.etTel.getText().toString().trim();
                // Checks run in a fixed order and stop at the first failure, so only one toast
                // shows. Example: a valid number with an empty code stops at the code check before
                // the password is looked at.
                if (TextUtils.isEmpty(tel) || !StringHelper.isPhoneNumber(tel)) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                if (!code.equals(msgCode)) {
                    ToastUtils.showShort("请输入正确的验证码");
                    return;
                }
                if (TextUtils.isEmpty(psd)) {
                    ToastUtils.showShort("请输入新密码");
                    return;
                }
                if (!StringHelper.isNumAndLetter(psd)) {
                    ToastUtils.showShort("请输入6至18位数字、字母组合密码");
                    return;
                }

                // the code must have been requested for the number now entered
                if (TextUtils.isEmpty(getCoudPhone) || !getCoudPhone.equals(binding.etTel.getText().toString().trim())) {
                    ToastUtils.showShort("请输入正确的验证码");
                    return;
                }

                // Blocks repeat taps while the update is in flight; the update observer restores
                // clickability on any response, null included.
                binding.tvConfirm.setClickable(false);


                viewModel.updateAcount(binding.etTel.getText().toString().trim(),
                        binding.etTelOld.getText().toString().trim(), idNumber, psd);
            }
        } else if (id == R.id.tv_getCode) {
            String tel = binding.etTel.getText().toString().trim();
            if (TextUtils.isEmpty(tel) || !StringHelper.isPhoneNumber(tel)) {
                ToastUtils.showShort("请输入正确的手机号码");
                return;
            }
            // Only a candidate. It becomes the accepted number only when the code response
            // succeeds.
            getCoudPhoneTemp = tel;
            viewModel.getUpCode(tel);
        } else if (id == R.id.iv_switch) {
            showPsd = !showPsd;
            binding.ivSwitch.setSelected(showPsd);
            // Switching the transformation moves the cursor, so it is put back at the end of the
            // trimmed text. For example, "abc123" leaves the cursor at 6.
            binding.etPsd.setTransformationMethod(showPsd ? HideReturnsTransformationMethod.getInstance() :
                    PasswordTransformationMethod.getInstance());
            String psd = binding.etPsd.getText().toString().trim();
            if (!TextUtils.isEmpty(psd)) {
                binding.etPsd.setSelection(psd.length());
            }
        }
    }

    @Override
    public void initListener() {
        binding.ivSwitch.setOnClickListener(this);
        binding.ivGoBack.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.tvGetCode.setOnClickListener(this);

        binding.etTelOld.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String telOld = s.toString();
                if (step == 0) {
                    // In step 0 the button only needs a non-empty old number; after step 1 begins
                    // this watcher stops touching it.
                    binding.tvConfirm.setEnabled(!TextUtils.isEmpty(telOld));
                }
            }
        });

        binding.etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String tel = s.toString();
                // The button is recomputed from all three flags, so clearing any one field
                // disables it again.
                hasAccount = !TextUtils.isEmpty(tel);
                if (step == 1) {
                    binding.tvConfirm.setEnabled(hasAccount && hasCode && hasPsd);
                }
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
                String code = s.toString();
                hasCode = !TextUtils.isEmpty(code);
                if (step == 1) {
                    binding.tvConfirm.setEnabled(hasAccount && hasCode && hasPsd);
                }
            }
        });

        binding.etPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String psd = s.toString();
                hasPsd = !TextUtils.isEmpty(psd);
                if (step == 1) {
                    binding.tvConfirm.setEnabled(hasAccount && hasCode && hasPsd);
                }
            }
        });


    }

    @Override
    public void initViewObservable() {

        viewModel.resultListResponse.observe(this, baseEntities -> {
            // Only lists of one or two entries are handled. The first entry is always the login
            // result, and a second entry, when present, is the account-change result.
            if (baseEntities != null && baseEntities.size() > 0) {
                int size = baseEntities.size();
                if (size == 1) {
                    checkLoginResult(baseEntities.get(0));
                } else if (size == 2) {
                    checkLoginResult(baseEntities.get(0));
                    checkChangeResult(baseEntities.get(1));
                }
            }
        });

        viewModel.updateAcountResponse.observe(this, new Observer<BaseEntity>() {
            @Override
            public void onChanged(BaseEntity data) {
                binding.tvConfirm.setClickable(true);
                if (data != null) {
                    // On success it logs in with the new number and password as they now stand in
                    // the fields. On failure the server's data is shown as a string message.
                    if (data.getCode().equals("1")) {
                        ToastUtils.showShort("更改成功！！");
                        viewModel.loginAndDoSth(binding.etTel.getText().toString().trim(),
                                binding.etPsd.getText().toString().trim());
                    } else {
                        ToastUtils.showShort((String) data.getData());
                    }
                }

            }
        });

        viewModel.responseUpMsg.observe(this, new Observer<BaseEntity>() {
            @Override
            public void onChanged(BaseEntity bean) {
                if (bean != null) {
                    if (bean.getCode().equals("1")) {
                        // Promotes the number captured at request time and stores the returned
                        // code, then disables the resend button and starts countdown type 3.
                        getCoudPhone=getCoudPhoneTemp;
                        ToastUtils.showShort("获取成功!");
                        msgCode = (String) bean.getData();
                        binding.tvGetCode.setEnabled(false);
                        viewModel.startMsgCountdown(3);
                    } else {
                        ToastUtils.showShort((String) bean.getData());
                    }
                }
            }
        });

        viewModel.msgCountDown.observe(this, new Observer<CountDownData>() {
            @Override
            public void onChanged(CountDownData countDownEntity) {
                // Only type-3 ticks, the ones started after a code request, are handled. A count
                // of 0 restores the label and re-enables the button, and any other count shows the
                // seconds left.
                if (countDownEntity != null && countDownEntity.getType() == 3) {
                    if (countDownEntity.getCount() == 0) {
                        binding.tvGetCode.setText("获取验证码");
                        binding.tvGetCode.setEnabled(true);
                    } else {
                        binding.tvGetCode.setText(
                                String.format(Locale.getDefault(), "%d秒可重发", countDownEntity.getCount()));
                    }
                }
            }
        });

    }

    private String getCoudPhoneTemp;
    private String getCoudPhone;

    /**
     * Saves the returned user id on success or shows the message on failure. Either way, a
     * non-null result ends the screen with RESULT_OK.
     */
    private void checkChangeResult(BaseEntity change) {
        if (change != null) {
            if (change.getCode().equals("1")) {
                String data = (String) change.getData();
                UserUtils.saveUserId(mContext, data);
            } else {
                ToastUtils.showShort(change.getData(String.class));
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * A successful login is not acted on here. A failed one dismisses the dialog and shows the
     * server's message, and a null result shows a generic failure toast.
     */
    private void checkLoginResult(BaseEntity login) {
        if (login != null) {
            if ("1".equals(login.getCode())) {
                UserEntity data = login.getData(UserEntity.class);
            } else {
                dismissDialog();
                ToastUtils.showShort((String) login.getData());
            }
        } else {
            ToastUtils.showShort( "登录失败");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results and results without data, so the screen stays in step 0 and
        // the photo step can be retried.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_FOR_OCR:
                    if (data != null) {
                        idNumber = data.getStringExtra("idNumber");
                        // Switches panels and relabels confirm. The button starts disabled and
                        // stays so until an edit in the new number, code or password field
                        // recomputes it.
                        step = 1;
                        binding.llOld.setVisibility(View.GONE);
                        binding.llLogin.setVisibility(View.VISIBLE);
                        binding.tvConfirm.setText("确认并重新登录");
                        binding.tvConfirm.setEnabled(false);
                    }
                    break;
            }
        }
    }
}
