/*
 * Builds the full HTTP endpoint URLs the SDK uses by joining one base address with fixed relative
 * paths. getBaseUrl picks that base the first time it is needed and stores it in the static
 * BASE_URL_API field. The base comes from the galaxy.backend system property when that is
 * non-empty, or else from the environment number reported by SignSDK's provider. Every path method
 * in OpenUrl and RequestUrl reads the field directly instead of calling getBaseUrl, so getBaseUrl
 * must run at least once before them; until then they return only the relative path. None of the
 * methods takes an argument.
 */
package com.telneria.xqy.network.config;

import android.text.TextUtils;

import com.telneria.xqy.SignSDK;

/**
 * @description : 接口地址
 */
public class APIConfig {

    /**
     * Path prefix added after the host in every base URL, for both the built-in hosts and the
     * galaxy.backend override, so every endpoint string built here has the form base host, then
     * "api/", then the endpoint path.
     */
    public static final String BASE_FILE = "api/";

    /**
     * Cached base URL, including the trailing BASE_FILE prefix. The empty string is the "not yet
     * resolved" marker that getBaseUrl tests, so it stays empty until the first successful
     * resolution. Nothing in this class clears it afterwards, so a later change to the provider's
     * environment or to the system property has no effect once a value is stored.
     */
    private static String BASE_URL_API = "";

    /**
     * Resolves the base URL on the first call and returns the cached string on later calls.
     * Because the test is for emptiness, resolution runs again on any call that finds the field
     * still empty. Once a non-empty value is stored, later calls skip straight to the return.
     */
    public static String getBaseUrl(){
        if (TextUtils.isEmpty(BASE_URL_API)) {
            // The provider's environment number is read before the override is checked, so
            // SignSDK.getProvider() is called on every resolution, even when galaxy.backend ends
            // up replacing the result.
            int environment = SignSDK.getProvider().getEnvironment();
            // The server setting (galaxy.backend), when given, takes the place of the built-in hosts.
            String server = System.getProperty("galaxy.backend");
            // TextUtils.isEmpty treats both null and "" as absent. An unset property or one set to
            // the empty string therefore falls through to the environment number, and only a value
            // with at least one character overrides the built-in hosts.
            if (!TextUtils.isEmpty(server)) {
                // Setting -1 sends the switch below to its no-op case, so the override URL
                // assigned on the next line is not overwritten by one of the built-in hosts.
                environment = -1;
                // The regex removes every trailing slash before exactly one is added back. For
                // example, "h//" becomes "h" and then "h/api/", and "h" without a slash also gives
                // "h/api/", so both spellings of the property produce the same base. Slashes
                // elsewhere in the value are kept.
                BASE_URL_API = server.replaceAll("/+$", "") + "/" + BASE_FILE;
            }
            // Maps the environment number to one of the built-in hosts. Each numbered case assigns
            // a complete URL ending in BASE_FILE, and the break after each case keeps the next
            // case's assignment from running.
            switch (environment) {
                // Reached when the override was applied above, because BASE_URL_API already holds
                // the override and nothing more is assigned. A provider value of -1 with no
                // override also lands here and leaves the cache empty, so the next getBaseUrl call
                // resolves again and path methods return bare relative paths until then.
                case -1:
                    break;
                case 1:
                    BASE_URL_API = "http://192.168.14.147:8768/" + BASE_FILE;      //私有云
                    break;
                case 2:
                    BASE_URL_API = "http://sit.esign.example/" + BASE_FILE;        //测试环境
                    break;
                case 3:
                    BASE_URL_API = "https://ver.esign.example/" + BASE_FILE;       //灰度环境
                    break;
                case 0:
                    BASE_URL_API = "https://prod.esign.example/" + BASE_FILE;          //正式环境
                    break;
                case 4:
                    BASE_URL_API = "http://uat.esign.example/" + BASE_FILE;        //UAT环境
                    break;
                // Catches every number not listed, for example 5 or -2, and assigns the same URL
                // as case 0. An unknown environment therefore still yields a non-empty base.
                default:
                    BASE_URL_API = "https://prod.esign.example/" + BASE_FILE;          //正式环境
                    break;
            }
        }

        // Once resolved, the returned value ends in "api/", and the nested path methods prepend
        // this same field. With base "B/api/", RequestUrl.login() gives
        // "B/api/usercenter/userInfo/v1/nologin/login".
        return BASE_URL_API;
    }


    /**
     * Groups endpoint paths that start with "open/easysign/". Three names here also appear in
     * RequestUrl (getContractDetail, refuse and checkSmsCodeBySign), but each points to a
     * different path, so the class name decides which endpoint a call reaches.
     */
    public static class OpenUrl{

        final static String xiangfan = "http://192.168.35.51:8768/" + BASE_FILE;  //接口测试环境
        final static String zhangbin = "http://10.2.104.168:8768/" + BASE_FILE;  //接口测试环境
        final static String huagui = "http://10.2.104.159:8768/" + BASE_FILE;  //接口测试环境

