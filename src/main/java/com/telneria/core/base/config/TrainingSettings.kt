/*
 * Groups account values as properties of a nested singleton object. Each property reads and writes
 * through a TrainingPreference delegate, built from a key string and a default value. Callers
 * reach these values as TrainingSettings.Account.<name>.
 */
package com.telneria.core.base.config

import com.telneria.core.ext.TrainingPreference

object TrainingSettings {

    /**
     * Every property is a var, so assignments go through the delegate as well as reads. The type
     * of the default value fixes the property's type.
     */
    object Account {
        var salaryRange by TrainingPreference("salary_range", "")
        var positionCategory by TrainingPreference("position_category", "")
        var hotPositions by TrainingPreference("hot_position_list", "")
        var token by TrainingPreference("training_token", "")
        var refreshToken by TrainingPreference("training_refresh_token", "")
        var userInfo by TrainingPreference("training_userInfo", "")
        var loginUser by TrainingPreference("training_loginUser", "")
        var userName by TrainingPreference("training_userName", "")
        var password by TrainingPreference("training_password", "")
        var SEARCH_HIS by TrainingPreference("","")
        var userTicket by TrainingPreference("training_USER_TICKET","")
        var userChatTicket by TrainingPreference("RECRUIT_USER_CHAT_TICKET","")
        var avatar by TrainingPreference("USER_AVATAR", "")
        var phone by TrainingPreference("USER_PHONE", "")
        var userId by TrainingPreference("USER_ID", "")
        /**
         * Here the default is the Int 0, so role, hasBaseInfo and hasJobPreference are Int
         * properties rather than String.
         */
        var role by TrainingPreference("USER_ROLE", 0)
        var hasBaseInfo by TrainingPreference("has_base_info", 0)
        var hasJobPreference by TrainingPreference("has_job_preference", 0)
        var workExperience by TrainingPreference("user_work_experience", "")
        /**
         * The Boss variants are given keys of their own, separate from the plain workExperience
         * and education keys.
         */
        var workExperienceBoss by TrainingPreference("user_work_experience_boss", "")
        var education by TrainingPreference("user_education", "")
        var educationBoss by TrainingPreference("user_education_boss", "")
        var welfares by TrainingPreference("user_welfares", "")
        var userSex by TrainingPreference("user_sex", "")
        var companySize by TrainingPreference("company_size", "")
        var positionList by TrainingPreference("position_list", "")
        /**
         * ticket is bound to the key "ticket", which differs from "training_USER_TICKET" behind
         * userTicket.
         */
        var ticket by TrainingPreference("ticket","")
        var companyId by TrainingPreference("companyID","")
        var staffId by TrainingPreference("staffID","")
    }

}
