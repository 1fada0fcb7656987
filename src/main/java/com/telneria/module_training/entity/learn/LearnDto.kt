package com.telneria.module_training.entity.learn

import com.telneria.module_training.entity.base.TrainBaseModel
import com.telneria.module_training.entity.main.BannerTrainModel

/**
 * 学习实体
 */
class LearnDto : TrainBaseModel<BannerTrainModel>()
