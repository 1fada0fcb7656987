/*
 * Holds the wallet's fixed codes in nested static classes used as namespaces: H5 jump types,
 * service and module codes, SMS purposes, password operations, card, agreement and account types,
 * transaction types and statuses, and event-bus tags. AccountType, TransType and TransStatus also
 * map a code to a resource id or label from the module's R class. Each lookup starts from a
 * fallback (0, an empty string or transaction_state_none) and overwrites it only on a matching
 * case, so an unknown code returns that fallback instead of failing. Only the elements of
 * accountTypeArray can change at run time.
 */
package com.lansavio.library.constant;

import android.content.Context;

import com.lansavio.library.red.R;

/**
 * Description:常量
 */
public class Constants {

    /**
     * H5Url常量
     */
    public static class WebType{
        /**
         * FuliWalletConfigInterceptor.toWebView sets this value as the jump type of every plain
         * URL it opens. The two web types differ only by string value, so compare them with
         * equals.
         */
        public static final String WEB_TYPE_H5 = "h5";//可前进传参 普通h5
        public static final String WEB_TYPE_H5_NATIVE = "h5_native";//h5 调起 natvie h5页面
    }


    /**
     * Three of these values, BILLING_DETAILS, SETTING_IOUS and TO_OPEN_IOUS, are repeated in
     * ServiceCode below. A code read from one class compares equal to the other, so a change to
     * one of these strings must be made in both places.
     */
    public static class ModuleServiceCode{
        public static final String MODULE_SERVICE_CODE_TO_OPEN_OPENING = "OPENING";//账户开通中
        public static final String MODULE_SERVICE_CODE_TO_RECHARGE = "TO_RECHARGE";//充值
        public static final String MODULE_SERVICE_CODE_BILLING_DETAILS = "BILLING_DETAILS";//账单
        public static final String MODULE_SERVICE_CODE_TO_CASH = "TO_CASH";//提现-欠条支付二级密码验证
        public static final String MODULE_SERVICE_CODE_SETTING_IOUS = "SETTING_IOUS";//设置欠条
        public static final String MODULE_SERVICE_CODE_TO_OPEN_IOUS = "TO_OPEN_IOUS";//开通欠条
    }

    //短信验证码位置
    public static class SendSMSType{
        public static final String BINDING = "binding";//绑定已有银行卡
        /**
         * This value differs only in letter case from SMSSENDSOURCE_UPDATEPAYPWD at the end of
         * Constants. String.equals is case-sensitive, so the two are distinct codes.
         */
        public static final String FORGET_PAY_PWD = "updatePayPwd";//忘记支付密码
    }

    //二级密码操作码类型

    public static class PayPwdType{
        public static final int TYPE_SET = 1;//设置二级密码
        public static final int TYPE_UPDATE = 2;//修改二级密码
        public static final int TYPE_FORGET = 3;//忘记，修改二级密码
    }

    /**
     * Shares numbers with PayPwdType but not their meanings: 3 is verify here and forget there,
     * and 4 and 5 exist only here. An int code is therefore meaningful only together with the
     * class it came from.
     */
    public static class PDSPayPwdType{
        public static final int TYPE_SET = 1;//第一次设置支付密码
        public static final int TYPE_UPDATE = 2;//修改支付密码
        public static final int TYPE_VERIFY = 3;//验证支付密码
        public static final int TYPE_FORGET = 4;//忘记密码
        public static final int TYPE_CHECK_SET_PWD = 5;//判断是设置还是修改密码
    }

    //工行二级密码操作码类型
    public static class IcbcPayPasswordOperationType{
        /**
         * An annotation type used as a plain namespace: its fields are implicitly public static
         * final, so they are read as
         * IcbcPayPasswordOperationType.OperationType.OPERATIONTYPE_PAY_PWD_SET_NEW. These codes
         * are strings, so "1" here never equals the int 1 of PayPwdType.TYPE_SET without a
         * conversion.
         */
        public @interface OperationType{
            String OPERATIONTYPE_PAY_PWD_SET_NEW = "1";//设置支付密码
            String OPERATIONTYPE_PAY_PWD_UPDATE = "2";//修改支付密码
            String OPERATIONTYPE_PAY_PWD_CHECK = "3";//校验支付密码
            String OPERATIONTYPE_PAY_PWD_RESET = "4";//重置支付密码
        }
    }

