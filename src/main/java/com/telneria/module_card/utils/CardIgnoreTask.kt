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

class CardIgnoreTask(private val cardModuleId: String?, private val gxUnionId: String?, private val posi: Int) : () -> Job {

    override fun invoke(): Job {
        return GlobalScope.launch {
            // A null id throws NullPointerException inside the launched coroutine, before the flow
            // is built, so the catch below never sees it.
            CardJumpUtil.repository.cardIgnore(cardModuleId!!, gxUnionId!!)
                .catch {
                    handleExceptionWithMain(it)
                }
                .collectLatest {
                    // Only status 200 posts the position; any other status posts nothing.
                    if (it.status == 200) {
                        withContext(Dispatchers.Main.immediate) {
                            LiveEventBus.get<Any>("item_position").post(posi)
                        }
                    }
                }
        }
    }
}
