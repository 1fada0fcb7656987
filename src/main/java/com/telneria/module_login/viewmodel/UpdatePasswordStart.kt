/*
 * Start hook that shows the loading UI before the update-password flow produces any value.
 */
package com.telneria.module_login.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class UpdatePasswordStart(private val viewModel: LoginViewModel) : suspend (FlowCollector<*>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<*>) {
        viewModel.showLoadingUI(true)
    }
}
