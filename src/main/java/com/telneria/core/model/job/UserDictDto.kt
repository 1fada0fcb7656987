/*
 * Binds RecruitBaseModel to UserDictModel payloads and adds no members.
 */
package com.telneria.core.model.job

import com.telneria.core.base.model.RecruitBaseModel

class UserDictDto : RecruitBaseModel<UserDictModel>()
