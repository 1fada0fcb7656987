/*
 * Fixes TrainBaseModel's type parameter to CourseCategoryModuel, giving a concrete class.
 */
package com.telneria.module_training.entity.course

import com.telneria.module_training.entity.base.TrainBaseModel

class CourseCategoryDto : TrainBaseModel<CourseCategoryModuel>()
