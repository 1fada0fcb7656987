/*
 * A view model for a user info screen that reads the user's name, ID number, phone and selected
 * company from the user service and exposes them as data-binding fields, with the ID and phone
 * masked. When a company is picked, setCompanyInfo saves it to shared preferences and updates the
 * bound company fields. setTokenInfoAndCompanyPosition stores new tokens. updateCompany and
 * getBusinessCard run repository flows and return LiveData of each result's data.
 */
package com.telneria.module_mine.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.serveice.SC
import com.telneria.common.utils.GxUtils
import com.telneria.common.utils.SPreference
import com.telneria.export.mine.CompanyModel
import com.telneria.export.mine.IUserService
import com.telneria.export.mine.LoginInfoModel
import com.telneria.module_mine.model.BusinessCard
import com.telneria.module_mine.model.UpdateCompanyModel
import com.telneria.module_mine.repository.MineRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class UserInfoViewModel(
    internal val mineRepository: MineRepository,
) : BaseViewModel() {

    private val mIDCard = SC.get(IUserService::class.java).userManager.userIdCard

    private val mPhone = SC.get(IUserService::class.java).userManager.userPhone

    var name = ObservableField(SC.get(IUserService::class.java).userManager.userName)

    /**
     * mIDCard is declared above this field, so it is already set when getIDCard runs during
     * initialization.
     */
    var idCard = ObservableField(getIDCard(mIDCard))

    /**
     * For an 11-digit number such as 13812345678, characters 1 to 6 ("381234") become "** **** ",
     * giving "1** **** 5678". Null, empty or short numbers show a fixed placeholder.
     */
    var phone = ObservableField(
        if (mPhone.isNullOrEmpty() || mPhone.length <= 7) "1**********"
        else mPhone.replace(mPhone.substring(1, 7), "** **** ")
    )

    var companyName = ObservableField(SC.get(IUserService::class.java).userManager.selectedCompanyModel.companyName ?: "")

    /**
     * 部门
     */
    var departmentName = ObservableField<String>()

    /**
     * 职位
     */
    var positionName = ObservableField<String>()

    /**
     * 入职时间
     */
    var employmentDate = ObservableField(
        SC.get(IUserService::class.java).userManager.selectedCompanyModel.employmentDateStr ?: ""
    )

    /**
     * Masks positions 3 to 13 (11 characters), so an 18-character number keeps its first 3 and
     * last 4 characters. Numbers of 14 characters or fewer give an empty string.
     */
    private fun getIDCard(idCard: String): String {
        return if (idCard.length > 14) idCard.replace(idCard.substring(3, 14), "***********")
        else ""
    }

    /**
     * Reading or assigning this property goes through SPreference under the given key, so
     * assignments persist.
     */
    private var mUserToken by SPreference("info_user_token", "")

    private var mRefreshToken by SPreference("info_user_refresh_token", "")

    /**
     * Overwrites both stored tokens with the values from the model.
     */
    fun setTokenInfoAndCompanyPosition(model: UpdateCompanyModel) {
        model.also {
            mUserToken = it.token
            mRefreshToken = it.refreshToken
        }
    }

    /**
     * A null model does nothing. If serialization or a write throws, the exception is printed and
     * the bound fields after that point keep their old values.
     */
    fun setCompanyInfo(companyModel: CompanyModel?) {
        companyModel?.let {
            try {
                // 已选择的公司
                val selectJson = GxUtils.gson.toJson(it)
                selectJson.takeIf { select -> !TextUtils.isEmpty(select) }?.also {
                    SPreference.preference.edit()
                        .putString(
                            "user_company_selected",
                            selectJson
                        ).apply()
                }

                // 已选择公司名称
                (companyModel.companyName ?: "")
                    .takeIf { find -> find.isNotEmpty() }?.also {
                        SPreference.preference.edit()
                            .putString(
                                "company_name",
                                it
                            ).apply()
                    }

                companyName.set(companyModel.companyName ?: "")

                departmentName.set(companyModel.departmentName ?: "")

                positionName.set(companyModel.positionName ?: "")

                employmentDate.set(companyModel.employmentDateStr ?: "")

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun updateCompany(companyId: String): LiveData<LoginInfoModel?> {
        return flow {
            // Errors go to handleError. Each result's data is emitted, even when it is null.
            mineRepository.updateCompany(companyId)
                .onStart { }
                .catch { handleError(it) }
                .onCompletion { }
                .collectLatest { emit(it.data) }
        }
    }

    fun getBusinessCard(): LiveData<BusinessCard?> {
        return flow {
            //企业名片
            mineRepository.getBusinessCard()
                .onStart { }
                .catch { handleError(it) }
                .onCompletion { }
                .collectLatest { emit(it.data) }
        }
    }
}
