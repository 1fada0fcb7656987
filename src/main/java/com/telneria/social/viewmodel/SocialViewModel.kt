/*
 * Wraps each SocialSecurityRepository call in LiveData through the emit helper from
 * SCBaseViewModel, and passes the arguments through to the repository unchanged. Only
 * getInsuredPlaceList changes view-model state, by appending to mListData as well as returning the
 * bean.
 */
package com.telneria.social.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import com.telneria.social.base.SCBaseViewModel
import com.telneria.core.ext.otherwise as otherWise
import com.telneria.core.ext.yes
import com.telneria.social.model.CompanyListBean
import com.telneria.social.model.InsuranceSocietyModel
import com.telneria.social.model.LoginTokenBean
import com.telneria.social.model.PaySocialSecurityModel
import com.telneria.social.model.SCTokenBean
import com.telneria.social.model.SCUserBean
import com.telneria.social.model.SocialSecurityBean
import com.telneria.social.model.SocialSecurityEmployeeRecordQueryVo
import com.telneria.social.model.SocietyWebsite
import com.telneria.social.repository.SocialSecurityRepository

class SocialViewModel constructor(private val mSocialSecurityRepository: SocialSecurityRepository) :
    SCBaseViewModel() {

    /**
     * Typed as Any so that place entries and the string placeholder "no" can share one list;
     * nothing in this class clears it.
     */
    var mListData: ObservableArrayList<Any> = ObservableArrayList()

    /**
     * 根据ticket获取用户token
     */
    fun getUserInfoByTicket(ticket: String): LiveData<SCTokenBean> = emit {
        mSocialSecurityRepository.getToken(ticket)
    }

    /**
     * 根据参保省市查看参保官网
     */
    fun queryInsuranceSocietyWebsite(
        bussinessType: Int, companyCode: String?, joinLocationCode: Int
    ): LiveData<SocietyWebsite> = emit {
        mSocialSecurityRepository.queryInsuranceSocietyWebsite(
            bussinessType,
            companyCode,
            joinLocationCode
        )
    }

    /**
     * 分页查询参保地区
     */
    fun queryInsuranceAreaAll(
        bussinessType: Int,
        keyWords: String?,
        pageNum: Int,
        pageSize: Int
    ): LiveData<InsuranceSocietyModel> = emit {
        // pageNum and pageSize are not checked or adjusted here, so paging rules are left to the
        // repository.
        mSocialSecurityRepository.queryInsuranceAreaAll(
            bussinessType,
            keyWords,
            pageNum, pageSize
        )
    }

    /**
     * 查看参保信息
     */
    fun findEmployeeSocialSecurityRecord(
        vo: SocialSecurityEmployeeRecordQueryVo
    ): LiveData<PaySocialSecurityModel> = emit {
        mSocialSecurityRepository.findEmployeeSocialSecurityRecord(
            vo
        )
    }

    /**
     * 查看参保地，无数据时放入占位项 "no"
     */
    fun getInsuredPlaceList(): LiveData<SocialSecurityBean> = emit {
        val data = mSocialSecurityRepository.getInsuredPlaceList()
        (!data.data.isNullOrEmpty()).yes {
            mListData.addAll(data.data!!)
        }.otherWise {
            mListData.add("no")
        }
        // The whole bean is still emitted, so observers of the LiveData get the response even
        // though its list was copied into mListData.
        data
    }

    /**
     * 获取token
     */
    fun getToken(name: String, pwd: String): LiveData<LoginTokenBean> = emit {
        mSocialSecurityRepository.getLoginToken(name, pwd)
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(): LiveData<SCUserBean> = emit {
        mSocialSecurityRepository.getUserInfo()
    }

    /**
     * 获取公司列表
     */
    fun getCompanyList(): LiveData<CompanyListBean> = emit {
        mSocialSecurityRepository.getCompanyList()
    }
}
