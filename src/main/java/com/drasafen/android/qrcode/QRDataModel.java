/*
 * Wraps every pay-server call the pay-code page makes, each a signed form post through
 * DataModel.post to one of the paths below. Each method passes the caller's params unchanged,
 * names the type the reply is parsed into and routes the result to one ICode callback, or for
 * wallet accounts an IContract.ICodes one. The page's usual order is credit lines or accounts,
 * then the pay code, then polling its state, then the password check and pay.
 */
package com.drasafen.android.qrcode;

import com.drasafen.android.DataModel;
import com.drasafen.android.IContract;
import com.drasafen.android.beans.IousResult;
import com.drasafen.android.beans.PayPwdSettledBean;
import com.drasafen.android.beans.QRCodeResultInfo;
import com.drasafen.android.beans.QueryIousBean;

import java.util.Map;

/**
 * The pay server's calls of the pay-code page (signed form posts, as DataModel's): the payer's
 * credit lines and wallet accounts, the pay code for one of them, whether a merchant has scanned
 * it, whether the scanned order needs the pay password, and paying it.
 */
public class QRDataModel extends DataModel {

    /**
     * The three credit-line queries share this path; their params pick the kind of credit line.
     */
    static final String PATH_CODE_CREDIT = "pay/code/credit";
    static final String PATH_CODE_ACCOUNTS = "pay/code/accounts";
    static final String PATH_CODE = "pay/code/create";
    static final String PATH_CODE_STATE = "pay/code/state";
    static final String PATH_CODE_PWD_STATE = "pay/code/pwdState";
    static final String PATH_CODE_PAY = "pay/code/pay";
    static final String PATH_PWD_SETTLED = "pay/pwd/settled";

    /** The company credit lines (7104). */
    public void getCreditChannel(String baseUrl, Map<String, String> params, ICode view) {
        // Same path as the next two methods; only the callback differs, so the page knows which
        // list came back.
        this.<QueryIousBean>post(baseUrl, PATH_CODE_CREDIT, params, QueryIousBean.class, view::onGetIousInfo);
    }

    /** The private credit lines (7304). */
    public void getPrivateIou(String baseUrl, Map<String, String> params, ICode view) {
        this.<QueryIousBean>post(baseUrl, PATH_CODE_CREDIT, params, QueryIousBean.class, view::onGetPrivateIousInfo);
    }

    /** The prepaid credit lines (7204). */
    public void getPreCreditChannel(String baseUrl, Map<String, String> params, ICode view) {
        this.<QueryIousBean>post(baseUrl, PATH_CODE_CREDIT, params, QueryIousBean.class, view::onGetPreIousInfo);
    }

    public void getWalletHYLAccountList(String baseUrl, Map<String, String> params, IContract.ICodes view) {
        // Uses an IContract.ICodes callback rather than ICode, so the caller must implement
        // onGetWalletHYLInfo.
        this.<QueryIousBean>post(baseUrl, PATH_CODE_ACCOUNTS, params, QueryIousBean.class, view::onGetWalletHYLInfo);
    }

    public void checkPayPwdSettled(String baseUrl, Map<String, String> params, ICode view) {
        this.<PayPwdSettledBean>post(baseUrl, PATH_PWD_SETTLED, params, PayPwdSettledBean.class, view::onCheckPwdSettled);
    }

    public void getQRCodeInfo(String baseUrl, Map<String, String> params, ICode view) {
        // The reply is parsed as a plain string: the pay code to draw.
        this.<String>post(baseUrl, PATH_CODE, params, String.class, view::onQRCodeInfo);
    }

    public void payCodeStateQuery(String baseUrl, Map<String, String> params, ICode view) {
        // Called repeatedly to see whether a merchant has scanned the code; the callback gets null
        // data until one has.
        this.<QRCodeResultInfo>post(baseUrl, PATH_CODE_STATE, params, QRCodeResultInfo.class, view::onResultCheck);
    }

    public void payPwdStateQuery(String baseUrl, Map<String, String> params, ICode view) {
        // Its string answer is "0" when the password must be checked before payCodeToPay.
        this.<String>post(baseUrl, PATH_CODE_PWD_STATE, params, String.class, view::onPwdStateResult);
    }

    public void payCodeToPay(String baseUrl, Map<String, String> params, ICode view) {
        // Pays the scanned order; the IousResult carries the amount, state and merchant, or the
        // failure message.
        this.<IousResult>post(baseUrl, PATH_CODE_PAY, params, IousResult.class, view::onToPayResult);
    }
}
