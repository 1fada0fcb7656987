/*
 * Holds an ApproveRepository on a BaseViewModel and adds no members of its own.
 */
package com.telneria.module_approve.viewmodle

import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.module_approve.repository.ApproveRepository

class SubmitApproveViewModel(val mApproveRepository: ApproveRepository): BaseViewModel()
