/*
 * Declares the HTTP endpoints the app calls as Retrofit service methods, each returning an RxJava
 * Single whose result type is BaseEntity. Callers get an implementation from XfhRetrofitApi, which
 * builds it once and shares it. Requests carry their data as form fields from a map, query maps,
 * caller-built RequestBody or multipart parts, and path segments. Methods taking @Url send to an
 * address the caller passes on each call instead of a fixed path. With Retrofit's RxJava adapter,
 * the request goes out only when the returned Single is subscribed, and again on each new
 * subscription.
 */
package com.telneria.xfh.http;

import com.telneria.xfh.entity.BaseEntity;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Relative paths in these annotations resolve against the base URL of the Retrofit instance that
 * creates this interface; only the absolute path on umPush leaves that base.
 */
public interface XfhApiService {

    /**
     * 快共App：登录
     */
    @POST("api/person-xfh/hatch-register-info/passwordLogin3")
    @FormUrlEncoded
    Single<BaseEntity> login(@FieldMap Map<String, String> params);

    /**
     * 快共App：发送短信验证码
     */
    @POST("api/person-xfh/hatch-register-info/{path}")
    @FormUrlEncoded
    Single<BaseEntity> getMsgCode(@Path("path") String type, @FieldMap Map<String, String> params);
    /**
     * Unlike getMsgCode, the final segment is fixed to sendMsg, so the map alone decides what is
     * sent, as form fields.
     */
    @POST("api/person-xfh/hatch-register-info/sendMsg")
    @FormUrlEncoded
    Single<BaseEntity> getFgMsgCode(@FieldMap Map<String, String> params);

    /**
     * 快共APP：注册
     */
    @POST("api/person-xfh/hatch-register-info/register3")
    @FormUrlEncoded
    Single<BaseEntity> getRegister(@FieldMap Map<String, String> params);

    /**
     * 快共APP：忘记密码
     */
    @POST("api/person-xfh/hatch-register-info/forgetPassword2")
    @FormUrlEncoded
    Single<BaseEntity> getFgPsd(@FieldMap Map<String, String> params);

    /**
     * 校验手机号是否已被使用
     */
    @POST("api/person-xfh/hatch-register-info/validPhoneNumberUsed")
    @FormUrlEncoded
    Single<BaseEntity> checkUpdateTel(@FieldMap Map<String, String> params);

    /**
     * 更换手机号
     */
    @POST("api/person-xfh/hatch-register-info/updatePhoneNumber2")
    @FormUrlEncoded
    Single<BaseEntity> updateTel(@FieldMap Map<String, String> params);

    /**
     * 更换手机号及密码
     */
    @POST("api/person-xfh/hatch-register-info/updatePhoneNumberAndPwd")
    @FormUrlEncoded
    Single<BaseEntity> updateAccount(@FieldMap Map<String, String> params);

    /**
     * 更新身份信息
     */
    @POST("api/person-xfh/hatch-register-info/updateIdInfo")
    Single<BaseEntity> uploadInfo(@Body RequestBody body);

    /**
     * 发送验证码到指定手机号
     */
    @GET("api/person-xfh/wx/sms/sendCode/{phoneNumber}")
    Single<BaseEntity> getUpCode(@Path("phoneNumber") String phoneNumber);

    /**
     * 快共APP：查询是否上传视频
     */
    @POST("api/person-xfh/wx/hatch-person-info/searchVideoState")
    @FormUrlEncoded
    Single<BaseEntity> queryVideoState(@FieldMap Map<String, String> params);

    /**
     * 快共APP：查询当前版本信息
     */
    @GET("api/person-xfh/sysDataParam/getByKey")
    Single<BaseEntity> checkUpdate(@QueryMap Map<String, String> params);

    /**
     * 快共APP：查询允许驻留的app列表
     */
    @GET("api/person-xfh/hatchApp/optAppStatus")
    Single<BaseEntity> appStatus(@QueryMap Map<String, String> params);

    /**
     * 快共APP：查询app是否有权限更换手机号
     */
    @GET("api/person-xfh/hatchApp/hasPermission")
    Single<BaseEntity> hasPermission(@QueryMap Map<String, String> params);

    /**
     * 上传设备使用信息
     */
    @POST("api/person-xfh/hatchAppUse/updateAppUse")
    Single<BaseEntity> uploadDeviceInfo(@Body RequestBody body);