        //获取token
        public static String createSignToken() {
            // Concatenation happens on each call rather than in a stored constant. A base resolved
            // after class loading is therefore picked up by every later call, while a call made
            // before resolution returns only "open/easysign/sign/oauth/app/token".
            return BASE_URL_API + "open/easysign/sign/oauth/app/token";
        }

        //获取token对应的用户信息
        public static String getTokenUserInfo() {
            return BASE_URL_API + "open/easysign/sign/oauth/getTokenUserInfo";
        }

        //根据流水号获取合同详情
        public static String getContractDetail() {
            // Unlike RequestUrl.getContractDetail, this path sits under contract/xqy/query and has
            // no version segment.
            return BASE_URL_API + "open/easysign/contract/xqy/query";
        }

        //提交签名
        public static String addSignature() {
            return BASE_URL_API + "open/easysign/sign/addSignature";
        }

        //用户拒签
        public static String refuse() {
            // Same method name as RequestUrl.refuse, but this path sits under open/easysign/sign,
            // whereas RequestUrl.refuse uses contract/contractSign/pc/v1.
            return BASE_URL_API + "open/easysign/sign/refuse";
        }

        //意愿人脸认证获取服务码
        public static String getWishIdentityTicketId() {
            // This path and doUserWishIdentity below share the signer/wishidentity prefix. Moving
            // that prefix on the server means editing both strings, because no shared constant
            // holds it.
            return BASE_URL_API + "open/easysign/signer/wishidentity/getWishIdentityTicketId";
        }

        //意愿人脸认证
        public static String doUserWishIdentity() {
            return BASE_URL_API + "open/easysign/signer/wishidentity/doUserWishIdentity";
        }

        //互联网短信验证码发送（std签署方验证短信）
        public static String sendSms() {
            // The sending path has a send/ segment after v1 that checkSmsCodeBySign below does not
            // have, so the two strings cannot be derived from each other by swapping only the last
            // segment.
            return BASE_URL_API + "open/easysign/signer/contractCheckUser/v1/send/sendSms";
        }

        //校验签署短信验证码
        public static String checkSmsCodeBySign() {
            return BASE_URL_API + "open/easysign/signer/contractCheckUser/v1/checkSmsCodeBySign";
        }

        //获取印章列表
        public static String getSealList() {
            // getSealList, createSign and deleteSign all share the signer/user/seal prefix and
            // differ only in the final segment. A prefix change must be applied to all three
            // strings.
            return BASE_URL_API + "open/easysign/signer/user/seal/getSealList";
        }

        //创建印章
        public static String createSign() {
            return BASE_URL_API + "open/easysign/signer/user/seal/create";
        }

        //删除手写签名印章
        public static String deleteSign() {
            return BASE_URL_API + "open/easysign/signer/user/seal/delete";
        }


    }

    /**
     * Groups the remaining endpoint paths, each starting with usercenter, companycenter, contract
     * or manager. Every method only concatenates the cached base with a literal. None checks that
     * the base has been resolved, and none adds query parameters, headers or tokens.
     */
    public static class RequestUrl {


        /**
         * 随机码获取
         *
         * @return
         */
        public static String proRandomNumber() {
            // The nologin segment exists only inside the path string, and this class treats such
            // paths exactly like the others.
            return BASE_URL_API + "usercenter/userInfo/v1/nologin/xqy/send/proRandomNumber";
        }

        /**
         * 检查用户是否已注册
         *
         * @return
         */
        public static String searchUserIfRegister() {
            return BASE_URL_API + "usercenter/userInfo/v1/nologin/searchUserIfRegister";
        }

        /**
         * 不登录获取验证码前的网络请求
         *
         * @return
         */
        public static String sendReqSmsNoLogin() {
            return BASE_URL_API + "usercenter/userInfo/v1/nologin/xqy/sendReqSmsNoLogin";
        }

        /**
         * 不登录获取短信验证码
         *
         * @return
         */
        public static String sendSmsNoLogin() {
            return BASE_URL_API + "usercenter/userInfo/v1/nologin/xqy/sendSmsNoLogin";
        }


        /**
         * 注册
         *
         * @return
         */
        public static String register() {
            return BASE_URL_API + "usercenter/userInfo/v1/nologin/register";
        }

        /**
         * 登录
         *
         * @return
         */
        public static String login() {
            return BASE_URL_API + "usercenter/userInfo/v1/nologin/login";
        }

        /**
         * 刷新token
         * @return
         */
        public static String refreshToken() {
            // refreshToken shares the usercenter/userInfo/v1/nologin prefix with register, login
            // and pwdReset, so all four change together if that prefix moves.
            return BASE_URL_API + "usercenter/userInfo/v1/nologin/refreshToken";
        }

        /**
         * 登陆后获取用户信息
         *
         * @return
         */
        public static String userLoginAfterGetInfo() {
            return BASE_URL_API + "usercenter/userInfo/v1/userLoginAfterGetInfo";
        }


