/*
 * Answers the base module's configuration queries for this library. User name, company id and
 * identity data come from the FuliRedEnvelopeHelper singleton, the user id comes from the token
 * held by BaseApplication, and the base URL comes from H5UrlConstant. The HYL licence and public
 * key are string resources chosen by the helper's online flag. The H5 hooks convert the base bean
 * to H5ModuleBean and start H5JSWebViewActivity. Nothing is cached: every getter reads the
 * singletons again on each call, so its results follow their current state.
 */
package com.lansavio.library.constant;

import android.app.Activity;
import android.content.Context;

import com.lansavio.base.BaseApplication;
import com.lansavio.base.base.BaseConfigInterceptor;
import com.lansavio.base.base.BaseH5ModuleBean;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.base.utils.CompatUtils;
import com.lansavio.library.FuliRedEnvelopeHelper;
import com.lansavio.library.h5.ui.H5JSWebViewActivity;
import com.lansavio.library.h5.ui.bean.H5ModuleBean;
import com.lansavio.library.red.R;
import com.lansavio.library.ui.bean.UserInfoBean;

import java.util.HashMap;

/**
 * Supplies user, company and HYL key data to the base library from FuliRedEnvelopeHelper and
 * BaseApplication. Several members return null or 0, so callers must handle those values.
 */
public class FuliWalletConfigInterceptor extends BaseConfigInterceptor {

    @Override
    public String getEmployeeId() {
        return null;
    }

    @Override
    public long getUserId() {
        // Returns 0 when no token is held; otherwise the token's string id is parsed by
        // CompatUtils.parseLong.
        if(null == BaseApplication.getInstance().getTokenInfo()){
            return 0;
        }
        return CompatUtils.parseLong(BaseApplication.getInstance().getTokenInfo().getId());
    }

    @Override
    public String getUserName() {
        return FuliRedEnvelopeHelper.getInstance().getUserName();
    }

    @Override
    public String getPhoneNum() {
        return null;
    }

    @Override
    public String getSDKVersion() {
        return "1.4.8";
    }

    @Override
    public boolean isIdentification() {
        // True only when user info exists and its flag is exactly 1. A missing bean or any other
        // value, such as 0 or 2, counts as not identified.
        if(FuliRedEnvelopeHelper.getInstance().getUserInfoBean() == null){
            return false;
        }
        return FuliRedEnvelopeHelper.getInstance().getUserInfoBean().getIsIdentification() == 1;
    }

    @Override
    public int getIdentificationState() {
        //需要提供是否完整走完实名认证
        return 0;
    }

    @Override
    public String getIDCardNum() {
        // Reads the singleton once into a local, so the null check and the card read use the same
        // bean.
        UserInfoBean userInfoBean = FuliRedEnvelopeHelper.getInstance().getUserInfoBean();
        if(userInfoBean != null){
            return userInfoBean.getCertificateCard();
        }
        return null;
    }

    @Override
    public int getCertificateType() {
        //需要提供认证的证件类型
        return 0;
    }

    @Override
    public void toAuthentication() {

    }

    @Override
    public String getCompanyId() {
        return FuliRedEnvelopeHelper.getInstance().getCompanyId();
    }

    @Override
    public String getCompanyName() {
        return null;
    }

    @Override
    public String getCompanyOpenId() {
        return null;
    }

    @Override
    public void exitApp() {

    }

    @Override
    public void toMain(Activity activity) {

    }

    @Override
    public void logout(Context context) {

    }

    @Override
    public void login() {

    }

    @Override
    public String getBaseUrl() {
        // Follows H5UrlConstant.setEnv_type, so the returned host changes whenever the environment
        // number changes.
        return H5UrlConstant.getHttpBaseUrl();
    }

    @Override
    public int getPayPasswordFlag() {
        return 0;
    }

    @Override
    public String getHYLLicense() {
        // The licence and the public key below test the same online flag, so both switch together
        // between the _online resources and the default ones.
        if (FuliRedEnvelopeHelper.getInstance().getIsOnline()) {
            return BaseApplication.getInstance().getContext().getString(R.string.hyl_license_online);
        }
        return BaseApplication.getInstance().getContext().getString(R.string.hyl_license);
    }

    @Override
    public String getHYLPublicKey() {
        if (FuliRedEnvelopeHelper.getInstance().getIsOnline()) {
            return BaseApplication.getInstance().getContext().getString(R.string.hyl_publickey_online);
        }
        return BaseApplication.getInstance().getContext().getString(R.string.hyl_publickey);

    }

    @Override
    public void notifyPayPasswordFlag(boolean flag) {

    }

    @Override
    public boolean toJSWebView(Context context, BaseH5ModuleBean baseH5ModuleBean) {
        H5ModuleBean h5ModuleBean = H5ModuleBean.convert(baseH5ModuleBean);
        // A bean that cannot be converted returns false without starting anything, so the caller
        // learns that no page was opened.
        if (h5ModuleBean == null) {
            return false;
        }
        H5JSWebViewActivity.start(context, h5ModuleBean);
        return true;
    }

    @Override
    public boolean toJSWebView(Activity activity, BaseH5ModuleBean baseH5ModuleBean, int requestCode) {
        H5ModuleBean h5ModuleBean = H5ModuleBean.convert(baseH5ModuleBean);
        // Same as the Context overload, but it also passes requestCode on to
        // H5JSWebViewActivity.start.
        if (h5ModuleBean == null) {
            return false;
        }
        H5JSWebViewActivity.start(activity, h5ModuleBean, requestCode);
        return true;
    }

    @Override
    public boolean toWebView(Activity activity, String url, String title, int requestCode) {
        HashMap map = new HashMap<>();
        // Builds a fresh bean from the url and title alone, so unlike toJSWebView no conversion
        // step can fail here.
        H5ModuleBean h5Bean = new H5ModuleBean();
        h5Bean.setH5url(url);
        h5Bean.setJumpType(Constants.WebType.WEB_TYPE_H5);
        h5Bean.setTitle(title);
        // The title bar is shown only when the title is non-empty. The page always opens as a
        // plain WEB_TYPE_H5 page, and the method always returns true.
        h5Bean.setShowTitleBar(!CheckEmptyUtil.isEmpty(title));
        map.put("H5ModuleBean", h5Bean);
        H5JSWebViewActivity.start(activity, h5Bean);
        return true;
    }
}
