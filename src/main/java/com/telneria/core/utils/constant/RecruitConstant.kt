/*
 * Gathers the string keys and names used across the recruiting code, covering identity, tickets,
 * tokens, profile-completion flags, education, work history, welfare, positions and salary. Each
 * is a const val in an object, so its value is copied into every use site at compile time. Callers
 * in other modules see a changed value only after they are recompiled. Prefixes are not uniform:
 * some values start with "training_", one starts with "RECRUIT_", and others are plain lower snake
 * case or bare upper case. Callers should therefore refer to the constant instead of rebuilding
 * the string from the name.
 */
package com.telneria.core.utils.constant

/**
 * 文件描述：常量
 */
object RecruitConstant {

    // 用户的 USER_TICKET
    const val USER_TICKET = "training_USER_TICKET"

    // 是否填充过基础信息
    const val HAS_BASE_INFO = "has_base_info"

    // 用户是否填写过求职偏好
    const val HAS_JOB_PREFERENCE = "has_job_preference"

    // 用户是否填写过求职信息
    const val HAS_FILL_USER_INFO = "has_fill_user_info"

    // 用户信息
    const val USER_INFO_TRAIN = "training_userInfo"

    // 用户登录的 USER_ID
    const val USER_ID = "USER_ID"

    // 用户登录的 USER_PHONE
    const val USER_PHONE = "USER_PHONE"

    // 用户名
    const val USER_NAME = "training_userName"

    // 用户名手机号密码
    const val USER_PASSWORD = "training_password"

    // 用户登录的的 USER_AVATAR
    const val USER_AVATAR = "USER_AVATAR"

    // 用户登录的角色
    const val USER_ROLE = "USER_ROLE"

    // 聊天票据
    const val USER_CHAT_TICKET = "RECRUIT_USER_CHAT_TICKET"

    // 用户信息校验票据
    const val TICKET = "ticket"

    // 领导教育背景学历
    const val USER_EDUCATION_BOSS = "user_education_boss"

    // 教育背景学历
    const val USER_EDUCATION = "user_education"


    // 教育背景学历 班级 key
    const val USER_EDUCATION_KEY = "user_education_key"

    // 工作经历
    const val USER_WORK_EXPERIENCE = "user_work_experience"

    // 领导工作经历
    const val USER_WORK_EXPERIENCE_BOSS = "user_work_experience_boss"

    // 福利待遇列表
    const val USER_WELFARES = "user_welfares"

    // 性别
    const val USER_SEX = "user_sex"

    // 招聘分享
    const val RECRUIT_SHARE = "recruit_share"

    // 职位类别
    const val POSITION_CATEGORY = "position_category"

    // 职位列表
    const val POSITION_LIST = "position_list"

    // 热门职位列表
    const val HOT_POSITION_LIST = "hot_position_list"

    // 薪资范围
    const val SALARY_RANGE = "salary_range"

    // 公司规模
    const val COMPANY_SIZE = "company_size"

    // token
    const val USER_TOKEN = "training_token"
    /**
     * This token-related key shares the "training_" prefix with USER_TOKEN, which keeps the two
     * distinct from the unprefixed USER_* keys.
     */
    const val USER_REFRESH_TOKEN = "training_refresh_token"
    /**
     * The values of AUTHORIZATIONS and AUTHORIZATION differ only by a trailing s and the case of
     * the A, so they are two separate keys.
     */
    const val AUTHORIZATIONS = "training_authorizations"
    const val AUTHORIZATION = "training_Authorization"

    const val LOGIN_USER = "training_loginUser"

    // 搜索历史记录
    const val SEARCH_HIS = ""
    /**
     * COMPANYID and STAFFID have no prefix and use camel-case values, unlike most keys above.
     */
    const val COMPANYID = "companyID"
    const val STAFFID = "staffID"

}
