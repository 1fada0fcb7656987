/*
 * Keeps the login screen's state and saves session and profile data into preference-backed
 * properties. Once login info arrives, saveUserInfo stores each non-empty field, then starts the
 * bottom-tab and office-tool fetches and saves company data. Most public request methods return a
 * liveData builder that hands this view model and the builder scope to a helper block. Those
 * blocks can reach the internal members such as _login, publicKeyExt and clientId. The
 * tokenExpireTime overload that takes a flow collects it with the loading UI shown and passes
 * errors to handleError.
 */
package com.telneria.module_login.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.constant.CommonConstant
import com.telneria.common.db.data.BottomViewData
import com.telneria.common.network.HttpResponse
import com.telneria.common.network.ZTHttpResponse
import com.telneria.common.public_business.InitRepository
import com.telneria.common.utils.CompanyUtils
import com.telneria.common.utils.RSAUtils
import com.telneria.common.utils.SPreference
import com.telneria.export.mine.LoginInfoModel
import com.telneria.module_login.R
import com.telneria.module_login.model.LoginModel
import com.telneria.module_login.repository.LoginRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.toList



class LoginViewModel(internal val loginRepository: LoginRepository,
                     private val initRepository: InitRepository,
) : BaseViewModel() {

    /**
     * Each delegate is bound to the quoted preference key, and the second argument is the default
     * handed to SPreference.
     */
    private var mUserName: String by SPreference("user_name", "")
    private var mUserId: String by SPreference("user_id", "")
    private var mUserToken: String by SPreference("info_user_token", "")
    private var mUserPhone: String by SPreference("phone_number", "")
    private var mUserAvatar: String by SPreference("user_avatar", "")
    private var mUserIDCard: String by SPreference("user_id_card", "")
    private var mRefreshToken: String by SPreference("info_user_refresh_token", "")
    private var mPushAndCircleUserId: String by SPreference("push_user_id", "")
    private var mGender: String by SPreference("user_gender", "")
    private var shareUrl: String by SPreference("shareUrl", "")
    var textName = ObservableField("")
    var eyeImg = ObservableField(R.mipmap.icon_gray_eye_close)
    var mIsLogin: Boolean by SPreference("is_login", false)
    /**
     * The stored phone number is read only once, when the view model is built, so later writes to
     * mUserPhone do not change this field.
     */
    var userName = ObservableField(mUserPhone)
    var vis = ObservableField(true)

    /**
     * The key is parsed once for each view model instance and is internal, so other code in the
     * module can read it along with clientId.
     */
    internal val publicKeyExt = RSAUtils.keyStrToPublicKey(CommonConstant.PUBLIC_KEY_STR_EXT)
    internal val clientId = CommonConstant.PUBLIC_CLIENT_ID

    /**
     * A token overwrites the stored one only when it is non-empty, so a response with no
     * refresh_token keeps the previous refresh token; a null model changes nothing.
     */
    fun saveToken(model: LoginModel?) {
        if (!TextUtils.isEmpty(model?.access_token)) {
            mUserToken = model?.access_token ?: ""
        }
        if (!TextUtils.isEmpty(model?.refresh_token)) {
            mRefreshToken = model?.refresh_token ?: ""
        }
    }

    /**
     * Every field follows the same rule: a null or empty value keeps what is already stored.
     * userInfo.id goes to user_id, while the top-level userId goes to push_user_id.
     */
    fun saveUserInfo(model: LoginInfoModel?) {
        if (!TextUtils.isEmpty(model?.userInfo?.username)) {
            mUserName = model?.userInfo?.username ?: ""
        }

        if (!TextUtils.isEmpty(model?.userInfo?.avatar)) {
            mUserAvatar = model?.userInfo?.avatar ?: ""
        }

        if (!TextUtils.isEmpty(model?.userInfo?.phoneNumber)) {
            mUserPhone = model?.userInfo?.phoneNumber ?: ""
        }
        if (!TextUtils.isEmpty(model?.userInfo?.id)) {
            mUserId = model?.userInfo?.id ?: ""
        }
        if (!TextUtils.isEmpty(model?.userId)) {
            mPushAndCircleUserId = model?.userId ?: ""
        }

        if (!TextUtils.isEmpty(model?.userInfo?.gender)){
            mGender = model?.userInfo?.gender ?: ""
        }

        if (!model?.shareUrl.isNullOrEmpty()) {
            model?.shareUrl?.let {
                shareUrl=it
            }
        }

        // initChannel starts its work in a coroutine, so this method returns before those requests
        // finish.
        initChannel()
        saveCompanyInfo(model)
    }

    private fun saveCompanyInfo(model: LoginInfoModel?) {
        // A null model skips the save, but null staff lists inside a non-null model are still
        // passed on unchanged.
        if (model != null) {
            CompanyUtils.saveCompany(model.userInfo?.staffVos, model.userInfo?.staffInfoVo)
        }
    }

    // 登录成功首次获取必要接口
    private fun initChannel() {
        // getRecentFunctions is a suspend call, so the bottom-tab fetch and save finish before
        // getUserFunctionTools runs.
        launch({
            getRecentFunctions()
            // 办公接口
            initRepository.getUserFunctionTools()
        })
    }

    /**
     * The mapped flow is gathered into a list, and the stored tabs are replaced only when that
     * list is non-empty, so an empty result keeps the old tabs.
     */
    suspend fun getRecentFunctions(): Unit {
        initRepository.getUserBottomFunction()
            .asFlow()
            .onStart(recentFunctionsDataStart())
            .catch(recentFunctionsDataCatch)
            .onCompletion { RecentFunctionsCompletionAction(this@LoginViewModel).invoke(this, it) }
            .recentFunctionsMappedFlow
            .toList()
            .apply {
                if (isNotEmpty()) {
                    // The old tabs are deleted before the new ones are saved, so the new list
                    // replaces them instead of being added to them.
                    initRepository.deleteBottomTab()
                    initRepository.saveBottomTab(this)
                }
            }
    }

    fun tokenExpireTime() = liveData { TokenExpireTimeCollector(this@LoginViewModel).collect(this) }

    fun getLoginInfo() = liveData { getLoginInfoFlow(this@LoginViewModel) }

    /**
     * The JvmName keeps this getter from clashing with getLoginInfo() on the JVM. Each read builds
     * a new LiveData, which runs the request again once it is observed.
     */
    @get:JvmName("loginInfoData")
    val loginInfo: LiveData<HttpResponse<LoginInfoModel>> get() = getLoginInfo()

    fun checkVerifyCode(phone: String,
                        inputVerifyCode: String,
                        verifyCodeType: String,
                        verifyType: String
    ) = liveData<Any> { checkVerifyCodeFlow(this@LoginViewModel, phone, inputVerifyCode, verifyCodeType, verifyType) }

    fun updatePassword(
        phone: String,
        verifyCode: String,
        originalPassword: String,
        userId: String,
        newPassword: String,
        updateType: String,
        clientType: String
    ) = liveData {
        UpdatePasswordCollector(this@LoginViewModel, phone, verifyCode, originalPassword, userId, newPassword, updateType, clientType)
            .collect(this)
    }

    fun checkUserExist(
        phone: String,
        inspectType: String?,
    ) = liveData { checkUserExistFlow(this@LoginViewModel, phone, inspectType) }


    /**
     * This is internal and mutable so code elsewhere in the module can post login results to it.
     */
    internal val _login = MutableLiveData<ZTHttpResponse<LoginModel>>()
    private val _loginError = MutableLiveData<Throwable>()
    private val login: LiveData<ZTHttpResponse<LoginModel>> = _login

    /**
     * Callers get the read-only view of _login.
     */
    fun getLogin(): LiveData<ZTHttpResponse<LoginModel>> {
        return login
    }

    //用户名密码
    fun loginPwdFlow(username: String, password: String) = liveData { LoginPwdFlowBlock(this@LoginViewModel, password, username).invoke(this) }

    fun verifyCodeLogin(mobile: String, code: String) = liveData { VerifyCodeLoginFlow(this@LoginViewModel, mobile, code)(this) }


    /**
     * 注册
     */
    fun register(
        phone: String,
        password: String,
        realName: String
    ) = liveData { RegisterFlowBlock(this@LoginViewModel, phone, password, realName).invoke(this) }

    /**
     * 发送验证码
     */
    fun sendVerifyCode(
        phone: String,
        verifyCodeType: String
    ) = liveData { VerifyCodeBlock(this@LoginViewModel, phone, verifyCodeType).invoke(this) }

    /**
     * The loading UI is hidden in onCompletion, which also runs after catch handles an error.
     * collectLatest throws every value away, so the flow is collected only for its side effects.
     */
    fun tokenExpireTime(authorRe: Flow<ZTHttpResponse<Any>>) {
        launch({
            authorRe
                .onStart {
                    // 显示加载提示
                    showLoadingUI(true)
                }
                .catch {
                    handleError(it)
                }
                .onCompletion {
                    showLoadingUI(false)
                }
                .collectLatest { }
        })
    }
}
