/*
 * Data class for one training item, its time span and its progress.
 */
package com.telneria.module_training.entity.train

data class TrainModel(
    val bannerPath: String,
    val beginTime: String,
    val endTime: String,
    val id: Int,
    val name: String,
    val progressBar: Int,
    val trainingId: Int,
    val knowledgeAmt:Int? = null,
    val examAmt:Int? = null,
    val learnPersonAmt:Int? = null,
    val completeStandard:Int? = null

)
