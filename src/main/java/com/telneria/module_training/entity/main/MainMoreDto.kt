/*
 * Binds TrainBaseModel's type parameter to SetDetailsVo and declares no members itself.
 */
package com.telneria.module_training.entity.main

import com.telneria.module_training.entity.base.TrainBaseModel

class MainMoreDto: TrainBaseModel<SetDetailsVo>() {
}