        /**
         * 登陆后获取用户绑定的资源信息
         *
         * @return
         */
        public static String appUserLoginAfterGetResource() {
            // This path uses the companycenter prefix, unlike the usercenter prefix of the
            // neighbouring login-related methods.
            return BASE_URL_API + "companycenter/userRole/app/v1/appUserLoginAfterGetResource";
        }


        /**
         * 重置密码前校验手机号是否注册、注册后发送短信
         *
         * @return
         */
        public static String validReqSmsAndProNext() {
            return BASE_URL_API + "usercenter/userInfo/v1/nologin/validReqSmsAndProNext";
        }

        /**
         * 校验用户是否需要进行人脸识别
         *
         * @return
         */
        @Deprecated
        public static String checkUserIsNeedFace() {
            return "" + BASE_URL_API;
        }


        /**
         * 不登陆获取实名认证token
         *
         * @return
         */
        public static String getVerifyTokenNologin() {
            // Here, and in getSdkStatusNologin below, an app segment comes before v1 and nologin
            // comes after it. Other usercenter nologin paths place nologin directly after v1 with
            // no app segment.
            return BASE_URL_API + "usercenter/userInfo/app/v1/nologin/getVerifyTokenNologin";

        }

        /**
         * 不登录获取人脸认证后的预检查
         *
         * @return
         */
        public static String getSdkStatusNologin() {
            return BASE_URL_API + "usercenter/userInfo/app/v1/nologin/getSdkStatusNologin";

        }


        /**
         * 重置密码
         *
         * @return
         */
        public static String pwdReset() {
            return BASE_URL_API + "usercenter/userInfo/v1/nologin/pwdReset";
        }


        /**
         * 检查用户密码RSA（更改）
         *
         * @return
         */
        public static String checkUserPwdRsa() {
            return BASE_URL_API + "usercenter/userInfo/v1/checkUserPwdRsa";
        }

        /**
         * 修改密码
         *
         * @return
         */
        public static String pwdModify() {
            return BASE_URL_API + "usercenter/userInfo/v1/pwdModify";
        }


        /**
         * 根据accToken退出
         *
         * @return
         */
        public static String userLoginOutByAccToken() {
            return BASE_URL_API + "usercenter/userInfo/v1/userLoginOutByAccToken";
        }


        /**
         * 获取用户详情
         *
         * @return
         */
        public static String getUserDetail() {
            return BASE_URL_API + "usercenter/userSetting/app/v1/getUserDetail";
        }

        /**
         * 预检查人脸签名
         *
         * @return
         */
        public static String validPreFacesSign() {
            // validPreFacesSign, getFacesSignToken and getFacesSignResult share the
            // userSetting/app/v1 prefix and differ only in the last segment.
            return BASE_URL_API + "usercenter/userSetting/app/v1/validPreFacesSign";
        }

        /**
         * 获取刷脸token
         *
         * @return
         */
        public static String getFacesSignToken() {
            return BASE_URL_API + "usercenter/userSetting/app/v1/getFacesSignToken";
        }

        /**
         * 获取刷脸结果
         *
         * @return
         */
        public static String getFacesSignResult() {
            return BASE_URL_API + "usercenter/userSetting/app/v1/getFacesSignResult";
        }


        /**
         * 更改手势密码、授权免密限额
         *
         * @return
         */
        public static String updateSetting() {
            return BASE_URL_API + "usercenter/userSetting/app/v1/updateSetting";
        }


        /**
         * 用户标准认证
         *
         * @return
         */
        public static String doUserStandardIdentity() {
            return BASE_URL_API + "usercenter/userInfo/v1/doUserStandardIdentity";
        }


        /**
         * 标准录入OCR识别
         *
         * @return
         */
        public static String ocrIdCard() {
            return BASE_URL_API + "usercenter/userInfo/v1/tool/ocr/ocrIdCard";
        }


        /**
         * 上传用户证件照
         *
         * @return
         */
        public static String uploadUserFile() {
            return BASE_URL_API + "usercenter/userInfo/v1/upload/uploadUserFile";
        }


        /**
         * 获取个人合同汇总信息及详细信息
         *
         * @return
         */


        @Deprecated
        public static String getPersonalDataPage() {
            // @Deprecated only raises compile-time warnings for callers. The method still returns
            // this v4 path, and getContractDataPage below is a separate path under contractList,
            // not an alias for this one.
            return BASE_URL_API + "contract/contractInfo/app/v4/getPersonalDataPage";
        }


        /**
         * 获取个人合同汇总信息及详细信息 app
         *
         * @return
         */
        public static String getContractDataPage() {
            return BASE_URL_API + "contract/contractList/app/v1/getContractDataPage";
        }

        /**
         * 查看合同详情
         *
         * @return
         */
        @Deprecated
        public static String getContractDetail() {
            // Kept beside getContractDetailPage below, which points to a different controller
            // (contractDetail/app/v1) rather than a newer version of this contractInfo path.
            return BASE_URL_API + "contract/contractInfo/app/v2/getContractDetail";
        }
        /**
         * 查看合同详情
         *
         * @return
         */
        public static String getContractDetailPage() {
            return BASE_URL_API + "contract/contractDetail/app/v1/getContractDetailPage";
        }


