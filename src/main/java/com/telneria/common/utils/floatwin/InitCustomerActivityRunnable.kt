/*
 * Opens the customer activity once a ticket arrives. run observes getTickets(1) on the fragment's
 * view model, with the fragment as lifecycle owner. For each ticket, it parses the script JSON
 * into an SlCustomerModel and passes the ticket, the raw scripts and the model to the host
 * activity.
 */
package com.telneria.common.utils.floatwin

import com.telneria.common.h5.model.SlCustomerModel
import com.telneria.common.public_business.openCustomerActivity
import com.google.gson.Gson

internal class InitCustomerActivityRunnable(
    private val fragment: FloatH5WebKtFragment,
    private val scripts: String,
    ) : Runnable {
    override fun run() {
        fragment.mViewModel.getTickets(1).observe(fragment) { ticket ->
            val model = Gson().fromJson(scripts, SlCustomerModel::class.java)
            // When the fragment is detached its activity is null, and the ticket is dropped.
            fragment.activity?.let { activity ->
                activity.openCustomerActivity(
                    ticket,
                    scripts,
                    model
                )
            }
        }
    }
}

internal fun initCustomerActivityRunnable(fragment: FloatH5WebKtFragment, scripts: String): Runnable =
    InitCustomerActivityRunnable(fragment, scripts)