    /**
     * Posts the RequestBody unchanged with its own content type. The other upload overload takes a
     * MultipartBody.Part and goes to a different path; Java picks between the two by argument
     * type.
     */
    @POST("api/person-xfh/wx/hatchPerson/sign/signature2")
    Single<BaseEntity> upload(@Body RequestBody image);

    /**
     * 快共APP：解约后上传绑卡图片
     */
    @POST("api/person-xfh/wx/hatchPerson/sign/registrationScreenshot")
    Single<BaseEntity> getTextFromPic(@Body RequestBody image);

    /**
     * 快共APP：上传开户信息
     */
    @POST("api/person-xfh/wx/hatch-person-info/personOpenAccount")
    Single<BaseEntity> uploadData(@Body RequestBody params);

    /**
     * 快共APP：获取当前登录人所有协议的签署链接
     */
    @GET("api/person-xfh/wx/hatchPerson/sign/getSignUrl/{personId}")
    Single<BaseEntity> getSignUrl(@Path("personId") String personId,
                                  @QueryMap Map<String, String> params);

    /**
     * 快共APP：身份证OCR
     */
    @GET("api/person-xfh/wx/hatchPerson/authentication/ocrServiceSimple")
    Single<BaseEntity> ocrSimple(@QueryMap Map<String, String> params);

    /**
     * 快共：OCR单独
     */
    @GET("api/person-xfh/wx/hatchPerson/authentication/ocrService")
    Single<BaseEntity> ocr(@QueryMap Map<String, String> params);

    /**
     * 快共：提交人脸识别
     */
    @GET("api/person-xfh/wx/hatchPerson/authentication/faceAuth2")
    Single<BaseEntity> vertify(@QueryMap Map<String, String> params);

    /**
     * 快共：提交人脸识别
     */
    @GET("api/person-xfh/wx/hatchPerson/authentication/faceAuth3")
    Single<BaseEntity> vertifyWithoutLogin(@QueryMap Map<String, String> params);

    /**
     * 快共：解约原因
     */
    @POST("api/person-xfh/hatch-person-configuration/cancellationDocumentSigned")
    Single<BaseEntity> cancelSign(@Body RequestBody image);

    /**
     * 快共：驻留状态
     */
    @GET("api/person-xfh/hatch-person-configuration/signed")
    Single<BaseEntity> resign(@QueryMap Map<String, String> params);

    /**
     * 快共：驻留状态
     * 重新拼接签署协议
     */
    @POST("api/person-xfh/hatch-person-configuration/{path}")
    Single<BaseEntity> resignNew(@Path("path") String path,@Body RequestBody onlineSignInfo);

    /**
     * 生成印章
     */
    @GET("api/person-xfh/hatch-person-configuration/createSeal")
    Single<BaseEntity> getGzUrl(@QueryMap Map<String, String> params);

    /**
     * 快共：发票OCR
     */
    @POST
    Single<BaseEntity> ocrInvoice(@Url String url,
                                  @HeaderMap Map<String, String> params,
                                  @Body RequestBody body);

    /**
     * The caller passes the whole target address through url. Each header map entry becomes a
     * request header, in addition to what the client's interceptors add.
     */
    @POST
    Single<BaseEntity> ocrInvoiceInfo(@Url String url,
                                      @HeaderMap Map<String, String> params,
                                      @Body RequestBody body);

    @Multipart
    @POST
    Single<BaseEntity> ocrInvoice(@Url String url,
                                  @HeaderMap Map<String, String> params,
                                  @Part MultipartBody.Part body);

    /**
     * 快共：人脸识别上传视频
     */
    @Multipart
    @POST("api/person-xfh/wx/hatchOss/uploadVideo")
    Single<BaseEntity> uploadVideo(@Part MultipartBody.Part body);

    /**
     * 快共：人脸识别保存视频路径
     */
    @POST("api/person-xfh/wx/hatch-person-info/saveVideoUrl")
    Single<BaseEntity> saveVideoUrl(@Body RequestBody body);

    /**
     * 快共：消息中心
     */
    @GET("api/person-xfh/wx/hatchIndustrialNotice/page/{page}/{size}")
    Single<BaseEntity> getMsgList(@Path("page") int page,
                                  @Path("size") int size,
                                  @QueryMap Map<String, String> params);

    /**
     * 快共：消息中心
     */
    @GET("api/person-xfh/wx/hatchIndustrialNotice/unreadNoticeCount/{registerId}")
    Single<BaseEntity> getUnreadMsgCount(@Path("registerId") String registerId);

