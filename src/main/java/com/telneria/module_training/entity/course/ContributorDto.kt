/*
 * Fixes TrainBaseModel's type parameter to ContributorModel1, giving a concrete class.
 */
package com.telneria.module_training.entity.course

import com.telneria.module_training.entity.base.TrainBaseModel

class ContributorDto : TrainBaseModel<ContributorModel1>()