    /**
     * 美的
     */
    public static class H5TypeMidea{
        /**
         * The annotation declares no members. The page names below are ordinary fields of
         * H5TypeMidea, and the compiler does not link them to it.
         */
        public @interface H5TypeMideaDef{}
        public static final String TYPE_ACCOUNT_LEVEL = "account_level_page";//设置账户等级
        public static final String TYPE_BANK_CARD = "bank_card_page";//绑定银行卡
        public static final String TYPE_MOBILE_MODIFY = "mobile_modify_page";//修改绑定手机号
        public static final String TYPE_RECHARGE = "recharge_page";//充值
        public static final String TYPE_WITHDRAW = "withdraw_page";//提现
        public static final String TYPE_TRANSFER = "transfer_page";//转账
        public static final String TYPE_PWD_MANAGE = "pwd_manage_page";//密码管理
    }

    /**
     * 更改平安银行短信验证码类型
     */
    public static class SMSTypePingAn{
        public @interface SMSTypePingAnDef{}
        /**
         * BC is a prefix of BC001, so code matching must compare whole strings. A startsWith test
         * on BC would also accept the transaction-change type.
         */
        public static final String TYPE_BIND_CARD = "BC";

        public static final String TYPE_UPDATE_TRANS = "BC001";//修改交易
        public static final String TYPE_UPDATE_PHONE = "CM001";//修改手机
        public static final String TYPE_UPDATE_BIND_BANK_CARD = "CB001";//绑定银行卡
        public static final String TYPE_UNBIND_CARD = "RB";//解绑借记账户
        public static final String TYPE_UPDATE_UPDATE_MONEY = "YB001";//修改余额协议
        public static final String TYPE_BALANCE_AGREEMENT = "YB002";//签订余额协议

        /**
         * 验证失败
         */
        public final static int SMS_VERIFY_ERROR_CODE = 3000485;
    }


    //广发欠条卡签约卡类型
    public static class AccountAgreementType{
        /**
         * Agreement types are sparse ints (4, 5, 6, 7, 8, 15), so they cannot be checked by a
         * range test or used as array indexes. AGREEMENT_TYPE_PINGAN_1 to _3 are three separate
         * codes: 6, 7 and 8.
         */
        public @interface AccountAgreementTypeDef{};
        public static final int AGREEMENT_TYPE_HYL = 5;
        public static final int AGREEMENT_TYPE_PINGAN_1 = 6;
        public static final int AGREEMENT_TYPE_PINGAN_2 = 7;
        public static final int AGREEMENT_TYPE_PINGAN_3 = 8;

        public static final int AGREEMENT_TYPE_PUFA = 15;
        public static final int AGREEMENT_TYPE_ZSY = 4;
    }

    //反欺诈认证证件类型
    public static class CardType{
        public @interface CardTypeDef{};

        /**
         * Document kinds run from 1 to 5. The front and back codes for the same documents live in
         * CardProsAndConsType and use different numbers.
         */
        public static final int CARD_ID = 1;//身份证
        public static final int CARD_PASSPORT = 2;//护照
        public static final int CARD_PASS_HK_AM = 3;//港澳通行证
        public static final int CARD_PASS_TW = 4;//台湾通行证
        public static final int CARD_RESIDENCE = 5;//外国人居留证
    }

    //卡的正反面的isFront的值
    public static class CardProsAndConsType {
        public @interface CardProsAndConsTypeDef{};

        /**
         * Each document maps to a front code and a back code, except the passport, which has the
         * single code 19. For example, CardType.CARD_ID (1) becomes 20 for the front and 21 for
         * the back.
         */
        public static final int CARD_ID_PROS = 20;//身份证
        public static final int CARD_ID_CONS = 21;//身份证
        public static final int CARD_PASSPORT = 19;//护照
        public static final int CARD_PASS_HK_AM_PROS = 13;//港澳通行证
        public static final int CARD_PASS_HK_AM_CONS = 14;//港澳通行证
        public static final int CARD_PASS_TW_PROS = 15;//台湾通行证
        public static final int CARD_PASS_TW_CONS = 16;//台湾通行证
        public static final int CARD_RESIDENCE_PROS = 17;//外国人居留证
        public static final int CARD_RESIDENCE_CONS = 18;//外国人居留证
    }

    /**
     * Tags come in two forms: WALLET_-prefixed names and short AC codes. Every tag declared here
     * appears in accountTypeArray and in both account switch methods below.
     */
    public static class AccountType{
        public @interface AccountTypeDef{}
        /**
         * 用户钱包各个账户的仓位的Tag
         */
        public static final String ACCOUNT_TYPE_HYL = "WALLET_CUP_NEW";
        public static final String ACCOUNT_TYPE_PINGAN = "WALLET_PINGAN";
        public static final String ACCOUNT_TYPE_ICBC = "WALLET_ICBC";
        public static final String ACCOUNT_TYPE_MIDEA = "WALLET_MIDEA";
        public static final String ACCOUNT_TYPE_PUFA = "WALLET_SPDB";
        public static final String ACCOUNT_TYPE_MYBANK = "AC09";
        public static final String ACCOUNT_TYPE_PDS = "AC06";
        public static final String ACCOUNT_TYPE_ZSY = "AC02";