        /**
         * 获取用户印章列表
         *
         * @return
         */
        public static String getUserDataList() {
            // getUserDataList, getUserDefualtSeal, setUserDefualtSeal, addHandwriting and
            // deleteHandwritingById share the userSeal/app/v1 prefix. createUserDefualtSeal at the
            // end of this class uses userSeal/pc/v1 instead.
            return BASE_URL_API + "usercenter/userSeal/app/v1/getUserDataList";
        }


        /**
         * 获取用户默认印章
         *
         * @return
         */
        public static String getUserDefualtSeal() {
            return BASE_URL_API + "usercenter/userSeal/app/v1/getUserDefualtSeal";
        }


        /**
         * 设置用户默认印章
         *
         * @return
         */
        public static String setUserDefualtSeal() {
            return BASE_URL_API + "usercenter/userSeal/app/v1/setUserDefualtSeal";
        }

        /**
         * 增加手写签名
         *
         * @return
         */
        public static String addHandwriting() {
            return BASE_URL_API + "usercenter/userSeal/app/v1/addHandwriting";
        }

        /**
         * 删除手写签名
         *
         * @return
         */
        public static String deleteHandwritingById() {
            return BASE_URL_API + "usercenter/userSeal/app/v1/deleteHandwritingById";
        }


        /**
         * 签名上传base64
         *
         * @return
         */
        public static String byBase64() {
            // byBase64 and mulByForm both live under contract/uploadFile/v1, whereas the
            // user-document uploads earlier in this class live under
            // usercenter/userInfo/v1/upload.
            return BASE_URL_API + "contract/uploadFile/v1/byBase64";
        }

        /**
         * 上传文件
         *
         * @return
         */
        public static String mulByForm() {
            return BASE_URL_API + "contract/uploadFile/v1/mulByForm";
        }

        /**
         * 提交签名
         *
         * @return
         */
        public static String sign() {
            // sign and refuse use a pc segment while most contract paths in this class use app.
            // The segment is sent exactly as written here.
            return BASE_URL_API + "contract/contractSign/pc/v1/sign";
        }


        /**
         * 拒签
         *
         * @return
         */
        public static String refuse() {
            return BASE_URL_API + "contract/contractSign/pc/v1/refuse";
        }


        /**
         * 合同是否签署成功
         *
         * @return
         */
        public static String getSignResult() {
            return BASE_URL_API + "contract/contractInfo/app/v1/getSignResult";
        }


        /**
         * 获取是否需要人脸认证
         *
         * @return
         */
        public static String getUserSignCheckType() {
            return BASE_URL_API + "contract/contractInfo/app/v1/getUserSignCheckType";
        }


        /**
         * 获取支付宝token
         *
         * @return
         */
        public static String getAliPreTokenInfo() {
            return BASE_URL_API + "usercenter/userInfo/v1/getAliPreTokenInfo";
        }


        /**
         * 意愿认证前预检查配置信息
         *
         * @return
         */
        public static String validPreIndetityCondition() {
            return BASE_URL_API + "usercenter/userInfo/app/v1/validPreIndetityCondition";
        }


        /**
         * 检查用户是否认证
         *
         * @return
         */
        public static String checkUserIsAuthenticated() {
            return BASE_URL_API + "usercenter/userInfo/app/v1/nologin/checkUserIsAuthenticated";
        }


        /**
         * 新增反馈
         *
         * @return
         */
        public static String userAddAdvise() {
            return BASE_URL_API + "usercenter/userAdvise/app/v1/userAddAdvise";

        }

        /**
         * 修改用户头像
         *
         * @return
         */
        public static String modifyUserLogo() {
            return BASE_URL_API + "usercenter/userInfo/v1/modifyUserLogo";
        }


        /**
         * ocrId查询OCR信息
         *
         * @return
         */
        public static String getDetail() {
            // getDetail and updateByHand share the userOcrCache/app/v1 prefix. uploadFileGetOcrId,
            // which appears between them, instead sits under userInfo/v1/upload.
            return BASE_URL_API + "usercenter/userOcrCache/app/v1/getDetail";
        }


        /**
         * 上传文件，返回ocrId
         *
         * @return
         */
        public static String uploadFileGetOcrId() {
            return BASE_URL_API + "usercenter/userInfo/v1/upload/uploadFileGetOcrId";
        }

        /**
         * 手动更新身份信息
         *
         * @return
         */
        public static String updateByHand() {
            return BASE_URL_API + "usercenter/userOcrCache/app/v1/updateByHand";
        }


        /**
         * 用户意愿认证
         *
         * @return
         */
        public static String doUserIdentity() {
            // doUserIdentity and getAliVerifyResult share the userInfo/v1 prefix with no app
            // segment, unlike submitReview and the review queries that follow, which sit under
            // userInfo/app/v1.
            return BASE_URL_API + "usercenter/userInfo/v1/doUserIdentity";
        }

