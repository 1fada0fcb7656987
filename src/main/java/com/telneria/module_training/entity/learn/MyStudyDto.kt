/*
 * Specializes TrainBaseModel with StudyDataModel as its type argument.
 */
package com.telneria.module_training.entity.learn

import com.telneria.module_training.entity.base.TrainBaseModel

class MyStudyDto : TrainBaseModel<StudyDataModel>()
