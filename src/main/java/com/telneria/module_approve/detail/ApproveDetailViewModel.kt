/*
 * View model for the detail activity, built with an ApproveDetailRepository dependency.
 */
package com.telneria.module_approve.detail

import com.telneria.common.base.viewmodel.BaseViewModel

class ApproveDetailViewModel constructor(private val repository: ApproveDetailRepository) :
    BaseViewModel() {
}
