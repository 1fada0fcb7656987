/*
 * Declares Retrofit calls, each returning an RxJava Observable that emits the response parsed into
 * BaseBean around a typed payload. Every method takes its address as the first argument through
 * @Url, so the caller supplies the paths such as those in HostUrl instead of fixing them in
 * annotations. Form-encoded methods send @Field values in the request body, @Query values go into
 * the query string, and @Header values become request headers. Returning Observable needs an
 * RxJava 2 call adapter on the Retrofit instance, and each request runs when its Observable is
 * subscribed.
 */
package com.lansavio.library.galaxy.api;

import com.lansavio.base.http.BaseBean;
import com.lansavio.base.http.TicketBean;
import com.lansavio.library.galaxy.ui.bean.CreditLIveBean;
import com.lansavio.library.galaxy.ui.bean.DayDaySalaryBean;
import com.lansavio.library.galaxy.ui.bean.MessageBean;
import com.lansavio.library.galaxy.ui.bean.MideaAccountH5Bean;
import com.lansavio.library.galaxy.ui.income.bean.SalaryIncomeBillItem;
import com.lansavio.library.galaxy.ui.income.bean.SalaryOrderParentBean;
import com.lansavio.library.galaxy.ui.iou.bean.IouBillBean;
import com.lansavio.library.galaxy.ui.iou.bean.IouInfoBean;
import com.lansavio.library.galaxy.ui.iou.bean.IousStatusInfoBean;
import com.lansavio.library.galaxy.ui.wallet.bean.AccountBalanceBean;
import com.lansavio.library.galaxy.ui.wallet.bean.ServiceProtocolBean;
import com.lansavio.library.galaxy.ui.wallet.bean.SmsVerCodeBean;
import com.lansavio.library.ui.bean.BillTicketBean;
import com.lansavio.library.ui.bean.MainAccountBean;
import com.lansavio.library.ui.bean.ModuleConfigBean;
import com.lansavio.library.ui.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface WalletService {

    @FormUrlEncoded
    @POST
    Observable<BaseBean<BillTicketBean>> getTicket(@Url String url, @Field("companyId") String companyId, @Field("target") String subId, @Field("userId") String userId, @Field("code") String code);

    @POST
    Observable<BaseBean<UserInfoBean>> getUserInfo(@Url String url, @Header("Authorization") String authorization, @Header("cache_enable") String cacheEnable, @Query("id") String userId);

    /**
     * Carries no Authorization header; the ticket travels in the query string, where Retrofit
     * URL-encodes it.
     */
    @POST
    Observable<BaseBean<TicketBean>> getTokenByTicket(@Url String url, @Query("ticket") String ticket);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<MainAccountBean>> getAllAccountInfo(@Url String url, @Header("cache_enable") String cacheEnable, @Header("Authorization") String authorization, @Field("deviceType") String deviceType);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> activeAccountHYL(@Url String url, @Header("Authorization") String token, @Field("acctCode") String acctCode);


    /**
     * The two boolean fields are written as text, so true goes out as filterCompanyAccount=true in
     * the body.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<ModuleConfigBean>>> getCardListConfig(@Url String url, @Header("cache_enable") String cacheEnable, @Header("Authorization") String authorization, @Field("deviceType") String deviceType, @Field("accountType") String accountType, @Field("filterCompanyAccount") boolean filterCompanyAccount, @Field("all") boolean all);

    /**
     * The whole configList travels as one form value, so any list structure has to be encoded into
     * that string before the call.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<ModuleConfigBean>>> updateCardListConfig(@Url String url, @Header("Authorization") String authorization, @Field("deviceType") String deviceType, @Field("configList") String configList);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<ModuleConfigBean>>> getCardChildListConfig(@Url String url, @Header("Authorization") String authorization, @Field("deviceType") String deviceType, @Field("homeModuleConfigId") int homeModuleConfigId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<CreditLIveBean>>> getCreditLIveData(@Url String url, @Header("Authorization") String token, @Field("companyId") String companyId, @Field("userId") String userId);

    /**
     * The companyId argument is sent under the key currentCompanyId, unlike the other calls, which
     * use companyId.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<DayDaySalaryBean>>> getDayDaySalary(@Url String url, @Header("Authorization") String token, @Field("currentCompanyId") String companyId, @Field("employeeId") String employeeId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Integer>> getCreditLiveMoneyIsShow(@Url String url, @Header("Authorization") String token, @Field("userId") String userId);

    /**
     * Takes the flag as a String, while updateAmountEye below sends it as an int.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setCreditLiveMoneyIsShow(@Url String url, @Header("Authorization") String token, @Field("homeAmountFlag") String homeAmountFlag, @Field("userId") String userId);

    /**
     * The int flag and the long userId are written as decimal text, so a userId of 1024 goes out
     * as userId=1024.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateAmountEye(@Url String url, @Header("Authorization") String token, @Field("homeAmountFlag") int homeAmountFlag, @Field("userId") long userId);


    /**
     * Sends no Authorization header; the appid argument goes out under the key appId, and the
     * month range is sent as two strings.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SalaryOrderParentBean>> fetchSalaryOrderInMonths(@Url String url, @Header("cache_enable") String cacheEnable, @Field("appId") String appid, @Field("idcardNo") String idcardNo, @Field("startMonth") String startMonth, @Field("endMonth") String endMonth, @Field("corpNo") String corpNo);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<IousStatusInfoBean>> getIousStatus(@Url String url, @Header("cache_enable") String cacheEnable, @Field("companyId") String companyId, @Field("userId") String userId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<IouInfoBean>> queryIouAmt(@Url String url, @Header("Authorization") String token, @Field("companyId") String companyId, @Field("userId") String userId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<IouBillBean>> queryIouBills(@Url String url, @Header("Authorization") String token, @Field("companyId") String companyId, @Field("userId") String userId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<SalaryIncomeBillItem>>> getSalaryIncomeBill(@Url String url, @Header("cache_enable") String cacheEnable, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);

    /**
     * A GET cannot carry form fields, so all four values join the query string. For example,
     * userId 7, readFlag 0, pageNo 1 and pageSize 20 give
     * ?userId=7&readFlag=0&pageNo=1&pageSize=20.
     */
    @GET
    Observable<BaseBean<List<MessageBean>>> getMessageList(@Url String url, @Header("Authorization") String token, @Query("userId") String userId, @Query("readFlag") int readFlag, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setMessageRead(@Url String url, @Header("Authorization") String token, @Field("id") long id);

    /**
     * Sends only the Authorization header, so Retrofit attaches an empty body to this POST, and
     * the payload comes back as a bare String.
     */
    @POST
    Observable<BaseBean<String>> getLivingExpenses(@Url String url, @Header("Authorization") String token);

    /**
     * Both id and realName are URL-encoded into the query string, so spaces or non-ASCII
     * characters in realName are escaped.
     */
    @GET
    Observable<BaseBean<ServiceProtocolBean>> getProtocolDetail(@Url String url, @Header("Authorization") String token, @Query("id") String id, @Query("realName") String realName);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<MideaAccountH5Bean>> getAccountUrlHYL(@Url String url, @Header("Authorization") String token, @Field("acctCode") String acctCode);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<SmsVerCodeBean>> getVerCodePingAn(@Url String url, @Header("Authorization") String token, @Field("accountId") String accountId, @Field("bindCardNo") String bindCardNo, @Field("mobileNo") String mobileNo, @Field("amount") String amount, @Field("scene") String scene);

    /**
     * Takes the same four fields as getAccountBalancePingAn below and differs only in the address
     * passed and the payload type parsed.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> signAccountBalanceAgreementPingAn(@Url String url, @Header("Authorization") String token, @Field("accountId") String accountId, @Field("businessNo") String businessNo, @Field("otpOrderNo") String otpOrderNo, @Field("otpValue") String otpValue);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<AccountBalanceBean>> getAccountBalancePingAn(@Url String url, @Header("Authorization") String token, @Field("accountId") String accountId, @Field("businessNo") String businessNo, @Field("otpOrderNo") String otpOrderNo, @Field("otpValue") String otpValue);
}
