/*
 * Start hook that turns the loading UI on; as an onStart action it runs before upstream emits.
 */
package com.telneria.module_login.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class VerifyCodeLoginStart(private val viewModel: LoginViewModel) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        viewModel.showLoadingUI(true)
    }
}