    /**
     * 取消重新上传身份证
     */
    @POST("api/person-xfh/wx/hatchIndustrialNotice/cancelReUploadIdUrls")
    Single<BaseEntity> cancleReUpload(@Body RequestBody body);

    /**
     * 快共：首页项目列表
     */
    @GET("api/person-xfh/wx/hatchProjectInfo/allProjectPage/{page}/{size}/{personId}")
    Single<BaseEntity> getProjectList(@Path("page") int page,
                                      @Path("size") int size,
                                      @Path("personId") String personId,
                                      @QueryMap Map<String, String> params);

    /**
     * 快共：首页订单数统计
     */
    @GET("api/person-xfh/wx/statisticAnalysis/orderCount")
    Single<BaseEntity> getTotalOrder(@QueryMap Map<String, String> params);

    /**
     * 快共：首页总金额信息展示
     */
    @GET("api/person-xfh/wx/statisticAnalysis/orderBalanceAll")
    Single<BaseEntity> getTotalAmount(@QueryMap Map<String, String> params);

    /**
     * 快共：名称预校验
     */
    @POST("api/person-xfh/wx/hatchNameVerification/querySave")
    Single<BaseEntity> checkName(@Body RequestBody body);

    /**
     * 快共：名称预校验结果查询
     */
    @GET("api/person-xfh/wx/hatchNameVerification/queryByRegisterId")
    Single<BaseEntity> checkNameHistory(@QueryMap Map<String, String> params);

    /**
     * 快共：我的
     */
    @GET("api/person-xfh/hatch-register-info/getPersonInfo")
    Single<BaseEntity> personInfo(@QueryMap Map<String, String> params);

    /**
     * 快共：基础信息
     */
    @GET("api/person-xfh/wx/my/myInfo")
    Single<BaseEntity> getUserInfo(@QueryMap Map<String, String> params);

    /**
     * 直接请求语音通话签名
     */
    @GET("api/person-xfh/wx/platform/joint/getTicket/IM2")
    Single<BaseEntity> getImTicket(@QueryMap Map<String, String> params);

    /**
     * 直接请求签名
     */
    @GET("api/person-xfh/wx/platform/joint/getTicket/simple2")
    Single<BaseEntity> getCommonTicket(@QueryMap Map<String, String> params);

    /**
     * 根据clientId获取项目
     */
    @GET("api/person-xfh/wx/telneriaProject/getByClientId")
    Single<BaseEntity> getXMCode(@QueryMap Map<String, String> params);

    /**
     * Sends a GET with no query string, path values or body of its own.
     */
    @GET("api/person-xfh/wx/licence/occupy")
    Single<BaseEntity> getTail();

    /**
     * Same path and parameter shape as homeCompanyList, so both give the same request for the same
     * map.
     */
    @GET("api/person-xfh/wx/platform/joint/companyList")
    Single<BaseEntity> getCompanyList(@QueryMap Map<String, String> params);
    /**
     * 接任务相关接口
     */
    @GET("api/person-xfh/wx/hatchProjectInfo/myProjectPage/{current}/{size}/{personId}")
    Single<BaseEntity> getMineProjectList(@Path("current") int current,
                                          @Path("size") int size,
                                          @Path("personId") String personId,
                                          @QueryMap Map<String, String> params);

    /**
     * personId and projectId fill the two segments in order, for example "7" and "42" give
     * .../getProjectDetail/7/42. getProjectDetail declares this same path.
     */
    @GET("api/person-xfh/wx/hatchProjectInfo/getProjectDetail/{personId}/{projectId}")
    Single<BaseEntity> getProBasicDetail(@Path("personId") String personId,
                                         @Path("projectId") String projectId,
                                         @QueryMap Map<String, String> params);

    /**
     * Retrofit percent-encodes each path value, and that includes '/', so an id holding a slash
     * stays inside its one segment instead of adding a level.
     */
    @GET("api/person-xfh/wx/hatchBillDetail/projectIncome/{personId}/{projectId}")
    Single<BaseEntity> getProJectIncomeList(@Path("personId") String personId,
                                            @Path("projectId") String projectId,
                                            @QueryMap Map<String, String> params);

