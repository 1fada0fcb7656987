/*
 * Binds the shared training base model to an ExamLiveModel payload.
 */
package com.telneria.module_training.entity.exam

import com.telneria.module_training.entity.base.TrainBaseModel

class ExamLiveDto() :
    TrainBaseModel<ExamLiveModel>()
