/*
 * Backs the mine screen: it loads login info, the top and bottom common-function lists, SDK
 * tickets and company switches through the repositories, and saves user, token and company data to
 * shared preferences. Network calls either return LiveData fed by a collected flow or run in
 * launch and signal completion through updateEvent. The two function lists start from cached
 * copies and are replaced and re-cached when getCommonFunction succeeds. A company switch calls
 * updateCompany, then setTokenInfoAndCompanyPosition and setCompanyInfo with the results, while
 * errors go to handleError.
 */
package com.telneria.module_mine.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.db.CommonToolDao
import com.telneria.common.model.ChannelModel
import com.telneria.common.model.HomeDataModel
import com.telneria.common.network.HttpResponse
import com.telneria.common.public_business.getMineBottomCommonList
import com.telneria.common.public_business.getMineTopCommonList
import com.telneria.common.public_business.savaMineBottomCommonFuncList
import com.telneria.common.public_business.savaMineTopCommonFuncList
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.utils.CompanyUtils
import com.telneria.common.utils.GxUtils
import com.telneria.common.utils.SPreference
import com.telneria.common.utils.ext.Event
import com.telneria.export.mine.CompanyModel
import com.telneria.export.mine.LoginInfoModel
import com.telneria.module_mine.model.UpdateCompanyModel
import com.telneria.module_mine.repository.MineRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class MineViewModel constructor(
    private val mineRepository: MineRepository,
    private val ticketResitory: TicketResitory,
    private val dao: CommonToolDao
) : BaseViewModel() {

    /**
     * These service type codes are sent to getCommonFunction: 12 fills the bottom list from
     * myDown, and 13 fills the top list from myUp.
     */
    val SERVICE_TYPE_BOTTOM = 12

    val SERVICE_TYPE_TOP = 13
    /**
     * Receives Event(false) when getTicket fails, and nothing in this class posts true.
     */
    val _requestEvent = MutableLiveData<Event<Boolean>>()

    /**
     * Seeded from the locally cached list so the screen has content before getCommonFunction
     * returns.
     */
    var mineTopModelData: MutableList<ChannelModel> = getMineTopCommonList()

    var mineBomModelData: MutableList<ChannelModel> = getMineBottomCommonList()


    fun getLoginInfo(isShowLoad: Boolean): LiveData<HttpResponse<LoginInfoModel>> {
        // Only responses with code 200 are emitted, so other codes give the LiveData no new value.
        // On a thrown error the empty state is shown, and loading is hidden on completion either
        // way.
        return flow {
            mineRepository.getLoginInfo()
                .onStart { showLoadingUI(isShowLoad) }.catch {
                    handleError(it)
                    showEmptyUI(true)
                }.onCompletion { showLoadingUI(false) }.collectLatest {
                    if (it.code == 200) {
                        emit(it)
                    }
                }
        }

    }

    /**
     * Carries the service type whose list was refreshed, so observers know whether to redraw the
     * top or the bottom list.
     */
    private val _updateEvent: MutableLiveData<Event<Int>> = MutableLiveData()
    val updateEvent: LiveData<Event<Int>> = _updateEvent

    /**
     * 获取普通功能列表 SERVICE_TYPE_TOP=13 SERVICE_TYPE_BOTTOM=12
     *
     * @param serviceType
     */
    fun getCommonFunction(serviceType: Int) {
        launch({
            val httpResponse = mineRepository.getCommonFunction(serviceType)
            // Any type other than 12 or 13 falls through with no list change and no event.
            when (serviceType) {
                SERVICE_TYPE_TOP -> {
                    val homeDataModel = httpResponse.data as HomeDataModel
                    val channelModelList = homeDataModel.myUp
                    if (channelModelList != null) {
                        mineTopModelData = channelModelList as ArrayList<ChannelModel>
                        savaMineTopCommonFuncList(mineTopModelData)
                    }
                    // Posted even when the list was null, so observers still redraw from the
                    // cached list.
                    _updateEvent.value = Event(SERVICE_TYPE_TOP)
                }

                SERVICE_TYPE_BOTTOM -> {
                    val homeDataModel = httpResponse.data as HomeDataModel
                    val channelModelList = homeDataModel.myDown
                    if (channelModelList != null) {
                        mineBomModelData = channelModelList as ArrayList<ChannelModel>
                        savaMineBottomCommonFuncList(mineBomModelData)
                    }
                    _updateEvent.value = Event(SERVICE_TYPE_BOTTOM)
                }
            }
        }) {
            handleError(it)
        }
    }

    /**
     * Each delegate reads and writes the named preference key and returns an empty string when the
     * key is unset.
     */
    private var mUserName by SPreference("user_name", "")
    private var mUserId by SPreference("user_id", "")
    private var mUserToken by SPreference("info_user_token", "")
    private var mUserPhone by SPreference("phone_number", "")
    private var mUserAvatar by SPreference("user_avatar", "")
    private var mUserIDCard by SPreference("user_id_card", "")
    private var mRefreshToken by SPreference("info_user_refresh_token", "")
    private var mPushAndCircleUserId by SPreference("push_user_id", "")

    private var mGender by SPreference("user_gender", "")

    /**
     * 保存用户信息
     */
    fun saveUserInfo(data: LoginInfoModel?) {
        // A field is overwritten only when the new value is non-empty, so a blank or missing
        // server value keeps the stored one. When data is null, nothing is written.
        if (!TextUtils.isEmpty(data?.userInfo?.username)) {
            mUserName = data?.userInfo?.username ?: ""
        }
        if (!TextUtils.isEmpty(data?.userInfo?.avatar)) {
            mUserAvatar = data?.userInfo?.avatar ?: ""
        }
        if (!TextUtils.isEmpty(data?.userInfo?.phoneNumber)) {
            mUserPhone = data?.userInfo?.phoneNumber ?: ""
        }
        if (!TextUtils.isEmpty(data?.userInfo?.id)) {
            mUserId = data?.userInfo?.id ?: ""
        }
        // Taken from the top-level userId rather than from userInfo.
        if (!TextUtils.isEmpty(data?.userId)) {
            mPushAndCircleUserId = data?.userId ?: ""
        }

        if (!TextUtils.isEmpty(data?.userInfo?.gender)) {
            mGender = data?.userInfo?.gender ?: ""
        }

        saveCompanyInfo(data)
    }

    /**
     * 保存公司信息
     * @param data LoginInfoModel?
     */
    private fun saveCompanyInfo(data: LoginInfoModel?){
        // When data is null, the company save is skipped.
        data?.let {
            val tempList = data.userInfo?.staffVos
            CompanyUtils.saveCompany(tempList,data.userInfo?.staffInfoVo)
        }
    }


    /**
     * 获取票据
     */
    fun getTicket(type: Int): LiveData<HttpResponse<String>> {
        return flow {
            ticketResitory.getTicketForSdk(type)
                .onStart { }
                .catch { handleError(it);_requestEvent.value = Event(false) }
                .onCompletion { }
                .collectLatest {
                    emit(it)
                }
        }
    }


    /**
     * 切换公司
     */
    fun updateCompany(companyId: String): LiveData<LoginInfoModel> {
        return flow {
            mineRepository.updateCompany(companyId)
                .onStart { }
                .catch {
                    handleError(it)
                }.onCompletion { }
                .collectLatest {
                    // Emits the data of each response without checking its code.
                    emit(it.data)
                }
        }
    }

    /**
     * 保存切换公司后得到的token和refreshToken
     * @param model UpdateCompanyModel
     */
    fun setTokenInfoAndCompanyPosition(model: UpdateCompanyModel) {
        // Both tokens are overwritten unconditionally, empty values included.
        mUserToken = model.token
        mRefreshToken = model.refreshToken
    }


    /**
     * 保存公司信息
     * @param companyModel CompanyModel?
     */
    fun setCompanyInfo(companyModel: CompanyModel?)  {
        companyModel?.let {
            try {
                // The model is stored as JSON under user_company_selected, and a non-empty name is
                // also stored under company_name. Each write is a separate edit, and exceptions
                // from serialization are printed and swallowed.
                val companyJson = GxUtils.gson.toJson(companyModel)
                if (!TextUtils.isEmpty(companyJson)) {
                    SPreference.preference.edit().putString("user_company_selected", companyJson).apply()
                }
              if (!TextUtils.isEmpty(companyModel.companyName)) {
                    SPreference.preference.edit().putString("company_name", companyModel.companyName).apply()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
