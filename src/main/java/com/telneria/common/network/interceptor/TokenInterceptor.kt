/*
 * Adds a galaxyVersion header taken from the app's version name and a galaxyChannel header with
 * value 4 to every request. It also adds a Bearer Authorization header when the user service
 * returns a non-empty token.
 */
package com.telneria.common.network.interceptor

import com.telneria.common.AppContext
import com.telneria.common.public_business.ticket.TicketApi
import com.telneria.common.serveice.SC
import com.telneria.common.utils.PackageUtils
import com.telneria.export.mine.IUserService
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.core.KoinComponent
import org.koin.core.inject

class TokenInterceptor : Interceptor,KoinComponent {
    //这里用懒加载koin inject()
    private val ticketApi:TicketApi by inject()

    override fun intercept(chain: Interceptor.Chain): Response = chain.run {
        val request = request()
        val newBuilder: Request.Builder = request.newBuilder()
        //添加版本统一号
        newBuilder.addHeader("galaxyVersion",PackageUtils.getVersionName(AppContext))
        //标记渠道端
        newBuilder.addHeader("galaxyChannel","4")
        // The token is read on each request, so a change in the user's token changes the header of
        // the next call. An empty token sends no Authorization header.
        val userToken = SC.get(IUserService::class.java).getUserManager().getUserToken()
        if(userToken.isNotEmpty()){
            newBuilder.addHeader("Authorization","Bearer $userToken")
        }
        proceed(newBuilder.build())
    }
}
