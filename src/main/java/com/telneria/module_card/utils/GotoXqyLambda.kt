package com.telneria.module_card.utils

import android.app.Activity
import com.telneria.commonHrm.bean.DataAccessInfoResult
import com.telneria.commonHrm.model.LoginModel
import com.telneria.module_card.model.ButtonList
import com.telneria.module_hrm.main.XqyManager
import com.orhanobut.logger.Logger

    /**
     * Remarks:  跳转新签约SDK
     */

    private class GotoXqyLambda(
        private val activity: Activity,
        private val buttonList: ButtonList,
        private val xqyContractNo: String
    ) : (String?) -> Unit {
        /**
         * The contract screen opens only after the ticket has been exchanged for an access token.
         */
        override fun invoke(ticketInlined: String?) {
            LoginModel.getAccessTokenByTicket(
                ticketInlined,
                object : LoginModel.GetAccessTokenByTicketListener {
                    override fun onSuccess(data: DataAccessInfoResult) {
                        Logger.d("HRM跳转新签约成功")
                        // The returned access info is not read here.
                        XqyManager.gotoXqy(activity, xqyContractNo)
                    }

                    // Failure is only logged, so the user sees nothing and no screen opens.
                    override fun onFail(message: String?) {
                        Logger.d("HRM跳转新签约失败")
                    }
                })
        }
    }
