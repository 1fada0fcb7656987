/*
 * Binds TrainBaseModel to ExamModel as one concrete, non-generic class.
 */
package com.telneria.module_training.entity.exam

import com.telneria.module_training.entity.base.TrainBaseModel

class ExamDto: TrainBaseModel<ExamModel>()