        /**
         * Lists all eight tags in declaration order. The final modifier fixes only the array
         * reference, so any caller can overwrite an element. A new tag must be added here and to
         * getAccountTypeDrawableResId and getAccountBackgroundResId, otherwise its lookups return
         * 0.
         */
        public static final String accountTypeArray[] = new String[]{
                ACCOUNT_TYPE_HYL,
                ACCOUNT_TYPE_PINGAN,
                ACCOUNT_TYPE_ICBC,
                ACCOUNT_TYPE_MIDEA,
                ACCOUNT_TYPE_PUFA,
                ACCOUNT_TYPE_MYBANK,
                ACCOUNT_TYPE_PDS,
                ACCOUNT_TYPE_ZSY
        };

        /**
         * Returns an account-style icon for the int transaction types 1, 2, 3, 4, 5, 8, 9 and 99.
         * Any other value, such as 6 or 7, leaves the result at 0, which Android treats as no
         * resource, so callers should check for 0 before setting an image.
         */
        public static int getTransTypeDrawableResId(int transType){
            int drawableResId = 0;

            switch (transType) {
                case 1:
                    drawableResId = R.mipmap.icon_account_refund;
                    break;
                case 2:
                    drawableResId = R.mipmap.icon_account_trans;
                    break;
                case 3:
                    drawableResId = R.mipmap.icon_account_recharge;
                    break;
                case 4:
                    drawableResId = R.mipmap.icon_account_withdrawal;
                    break;
                case 5:
                    drawableResId = R.mipmap.icon_account_reimbursement;
                    break;
                case 8:
                    drawableResId = R.mipmap.icon_account_redpacket;
                    break;
                case 9:
                    drawableResId = R.mipmap.icon_account_consume;
                    break;
                case 99:
                    drawableResId = R.mipmap.icon_account_redpacket_reward;
                    break;
            }

            return drawableResId;
        }

        /**
         * A switch on a String compares with equals, so the tag must match exactly. The value of
         * ACCOUNT_TYPE_ICBC gives its icon, while the same text in lowercase, or any unknown tag,
         * gives 0. A null tag makes the switch throw NullPointerException.
         */
        public static int getAccountTypeDrawableResId(@AccountTypeDef String accountType){
            int drawableResId = 0;
            switch (accountType) {
                case ACCOUNT_TYPE_HYL:
                    drawableResId = R.mipmap.icon_new_account_hyl;
                    break;
                case ACCOUNT_TYPE_PINGAN:
                    drawableResId = R.mipmap.icon_new_account_pingan;
                    break;
                case ACCOUNT_TYPE_ICBC:
                    drawableResId = R.mipmap.icon_new_account_icbc;
                    break;
                case ACCOUNT_TYPE_MIDEA:
                    drawableResId = R.mipmap.icon_new_account_midea;
                    break;
                case ACCOUNT_TYPE_PUFA:
                    drawableResId = R.mipmap.icon_new_acount_pufa;
                    break;
                case ACCOUNT_TYPE_MYBANK:
                    drawableResId = R.mipmap.icon_account_mybank;
                    break;
                case ACCOUNT_TYPE_PDS:
                    drawableResId = R.mipmap.icon_account_pds;
                    break;
                case ACCOUNT_TYPE_ZSY:
                    drawableResId = R.mipmap.icon_account_zsy;
                    break;
                default:
                    break;

            }
            return drawableResId;
        }

        /**
         * Uses the same eight tags as getAccountTypeDrawableResId, but returns a drawable
         * background rather than a mipmap icon. Unknown tags give 0, and a null tag throws
         * NullPointerException.
         */
        public static int getAccountBackgroundResId(@AccountTypeDef String accountType){
            int bgResId = 0;
            switch (accountType) {
                case ACCOUNT_TYPE_HYL:
                    bgResId = R.drawable.shape_wealth_account_bg_hyl;
                    break;
                case ACCOUNT_TYPE_PINGAN:
                    bgResId = R.drawable.shape_wealth_account_bg_pingan;
                    break;
                case ACCOUNT_TYPE_ICBC:
                    bgResId = R.drawable.shape_wealth_account_bg_icbc;
                    break;
                case ACCOUNT_TYPE_MIDEA:
                    bgResId = R.drawable.shape_wealth_account_bg_midea;
                    break;
                case ACCOUNT_TYPE_PUFA:
                    bgResId = R.drawable.shape_wealth_account_bg_midea;
                    break;
                case ACCOUNT_TYPE_MYBANK:
                    bgResId = R.drawable.shape_wealth_account_bg_mybank;
                    break;
                case ACCOUNT_TYPE_PDS:
                    bgResId = R.drawable.shape_wealth_account_bg_pds;
                    break;
                case ACCOUNT_TYPE_ZSY:
                    bgResId = R.drawable.shape_wealth_account_bg_zsy;
                    break;
                default:
                    break;
            }
            return bgResId;
        }
    }

