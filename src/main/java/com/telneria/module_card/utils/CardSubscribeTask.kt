package com.telneria.module_card.utils

import com.telneria.common.network.handleExceptionWithMain
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * Invoking launches in GlobalScope, which is tied to no lifecycle; the returned Job is the only
 * handle to cancel the request.
 */
class CardSubscribeTask(private val cardModuleId: String?, private val gxUnionId: String?, private val isSubscribe: Int, private val posi: Int) : () -> Job {
    override fun invoke(): Job {
        return GlobalScope.launch {
            CardJumpUtil.repository.cardSubscribe(cardModuleId!!, gxUnionId!!, isSubscribe).catch {
                handleExceptionWithMain(it)
            }.collectLatest {
                // Any status but 200 leaves item_position listeners unnotified.
                if (it.status == 200) {
                    withContext(Dispatchers.Main.immediate) {
                        LiveEventBus.get<Any>("item_position").post(posi)
                    }
                }
            }
        }
    }

}
