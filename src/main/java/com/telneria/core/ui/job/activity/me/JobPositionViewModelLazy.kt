/*
 * Supplies a JobPositionViewModel for a ViewModelStoreOwner through Koin, as a function object
 * that returns ViewModel. The stored qualifier and parameters are forwarded unchanged on every
 * call.
 */
package com.telneria.core.ui.job.activity.me

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.telneria.core.action.viewmodel.job.JobPositionViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [JobPositionViewModel] of the given owner through Koin.
 */
class JobPositionViewModelLazy(
    private val thisViewModel: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    () -> ViewModel {

    override fun invoke(): ViewModel {
        // Each invoke resolves the view model again. Koin goes through the owner's ViewModelStore,
        // so repeated calls on the same owner give back the stored instance.
        return thisViewModel.getViewModel(
            JobPositionViewModel::class,
            qualifier,
            parameters
        )
    }
}
