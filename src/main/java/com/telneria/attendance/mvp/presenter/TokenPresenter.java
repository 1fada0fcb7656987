/*
 * Exchanges an access token for a login session and refreshes it, reporting success through an
 * optional LoginCallBack rather than the view. getToken toasts the server message when the code is
 * null and counts code 200 as success. Any other code, or a transport failure, shows a server-busy
 * toast and posts LoginFailEvent on the default EventBus. refreshToken calls loginSuccess on any
 * successful reply without looking at it, and on failure only shows the toast.
 */
package com.telneria.attendance.mvp.presenter;

import android.util.Log;

import com.telneria.attendance.bean.TokenBean;
import com.telneria.attendance.event.LoginFailEvent;
import com.telneria.attendance.model.TokenModel;
import com.telneria.attendance.mvp.contract.TokenContract;
import com.telneria.commonHrm.base.BasePresenter;
import com.telneria.commonHrm.bean.DataAccessInfoResult;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class TokenPresenter extends BasePresenter<TokenContract.IView> implements TokenContract.IPresenter {

    private TokenModel model = new TokenModel();
    /**
     * Null until setLoginCallBack is called; set it before getToken or refreshToken, or a
     * successful login notifies no one.
     */
    private LoginCallBack loginCallBack;

    public TokenPresenter(TokenContract.IView view) {
        super(view);
    }

    public void setLoginCallBack(LoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    @Override
    public void getToken(String accesstoken) {
        Log.e("hrm_test-", "TokenPresenter  TokenPresenter");
        model.getToken(accesstoken, new RxCallBack<TokenBean>() {
            @Override
            public void onSucessed(TokenBean tokenBean) {
                // The code is boxed, so it is null-checked before the comparison below unboxes it.
                if (tokenBean.getCode() != null) {
                    if (200 == tokenBean.getCode()) {
                        if (loginCallBack != null) {
                            loginCallBack.loginSuccess();
                        }
                    } else {
                        ToastUtils.showCenterToast("服务器繁忙。。。");
                        // Posted on the default EventBus, so any registered subscriber can react
                        // to the failed login.
                        EventBus.getDefault().post(new LoginFailEvent());
                    }
                } else {
                    // A reply without a code toasts its own message and posts no LoginFailEvent.
                    ToastUtils.showCenterToast(tokenBean.getMsg());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                ToastUtils.showCenterToast("服务器繁忙。。。");
                EventBus.getDefault().post(new LoginFailEvent());
            }
        });
    }

    @Override
    public void refreshToken() {
        model.refreshToken(new RxCallBack<DataAccessInfoResult.DataAccessInfo>() {
            @Override
            public void onSucessed(DataAccessInfoResult.DataAccessInfo o) {
                if (loginCallBack != null) {
                    loginCallBack.loginSuccess();
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                // Unlike getToken, a failed refresh posts no LoginFailEvent.
                ToastUtils.showCenterToast("服务器繁忙。。。");
            }
        });
    }

    public interface LoginCallBack {
        void loginSuccess();
    }
}