    /**
     * Paging is fixed at page 1 and size 100 in the path. getMineProjectList instead takes its
     * paging values as arguments.
     */
    @GET("api/person-xfh/wx/hatchTask/orderPage/1/100/{personId}/{projectId}")
    Single<BaseEntity> getOrderList(@Path("personId") String personId,
                                    @Path("projectId") String projectId,
                                    @QueryMap Map<String, String> params);


    /**
     * Gives the same request as getProBasicDetail for the same arguments.
     */
    @GET("api/person-xfh/wx/hatchProjectInfo/getProjectDetail/{personId}/{projectId}")
    Single<BaseEntity> getProjectDetail(@Path("personId") String personId,
                                        @Path("projectId") String projectId,
                                        @QueryMap Map<String, String> params);


    /**
     * Each subscription sends a fresh GET, so a retry or a resubscribe calls this endpoint again.
     */
    @GET("api/person-xfh/wx/hatchProjectInfo/projectReceive/{personId}/{projectId}")
    Single<BaseEntity> projectSign(@Path("personId") String personId,
                                   @Path("projectId") String projectId,
                                   @QueryMap Map<String, String> params);


    /**
     * Retrofit applies no converter to a raw RequestBody, so the media type is whatever the
     * caller's body declares.
     */
    @POST("api/person-xfh/wx/hatchProjectInfo/sign")
    Single<BaseEntity> projectSignPre(@Body RequestBody body);


    @GET("api/person-xfh/wx/hatchTask/grabOrder/{taskId}/{personId}")
    Single<BaseEntity> grabOrder(@Path("taskId") String projectId,
                                 @Path("personId") String personId,
                                 @QueryMap Map<String, String> params);


    /**
     * The string passed here goes into the {taskReceiveId} segment, because binding follows the
     * annotation.
     */
    @GET("api/person-xfh/wx/hatchTask/receiveOrder/{taskReceiveId}")
    Single<BaseEntity> receiveOrder(@Path("taskReceiveId") String taskId,
                                    @QueryMap Map<String, String> params);

    /**
     * With an empty map the request has no query string at all, only the bare path.
     */
    @GET("api/person-xfh/hatch-person-configuration/getAgreementParameters")
    Single<BaseEntity> getAgreementPoint(@QueryMap Map<String, String> param);

    /**
     * 个体户设置消单原因
     */
    @POST("api/person-xfh/wx/hatchTask/completeOrder/{taskReceiveId}")
    @FormUrlEncoded
    Single<BaseEntity> setOrderComplete(@FieldMap Map<String, String> params,
                                    @Path("taskReceiveId") String taskReceiveId);


    /**
     * 外部项目接口，完整地址由调用方传入
     */
    @GET
    Single<BaseEntity> orderList(@Url String url,
                                 @QueryMap Map<String, String> params);

    /**
     * Like orderList, this takes the whole address from the caller. A relative string resolves
     * against the base URL, while an absolute one replaces it.
     */
    @GET
    Single<BaseEntity> orderDetail(@Url String url,
                                   @QueryMap Map<String, String> params);

    /**
     * Map entries are added as query parameters after any query that the passed address already
     * holds.
     */
    @GET
    Single<BaseEntity> prodList(@Url String url,
                                @QueryMap Map<String, String> params);

    /**
     * No path in the annotation, so successive calls may reach different hosts depending on the
     * url given.
     */
    @GET
    Single<BaseEntity> prodDetail(@Url String url,
                                  @QueryMap Map<String, String> params);

    /**
     * A null key or value in the query map makes Retrofit throw while building the request, before
     * anything is sent.
     */
    @GET
    Single<BaseEntity> shopCarList(@Url String url,
                                   @QueryMap Map<String, String> params);

    /**
     * Unlike delShopCar and buy, which send form fields, this posts a caller-built body to the
     * caller-given address.
     */
    @POST
    Single<BaseEntity> addShopCar(@Url String url,
                                  @Body RequestBody body);

    /**
     * Map entries go out as application/x-www-form-urlencoded fields. An empty map gives an empty
     * form body.
     */
    @POST
    @FormUrlEncoded
    Single<BaseEntity> delShopCar(@Url String url,
                                  @FieldMap Map<String, String> params);

    /**
     * Same form-field shape as delShopCar, posted to whatever address url holds.
     */
    @POST
    @FormUrlEncoded
    Single<BaseEntity> buy(@Url String url,
                            @FieldMap Map<String, String> params);

