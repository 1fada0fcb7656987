/*
 * Declares a view model that keeps a TrainMainRepository but adds nothing to TrainBaseViewModel.
 */
package com.telneria.module_training.maue.action.viewmodel

import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.module_training.maue.action.repository.TrainMainRepository

class TrainCerTemplateModel(private val mUserRepository: TrainMainRepository) : TrainBaseViewModel() {

}
