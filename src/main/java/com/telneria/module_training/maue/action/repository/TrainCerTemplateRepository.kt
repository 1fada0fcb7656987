/*
 * Keeps a TrainApi reference but defines no operations on it.
 */
package com.telneria.module_training.maue.action.repository

import com.telneria.module_training.maue.action.api.TrainApi

class TrainCerTemplateRepository constructor(
    private val mUserApi: TrainApi
) {


}
