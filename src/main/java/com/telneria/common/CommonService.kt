/*
 * Implements the common service's token refresh. It launches a coroutine in GlobalScope that
 * collects the ticket repository's refresh flow, and a 200 status writes the new token and refresh
 * token into SPreference-backed properties, which persist them under their keys. Flow errors are
 * passed to handleExceptionWithMain, and init does nothing.
 */
package com.telneria.common

import android.content.Context
import com.telneria.common.network.HttpResponse
import com.telneria.common.network.handleExceptionWithMain
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.serveice.AbsService
import com.telneria.common.utils.SPreference
import com.telneria.export.common.ICommonService
import com.telneria.export.common.TokenModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import org.koin.core.KoinComponent
import org.koin.core.inject

class CommonService : AbsService(), ICommonService, KoinComponent {

    override fun init(context: Context?) {

    }

    /**
     * Stored under these keys, and reads give "" until a value has been saved.
     */
    private var mUserToken: String by SPreference("info_user_token", "")
    private var mRefreshToken: String by SPreference("info_user_refresh_token", "")
    /**
     * Koin resolves the repository lazily, on first use inside getRefreshToken.
     */
    private val ticketRepository: TicketResitory by inject()
    /**
     * Returns at once, and the tokens update later. The GlobalScope coroutine is tied to no
     * lifecycle, so nothing cancels it.
     */
    override fun getRefreshToken() {
        GlobalScope.launch {
            ticketRepository.getRefreshToken()
                .onStart {

                }
                .catch { e -> e.handleExceptionWithMain() }
                .collectLatest { result: HttpResponse<TokenModel> ->
                    if (result.status == 200) {
                        // Only status 200 writes the tokens, and any other status leaves both
                        // stored values unchanged.
                        mUserToken = result.data.token
                        mRefreshToken = result.data.refreshToken
                    }
                }
        }
    }
}
