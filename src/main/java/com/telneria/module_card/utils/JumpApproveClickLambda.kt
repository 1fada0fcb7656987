package com.telneria.module_card.utils

import com.telneria.module_card.model.ButtonList
import com.telneria.module_card.model.CardListModel

    /**
     * Remarks:  审核界面
     */

    private class JumpApproveClickLambda(
        private val buttonList: ButtonList,
        private val model: CardListModel,
        private val operationType: String
    ) : () -> Unit {
        /**
         * The task and process IDs come only from the first module entry. Missing values become
         * empty strings.
         */
        override fun invoke() {
            CardJumpUtil.gotOperationView(
                buttonList,
                "",
                model.moduleInfo?.get(0)?.taskId ?: "",
                model.moduleInfo?.get(0)?.processInstanceId ?: "",
                operationType
            )
        }
    }