        /**
         * 获取意愿认证结果
         *
         * @return
         */
        public static String getAliVerifyResult() {
            return BASE_URL_API + "usercenter/userInfo/v1/getAliVerifyResult";
        }


        /**
         * 提交审核
         *
         * @return
         */
        public static String submitReview() {
            return BASE_URL_API + "usercenter/userInfo/app/v1/submitReview";
        }

        /**
         * 通过用户id获取审核流水
         *
         * @return
         */
        public static String getReviewByUserId() {
            return BASE_URL_API + "usercenter/userInfo/app/v1/getReviewByUserId";
        }


        /**
         * 通过审核id获取审核详情
         *
         * @return
         */
        public static String getReviewById() {
            return BASE_URL_API + "usercenter/userInfo/app/v1/getReviewById";
        }

        /**
         * 通过id获取二次扫码登录参数
         *
         * @return
         */
        public static String getQRLoginPramById() {
            return BASE_URL_API + "usercenter/userInfo/v1/nologin/getQRLoginPramById";
        }

        /**
         * 通过id、devices参数获取二次扫码登录参数
         *
         * @return
         */
        public static String authorizedQRLogin() {
            return BASE_URL_API + "usercenter/userInfo/v1/authorizedQRLogin";
        }


        /**
         * 签名短信验证码
         *
         * @return
         */
        public static String signSendSms() {
            // signSendSms, signProRandomNumber, signCheckSms, signGetVerifyToken and
            // signCheckUserFaceDecrypt all sit under contract/contractCheckUser/v1, split into
            // send, verify and tool sub-paths. sendVoiceSms and checkVoiceSms further down use the
            // same prefix.
            return BASE_URL_API + "contract/contractCheckUser/v1/send/sendSms";
        }

        /**
         * 签名发送随机码
         *
         * @return
         */
        public static String signProRandomNumber() {
            return BASE_URL_API + "contract/contractCheckUser/v1/send/proRandomNumber";
        }

        /**
         * 签名校验短信验证码
         *
         * @return
         */
        public static String signCheckSms() {
            return BASE_URL_API + "contract/contractCheckUser/v1/verify/checkSms";
        }

        /**
         * 签名获取校验token
         *
         * @return
         */
        public static String signGetVerifyToken() {
            return BASE_URL_API + "contract/contractCheckUser/v1/tool/autonym/getVerifyToken";
        }

        /**
         * 签名校验人脸
         *
         * @return
         */
        public static String signCheckUserFaceDecrypt() {
            return BASE_URL_API + "contract/contractCheckUser/v1/verify/checkUserFaceDecrypt";
        }


        /**
         * 获取个人消息列表：阅读、待办
         *
         * @return
         */
        public static String getPersonalMsgPage() {
            // The thirdUserMsg message paths mostly use an app segment, but getUnreadMsgNum below
            // uses pc. Changing the shared prefix means checking each of these methods
            // individually.
            return BASE_URL_API + "contract/thirdUserMsg/app/v1/getPersonalMsgPage";

        }


        /**
         * 未读消息条数
         *
         * @return
         */
        public static String getUnreadMsgNum() {
            return BASE_URL_API + "contract/thirdUserMsg/pc/v1/getUnreadMsgNum";

        }


        /**
         * 批量设置消息已读
         *
         * @return
         */
        public static String batchSetIsRead() {
            return BASE_URL_API + "contract/thirdUserMsg/app/v1/batchSetIsRead";

        }


        /**
         * 消息全部阅读
         *
         * @return
         */
        public static String setAllRead() {
            return BASE_URL_API + "contract/thirdUserMsg/app/v1/setAllRead";

        }


        /**
         * 获取最新版本信息
         *
         * @return
         */
        public static String getNewestVersion() {
            // In manager paths, nologin comes before app and v1, the reverse of the usercenter
            // nologin paths. The order is fixed by these literals.
            return BASE_URL_API + "manager/appVersion/nologin/app/v1/getNewestVersion";

        }


        /**
         * 发送短信验证请求
         *
         * @return
         */
        public static String sendSmsVerification() {
            return BASE_URL_API + "usercenter/userInfo/v1/tool/sms/sendSmsVerification";

        }

        /**
         * 校验短信验证码
         *
         * @return
         */
        public static String verifyCodeBySequence() {
            return BASE_URL_API + "usercenter/userInfo//v1/tool/sms/verifyCodeBySequence";

        }

        /**
         * 新版获取企业列表
         *
         * @return
         */
        public static String queryVerifyCompanyList() {
            return BASE_URL_API + "companycenter/company/pc/v1/queryVerifyCompanyList";
        }


        /**
         * 获取订单列表
         *
         * @return
         */
        public static String getOrderList() {
            // The method name and the path differ: the request goes to
            // orderInfo/app/v1/queryOrderInfoPage.
            return BASE_URL_API + "contract/orderInfo/app/v1/queryOrderInfoPage";

        }


