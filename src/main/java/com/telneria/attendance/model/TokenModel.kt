/*
 * Fetches authentication data over HTTP: a refreshed access token, a token for a given ticket, and
 * the user-center profile. Each method issues one request and passes the parsed result or error to
 * the caller's RxCallBack through the shared default subscriber. No state is kept between calls.
 */
package com.telneria.attendance.model

import com.telneria.attendance.bean.TokenBean
import com.telneria.commonHrm.bean.user.DataGetUserCenterInfo
import com.telneria.attendance.mvp.contract.TokenContract
import com.telneria.attendance.net.AttendanceHttpConfig
import com.telneria.commonHrm.bean.DataAccessInfoResult
import com.telneria.commonHrm.network.rx.RetrofitClient
import com.telneria.commonHrm.network.rx.RxCallBack
import com.telneria.commonHrm.network.rx.RxMapBuild
import com.telneria.commonHrm.network.rx.RxUtils

class TokenModel : TokenContract.IModel {

  override fun refreshToken(callBack: RxCallBack<DataAccessInfoResult.DataAccessInfo>) {
    // The refresh is a GET whose only query parameter is client_id.
    val params = RxMapBuild.created()
        .put("client_id", "hrm-app")
        .build()
    RetrofitClient.getInstance().getAsync(DataAccessInfoResult.DataAccessInfo::class.java,
        AttendanceHttpConfig.getAccessTokenByRefresh(), params)
        .subscribe(RxUtils.getDefaultSubscriber(callBack))
  }

  override fun getToken(ticket: String, callBack: RxCallBack<TokenBean>) {
    // The ticket is appended as-is to the token endpoint path, and no separate body is passed.
    RetrofitClient.getInstance()
        .postAsync(TokenBean::class.java, AttendanceHttpConfig.getToken() + ticket)
        .subscribe(RxUtils.getDefaultSubscriber(callBack))
  }

  /**
   * Unlike the other two methods, this one is not part of TokenContract.IModel, so callers need a
   * TokenModel reference to reach it.
   */
  fun getUserCenterInfo(rxCallBack:RxCallBack<DataGetUserCenterInfo>){
    RetrofitClient.getInstance()
      .postAsync(DataGetUserCenterInfo::class.java, AttendanceHttpConfig.getUserCenterInfo)
      .subscribe(RxUtils.getDefaultSubscriber(rxCallBack))

  }


}
