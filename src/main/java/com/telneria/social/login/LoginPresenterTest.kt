/*
 * Implements the same presenter contract as a shorter sign-in flow with no progress dialog.
 * getUserByTicket takes the profile straight from the token response's data, stores it with the
 * tokens in SpHelper and opens the home screen via SocialLauncher. It does this without calling
 * the other two methods. getUserInfo and getCompanyList still chain into each other as in the full
 * presenter, but only when invoked directly. Rejected or empty results call SpDelegates.clear()
 * before returning, while HTTP errors and transport failures at most show a toast.
 */
package com.telneria.social.login

import android.content.Context
import com.telneria.social.SocialLauncher
import com.telneria.social.model.CompanyListBean
import com.telneria.social.model.SCTokenBean
import com.telneria.social.model.UserInfoBean
import com.telneria.social.util.SpDelegates
import com.telneria.social.util.SpHelper
import com.telneria.commonHrm.utils.ToastUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginPresenterTest(private val mContext: Context) : LoginContract.Presenter {

    /**
     * Unlike the full presenter, this token response is read for the profile fields too, so this
     * one call completes sign-in.
     */
    override fun getUserByTicket(ticket: String) {
        Api.getInstance().getUserByTicket(ticket).enqueue(object : Callback<SCTokenBean> {
            override fun onResponse(call: Call<SCTokenBean>, response: Response<SCTokenBean>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    // A null body and a null code both fail here, as body?.code is null in either
                    // case.
                    if (body?.code == null) {
                        ToastUtils.showCenterToast("登录失败")
                        SpDelegates.clear()
                        return
                    }
                    // A non-200 code still calls SpDelegates.clear() even when there is no msg to
                    // show.
                    if (200 != body.code) {
                        if (body.msg != null) {
                            ToastUtils.showCenterToast("${body.msg}")
                        }
                        SpDelegates.clear()
                        return
                    }
                    // Every field goes through a string template, so a null data object stores the
                    // text "null" under each key.
                    SpHelper.setAccessToken("${body.data?.access_token}")
                    SpHelper.setRefreshToken("${body.data?.refresh_token}")
                    SpHelper.setUserName("${body.data?.name}")
                    SpHelper.setUserCode("${body.data?.userCode}")
                    SpHelper.setUserHead("${body.data?.userLogoUrl}")
                    SpHelper.setCompanyCode("${body.data?.companyCode}")
                    SpHelper.setEmployeeCode("${body.data?.employeeCode}")

                    // Navigation follows the writes directly, with no company-list check, unlike
                    // the path through getCompanyList.
                    SocialLauncher.goToHomeSocialSecurityActivity(mContext)
                } else {
                    ToastUtils.showCenterToast("HRM激活失败")
                }
            }

            override fun onFailure(call: Call<SCTokenBean>, t: Throwable) {
                ToastUtils.showCenterToast(t.message)
            }
        })
    }

    override fun getUserInfo(token: String) {
        Api.getInstance().getUserInfo(token).enqueue(object : Callback<UserInfoBean> {
            override fun onResponse(call: Call<UserInfoBean>, response: Response<UserInfoBean>) {
                // body is read before the success check but used only inside it; a non-successful
                // response shows nothing and changes nothing here.
                val body = response.body()
                if (response.isSuccessful) {
                    if (body == null) {
                        ToastUtils.showCenterToast("获取用户信息失败")
                        SpDelegates.clear()
                        return
                    }

                    SpHelper.setUserName("${body.name}")
                    SpHelper.setUserCode("${body.userCode}")
                    SpHelper.setUserHead("${body.userLogoUrl}")
                    SpHelper.setCompanyCode("${body.companyCode}")
                    SpHelper.setEmployeeCode("${body.employeeCode}")

                    // The profile values written above are provisional and can be replaced by the
                    // matching company entry.
                    getCompanyList(token)
                }
            }

            override fun onFailure(call: Call<UserInfoBean>, t: Throwable) {
                ToastUtils.showCenterToast(t.message)
            }
        })
    }

    override fun getCompanyList(token: String) {
        Api.getInstance().getCompanyList(token).enqueue(object : Callback<CompanyListBean> {
            override fun onResponse(call: Call<CompanyListBean>, response: Response<CompanyListBean>) {
                val body = response.body()
                if (response.isSuccessful) {
                    if (body == null) {
                        ToastUtils.showCenterToast("获取公司信息失败")
                        SpDelegates.clear()
                        return
                    }

                    // An empty list skips both matching and clearing, leaving stored values and
                    // the current screen as they are.
                    if (body.size > 0) {
                        // Entries are matched on the stored company name, and the first one is
                        // used.
                        val matchingCompanies = body.filter {
                            it.companyName == SpHelper.getCompanyName()
                        }
                        if (matchingCompanies.isNotEmpty()) {
                            SpHelper.setEmployeeCode("${matchingCompanies[0].employeeCode}")
                            SpHelper.setUserName("${matchingCompanies[0].userName}")
                            SpHelper.setUserCode("${matchingCompanies[0].userCode}")
                            SpHelper.setUserHead("${matchingCompanies[0].logo}")
                            SpHelper.setCompanyCode("${matchingCompanies[0].companyCode}")
                            SpHelper.setEmployeeCode("${matchingCompanies[0].employeeCode}")

                            SocialLauncher.goToHomeSocialSecurityActivity(mContext)
                        } else {
                            // Unlike the full presenter, a missing match also calls
                            // SpDelegates.clear().
                            ToastUtils.showCenterToast("当前企业无权限")
                            SpDelegates.clear()
                        }
                    }
                }
            }

            // Transport failures show the message only and leave stored values untouched.
            override fun onFailure(call: Call<CompanyListBean>, t: Throwable) {
                ToastUtils.showCenterToast(t.message)
            }
        })
    }
}
