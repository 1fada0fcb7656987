/*
 * Fetches CRM ticket data for one company from the view model's repository and passes each
 * non-null payload to the callback on the main thread. The empty catch swallows flow errors, so on
 * failure the callback never fires.
 */
package com.telneria.xxp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class TicketForCrmFlow(private val model: MainViewModel, private val companyId: String,private val callback:(data:Any) ->Unit) {

    suspend fun run() {
        model.ticketResitory.getTicketForCrm(companyId).onStart {}.catch {}
                .onCompletion {}
                .collectLatest {
                    // Both the response and its data must be non-null before the callback runs.
                    if (null != it) {
                        it.data?.let {
                            withContext(Dispatchers.Main.immediate) {
                                callback.invoke(it)

                            }
                        }
                    }
                }
    }
}
