/*
 * Runs the pay-password flows against WalletService and reports each outcome to the attached
 * PDSPayPwdDisplay. Each public method builds one request with the current access token, applies
 * NetworkTransformer and subscribes an RxCallback. onSuccess maps the response status string to a
 * display callback or a dialog, and onApiException reports failure. In the verify, update and
 * reset flows, "3" means success, "4" a rejected password, "5" no pay password set and "6" locked;
 * any other status or a null body triggers nothing. Each callback checks getView() first, so
 * nothing is delivered once no view is attached.
 */
package com.lansavio.library.ui.pwd.vm;

import android.text.TextUtils;

import com.lansavio.base.base.BaseViewModel;
import com.lansavio.base.dialog.AppDialogHelper;
import com.lansavio.base.http.ApiException;
import com.lansavio.base.http.NetworkTransformer;
import com.lansavio.base.http.RetrofitClient;
import com.lansavio.base.http.RxCallback;
import com.lansavio.base.BaseApplication;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.base.utils.ToastUtils;
import com.lansavio.library.api.WalletService;
import com.lansavio.library.h5.utils.PwdEncryptUtils;
import com.lansavio.library.ui.pwd.PDSForgetPayPwdActivity;
import com.lansavio.library.ui.pwd.PDSSetPayPwdActivity;
import com.lansavio.library.ui.withdrawal.bean.WithdrawalResultBean;

public class PDSPayPwdViewModel extends BaseViewModel<PDSPayPwdDisplay> {

    /**
     * Created on first use by showNoPayPwdDialog and then reused, so repeated status "5" responses
     * show the same non-cancelable dialog.
     */
    private AppDialogHelper dialogHelper;

