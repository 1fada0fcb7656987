/*
 * Binds TrainBaseModel to CourseType, adding no members of its own.
 */
package com.telneria.module_training.entity.course

import com.telneria.module_training.entity.base.TrainBaseModel

class CourseTypeDto :TrainBaseModel<CourseType>() {
}
