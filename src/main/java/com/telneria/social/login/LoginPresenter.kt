/*
 * Runs a ticket-based sign-in as a chain of three asynchronous Retrofit calls: exchange the ticket
 * for tokens, fetch the user profile, then fetch the company list. Each call is started only from
 * the previous one's success callback. Results are written into SpHelper along the way, and the
 * last step opens the home screen through SocialLauncher. One progress dialog is shown when the
 * chain starts and is dismissed on whichever branch ends it, whether error, failure or completion.
 * mContext serves both the dialog and navigation.
 */
package com.telneria.social.login

import android.content.Context
import com.telneria.social.SocialLauncher
import com.telneria.social.dialog.LoadingUtil
import com.telneria.social.model.CompanyListBean
import com.telneria.social.model.SCTokenBean
import com.telneria.social.model.UserInfoBean
import com.telneria.social.util.SpHelper
import com.telneria.commonHrm.utils.ToastUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginPresenter(private val mContext: Context) : LoginContract.Presenter {

    /**
     * Only this step opens the progress dialog; getUserInfo and getCompanyList only dismiss it, so
     * they rely on this call having shown it first.
     */
    override fun getUserByTicket(ticket: String) {
        LoadingUtil.showProgressDialog("", mContext)
        Api.getInstance().getUserByTicket(ticket).enqueue(object : Callback<SCTokenBean> {
            override fun onResponse(call: Call<SCTokenBean>, response: Response<SCTokenBean>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    // A missing body and a missing code both land here, because body?.code is null
                    // in either case; past this check body is smart-cast to non-null.
                    if (body?.code == null) {
                        ToastUtils.showCenterToast("登录失败")
                        LoadingUtil.dissProgressDialog()
                        return
                    }
                    // Any code other than 200, for example 401, ends the chain; the server msg is
                    // shown only when present, otherwise the dialog just closes.
                    if (200 != body.code) {
                        LoadingUtil.dissProgressDialog()
                        if (body.msg != null) {
                            ToastUtils.showCenterToast("${body.msg}")
                        }
                        return
                    }
                    // String templates turn a null token into the text "null", so that text is
                    // what gets stored and passed to getUserInfo.
                    SpHelper.setAccessToken("${body.data?.access_token}")
                    SpHelper.setRefreshToken("${body.data?.refresh_token}")

                    // The dialog stays open here and is carried over into the next step.
                    getUserInfo("${body.data?.access_token}")
                } else {
                    LoadingUtil.dissProgressDialog()
                    ToastUtils.showCenterToast("HRM激活失败")
                }
            }

            // Network and conversion errors arrive here instead of onResponse, and the throwable's
            // message is shown as it is.
            override fun onFailure(call: Call<SCTokenBean>, t: Throwable) {
                ToastUtils.showCenterToast(t.message)
                LoadingUtil.dissProgressDialog()
            }
        })
    }

    override fun getUserInfo(token: String) {
        Api.getInstance().getUserInfo(token).enqueue(object : Callback<UserInfoBean> {
            override fun onResponse(call: Call<UserInfoBean>, response: Response<UserInfoBean>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body == null) {
                        ToastUtils.showCenterToast("获取用户信息失败")
                        LoadingUtil.dissProgressDialog()
                        return
                    }

                    // These profile values are provisional: getCompanyList may overwrite them with
                    // the matching company's entry.
                    SpHelper.setUserName("${body.name}")
                    SpHelper.setUserCode("${body.userCode}")
                    SpHelper.setUserHead("${body.userLogoUrl}")
                    SpHelper.setCompanyCode("${body.companyCode}")
                    SpHelper.setEmployeeCode("${body.employeeCode}")

                    getCompanyList(token)
                } else {
                    ToastUtils.showCenterToast("获取用户信息失败")
                    LoadingUtil.dissProgressDialog()
                }
            }

            override fun onFailure(call: Call<UserInfoBean>, t: Throwable) {
                ToastUtils.showCenterToast(t.message)
                LoadingUtil.dissProgressDialog()
            }
        })
    }

    override fun getCompanyList(token: String) {
        Api.getInstance().getCompanyList(token).enqueue(object : Callback<CompanyListBean> {
            override fun onResponse(call: Call<CompanyListBean>, response: Response<CompanyListBean>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body == null) {
                        ToastUtils.showCenterToast("获取公司信息失败")
                        LoadingUtil.dissProgressDialog()
                        return
                    }
                    // Dismissed before the list is examined, so every outcome below, including an
                    // empty list, runs with the dialog already gone.
                    LoadingUtil.dissProgressDialog()

                    // An empty list ends the chain with no message and no navigation.
                    if (body.size > 0) {
                        // Entries are matched against the company name already stored in SpHelper;
                        // with three entries where the second and third match, the second supplies
                        // the values written below.
                        val companyList = body.filter {
                            it.companyName == SpHelper.getCompanyName()
                        }
                        if (companyList.isNotEmpty()) {
                            SpHelper.setEmployeeCode("${companyList[0].employeeCode}")
                            SpHelper.setUserName("${companyList[0].userName}")
                            SpHelper.setUserCode("${companyList[0].userCode}")
                            SpHelper.setUserHead("${companyList[0].logo}")
                            SpHelper.setCompanyCode("${companyList[0].companyCode}")
                            SpHelper.setEmployeeCode("${companyList[0].employeeCode}")

                            SocialLauncher.goToHomeSocialSecurityActivity(mContext)
                        } else {
                            // With no match, the values from getUserInfo stay in place and no
                            // navigation happens.
                            ToastUtils.showCenterToast("当前企业未开通此功能，请切换企业")
                        }
                    }
                } else {
                    ToastUtils.showCenterToast("获取公司信息失败")
                    LoadingUtil.dissProgressDialog()
                }
            }

            override fun onFailure(call: Call<CompanyListBean>, t: Throwable) {
                ToastUtils.showCenterToast(t.message)
                LoadingUtil.dissProgressDialog()
            }
        })
    }
}