    /**
     * 检查是否设置了支付密码
     */
    public void checkSetPayPwd() {
        // Sends a fixed password, run through loginPwdEncrypt, with sign 5. Status "5" opens the
        // set-password dialog and gives the screen no result. Any other success, including a null
        // body, reports true, and an API error reports false.
        RetrofitClient.getAPIService(WalletService.class)
                .setPayPasswordPDS(BaseApplication.getInstance().getAccessToken(), PwdEncryptUtils.loginPwdEncrypt("abcdef"), 5)
                .compose(new NetworkTransformer<WithdrawalResultBean>(PDSPayPwdViewModel.this) {
                })
                .subscribe(new RxCallback<WithdrawalResultBean>(this) {
                    @Override
                    public void onSuccess(WithdrawalResultBean result) {
                        if (getView() == null) {
                            return;
                        }
                        if (result != null && TextUtils.equals(result.getStatus(), "5")) {
                            showNoPayPwdDialog();
                        } else if (result != null && TextUtils.equals(result.getStatus(), "7")) {
                            getView().checkSetPayPwdResult(true);
                        } else {
                            getView().checkSetPayPwdResult(true);
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        if (getView() != null) {
                            getView().checkSetPayPwdResult(false);
                        }
                    }
                });
    }

    /**
     * 验证支付密码
     *
     * @param password 支付密码
     */
    public void verifyPayPwd(String password) {
        // The password is sent as given, unlike updatePayPwd and resetPayPwd, which run it through
        // loginPwdEncrypt first.
        RetrofitClient.getAPIService(WalletService.class)
                .setPayPasswordPDS(BaseApplication.getInstance().getAccessToken(), password, 3)
                .compose(new NetworkTransformer<WithdrawalResultBean>(PDSPayPwdViewModel.this) {
                })
                .subscribe(new RxCallback<WithdrawalResultBean>() {

                    @Override
                    public void onSuccess(WithdrawalResultBean data) {
                        if (getView() == null) {
                            return;
                        }
                        if (data != null && TextUtils.equals(data.getStatus(), "3")) {
                            getView().verifyPayPwdResult(true, 0, "");
                        } else if (data != null && TextUtils.equals(data.getStatus(), "4")) {
                            // Status "4" with an empty message reports (false, -1, "密码验证失败！"); if
                            // the server sent a message, that text is passed on instead.
                            getView().verifyPayPwdResult(false, -1, CheckEmptyUtil.isEmpty(data.getMsg()) ? "密码验证失败！" : data.getMsg());
                        } else if (data != null && TextUtils.equals(data.getStatus(), "5")) {
                            showNoPayPwdDialog();
                        } else if (data != null && TextUtils.equals(data.getStatus(), "6")) {
                            showLockPayPwdDialog(data.getMsg());
                        }
                    }

                    @Override
                    public void onApiException(ApiException ex) {
                        super.onApiException(ex);
                        if (getView() != null) {
                            // API errors carry the exception's own code and message rather than
                            // -1.
                            getView().verifyPayPwdResult(false, ex.getCode(), ex.getMsg());
                        }
                    }
                });
    }

    /**
     * 更新支付密码
     *
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     */
    public void updatePayPwd(String oldPassword, String newPassword) {
        // Both passwords are encrypted and sent with sign 2. Statuses map as in verifyPayPwd, but
        // results go to onUpdatePayPwd, and a rejection also shows the server message as a toast.
        RetrofitClient.getAPIService(WalletService.class)
                .updatePayPasswordPDS(BaseApplication.getInstance().getAccessToken(), PwdEncryptUtils.loginPwdEncrypt(oldPassword),
                        PwdEncryptUtils.loginPwdEncrypt(newPassword), 2)
                .compose(new NetworkTransformer<WithdrawalResultBean>(PDSPayPwdViewModel.this) {
                })
                .subscribe(new RxCallback<WithdrawalResultBean>(this) {
                    @Override
                    public void onSuccess(WithdrawalResultBean data) {
                        if (getView() == null) {
                            return;
                        }
                        if (data != null && TextUtils.equals(data.getStatus(), "3")) {
                            getView().onUpdatePayPwd(true);
                        } else if (data != null && TextUtils.equals(data.getStatus(), "4")) {
                            getView().onUpdatePayPwd(false);
                            ToastUtils.getInstance().s(data.getMsg(), false);
                        } else if (data != null && TextUtils.equals(data.getStatus(), "5")) {
                            showNoPayPwdDialog();
                        } else if (data != null && TextUtils.equals(data.getStatus(), "6")) {
                            showLockPayPwdDialog(data.getMsg());
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        if (getView() != null) {
                            getView().onUpdatePayPwd(false);
                        }
                    }
                });
    }

    /**
     * 获取验证码
     * 手机获取
     *
     * @param mobile 手机号
     * @param scene  使用场景
     */
    public void getVerCode(String mobile, String scene) {
        // The service takes scene before mobile, the reverse of this method's parameters. The
        // response body is ignored: any success counts as the code having been sent, and errors
        // report false.
        RetrofitClient.getAPIService(WalletService.class)
                .getVerCode(BaseApplication.getInstance().getAccessToken(), scene, mobile)
                .compose(new NetworkTransformer<String>(PDSPayPwdViewModel.this) {
                })
                .subscribe(new RxCallback<String>(this) {
                    @Override
                    public void onSuccess(String data) {
                        if (getView() != null) {
                            getView().getVerCodeResult(true);
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        if (getView() != null) {
                            getView().getVerCodeResult(false);
                        }
                    }
                });
    }

    /**
     * 验证验证码
     *
     * @param scene   使用场景
     * @param mobile  手机号
     * @param verCode 验证码
     */
    public void verifyVerCode(String scene, String mobile, String verCode) {
        // The service call takes mobile, code and scene in that order, while this method's
        // parameters start with scene.
        RetrofitClient.getAPIService(WalletService.class)
                .verifyVerCode(BaseApplication.getInstance().getAccessToken(), mobile, verCode, scene)
                .compose(new NetworkTransformer<String>(PDSPayPwdViewModel.this) {
                })
                .subscribe(new RxCallback<String>(this) {
                    @Override
                    public void onSuccess(String data) {
                        if (getView() != null) {
                            getView().verifyVerCodeResult(true);
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        if (getView() != null) {
                            getView().verifyVerCodeResult(false);
                        }
                    }
                });
    }

    /**
     * 重设密码
     */
    public void resetPayPwd(String newPassword, final int paySign) {
        // paySign is sent with the encrypted new password and also decides how API errors are
        // routed below; success statuses map as in updatePayPwd.
        RetrofitClient.getAPIService(WalletService.class)
                .setPayPasswordPDS(BaseApplication.getInstance().getAccessToken(), PwdEncryptUtils.loginPwdEncrypt(newPassword), paySign)
                .compose(new NetworkTransformer<WithdrawalResultBean>(PDSPayPwdViewModel.this) {
                })
                .subscribe(new RxCallback<WithdrawalResultBean>() {

                    @Override
                    public void onSuccess(WithdrawalResultBean result) {
                        if (getView() == null) {
                            return;
                        }
                        if (result != null && TextUtils.equals(result.getStatus(), "3")) {
                            getView().onUpdatePayPwd(true);
                        } else if (result != null && TextUtils.equals(result.getStatus(), "4")) { // 密码验证失败
                            getView().onUpdatePayPwd(false);
                            ToastUtils.getInstance().s(result.getMsg(), false);
                        } else if (result != null && TextUtils.equals(result.getStatus(), "5")) {
                            showNoPayPwdDialog();
                        } else if (result != null && TextUtils.equals(result.getStatus(), "6")) {
                            showLockPayPwdDialog(result.getMsg());
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        if (getView() == null) {
                            return;
                        }
                        if (paySign == 1) { // 验证当前支付密码
                            // 将验证当前支付密码的错误结果通知给上一个界面去处理
                            getView().verifyPayPwdResult(false, e.getCode(), e.getMsg());
                        } else {
                            // Any other sign counts as a failed reset: the screen is told, and the
                            // error message is shown as a toast.
                            getView().onUpdatePayPwd(false);
                            ToastUtils.getInstance().s(e.getMsg(), false);
                        }
                    }
                });
    }

    /**
     * 重设密码：支付宝模式
     */
    public void resetPayPwdZFB(String zfbAccount, String newPassword, final int paySign) {
        // The new password is encrypted and sent in two parameter slots together with the account.
        // Any successful response counts as an update, without checking the body.
        RetrofitClient.getAPIService(WalletService.class)
                .resetPayPasswordZFB(BaseApplication.getInstance().getAccessToken(),
                        zfbAccount, PwdEncryptUtils.loginPwdEncrypt(newPassword), PwdEncryptUtils.loginPwdEncrypt(newPassword), paySign)
                .compose(new NetworkTransformer<String>(PDSPayPwdViewModel.this) {
                })
                .subscribe(new RxCallback<String>(this) {

                    @Override
                    public void onSuccess(String result) {
                        if (getView() != null) {
                            getView().onUpdatePayPwd(true);
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        if (getView() != null) {
                            getView().onUpdatePayPwd(false);
                        }
                    }
                });
    }

    /**
     * 显示未设置支付密码的dialog
     */
    private void showNoPayPwdDialog() {
        // Built lazily with getContext() and made non-cancelable, so the user can leave only
        // through its button.
        if (dialogHelper == null) {
            dialogHelper = new AppDialogHelper(getContext());
            dialogHelper.setCancelable(false);
            dialogHelper.setCanceledOnTouchOutside(false);
        }
        // The button dismisses the dialog, opens PDSSetPayPwdActivity and finishes the current
        // activity when one is attached.
        dialogHelper.showDialog("您还未设置支付密码，请先去设置支付密码", "知道了", view -> {
            dialogHelper.dismiss();
            PDSSetPayPwdActivity.start(getContext());
            if (getBaseActivity() != null) {
                getBaseActivity().finish();
            }
        });
    }

    /**
     * 密码输入错误次数超限，显示锁定dialog
     *
     * @param msg 提示信息
     */
    private void showLockPayPwdDialog(String msg) {
        // A new helper is built on each call, unlike showNoPayPwdDialog. Both buttons dismiss the
        // dialog and finish the activity; the first also opens PDSForgetPayPwdActivity to recover
        // the password.
        AppDialogHelper appDialogHelper = new AppDialogHelper(getBaseActivity());
        appDialogHelper.showDialog(msg, "找回密码", view -> {
            appDialogHelper.dismiss();
            PDSForgetPayPwdActivity.start(getBaseActivity());
            if (getBaseActivity() != null) {
                getBaseActivity().finish();
            }
        }, "取消", view -> {
            appDialogHelper.dismiss();
            if (getBaseActivity() != null) {
                getBaseActivity().finish();
            }
        });
    }
}
