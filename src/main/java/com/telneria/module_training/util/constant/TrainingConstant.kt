/*
 * Key strings for the delegated properties in TrainingSettings.Account; most carry a training_
 * prefix.
 */
package com.telneria.module_training.util.constant

object TrainingConstant {

    /**
     * Editing a value points the matching Account property at a different key.
     */
    const val USER_TOKEN = "training_token"
    const val USER_REFRESH_TOKEN = "training_refresh_token"
    const val AUTHORIZATION = "training_Authorization"
    const val AUTHORIZATIONS = "training_authorizations"
    const val USER_INFO_TRAIN = "training_userInfo"
    const val LOGIN_USER = "training_loginUser"
    const val USER_NAME = "training_userName"
    const val USER_PASSWORD = "training_password"
    const val SEARCH_HIS = ""
    const val USER_TICKET = "training_USER_TICKET"
    const val PHONE = "training_PHONE"
}
