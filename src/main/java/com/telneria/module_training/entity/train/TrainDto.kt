/*
 * Binds TrainBaseModel's type parameter to TrainModel and adds no members of its own.
 */
package com.telneria.module_training.entity.train

import com.telneria.module_training.entity.base.TrainBaseModel

class TrainDto: TrainBaseModel<TrainModel>()