        /**
         * 获取签署引导列表
         *
         * @return
         */
        public static String getSignIssueList() {
            return BASE_URL_API + "contract/issueBatch/app/v1/getPageList";
        }


        /**
         * 企业信息
         *
         * @return
         */
        @Deprecated
        public static String queryOfficalWebContractNum() {
            return BASE_URL_API + "contract/contractInfo/app/v1/queryOfficalWebContractNum";
        }


        /**
         * 切换企业
         *
         * @return
         */
        public static String changeCompany() {
            return BASE_URL_API + "companycenter/userRole/app/v1/changeCompany";
        }


        /**
         * 服务器时间获取
         *
         * @return
         */
        public static String getServerTime() {
            return BASE_URL_API + "usercenter/userInfo/nologin/app/getServerTime";
        }


        /**
         * 动态码生成
         *
         * @return
         */
        public static String createTicket() {
            // createTicket and getThirdUserId further down share the
            // userWebLogin/v1/cgi-bin/oauth2-platform prefix.
            return BASE_URL_API + "usercenter/userWebLogin/v1/cgi-bin/oauth2-platform/createTicket";
        }


        /**
         * diamond 动态码唤起
         *
         * @return
         */
        public static String defaultIssueOnlyContractTypeNo() {
            return BASE_URL_API + "contract/issueBatch/pc/v1/defaultIssueOnlyContractTypeNo";
        }


        /**
         * 企业认证：营业执照识别
         *
         * @return
         */
        public static String getCompanyLicenseImageOCR() {
            // getCompanyLicenseImageOCR, uploadCompanyInfoImageByBase64, getIdCardImageOCR,
            // queryRemitInfo and createCompanyProtocolDoc all sit under
            // contract/companyRegistry/pc/v1. The add, update and query company-info calls instead
            // sit under companycenter/company/pc/v1.
            return BASE_URL_API + "contract/companyRegistry/pc/v1/getCompanyLicenseImageOCR";
        }


        /**
         * 企业认证：认证信息上传
         *
         * @return
         */
        public static String uploadCompanyInfoImageByBase64() {
            return BASE_URL_API + "contract/companyRegistry/pc/v1/uploadCompanyInfoImageByBase64";
        }


        /**
         * 企业认证：添加企业信息
         *
         * @return
         */
        public static String addComapanyRegister() {
            // The method name mentions a register, but the last path segment is addComapanyInfo.
            // The string is what reaches the server.
            return BASE_URL_API + "companycenter/company/pc/v1/addComapanyInfo";
        }


        /**
         * 企业认证：法人身份证信息识别
         *
         * @return
         */
        public static String getIdCardImageOCR() {
            return BASE_URL_API + "contract/companyRegistry/pc/v1/getIdCardImageOCR";
        }


        /**
         * 企业认证：汇款账号信息
         *
         * @return
         */
        public static String queryRemitInfo() {
            return BASE_URL_API + "contract/companyRegistry/pc/v1/queryRemitInfo";
        }

        /**
         * 企业认证：生成协议
         *
         * @return
         */
        public static String createCompanyProtocolDoc() {
            return BASE_URL_API + "contract/companyRegistry/pc/v1/createCompanyProtocolDoc";
        }


        /**
         * 企业认证：获取企业信息（查看企业信息用）
         *
         * @return
         */
        public static String queryCompanyInfo() {
            return BASE_URL_API + "companycenter/company/pc/v1/queryCompanyInfo";
        }


        /**
         * 企业认证：更新企业信息
         *
         * @return
         */
        public static String updateCompanyRegister() {
            // Pairs with addComapanyRegister above: the last path segment is updateComapanyInfo
            // rather than a register endpoint.
            return BASE_URL_API + "companycenter/company/pc/v1/updateComapanyInfo";
        }


        /**
         * 模板列表
         *
         * @return
         */
        public static String getPageList() {
            return BASE_URL_API + "contract/contractType/app/v1/getPageList";
        }


        /**
         * 生成合同前获取合同类型
         *
         * @return
         */
        public static String getContractType() {
            // getContractType, signApp and checkUserContractTypeApp sit directly under
            // contract/app/v1, while batchCheckApp, listed between them, sits under
            // contract/issueBatch/pc/v1.
            return BASE_URL_API + "contract/app/v1/getContractType";
        }

        /**
         * app生成合同
         *
         * @return
         */
        public static String signApp() {
            return BASE_URL_API + "contract/app/v1/signApp";
        }


        /**
         * 生成合同前批量检查用户合同时间/金额
         *
         * @return
         */
        public static String batchCheckApp() {
            return BASE_URL_API + "contract/issueBatch/pc/v1/batchCheckApp";
        }


        /**
         * 生成合同前检查用户类型/超频
         *
         * @return
         */
        public static String checkUserContractTypeApp() {
            return BASE_URL_API + "contract/app/v1/checkUserContractTypeApp";
        }

        /**
         * 获取成员列表
         *
         * @return
         */
        public static String getCompanyEmpPageOrderByName() {
            return BASE_URL_API + "companycenter/employee/pc/v1/getCompanyEmpPageOrderByName1";
        }


