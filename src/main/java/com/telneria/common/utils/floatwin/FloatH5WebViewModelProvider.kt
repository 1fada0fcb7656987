/*
 * Supplies the FloatH5WebViewModel shared with the fragment's host activity, resolved through Koin
 * with the stored qualifier and parameters each time invoke is called.
 */
package com.telneria.common.utils.floatwin

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class FloatH5WebViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<FloatH5WebViewModel> {
    override fun invoke(): FloatH5WebViewModel {
        return fragment.getSharedViewModel(FloatH5WebViewModel::class, qualifier, parameters)
    }
}
