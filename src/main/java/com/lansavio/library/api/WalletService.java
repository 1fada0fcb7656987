/*
 * Declares the HTTP endpoints that the wallet features call, as a Retrofit interface whose
 * implementation Retrofit generates at runtime. Relative paths resolve against the Retrofit
 * instance's base URL, while the methods that take a @Url argument send to whatever address the
 * caller passes. Most methods carry the login token in the Authorization header, and a few also
 * send a cache_enable header. An Observable result sends its request only when subscribed, and a
 * Call result only on execute or enqueue. Several methods share one path and differ only in the
 * fields they send, such as the three operatePayPwd variants or the two perPdsPassWd ones.
 */
package com.lansavio.library.api;

import com.lansavio.base.http.BaseBean;
import com.lansavio.base.http.TicketBean;
import com.lansavio.library.ui.address.bean.AddressBean;
import com.lansavio.library.ui.bank.bean.BankCardSetBean;
import com.lansavio.library.ui.bank.bean.BankInfoBean;
import com.lansavio.library.ui.bank.bean.BankListBean;
import com.lansavio.library.ui.bank.bean.HYLBankCardListBean;
import com.lansavio.library.ui.bean.AccountBalanceBean;
import com.lansavio.library.ui.bean.AccountInfoBean;
import com.lansavio.library.ui.bean.AccountOpenBean;
import com.lansavio.library.ui.bean.BankQueryInfoBean;
import com.lansavio.library.ui.bean.Banner;
import com.lansavio.library.ui.bean.BillTicketBean;
import com.lansavio.library.ui.bean.BindCardBean;
import com.lansavio.library.ui.bean.EasyLoanBean;
import com.lansavio.library.ui.bean.HideModuleBean;
import com.lansavio.library.ui.bean.IcbcOpenAccountBean;
import com.lansavio.library.ui.bean.IcbcProfessionBean;
import com.lansavio.library.ui.bean.MainAccountBean;
import com.lansavio.library.ui.bean.ModuleConfigBean;
import com.lansavio.library.ui.bean.ModuleServiceDetail;
import com.lansavio.library.ui.bean.RedpacketListInfoBean;
import com.lansavio.library.ui.bean.ServiceProtocolBean;
import com.lansavio.library.ui.bean.SmsVerCodeBean;
import com.lansavio.library.ui.bean.UploadImageBean;
import com.lansavio.library.ui.bean.UserInfoBean;
import com.lansavio.library.ui.bean.WalletBalance;
import com.lansavio.library.ui.bean.WalletDetailBean;
import com.lansavio.library.ui.details.bean.FeeFilterParentBean;
import com.lansavio.library.ui.details.bean.FiltersBean;
import com.lansavio.library.ui.details.bean.SalaryOrderParentBean;
import com.lansavio.library.ui.midea.vm.bean.MideaAccountH5Bean;
import com.lansavio.library.ui.pingan.bean.AccountOldInfoBean;
import com.lansavio.library.ui.pingan.bean.CheckVerifyBankBean;
import com.lansavio.library.ui.pingan.bean.ImageUploadBean;
import com.lansavio.library.ui.pingan.bean.ImageUploadTokenBean;
import com.lansavio.library.ui.pingan.bean.ProfessionBean;
import com.lansavio.library.ui.pufa.bean.BankCardListBean;
import com.lansavio.library.ui.pufa.bean.PufaCardInfo;
import com.lansavio.library.ui.pufa.bean.PufaOpenAccountBean;
import com.lansavio.library.ui.pufa.bean.PufaVerCodeBean;
import com.lansavio.library.ui.withdrawal.bean.CashMsgBean;
import com.lansavio.library.ui.withdrawal.bean.CustomerServiceMessageBean;
import com.lansavio.library.ui.withdrawal.bean.WithdrawalFeeBean;
import com.lansavio.library.ui.withdrawal.bean.WithdrawalResultBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface WalletService {

    //查询用户信息
    @POST("api-user/userInfo/getUserInfo")
    Observable<BaseBean<UserInfoBean>> getUserInfo(
            @Header("Authorization") String accessToken,
            @Header("cache_enable") String cacheEnable,
            @Query("id") String userId);

    //发送短信验证码
    @POST("api-user/appUser/sendSmsCode")
    @FormUrlEncoded
    Observable<BaseBean<String>> getVerCode(
            @Header("Authorization") String accessToken,
            @Field("smsSendSource") String smsSendSource,//短信发送场景
            @Field("mobile") String mobile);

    //校验短信验证码
    @POST("api-user/appUser/smsValidateCode")
    @FormUrlEncoded
    Observable<BaseBean<String>> verifyVerCode(
            @Header("Authorization") String accessToken,
            @Field("mobile") String mobile,
            @Field("code") String code,
            @Field("smsSendSource") String smsSendSource);

    //重设置支付密码
    @POST("api-user/appUser/resetPayPassword")
    @FormUrlEncoded
    Observable<BaseBean<String>> resetPayPassword(
            @Header("Authorization") String accessToken,
            @Field("phone") String phone,
            @Field("paypwd") String payPassword,
            @Field("retypePaypwd") String rePayPassword,
            @Field("type") int type);

    //修改支付密码（平头哥）
    @POST("api-ewallet/cash/perPdsPassWd")
    @FormUrlEncoded
    Observable<BaseBean<WithdrawalResultBean>> updatePayPasswordPDS(
            @Header("Authorization") String accessToken,
            @Field("origPayPwd") String origPayPwd,
            @Field("newPayPwd") String payPassword,
            @Field("operType") int operType);

    //设置支付密码（平头哥）
    @POST("api-ewallet/cash/perPdsPassWd")
    @FormUrlEncoded
    Observable<BaseBean<WithdrawalResultBean>> setPayPasswordPDS(
            @Header("Authorization") String accessToken,
            @Field("newPayPwd") String payPassword,
            @Field("operType") int operType);

    //校验支付密码
    @POST("api-ewallet/cash/validPayUser")
    @FormUrlEncoded
    Observable<BaseBean<Object>> verifyPayPwd(
            @Header("Authorization") String accessToken,
            @Field("payPwd") String payPwd);

    //获取开户相关信息（中升阳）
    @POST("api-ewallet/cash/memberBindBankCard")
    Observable<BaseBean<AccountOpenBean>> getZSYBindBank(
            @Header("Authorization") String accessToken);

    //提现
    @FormUrlEncoded
    @POST("api-ewallet/cash/perCash")
    Observable<BaseBean<WithdrawalResultBean>> withdrawal(
            @Header("Authorization") String accessToken,
            @FieldMap Map<String, String> params);

    //提现（平安）
    @FormUrlEncoded
    @POST("api-ewallet/pingAnCard/perCash")
    Observable<BaseBean<WithdrawalResultBean>> withdrawalPingAn(
            @Header("Authorization") String accessToken,
            @FieldMap Map<String, String> params);

    //查询提现结果
    @POST("api-ewallet/cash/selectTransStatus")
    @FormUrlEncoded
    Observable<BaseBean<WithdrawalResultBean>> queryTransState(
            @Header("Authorization") String accessToken,
            @Field("outTradeNo") String outTradeNo);

    //校验支付密码（中升阳）
    @POST("api-ewallet/cash/perTransPassWdValid")
    Observable<BaseBean<AccountOpenBean>> verifyZSYPayPwd(
            @Header("Authorization") String accessToken);

    //查询是否显示消息弹框
    @POST("api-basic/grantUserRecord/isPopupQuery")
    Observable<BaseBean<List<CustomerServiceMessageBean>>> judgeShowMessagePop(
            @Header("Authorization") String accessToken);

    //查询消息列表
    @POST("api-basic/grantUserRecord/historyNewsList")
    Observable<BaseBean<List<CustomerServiceMessageBean>>> getWithdrawalMessageList(
            @Header("Authorization") String accessToken);

    //改变消息为已读状态
    @FormUrlEncoded
    @POST("api-basic/grantUserRecord/changeRecord")
    Observable<BaseBean<Object>> setWithdrawalMessageRead(
            @Header("Authorization") String accessToken,
            @Field("ids") String ids);

    //获取所有账户信息(新)
    @POST("api-ewallet/openAccount/getAllAccountInfo")
    @FormUrlEncoded
    Observable<BaseBean<MainAccountBean>> getAllAccountInfo(
            @Header("Authorization") String accessToken,
            @Header("cache_enable") String cacheEnable,
            @Field("deviceType") String deviceType);

    //获取银行卡开户
    @POST("api-ewallet/cash/getPerAcctBankList")
    @FormUrlEncoded
    Observable<BaseBean<List<AccountInfoBean>>> getBindBankList(
            @Header("Authorization") String accessToken,
            @Field("accountType") String accountType,
            @Field("outCustomerId") String outCustomerId);

    //获取广告信息
    @POST("api-app/homepage/queryAdvertisementList")
    @FormUrlEncoded
    Observable<BaseBean<List<Banner>>> getBanner(
            @Header("Authorization") String accessToken,
            @Field("deviceType") String deviceType);

    //增加首页广告点击量
    @POST("api-app/homepage/advertiesment/addClickCount")
    @FormUrlEncoded
    Observable<BaseBean<Object>> addAdClickCount(
            @Header("Authorization") String accessToken,
            @Field("advertiesMentId") long advertiesMentId);

    //查询银行卡交易记录列表
    @POST("api-ewallet/perTrans/selectTransRecord")
    @FormUrlEncoded
    Observable<BaseBean<List<WalletDetailBean>>> getWalletCashTransRecordList(
            @Header("Authorization") String accessToken,
            @Field("accountId") String acctId,
            @Field("accountType") String accountType,
            @Field("startDate") String startDate,
            @Field("endDate") String endDate,
            @Field("transType") String transType);

    //查询银行总资产
    @POST("api-ewallet/perTrans/selectTotalAssets")
    @FormUrlEncoded
    Observable<BaseBean<List<WalletDetailBean>>> getWalletTransTotalAssetsList(
            @Header("Authorization") String accessToken,
            @Field("startDate") String startDate,
            @Field("endDate") String endDate,
            @Field("transType") String transType);

    //查询类型
    @POST("api-ewallet/perTrans/selectTransTypeList")
    Observable<BaseBean<FiltersBean>> getTransTypes(
            @Header("Authorization") String accessToken,
            @Query("sign") String sign,
            @Query("transEwalletType") String transEwalletType
    );

    //获取模板首页配置
    @POST("api-app/homeconfig/queryHomeModuleConfigList")
    @FormUrlEncoded
    Observable<BaseBean<List<ModuleConfigBean>>> getHomeModuleConfig(
            @Header("Authorization") String accessToken,
            @Header("cache_enable") String cacheEnable,
            @Field("deviceType") String deviceType,//设备类型
            @Field("accountType") String accountType,//账户类型
            @Field("filterCompanyAccount") boolean filterCompanyAccount,//是否过滤公司账户
            @Field("all") boolean all//是否查询所有模板配置
    );

    //接口说明: 查询地址列表 useType判断是什么东西的地址列表
    @POST("api-basic/company/getArea")
    @FormUrlEncoded
    Observable<BaseBean<List<AddressBean>>> getAddressList(
            @Header("Authorization") String accessToken,
            @Field("areaId") String areaId,
            @Field("useType") int useType);

    //查询恒亿连绑定银行卡
    @POST("api-ewallet/bank/getBankList")
    @FormUrlEncoded
    Observable<BaseBean<HYLBankCardListBean>> getBankListHYL(
            @Header("Authorization") String accessToken,
            @Field("acctType") String acctType
    );

    //查询恒亿连账户
    @POST
    Observable<BaseBean<List<WalletBalance>>> getHYLWalletBalance(@Url String url,
                                                                  @Header("Authorization") String accessToken);

    //通过ticket获取token
    @POST
    Observable<BaseBean<TicketBean>> getTokenByTicket(@Url String url,
                                                      @Query("ticket") String token);

    //获取生活费
    @POST
    Observable<BaseBean<String>> getLivingExpenses(@Url String url,
                                                   @Header("Authorization") String accessToken);

    //按月份查询生活费的订单详情
    @POST("salary/app/salCheck/orderSuccessList")
    @FormUrlEncoded
    Observable<BaseBean<SalaryOrderParentBean>> fetchSalaryOrderInMonths(
            @Header("Authorization") String accessToken,
            @Header("cache_enable") String cacheEnable,
            @Field("appId") String appId,
            @Field("idcardNo") String idcardNo,
            @Field("startMonth") String startMonth,
            @Field("endMonth") String endMonth,
            @Field("corpNo") String corpNo,
            @Field("feeType") String feeType
    );

    //获取薪福通的发钱过滤条件
    @FormUrlEncoded
    @POST("salary/app/salCheck/getFeeList")
    Observable<BaseBean<FeeFilterParentBean>> fetchFeeList(@Header("Authorization") String accessToken,
                                                           @Field("feeType") String feeType);

    //买单
    @POST("api-middle/api-platform/createTicket")
    @FormUrlEncoded
    Observable<BaseBean<BillTicketBean>> getTicket(@Field("companyId") String companyId,
                                                   @Field("target") String target,
                                                   @Field("userId") String userId,
                                                   @Field("code") String code);

    //***********************************开户（恒亿连）***********************************
    //直连银行卡设置
    @POST("api-ewallet/directCard/directCardSet")
    @FormUrlEncoded
    Observable<BaseBean<Object>> setDirectCardHYL(
            @Header("Authorization") String accessToken,
            @Field("bankCardNo") String bankCardNo,
            @Field("mobile") String mobile,
            @Field("corpList") String corpList,
            @Field("sourceType") String sourceType
    );

    //直连银行卡取消
    @POST("api-ewallet/directCard/directCardCancel")
    @FormUrlEncoded
    Observable<BaseBean<Object>> cancelDirectCardHYL(
            @Header("Authorization") String accessToken,
            @Field("bankCardNo") String bankCardNo,
            @Field("corpList") String corpList,
            @Field("sourceType") String sourceType
    );

    //查询支持银行卡
    @POST("api-ewallet/card/getBandNameByBandCode")
    @FormUrlEncoded
    Observable<BaseBean<HYLBankCardListBean.SupportBankListBean>> queryCardBin(
            @Header("Authorization") String accessToken,
            @Field("bankCard") String bankCard
    );

    //激活账户
    @POST("api-ewallet/openAccount/activeAccount")
    @FormUrlEncoded
    Observable<BaseBean<Object>> activeAccountHYL(
            @Header("Authorization") String accessToken,
            @Field("acctCode") String acctCode
    );

    //查询交易流水详情
    @POST("api-ewallet/perTrans/selectSingleTransRecord")
    Observable<BaseBean<WalletDetailBean>> getWalletDetail(
            @Header("Authorization") String accessToken,
            @Query("acctCode") String acctCode,
            @Query("businessTxnCode") String buinessTxnCode,
            @Query("acctType") String acctType
    );

    //查询和亿连绑定银行卡
    @POST("api-ewallet/haoyilianCash/queryBankList")
    @FormUrlEncoded
    Observable<BaseBean<List<BankInfoBean>>> getHYLBindBankList(
            @Header("Authorization") String accessToken,
            @Field("sourceType") String sourceType,
            @Field("acctCode") String acctCode,
            @Field("acctType") String acctType
    );

    //提现手续费查询
    @POST("api-ewallet/haoyilianCash/getAccountTxnFeeBymonth")
    @FormUrlEncoded
    Observable<BaseBean<WithdrawalFeeBean>> getWithdrawalFee(
            @Header("Authorization") String accessToken,
            @Field("acctCode") String acctCode
    );

    //校验交易密码
    @POST("api-ewallet/haoyilianPass/checkPassword")
    @FormUrlEncoded
    Observable<BaseBean<Object>> verifyHYLPwd(
            @Header("Authorization") String accessToken,
            @Field("acctCode") String acctCode,
            @Field("encryptType") String encryptType,
            @Field("password") String password,
            @Field("plugRandomKey") String plugRandomKey
    );

    //发送红包
    @POST
    @FormUrlEncoded
    Observable<BaseBean<WalletBalance>> sendRedEnvelope(@Url String url,
                                                        @Header("Authorization") String accessToken,
                                                        @FieldMap Map<String, String> map);

    //提现（恒亿连）
    @FormUrlEncoded
    @POST("api-ewallet/haoyilianCash/perCash")
    Observable<BaseBean<WithdrawalResultBean>> withdrawHYLCash(
            @Header("Authorization") String accessToken,
            @FieldMap Map<String, String> params);

    //查询提现结果
    @POST("api-ewallet/haoyilianCash/queryTranstionStatus")
    @FormUrlEncoded
    Observable<BaseBean<WithdrawalResultBean>> queryTransStateHYL(
            @Header("Authorization") String accessToken,
            @Field("buinessTxnCode") String buinessTxnCode);

    //获取提现弹窗提示信息
    @POST("api-ewallet/haoyilianCash/getCashDecimaMsg")
    @FormUrlEncoded
    Observable<BaseBean<CashMsgBean>> withdrawHYLCashDialogMsg(
            @Header("Authorization") String accessToken,
            @FieldMap Map<String, String> params);

    //***************查询和亿连可提现银行卡**********
    @FormUrlEncoded
    @POST("api-ewallet/eBusinessAccBankCard/queryAcctBankCardList")
    Observable<BaseBean<List<BankInfoBean>>> getZFBBindBankList(
            @Header("Authorization") String accessToken,
            @Field("bindAcctType") String bindAcctType,
            @Field("acctCode") String acctCode,
            @Field("acctType") String acctType
    );

    //****************绑定/解绑支付宝******************
    @FormUrlEncoded
    @POST("api-ewallet/eBusinessAccBankCard/eBusinessBindAndUnboundAliPay")
    Observable<BaseBean<BindCardBean>> bindZFB(
            @Header("Authorization") String accessToken,
            @FieldMap Map<String, String> params);

    //*****************绑定银行卡（支付宝）*********************
    @FormUrlEncoded
    @POST("api-ewallet/eBusinessAccBankCard/eBusinessBindAndUnboundCard")
    Observable<BaseBean<BindCardBean>> bindBankCardZFB(
            @Header("Authorization") String accessToken,
            @FieldMap Map<String, String> params);

    //*****************设置交易密码（和亿连电子账户）*********************
    @FormUrlEncoded
    @POST("api-ewallet/ebusinessman/pwd/operatePayPwd")
    Observable<BaseBean<WithdrawalResultBean>> setPayPasswordZFB(
            @Header("Authorization") String accessToken,
            @Field("accountId") String accountId,
            @Field("newPayPwd") String newPayPwd,
            @Field("operType") int operType);

    //*****************重设支付密码*********************
    @FormUrlEncoded
    @POST("api-ewallet/ebusinessman/pwd/operatePayPwd")
    Observable<BaseBean<String>> resetPayPasswordZFB(
            @Header("Authorization") String accessToken,
            @Field("accountId") String accountId,
            @Field("newPayPwd") String newPayPwd,
            @Field("origPayPwd") String origPayPwd,
            @Field("operType") int operType);
    //*****************修改支付密码*********************
    @FormUrlEncoded
    @POST("api-ewallet/ebusinessman/pwd/operatePayPwd")
    Observable<BaseBean<WithdrawalResultBean>> updatePayPasswordZFB(
            @Header("Authorization") String accessToken,
            @Field("accountId") String accountId,
            @Field("origPayPwd") String origPayPwd,
            @Field("newPayPwd") String newPayPwd,
            @Field("operType") int operType);

    //***************绑定银行卡
    @FormUrlEncoded
    @POST("api-ewallet/setting/personalBindPDSCard")
    Observable<BaseBean<BindCardBean>> bindBankCardPDS(
            @Header("Authorization") String accessToken,
            @FieldMap Map<String, String> params);

    //***************绑定银行卡
    @FormUrlEncoded
    @POST("api-ewallet/setting/personalBindPDSCard")
    Observable<BaseBean<BindCardBean>> bindBankCardZSY(
            @Header("Authorization") String accessToken,
            @FieldMap Map<String, String> params);

    //***************查询省市银行列表
    @FormUrlEncoded
    @POST("api-ewallet/setting/findBank")
    Observable<BaseBean<BankListBean>> getBankOption(
            @Header("Authorization") String accessToken,
            @Field("bankName") String bankName,
            @Field("pageSize") int pageSize,
            @Field("page") int page);

    //***************设置默认银行卡
    @FormUrlEncoded
    @POST("api-ewallet/haoyilianCash/setDefaultBankCard")
    Observable<BaseBean<BankCardSetBean>> setHYLDefaultBank(
            @Header("Authorization") String accessToken,
            @Field("acctCode") String acctCode,
            @Field("acctType") String acctType,
            @Field("bankCard") String bankCard,
            @Field("password") String password,
            @Field("plugRandomKey") String plugRandomKey
    );

    //***************获取服务和声明
    @GET("api-app/setting/getServiceProtocolDetail")
    Observable<BaseBean<ServiceProtocolBean>> getProtocolDetail(@Query("id") String id, @Query("realName") String realName);

    //***************获取服务和声明(激活页)
    @GET("api-app/setting/getServiceProtocolList")
    Observable<BaseBean<List<ServiceProtocolBean>>> getServiceProtocolListPingAn(@Header("Authorization") String accessToken, @Query("businessCode") String businessCode, @Query("realName") String realName);

    //绑定成功，调用同步接口
    @POST("api-user/userInfo/updateUserIdPhoto")
    @FormUrlEncoded
    Call<ResponseBody> syncUserIDCardInfo(@Header("Authorization") String accessToken,
                                          @FieldMap HashMap<String, String> map);

    //OSS上传图片
    @POST("api-oss/oss/uploadToFolder")
    @Multipart
    Call<ResponseBody> updateOssImage(@Header("Authorization") String token,
                                      @Part List<MultipartBody.Part> files,
                                      @Query("folder") String folder);

    //OSS上传图片
    @POST("api-oss/oss/uploadToFolder")
    @Multipart
    Observable<BaseBean<UploadImageBean>> updateOssImage2(@Header("Authorization") String token,
                                                          @Part List<MultipartBody.Part> files,
                                                          @Query("folder") String folder);

    //绑定信息校验的短信验证码
    @FormUrlEncoded
    @POST("api-basic/sms/sendSmsVerifyCode")
    Observable<BaseBean<String>> getMsgCode(
            @Header("Authorization") String accessToken,
            @Field("mobile") String mobile,
            @Field("smsSendSource") String smsSendSource
    );

    //发送验证码
    @FormUrlEncoded
    @POST("api-ewallet/icbc/account/icbcSendSms")
    Observable<BaseBean<IcbcOpenAccountBean>> openICBCAccountSendSms(
            @Header("Authorization") String accessToken,
            @Field("originalCorpCommSerno") String originalCorpCommSerno,
            @Field("businessTxnCode") String businessTxnCode);

    //开户
    @FormUrlEncoded
    @POST("api-ewallet/icbc/account/openAccount")
    Observable<BaseBean<IcbcOpenAccountBean>> openICBCAccountSmsCode(
            @Header("Authorization") String accessToken,
            @FieldMap HashMap<String, String> params);

    //修改交易密码
    @FormUrlEncoded
    @POST("api-ewallet/icbc/account/password")
    Observable<BaseBean<IcbcOpenAccountBean>> icbcPayPwdEdit(
            @Header("Authorization") String accessToken,
            @FieldMap HashMap<String, String> params);

    //提现（工银）
    @FormUrlEncoded
    @POST("api-ewallet/icbcCard/perCash")
    Observable<BaseBean<WithdrawalResultBean>> icbcWithdrawal(
            @Header("Authorization") String accessToken,
            @FieldMap Map<String, String> params);

    //更换绑定银行卡（工银）
    @FormUrlEncoded
    @POST("api-ewallet/icbcCard/bindCard")
    Observable<BaseBean<IcbcOpenAccountBean>> icbcChangeBindBankCardSendSms(
            @Header("Authorization") String accessToken,
            @FieldMap HashMap<String, String> params);

    //确认绑卡
    @FormUrlEncoded
    @POST("api-ewallet/icbcCard/bindConfirmCard")
    Observable<BaseBean<IcbcOpenAccountBean>> openICBCAccount(
            @Header("Authorization") String accessToken,
            @Field("originalCorpCommSerno") String originalCorpCommSerno,
            @Field("smsCode") String smsCode);

    //平安查询职业列表
    @FormUrlEncoded
    @POST("api-ewallet/pingAnAccount/queryOccupationTypeList")
    Observable<BaseBean<List<ProfessionBean>>> getProfessionList(
            @Header("Authorization") String accessToken,
            @Field("groupCode") String groupCode);

    //工银查询职业列表
    @POST("api-ewallet/icbc/account/queryOccupationTypeList")
    Observable<BaseBean<List<IcbcProfessionBean>>> getICBCProfessionList(
            @Header("Authorization") String accessToken);

    //是否显示余额开关
    @FormUrlEncoded
    @POST("api-app//setting/getUserHomeAmoutFlag")
    Observable<BaseBean<Object>> getAccountIsShow(
            @Header("Authorization") String accessToken,
            @Field("userId") long userId);

    //更改余额开关
    @FormUrlEncoded
    @POST("api-app/setting/updateAmountIsDisplaySign")
    Observable<BaseBean<Object>> updateAmountEye(
            @Header("Authorization") String accessToken,
            @Field("homeAmountFlag") int homeAmountFlag,
            @Field("userId") long userId);

    //发送验证码
    @FormUrlEncoded
    @POST("api-ewallet/pingAnAccount/getOtherMoblieVerificationCode")
    Observable<BaseBean<SmsVerCodeBean>> getVerCodePingAn(
            @Header("Authorization") String accessToken,
            @Field("accountId") String accountId,
            @Field("bindCardNo") String bindCardNo,
            @Field("mobileNo") String mobileNo,
            @Field("amount") String amount,
            @Field("scene") String scene
    );

    //发送验证码
    @FormUrlEncoded
    @POST("api-ewallet/pingAnAccount/getOpenAccountMoblieVerificationCode")
    Observable<BaseBean<SmsVerCodeBean>> getVerCodeToOpenAccountPingAn(
            @Header("Authorization") String accessToken,
            @Field("trueName") String trueName,
            @Field("idNo") String idNo,
            @Field("mobileNo") String mobileNo,
            @Field("bindCardNo") String bindCardNo
    );

    //按钮打点接口
    @POST("api-app/buryingPoint/buryingPointCollection")
    @FormUrlEncoded
    Observable<BaseBean<Object>> buryingPointCollection(@Header("Authorization") String accessToken,
                                                        @Field("buryingPointLocation") String buryingPointLocation,//打点位置
                                                        @Field("deviceSource") String deviceSource,//设备来源
                                                        @Field("productType") String productType,
                                                        @Field("messageId") String messageId);

    //绑定银行卡（平安）
    @FormUrlEncoded
    @POST("api-ewallet/pingAnCard/addCard")
    Observable<BaseBean<BankCardSetBean>> bindBankCardPingAn(@Header("Authorization") String accessToken, @FieldMap HashMap<String, String> params);

    //解绑银行卡
    @FormUrlEncoded
    @POST("api-ewallet/pingAnCard/unbindCard")
    Observable<BaseBean<BankCardSetBean>> unBindBankCardPingAn(
            @Header("Authorization") String accessToken,
            @FieldMap HashMap<String, String> params);

    //查询银行卡名称
    @FormUrlEncoded
    @POST("api-ewallet/card/getBandNameByBandCode")
    Observable<BaseBean<PufaCardInfo>> queryPufaCardBin(@Header("Authorization") String accessToken,
                                                        @Field("bankCard") String bankCard);

    //查询银行卡名称
    @FormUrlEncoded
    @POST("api-ewallet/eBusinessAccBankCard/queryCardbin")
    Observable<BaseBean<HYLBankCardListBean.SupportBankListBean>> queryCardBinZFB(@Header("Authorization") String accessToken,
                                                                                  @Field("cardNo") String bankCard);

    //查询支持银行卡类表
    @FormUrlEncoded
    @POST("api-ewallet/pingAnCard/getBankInfos")
    Observable<BaseBean<List<BankInfoBean>>> getPingAnBankList(@Header("Authorization") String accessToken,
                                                               @Field("accountId") String accountId);

    //查询余额
    @FormUrlEncoded
    @POST("api-ewallet/pingAnCard/getBalance")
    Observable<BaseBean<AccountBalanceBean>> getAccountBalancePingAn(@Header("Authorization") String accessToken,
                                                                     @Field("accountId") String accountId,
                                                                     @Field("businessNo") String businessNo,
                                                                     @Field("otpOrderNo") String otpOrderNo,
                                                                     @Field("otpValue") String otpValue);

    //签署余额协议
    @FormUrlEncoded
    @POST("api-ewallet/pingAnCard/signon")
    Observable<BaseBean<Object>> signAccountBalanceAgreementPingAn(@Header("Authorization") String accessToken,
                                                                   @Field("accountId") String accountId,
                                                                   @Field("businessNo") String businessNo,
                                                                   @Field("otpOrderNo") String otpOrderNo,
                                                                   @Field("otpValue") String otpValue);

    //查询老账户
    @FormUrlEncoded
    @POST("api-ewallet/pingAnAccount/getFailedInfoFromOpenAccount")
    Observable<BaseBean<List<AccountOldInfoBean>>> queryOldAccountInfo(@Header("Authorization") String accessToken,
                                                                       @Field("trueName") String trueName,
                                                                       @Field("idNo") String idNo,
                                                                       @Field("errorCode") String errorCode);

    //校验家庭地址等输入信息
    @FormUrlEncoded
    @POST("api-ewallet/pingAnCard/validateHomeAddress")
    Observable<BaseBean<Object>> verifyInputInfoPingAn(@Header("Authorization") String accessToken,
                                                       @Field("homeAddress") String homeAddress,
                                                       @Field("occupation") String occupation,
                                                       @Field("workOrgName") String workOrgName);

    //绑卡前校验
    @FormUrlEncoded
    @POST("api-ewallet/pingAnCard/checkBeforeBindCard")
    Observable<BaseBean<CheckVerifyBankBean>> checkVerifyBindBankCardPingAn(@Header("Authorization") String accessToken,
                                                                            @FieldMap HashMap<String, String> params);

    //获取图片上传token
    @FormUrlEncoded
    @POST("api-ewallet/pingAnAccount/getImageUploadToken")
    Observable<BaseBean<ImageUploadTokenBean>> getUploadImageTokenPingAn(@Header("Authorization") String accessToken,
                                                                         @Field("fileType") String fileType);

    //图片上传
    @POST
    @Multipart
    Observable<BaseBean<ImageUploadBean>> uploadImagePingAn(@Url String url,
                                                            @Part List<MultipartBody.Part> files);

    //提交图片审核
    @FormUrlEncoded
    @POST("api-ewallet/pingAnAccount/imageAudit")
    Observable<BaseBean<ImageUploadBean>> submitReviewImagePingAn(@Header("Authorization") String accessToken,
                                                                  @Field("frontSide") String frontSide,
                                                                  @Field("backSide") String backSide,
                                                                  @Field("trueName") String trueName,
                                                                  @Field("idNumber") String idNumber,
                                                                  @Field("idType") String idType);

    //判断新人是否可以开户
    @FormUrlEncoded
    @POST("api-ewallet/pingAnAccount/checkFirstOpenAccountToPingAn")
    Observable<BaseBean<Object>> checkNewAccountPingAn(@Header("Authorization") String accessToken,
                                                       @Field("trueName") String trueName,
                                                       @Field("idNo") String idNo);

    //平安开户
    @FormUrlEncoded
    @POST("api-ewallet/pingAnAccount/openPingAnAccount")
    Observable<BaseBean<AccountInfoBean>> openAccountPingAn(@Header("Authorization") String accessToken,
                                                            @FieldMap HashMap<String, String> params);

    //美的账户实名验证
    @FormUrlEncoded
    @POST("api-ewallet/mideaAccount/acctVerified")
    Observable<BaseBean<AccountInfoBean>> accountRealIdentityMidea(@Header("Authorization") String accessToken,
                                                                   @FieldMap HashMap<String, String> params);

    //美的账户开户
    @FormUrlEncoded
    @POST("api-ewallet/mideaAccount/openMideaAccount")
    Observable<BaseBean<AccountInfoBean>> openAccountMidea(@Header("Authorization") String accessToken,
                                                           @FieldMap HashMap<String, String> params);

    //获取美的url
    @FormUrlEncoded
    @POST("api-ewallet/mideaAccount/pageJump")
    Observable<BaseBean<MideaAccountH5Bean>> getAccountUrlMidea(@Header("Authorization") String accessToken,
                                                                @Field("acctCode") String acctCode,
                                                                @Field("appId") String appId,
                                                                @Field("ip") String ip,
                                                                @Field("returnUrl") String returnUrl,
                                                                @Field("toPage") String toPage,
                                                                @Field("imei") String imei,
                                                                @Field("mac") String mac);

    //获取浦发短信验证码
    @FormUrlEncoded
    @POST("api-ewallet/pufa/account/sendSms")
    Observable<BaseBean<PufaVerCodeBean>> pufaAccountSmsCode(
            @Header("Authorization") String accessToken,
            @FieldMap HashMap<String, String> params);

    //浦发更新手机号
    @FormUrlEncoded
    @POST("api-ewallet/pufa/account/updatePhoneNumber")
    Observable<BaseBean<Object>> pufaUpdatePhoneNumber(
            @Header("Authorization") String accessToken,
            @FieldMap Map<String, String> params);

    //浦发绑定银行卡
    @FormUrlEncoded
    @POST("api-ewallet/pufa/account/bindingBankCard")
    Observable<BaseBean<PufaOpenAccountBean>> pufaBindCard(
            @Header("Authorization") String accessToken,
            @FieldMap HashMap<String, String> params);

    //浦发解绑银行卡
    @FormUrlEncoded
    @POST("api-ewallet/pufa/account/unbundlingBankCard")
    Observable<BaseBean<Object>> pufaUnBindCard(
            @Header("Authorization") String accessToken,
            @FieldMap HashMap<String, String> params);

    //查询浦发开户失败信息
    @GET("api-ewallet/pufa/account/queryOpenAccountFailMsg")
    Observable<BaseBean<String>> openAccountFailMsg(
            @Header("Authorization") String accessToken);

    //浦发提现
    @FormUrlEncoded
    @POST("api-ewallet/pufa/account/withdraw")
    Observable<BaseBean<WithdrawalResultBean>> pufaWithdrawal(
            @Header("Authorization") String accessToken,
            @FieldMap Map<String, String> params);

    //查询银行列表
    @GET("api-ewallet/pufa/account/queryBankList")
    Observable<BaseBean<List<BankCardListBean>>> getPufaBankList(
            @Header("Authorization") String accessToken,
            @Query("acctCode") String acctCode
    );

    //查询易贷用户信息
    @GET("easyloan-server/easyLoan/h5/white/v1/checkUser")
    Observable<BaseBean<EasyLoanBean>> getEasyLoanAd(
        @Header("Authorization") String accessToken);

    //易贷通知用户
    @GET("easyloan-server/easyLoan/h5/white/v1/noticeUser")
    Observable<BaseBean<Object>> getEasyLoanNoticeUser(
        @Header("Authorization") String accessToken);
    //查询隐藏模块
    @FormUrlEncoded
    @POST("api-app/setting/getHideModule")
    Observable<BaseBean<HideModuleBean>> getHideModule(
        @Header("Authorization") String accessToken,
        @Header("cache_enable") String cacheEnable,
        @Field("appSysType") String appSysType,
        @Field("appVersion") String appVersion);

    /**
     * 查询模板具体配置跳转
     * @param accessToken token
     * @param deviceType 设备类型
     * @param homeModuleConfigId 模板配置id
     */
    @FormUrlEncoded
    @POST("api-app//homeconfig/queryModuleServiceDetailConfigList")
    Observable<BaseBean<List<ModuleServiceDetail>>> getModuleServiceDetail(
        @Header("Authorization") String accessToken,
        @Field("deviceType") String deviceType,
        @Field("homeModuleConfigId") int homeModuleConfigId);

}