        /**
         * 发送语音验证码
         *
         * @return
         */
        public static String sendVoiceSms() {
            return BASE_URL_API + "contract/contractCheckUser/v1/send/sendVoiceSms";
        }

        /**
         * 校验语音验证码
         *
         * @return
         */
        public static String checkVoiceSms() {
            return BASE_URL_API + "contract/contractCheckUser/v1/verify/checkVoiceSms";
        }


        /**
         * banner列表
         *
         * @return
         */
        public static String getListBanner() {
            // The banner path puts nologin after v1, unlike getNewestVersion above, which puts
            // nologin before app within the same manager prefix.
            return BASE_URL_API + "manager/banner/app/v1/nologin/getListBanner";
        }

        public static String getThirdUserId() {
            // This method shares its oauth2-platform prefix with createTicket.
            return BASE_URL_API + "usercenter/userWebLogin/v1/cgi-bin/oauth2-platform/getThirdUserId";
        }


        /**
         * 管理后台问题文案列表
         *
         * @return
         */
        public static String getQuestionList() {
            // getQuestionList and getQuestionContentById share the manager/questionContent/pc/v1
            // prefix.
            return BASE_URL_API + "manager/questionContent/pc/v1/getQuestionList";
        }


        /**
         * 管理后台问题文案详情
         *
         * @return
         */
        public static String getQuestionContentById() {
            return BASE_URL_API + "manager/questionContent/pc/v1/getQuestionContentById";
        }

        /**
         * 获取认证企业列表
         *
         * @return
         */
        public static String queryCompanyList() {
            // This method returns exactly the same URL as getUserCompanyInfoList further down.
            // Editing one string does not change the other.
            return BASE_URL_API + "companycenter/company/pc/v1/getUserCompanyInfoList";

        }


        /**
         * 修改地址
         *
         * @return
         */
        public static String updateAddressByPersonId() {
            // updateAddressByPersonId shares the userOcrCache/app/v1 prefix with getDetail and
            // updateByHand.
            return BASE_URL_API + "usercenter/userOcrCache/app/v1/updateAddressByPersonId";

        }


        /**
         * 验证姓名和个人Id是否匹配
         *
         * @return
         */
        public static String matchName() {
            return BASE_URL_API + "usercenter/userSeal/app/v1/matchName";

        }


        /**
         * 校验验证码
         *
         * @return
         */
        public static String verifySmsCode() {
            return BASE_URL_API + "usercenter/userSetting/app/v1/verifySmsCode";

        }


        /**
         * 手势密码重置
         *
         * @return
         */
        public static String gestureReset() {
            // verifySmsCode and gestureReset share the userSetting/app/v1 prefix with
            // updateSetting.
            return BASE_URL_API + "usercenter/userSetting/app/v1/gestureReset";
        }

        /**
         * 通过用户Id查询在审核中的列表信息
         *
         * @return
         */
        public static String getReviewFlowByUserId() {
            return BASE_URL_API + "usercenter/userInfo/app/v1/getReviewFlowByUserId";
        }


        //撤销审核

        public static String cancelReview() {
            // cancelReview sits beside submitReview, getReviewByUserId, getReviewById and
            // getReviewFlowByUserId under usercenter/userInfo/app/v1.
            return BASE_URL_API + "usercenter/userInfo/app/v1/cancelReview";
        }


        /**
         * 拉取人脸审核结果
         *
         * @return
         */
        public static String getUserManualAuditLog() {
            // Although it concerns audit results, this path sits under the thirdUserMsg message
            // prefix rather than a usercenter path.
            return BASE_URL_API + "contract/thirdUserMsg/app/v1/getUserManualAuditLog";
        }


        /**
         * 阅读消息
         *
         * @return
         */
        public static String setMsgIsRead() {
            return BASE_URL_API + "contract/thirdUserMsg/app/v1/setMsgIsRead";
        }

        /**
         * 天气预报预览数据
         * @return
         */
        public static String queryAppContractCount(){
            // queryAppContractCount, getPersonalDataCount, getCompanyDataCount and getAvailableNum
            // share the contractInfo/app/v1 prefix.
            return BASE_URL_API + "contract/contractInfo/app/v1/queryAppContractCount";
        }

        /**
         * 个人仪表盘数据
         * @return
         */
        public static String getPersonalDataCount(){
            return BASE_URL_API + "contract/contractInfo/app/v1/getPersonalDataCount";
        }

        /**
         * 企业仪表盘数据
         * @return
         */
        public static String getCompanyDataCount(){
            return BASE_URL_API + "contract/contractInfo/app/v1/getCompanyDataCount";
        }

        /**
         * 获取订单可用情况
         * @return
         */
        public static String getAvailableNum(){
            return BASE_URL_API + "contract/contractInfo/app/v1/getAvailableNum";
        }


        /**
         * 获取企业认证列表
         * @return
         */
        public static String getVerifyCompanyRecord(){
            return BASE_URL_API + "companycenter/company/pc/v1/getVerifyCompanyRecord";
        }