    /**
     * 交易类型
     */
    public static class TransType {

        /**
         * Returns the list-style icon for a transaction type and handles 2, 3, 4, 5, 8 and 99.
         * Unlike AccountType.getTransTypeDrawableResId, it has no case for 1 or 9, so those codes
         * return 0 here just as unknown codes do. Case order has no effect on the result.
         */
        public static int getTransTypeDrawableResId(int transType){
            int transTypeDrawableResId = 0;

            switch (transType) {
                case 2:
                    transTypeDrawableResId = R.mipmap.ic_list_transfer_logo;
                    break;
                case 3:
                    transTypeDrawableResId = R.mipmap.ic_list_recharge_logo;
                    break;
                case 8:
                    transTypeDrawableResId = R.mipmap.ic_redpacket;
                    break;
                case 4:
                    transTypeDrawableResId = R.mipmap.ic_list_withdrawal_logo;
                    break;
                case 5:
                    transTypeDrawableResId = R.mipmap.ic_list_reimbursement_logo;
                    break;
                case 99:
                    transTypeDrawableResId = R.mipmap.ic_reward_size_small;
                    break;
            }

            return transTypeDrawableResId;
        }

        /**
         * Codes 2 to 5 are read from string resources through the context, so they follow the
         * app's resources. Codes 1, 8, 9 and 99 return fixed literals, and any other code returns
         * the empty string. Only codes 2 to 5 touch the context, so a null context fails only for
         * those codes.
         */
        public static String getTransTypeStr(Context context, int transType){
            String transTypeStr = "";

            switch (transType) {
                case 1:
                    transTypeStr = "退款";
                    break;
                case 2:
                    transTypeStr = context.getString(R.string
                            .wallet_trans_type_transfer_acc);
                    break;
                case 3:
                    transTypeStr = context.getString(R.string
                            .wallet_trans_type_recharge);
                    break;
                case 4:
                    transTypeStr = context.getString(R.string
                            .wallet_trans_type_withdrawal);
                    break;
                case 5:
                    transTypeStr = context.getString(R.string
                            .wallet_trans_type_reimbursement);
                    break;
                case 8:
                    transTypeStr = "红包";
                    break;
                case 9:
                    transTypeStr = "消费";
                    break;
                case 99:
                    transTypeStr = "打赏";
                    break;
            }
            return transTypeStr;
        }
    }

    /**
     * 交易状态
     */
    public static class TransStatus {
        /**
         * 交易状态 2：处理中
         */
        public static final String TRANS_STATUS_PROCESSING = "2";
        /**
         * 交易状态 3：成功
         */
        public static final String TRANS_STATUS_SUC = "3";
        /**
         * 交易状态 4：失败
         */
        public static final String TRANS_STATUS_FAILED = "4";
        /**
         * 交易状态 5：取消
         */
        public static final String TRANS_STATUS_CANCEL = "5";

        /**
         * Status codes are strings, so a numeric status must be converted first. For example, "3"
         * gives transaction_state_success, while "1", "" or any unknown value keeps
         * transaction_state_none. A null status makes the switch throw NullPointerException.
         */
        public static int getTransStatusStringResId(String transStatus){
            int transStatusResId = R.string.transaction_state_none;

            switch (transStatus) {
                case TRANS_STATUS_PROCESSING:
                    transStatusResId = R.string.transaction_state_processing;
                    break;
                case TRANS_STATUS_SUC:
                    transStatusResId = R.string.transaction_state_success;
                    break;
                case TRANS_STATUS_FAILED:
                    transStatusResId = R.string.transaction_state_failed;
                    break;
                case TRANS_STATUS_CANCEL:
                    transStatusResId = R.string.transaction_state_cancel;
                    break;
            }
            return transStatusResId;
        }
    }

