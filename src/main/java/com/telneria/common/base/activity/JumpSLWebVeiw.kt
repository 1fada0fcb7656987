/*
 * Fetches a ticket with getTicketForRequest(9) on GlobalScope and opens BrowserActivity with the
 * ticket appended to the URL. The context is held weakly so the coroutine does not keep an
 * activity alive. Launching is skipped if the context has been collected or its activity is
 * finishing or destroyed. Errors are swallowed by catch, so nothing opens on failure.
 */
package com.telneria.common.base.activity

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference

import com.obrenex.slwebview.view.BrowserActivity
import com.telneria.common.public_business.ticket.TicketResitory

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

import org.koin.core.KoinComponent
import org.koin.core.inject

/*** 跳转数链请求网页工具类*/
object JumpSLWebVeiw : KoinComponent{
    /**
     * Resolved through Koin lazily, on first access.
     */
    val repositoryTicket by inject<TicketResitory>()

    /*** 跳转数链*/
    fun jumpSlWebView(context: Context, url: String, title: String) {
        val contextRef = WeakReference(context)
        GlobalScope.launch {
            repositoryTicket.getTicketForRequest(9)
                .onStart {}
                .catch {}
                .collectLatest { httpResponse ->
                    val ctx = contextRef.get() ?: return@collectLatest
                    if (ctx is Activity && (ctx.isFinishing || ctx.isDestroyed)) return@collectLatest
                    // The ticket is joined with "&", so the URL should already hold a query;
                    // "x?a=1" becomes "x?a=1&ticket=" plus the data.
                    BrowserActivity.launch(ctx, title, "${url}&ticket=${httpResponse.data}")
                }
        }
    }
}
