/*
 * Binds TrainBaseModel to CourseCatoryModuel as its payload type and adds no members.
 */
package com.telneria.module_training.entity.course

import com.telneria.module_training.entity.base.TrainBaseModel

class CourseCatoryListDto : TrainBaseModel<CourseCatoryModuel>()