        /**
         * 撤回企业认证审核
         * @return
         */
        public static String recallCompany(){
            // getVerifyCompanyRecord and recallCompany share the companycenter/company/pc/v1
            // prefix.
            return BASE_URL_API + "companycenter/company/pc/v1/recallCompany";
        }

        /**
         * 获取企业认证列表
         * @return
         */
        public static String getUserCompanyInfoList(){
            // The same URL as queryCompanyList above, built from its own separate literal.
            return BASE_URL_API + "companycenter/company/pc/v1/getUserCompanyInfoList";
        }


        /**
         * 拉取企业审核结果
         * @return
         */
        public static String getCompanyManualAuditMsg(){
            // This company audit path sits under contract/company rather than the companycenter
            // prefix used by the other company methods.
            return BASE_URL_API + "contract/company/app/v1/getCompanyManualAuditMsg";
        }



        /**
         * 获取合同审核流程
         * @return
         */
        public static String queryAuditorRecordForApp(){
            // Audit-flow queries (this one, queryNextBeDealAuditorRecord, queryProcessDetail and
            // queryByProcessInsId) use contract/process/conf/app/v1. contractProcessAuditor and
            // recallContractAuditor use pc/v1 under the same prefix.
            return BASE_URL_API + "contract/process/conf/app/v1/queryAuditorRecordForApp";
        }


        //审核合同（通过，拒绝，编辑保存，撤回PC端接口）
        public static String contractProcessAuditor(){
            return BASE_URL_API + "contract/process/conf/pc/v1/contractProcessAuditor";
        }


        public static String queryNextBeDealAuditorRecord(){
            return BASE_URL_API + "contract/process/conf/app/v1/queryNextBeDealAuditorRecord";
        }


        public static String queryProcessDetail(){
            return BASE_URL_API + "contract/process/conf/app/v1/queryProcessDetail";
        }

        public static String getAuditContractDetail(){
            // This path sits under contractDetail/app/v1, the same controller prefix as
            // getContractDetailPage.
            return BASE_URL_API + "contract/contractDetail/app/v1/getAuditContractDetail";
        }

        public static String queryByProcessInsId(){
            return BASE_URL_API + "contract/process/conf/app/v1/queryByProcessInsId";
        }

        public static String recallContractAuditor(){
            return BASE_URL_API + "contract/process/conf/pc/v1/recallContractAuditor";
        }

        public static String judgeSame(){
            // judgeSame shares the companycenter/company/pc/v1 prefix with the company record
            // methods above.
            return BASE_URL_API + "companycenter/company/pc/v1/judgeSame";
        }


        public static String setMsgIsReadByCompanyIds(){
            // setMsgIsReadByCompanyIds shares the thirdUserMsg/app/v1 prefix with setMsgIsRead and
            // batchSetIsRead.
            return BASE_URL_API + "contract/thirdUserMsg/app/v1/setMsgIsReadByCompanyIds";
        }


        public static String queryNextContract(){
            return BASE_URL_API + "contract/contractInfo/pc/v1/queryNextContract";
        }

        public static String checkSmsCodeBySign(){
            // Same name as OpenUrl.checkSmsCodeBySign, but this path sits under
            // manager/smsSendRecord/pc/v1, so the two calls reach different endpoints.
            return BASE_URL_API + "manager/smsSendRecord/pc/v1/checkSmsCodeBySign";
        }

        public static String getAllProcess(){
            // This path uses the contractAuditor controller, not the process/conf prefix of the
            // other audit-flow methods.
            return BASE_URL_API + "contract/contractAuditor/app/v1/getAllProcess";
        }

        public static String getUserAuthorizeLivingAction(){
            // getUserAuthorizeLivingAction and doUserAuthorizeOrWishIdentity share the userInfo/v1
            // prefix with doUserIdentity.
            return BASE_URL_API + "usercenter/userInfo/v1/getUserAuthorizeLivingAction";
        }

        public static String doUserAuthorizeOrWishIdentity(){
            return BASE_URL_API + "usercenter/userInfo/v1/doUserAuthorizeOrWishIdentity";
        }

        public static String vCode(){
            // In this path, nologin comes before v1 under kaptchaCode.
            return BASE_URL_API + "usercenter/kaptchaCode/nologin/v1/vCode";
        }

        public static String getSharePath(){
            return BASE_URL_API + "contract/contractDetail/pc/v1/getSharePath";
        }

        public static String uploadSignatoryAttach(){

            // This upload sits under contractSign/app/v1, whereas sign and refuse use
            // contractSign/pc/v1.
            return BASE_URL_API + "contract/contractSign/app/v1/uploadSignatoryAttach";
        }
        public static String createUserDefualtSeal(){
            // Unlike getUserDefualtSeal and setUserDefualtSeal, which use userSeal/app/v1, this
            // seal path uses a pc segment.
            return BASE_URL_API + "usercenter/userSeal/pc/v1/createUserDefualtSeal";
        }



    }


}