    /**
     * A GET to a caller-supplied address carrying query parameters, with the same shape as
     * orderList.
     */
    @GET
    Single<BaseEntity> getFxOrder(@Url String url,
                                  @QueryMap Map<String, String> params);
    //发票相关
    @GET("api/person-xfh/wx/my/statementInvoiceList")
    Single<BaseEntity> invoiceList(@QueryMap Map<String, String> params);

    /**
     * Query-only GET on a fixed relative path. The map is the only per-call input.
     */
    @GET("api/person-xfh/wx/my/contractList")
    Single<BaseEntity> contractList(@QueryMap Map<String, String> params);
    /*********************新入驻*********************/
    @GET("api/person-xfh/wx/platform/joint/ztAppBannerManage/page")
    Single<BaseEntity> getBanner(@QueryMap Map<String, String> params);

    /**
     * The path ends in page but has no paging segments, so any page or size values have to travel
     * in the map.
     */
    @GET("api/person-xfh/wx/platform/joint/ztAppServiceManage/page")
    Single<BaseEntity> getAppList(@QueryMap Map<String, String> params);

    /**
     * Same query-paged shape as getAppList, on a different path.
     */
    @GET("api/person-xfh/wx/platform/joint/ztAppDiscoveryApp/page")
    Single<BaseEntity> getFindList(@QueryMap Map<String, String> params);
/**
 * 获取快共的公司列表
 */
    @GET("api/person-xfh/wx/platform/joint/companyList")
    Single<BaseEntity> homeCompanyList(@QueryMap Map<String, String> params);
    /**
     * 企业主页撤场-获取展示信息
     */
    @GET("api/person-xfh/wx/hatchCompanyInfo/myCompanyInfoBase")
    Single<BaseEntity> companyIofo(@QueryMap Map<String, String>  params);
    /**
     * 存储选择的app
     */
    @GET("api/person-xfh/wx/platform/joint/ztAppUserServiceUnion/add")
    Single<BaseEntity> postSelectedApps(@QueryMap Map<String, String> params);
/*---------------------------------入驻app-------------------------------------*/
    /**
     * 查询参与项目
     */
    @GET("api/person-xfh/wx/platform/joint/getTelneriaProjectList")
    Single<BaseEntity> getAllXM();
    /**
     * Query-only; every per-call value for this GET comes from the map.
     */
    @GET("api/person-xfh/wx/registerV2/configList")
    Single<BaseEntity> getMbList(@QueryMap Map<String, String> params);
    //获取模板
    @GET("api/person-xfh/hatch-person-configuration/template/{registerId}")
    Single<BaseEntity> getXYList(@Path("registerId") String registerId);
    //获取模板列表
    @GET("api/person-xfh/hatch-person-configuration/template-list2/{registerId}")
    Single<BaseEntity> getFxListReal(@Path("registerId") String registerId);
    /**
     * Differs from getFxListReal only in its last path segment, template-list rather than
     * template-list2.
     */
    @GET("api/person-xfh/hatch-person-configuration/template-list/{registerId}")
    Single<BaseEntity> getXYListReal(@Path("registerId") String registerId);
    //获取模板内容
    @GET("api/person-xfh/wx/hatch-register-config/template/{registerId}")
    Single<BaseEntity> getContextDetail(@Path("registerId") String registerId);
    //获取到用户的主体
    @GET("api/person-xfh/wx/platform/joint/findOtherUserID")
    Single<BaseEntity> changeId(@QueryMap Map<String, String> params);

    /**
     * registerId then registerSiteId fill the two segments, for example "5" and "9" give
     * .../getNoticeFile/5/9.
     */
    @GET("api/person-xfh/wx/hatch-person-extend/getNoticeFile/{registerId}/{registerSiteId}")
    Single<BaseEntity> getNoticeFile(@Path("registerId") String registerId, @Path("registerSiteId") String registerSiteId);

