/*
 * Binds TrainBaseModel's type parameter to BannerTrainModel and adds no members of its own.
 */
package com.telneria.module_training.entity.main

import com.telneria.module_training.entity.base.TrainBaseModel

class BannerDto: TrainBaseModel<BannerTrainModel>() {
}
