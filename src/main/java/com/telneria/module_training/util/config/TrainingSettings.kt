/*
 * Groups account values under TrainingSettings.Account, each a var property delegated to
 * TrainingPreference with a TrainingConstant key and an empty-string default. Reading or assigning
 * a property goes through that delegate, so callers use plain property syntax instead of handling
 * keys themselves.
 */
package com.telneria.module_training.util.config

import com.telneria.module_training.util.constant.TrainingConstant
import com.telneria.module_training.util.constant.TrainingConstant.LOGIN_USER
import com.telneria.module_training.util.constant.TrainingConstant.PHONE
import com.telneria.module_training.util.constant.TrainingConstant.USER_INFO_TRAIN
import com.telneria.module_training.util.constant.TrainingConstant.USER_NAME
import com.telneria.module_training.util.constant.TrainingConstant.USER_PASSWORD
import com.telneria.module_training.util.constant.TrainingConstant.USER_REFRESH_TOKEN
import com.telneria.module_training.util.constant.TrainingConstant.USER_TICKET
import com.telneria.module_training.util.constant.TrainingConstant.USER_TOKEN
import com.telneria.module_training.util.ext.TrainingPreference

object TrainingSettings {

    object Account {

        /**
         * The first argument picks the key; two properties given the same key would share one
         * value.
         */
        var token by TrainingPreference(USER_TOKEN, "")

        var refreshToken by TrainingPreference(USER_REFRESH_TOKEN, "")

        var userInfo by TrainingPreference(USER_INFO_TRAIN, "")

        var loginUser by TrainingPreference(LOGIN_USER, "")

        var userName by TrainingPreference(USER_NAME, "")

        var password by TrainingPreference(USER_PASSWORD, "")

        var SEARCH_HIS by TrainingPreference(TrainingConstant.SEARCH_HIS, "")

        /**
         * To add a field, define its key in TrainingConstant and add one delegate line here.
         */
        var userTicket by TrainingPreference(USER_TICKET, "")
        var phone by TrainingPreference(PHONE, "")
    }
}
