/*
 * Declares a view model that adds no members beyond BaseViewModel.
 */
package com.telneria.module_publish.viewmodel

import com.telneria.common.base.viewmodel.BaseViewModel

class SearchLocationViewModel : BaseViewModel() {

}
