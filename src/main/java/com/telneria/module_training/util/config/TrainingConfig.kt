/*
 * Holds two compile-time string constants for the training module.
 */
package com.telneria.module_training.util.config

object TrainingConfig {

    const val JOHNNY_GARY = "Sam Rivers"

    const val JOHNNY_EXAM_SEL = "SAM_EXAM_SEL"
}
