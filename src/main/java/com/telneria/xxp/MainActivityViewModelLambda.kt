package com.telneria.xxp

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivityViewModelLambda(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<MainViewModel>(0),
    Function0<MainViewModel> {
    /**
     * Each call asks Koin for the view model from owner's store; qualifier and parameters may be
     * null.
     */
    override fun invoke(): MainViewModel {
        return owner.getViewModel(MainViewModel::class, qualifier, parameters)
    }
}