    /**
     * Bind, change and delete operations are the strings "1", "2" and "3", not ints, unlike the
     * int password operation codes above.
     */
    public static class BindOperType{
        public static final String OPER_BIND = "1";
        public static final String OPER_CHANGE = "2";
        public static final String OPER_DELETE = "3";
    }

    /**
     * 钱包EventBus
     */
    public static class WalletEvent{
        //EventBus标识
        public static final String TAG_TO_REFRESH_WALLETDETAILBEAN = "TAG_TO_REFRESH_WALLETDETAILBEAN";
        public static final String TAG_TO_REFRESH_USER_INFO = "TAG_TO_REFRESH_USER_INFO";
        /**
         * Subscribers match these tags by value, and a value need not follow its field name. This
         * one is lowercase and begins with action_, and WALLET_OPEN_ACOUNT_EVENT_REFRESH also
         * carries a value that does not follow its name. Always post and listen through the
         * constant.
         */
        public static final String TAG_ACTION_ICBC_OPEN_ACCOUNT_PAGE_FINISH = "action_finish_icbc_open_account_page";

        public static final String WALLET_EVENT_ACCOUNT_BALANCE_TIPS = "WALLET_EVENT_ACCOUNT_BALANCE_TIPS";
        public static final String WALLET_EVENT_ACCOUNT_BALANCE_PINGAN = "WALLET_EVENT_ACCOUNT_BALANCE_PINGAN";
        /**
         * Wallet_event_account_refresh
         */
        public static final String WALLET_EVENT_ACCOUNT_REFRESH = "Wallet_event_account_refresh";
        /**
         * wallet_event_account_eye
         */
        public static final String WALLET_EVENT_ACCOUNT_EYE = "wallet_event_account_eye";

        /**
         * 账户开通完成后Event
         */
        public static final String WALLET_OPEN_ACOUNT_EVENT_REFRESH = "pufaisopening";
        /** 退出混元联接页面 */
        public static final String WALLET_EVENT_ACTIVATE_HYL_ACCOUNT = "WALLET_EVENT_ACTIVATE_HYL_ACCOUNT";
    }

    /**
     * Each code is matched as an exact string. The IOU settings and open codes here equal
     * ModuleServiceCode.MODULE_SERVICE_CODE_SETTING_IOUS and MODULE_SERVICE_CODE_TO_OPEN_IOUS.
     */
    public static class ServiceCode{
        /** 账单明细 */
        public static final String SERVICE_CODE_WALLET_ALL_DETAIL = "BILLING_DETAILS";
        /** 更多界面 */
        public static final String SERVICE_CODE_WALLET_MORE_LIST = "MORE_AND_MORE";

        /** IOU首页 */
        public static final String SERVICE_CODE_IOU_HOME_PAGE = "PAGE_IOUS";
        /** IOU申请记录 */
        public static final String SERVICE_CODE_IOU_APPLY_HISTORY = "APPLY_RECORD_IOUS";
        /** IOU账单明细 */
        public static final String SERVICE_CODE_IOU_BILL_LIST = "BILLING_IOUS";
        /** IOU 欠条设置 */
        public static final String SERVICE_CODE_IOU_SETTING = "SETTING_IOUS";
        /** IOU 欠条开通 */
        public static final String SERVICE_CODE_IOU_OPEN = "TO_OPEN_IOUS";
        /** 签收页面 */
        public static final String SERVICE_CODE_SALARY_SIGN_LIST = "GO_SIGN_IN";
        /** 签收详情页面 */
        public static final String SERVICE_CODE_SALARY_SIGN_DETAIL = "SIGN_IN_DETAIL";

        /** 收入明细列表 */
        public static final String SERVICE_CODE_INCOME_lIST = "INCOME_LIST";
        /** 收入详情 */
        public static final String SERVICE_CODE_INCOME_DETAIL = "INCOME_DETAIL";
    }

    /**
     * Sits directly on Constants rather than in a nested class, so it is read as
     * Constants.ACCOUNT_REAL_NAME.
     */
    public static final String ACCOUNT_REAL_NAME ="REAL_NAME";

    //短信发送来源
    public static final String SMSSENDSOURCE_FORGETPWD = "forgetPwd";
    /**
     * SMS send sources are passed as exact strings. SMSSENDSOURCE_OPEN_ACCOUNT_ZSY carries a value
     * that differs from its field name, so use the constant rather than rebuilding the string from
     * the name.
     */
    public static final String SMSSENDSOURCE_OPEN_ACCOUNT_PDS = "openAccPDS";
    public static final String SMSSENDSOURCE_OPEN_ACCOUNT_ZSY = "openAccXinTuo";
    public static final String SMSSENDSOURCE_UPDATEPAYPWD = "updatepaypwd";
}
