/*
 * Declares an empty view model that inherits BaseViewModel and can resolve Koin dependencies.
 */
package com.telneria.module_home.viewmodels

import com.telneria.common.base.viewmodel.BaseViewModel
import org.koin.core.KoinComponent

class OfficeSealViewModel : BaseViewModel(), KoinComponent {

}
