/*
 * Specializes TrainBaseModel with MyStudyRecodModel as its type argument.
 */
package com.telneria.module_training.entity.learn

import com.telneria.module_training.entity.base.TrainBaseModel

class MyStudyRecodDto : TrainBaseModel<MyStudyRecodModel>()
