/*
 * Binds TrainBaseModel to DetialsModel as its payload type and adds no members.
 */
package com.telneria.module_training.entity.course

import com.telneria.module_training.entity.base.TrainBaseModel

class CourseDetailsDto : TrainBaseModel<DetialsModel>()