    /**
     * The body is sent as is, so the caller picks its content type.
     */
    @POST("api/person-xfh/wx/hatchPerson/sign/getParamsImg2")
    Single<BaseEntity> getContactInfo(@Body RequestBody image);
    /**
     * Same two-id path pattern as getNoticeFile, ending in getPersonExtend instead.
     */
    @GET("api/person-xfh/wx/hatch-person-extend/getPersonExtend/{registerId}/{registerSiteId}")
    Single<BaseEntity> getPersonExtend(@Path("registerId") String registerId, @Path("registerSiteId") String registerSiteId);
    //撤场相关接口
    @GET("api/person-xfh/hatch-person-configuration/getCancellationGenerateFile")
    Single<BaseEntity> getCancelFileList(@QueryMap Map<String, String> params);
    /**
     * Same query-only shape as getCancelFileList, on the path that ends in 2.
     */
    @GET("api/person-xfh/hatch-person-configuration/getCancellationGenerateFile2")
    Single<BaseEntity> getCancelFileList2(@QueryMap Map<String, String> params);
    /**
     * Two path ids in order, registerId then registerSiteId, and no query.
     */
    @GET("api/person-xfh/wx/hatch-person-info/personMaps/{registerId}/{registerSiteId}")
    Single<BaseEntity> getPresentId(@Path("registerId") String registerId,@Path("registerSiteId") String registerSiteId);

    /**
     * Same two-id path shape as reCancelApply below; only the final path name differs.
     */
    @GET("api/person-xfh/wx/hatch-person-extend/cancelApply/{registerId}/{registerSiteId}")
    Single<BaseEntity> cancelApply(@Path("registerId") String registerId,@Path("registerSiteId") String registerSiteId);

    /**
     * Takes the same ids as cancelApply but goes to the reCancelApply path.
     */
    @GET("api/person-xfh/wx/hatch-person-extend/reCancelApply/{registerId}/{registerSiteId}")
    Single<BaseEntity> reCancelApply(@Path("registerId") String registerId,@Path("registerSiteId") String registerSiteId);
    /**
     * Posts a caller-built body with whatever content type that body declares.
     */
    @POST("api/person-xfh/wx/hatch-person-extend/cancelCommit")
    Single<BaseEntity> cancelCommit(@Body RequestBody image);

    //注销
    @GET("api/person-xfh/hatch-cancel-record/{path}")
    Single<BaseEntity> zhuxiao(@Path("path") String path, @QueryMap Map<String, String> params);

    //认证
    @GET("api/person-xfh/cancellation-foreign-apply/isApplied")
    Single<BaseEntity> isApplyCancel(@QueryMap Map<String, String> params);

    /**
     * Sent as a GET with the map as query parameters, the same shape as isApplyCancel.
     */
    @GET("api/person-xfh/cancellation-foreign-apply/apply2")
    Single<BaseEntity> applyCancel(@QueryMap Map<String, String> params);

    //成兰协议内容
    @POST("api/person-xfh/wx/hatchPerson/sign/appResignModelFile")
    Single<BaseEntity> getChengLanAgreement(@Body RequestBody image);
    //用户截图ocr
    @Multipart
    @POST("api/person-xfh/wx/hatchPerson/authentication/taxRealNameScreenshot")
    Single<BaseEntity> xfhPicOcr(@QueryMap Map<String, String> params,
                                   @Part MultipartBody.Part file);

    /**
     * Query-only GET on the path next to taskRealNameScreenshot, which xfhPicOcr posts to.
     */
    @GET("api/person-xfh/wx/hatchPerson/authentication/findTaxRealNameScreenshot")
    Single<BaseEntity> getSOcrResult(@QueryMap Map<String, String> params);
    /**
     * Query-only GET; the map supplies every variable value.
     */
    @GET("api/person-xfh/wx/hatchPerson/authentication/houseInstructions")
    Single<BaseEntity> houseInstructions(@QueryMap Map<String, String> params);
    /**
     * Query-only GET; siteList2 differs only in the trailing 2 of its path.
     */
    @GET("api/person-xfh/wx/hatch-person-info/getRegisterSiteInfo")
    Single<BaseEntity> siteList(@QueryMap Map<String, String> params);
    /**
     * Same parameters as siteList, sent to the path ending in 2.
     */
    @GET("api/person-xfh/wx/hatch-person-info/getRegisterSiteInfo2")
    Single<BaseEntity> siteList2(@QueryMap Map<String, String> params);
    @POST("https://push-service.example/cgi-bin/telneria-push/api/setDeviceType")
    @Multipart
    Single<BaseEntity> umPush(@Part MultipartBody.Part file);
    //获取签署结果
    @GET("api/person-xfh/wx/hatchPerson/getByPersonId/{personId}")
    Single<BaseEntity> getResult(@Path("personId") String registerId);

    /**
     * Form-encoded POST; the map entries become the form fields.
     */
    @POST("api/person-xfh/cancellation-agent-sign/qrAnalysis")
    @FormUrlEncoded
    Single<BaseEntity> qrQuerry(@FieldMap Map<String, String> params);

