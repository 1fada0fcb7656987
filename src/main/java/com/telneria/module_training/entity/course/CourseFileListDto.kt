/*
 * Binds TrainBaseModel to CourseFileModuel as its payload type and adds no members.
 */
package com.telneria.module_training.entity.course

import com.telneria.module_training.entity.base.TrainBaseModel

class CourseFileListDto : TrainBaseModel<CourseFileModuel>()
