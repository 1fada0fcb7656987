/*
 * Binds TrainBaseModel's type parameter to MainSettingModel without adding any members.
 */
package com.telneria.module_training.entity.main

import com.telneria.module_training.entity.base.TrainBaseModel

class MainSettingDto: TrainBaseModel<MainSettingModel>() {
}
