package com.telneria.module_training.maue.ui.h5.bean

import com.telneria.module_training.entity.base.TrainBaseModel

/**
 * The trial-post platform's login answer: the page to open (jump) when the user has a trial-post
 * training task.
 */
class ZpLoginDto : TrainBaseModel<ZpLoginDto.Data>() {
    class Data(val resultData: ResultData? = null)

    class ResultData(val jump: String = "")
}
