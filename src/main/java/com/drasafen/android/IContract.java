/*
 * Groups the callback interfaces that report request results back to screens.
 * ForgetPayPwdActivity, for example, implements ISMSVerify and passes itself to DataModel. Every
 * method takes a success flag, an error message and a result object. ForgetPayPwdActivity shows
 * errMsg only when the flag is false.
 */
package com.drasafen.android;

import com.drasafen.android.beans.BindMerchantShopQrcodeResult;
import com.drasafen.android.beans.ChannelInfo;
import com.drasafen.android.beans.IousInfoDataBean;
import com.drasafen.android.beans.MerchantInfo;
import com.drasafen.android.beans.PayPwdSettledBean;
import com.drasafen.android.beans.PosMerInfo;
import com.drasafen.android.beans.PwdVerifykBean;
import com.drasafen.android.beans.QueryIousBean;
import com.drasafen.android.beans.QueryMerchantShopParent;
import com.drasafen.android.beans.UnifiedOrderBean;
import com.drasafen.android.hylwallet.beans.HYLWalletAccountBean;

import java.util.List;

public interface IContract {

    interface IBindQrCodeShop {
        void bindMerchantShopQrcode(boolean isSuccess, String errMsg, BindMerchantShopQrcodeResult result);
        void queryUnboundQrCodeShopList(boolean isSuccess, String errMsg, QueryMerchantShopParent result);
    }

    interface IPWDVerify {
        void onVerifyPWDResult(boolean isSuccess, String errMsg, PwdVerifykBean result);
    }

    interface IPWDSet {
        void onPwdSettled(boolean isSuccess, String errMsg, PwdVerifykBean result);
    }

    /**
     * ForgetPayPwdActivity treats onMsgCodeSend as the reply to its send request and
     * onMsgCodeValid as the reply to its validation request, and both close its progress dialog.
     */
    interface ISMSVerify {
        void onMsgCodeValid(boolean isSuccess, String errMsg, PwdVerifykBean result);

        void onMsgCodeSend(boolean isSuccess, String errMsg, PwdVerifykBean result);
    }

    interface IScan {
        void onMerchantInfo(boolean isSuccess, String errMsg, MerchantInfo.DataBean merchantInfo);

        void onPosMerchantInfo(boolean isSuccess, String errMsg, PosMerInfo merchantInfo);
    }

    /**
     * Three methods deliver lists of IousInfoDataBean from different queries, told apart only by
     * which method is called.
     */
    interface IChannel {
        void onUnifiedOrderResult(boolean isSuccess, String errMsg, UnifiedOrderBean ub);

        void onGetChannelInfo(boolean isSuccess, String errMsg, List<ChannelInfo> cl);

        void onGetIousInfo(boolean isSuccess, String errMsg, List<IousInfoDataBean> iousInfoBean);

        void onCheckPwdSettled(boolean isSuccess, String errMsg, PayPwdSettledBean data);

        void onGetPreIousInfo(boolean isSuccess, String errMsg, List<IousInfoDataBean> iousInfoBeans);

        void onGetPrivateIousInfo(boolean isSuccess, String errMsg, List<IousInfoDataBean> iousInfoBeans);
    }

    /**
     * Shares the method name onGetWalletHYLInfo with IWalletHYLInfo but takes a different result
     * type, so a class implementing both gets two overloads.
     */
    interface ICodes {
        void onGetWalletHYLInfo(boolean isSuccess, String errMsg, QueryIousBean result);
    }

    interface IWalletHYLInfo {
        void onGetWalletHYLInfo(boolean isSuccess, String errMsg, List<HYLWalletAccountBean> result);
    }
}