    /**
     * Form-encoded POST to a path next to qrQuerry, again with the map entries as fields.
     */
    @POST("api/person-xfh/cancellation-agent-sign/saveSignUrl")
    @FormUrlEncoded
    Single<BaseEntity> qrSaveFile(@FieldMap Map<String, String> params);

    /**
     * Posts a raw body to a fixed path. resignNew, by contrast, takes its last path segment from
     * an argument.
     */
    @POST("api/person-xfh/hatch-person-configuration/protocolSubstitutionParametersReplaceFile")
    Single<BaseEntity> newSignAgreement(@Body RequestBody params);



    /*----------------------成兰------------------*/
    /**
     * 上传定位
     */
    @FormUrlEncoded
    @POST("api/person-xfh/appLocation/save")
    Single<BaseEntity> saveLocation(@Field("str") String params);

    /**
     * Posts a caller-built body unchanged.
     */
    @POST("api/person-xfh/wx/hatchPerson/sign/newSignWX")
    Single<BaseEntity> signAgreement(@Body RequestBody params);

    /*----------------------成兰新入驻------------------*/
    /**
     * 上传图片并旋转压缩
     */
    @Multipart
    @POST("api/person-xfh/wx/hatchOss/rotateCompress")
    Single<BaseEntity> uploadAndCompress(@QueryMap Map<String, String> params, @Part MultipartBody.Part file);

    /**
     * 上传图片
     */
    @Multipart
    @POST("api/person-xfh/wx/hatchOss/upload")
    Single<BaseEntity> upload(@Part MultipartBody.Part file);

    /**
     * A GET whose paging values, if any, can only come through the query map.
     */
    @GET("api/person-xfh/wx/registerV2/subjectCooperationPage")
    Single<BaseEntity> searchByID(@QueryMap Map<String, String> params);

    /**
     * Posts a caller-built body to the save path.
     */
    @POST("api/person-xfh/wx/registerV2/save")
    Single<BaseEntity> memberSave(@Body RequestBody params);

    /**
     * A POST even though the path reads a page: any filters or paging go in the body, not in a
     * query string.
     */
    @POST("api/person-xfh/wx/registerV2/registerPage")
    Single<BaseEntity> memberList(@Body RequestBody params);

    /**
     * Query-only GET; the map carries any paging.
     */
    @GET("api/person-xfh/wx/my/order/page")
    Single<BaseEntity> getMineOrderList(@QueryMap Map<String, String> params);

    /**
     * 根据信用代码获取相关企业
     */
    @GET("api/person-xfh/wx/statisticAnalysis/affiliatedCompany")
    Single<BaseEntity> getRelationCompany(@QueryMap Map<String, String> params);


    /**
     * app【勿删】：查询认证方式
     */
    @GET("api/person-xfh/hatch-certificates-type/getByRegisterId")
    Single<BaseEntity> getMineCertify(@QueryMap Map<String, String> params);

    /**
     * Shares the projectIncome prefix with getProJectIncomeList but puts fixed segments 1 and 1000
     * before personId, so personId is the only path value that varies.
     */
    @GET("api/person-xfh/wx/hatchBillDetail/projectIncome/1/1000/{personId}")
    Single<BaseEntity> getIncomeList(@Path("personId") String personId,
                                     @QueryMap Map<String, String> params);

    /**
     * Query-only GET; all per-call input is in the map.
     */
    @GET("api/person-xfh/wx/registerV2/user")
    Single<BaseEntity> checkQX(@QueryMap Map<String, String> params);

    /**
     * 打卡
     */
    @POST("api/person-xfh/wx/hatchExecutionRecord/save")
    Single<BaseEntity> addRecode(@Body RequestBody body);

    /**
     * 打卡记录
     */
    @GET("api/person-xfh/wx/hatchExecutionRecord/recordPage/1/100/{taskReceiveId}")
    Single<BaseEntity> getRecodeList(@Path("taskReceiveId") String taskReceiveId,
                                     @QueryMap Map<String, String> params);

    /**
     * 文件补缴
     */
    @POST("api/person-xfh/wx/hatch-person-info/makeUp")
    Single<BaseEntity> addFile(@Body RequestBody body);


    //电子交易
    @POST("api/person-xfh/wx/hatchPerson/wallet/getWalletTicket")
    @FormUrlEncoded
    Single<BaseEntity> getEleTicket(@FieldMap Map<String, String> params);

}
