/*
 * Specializes RecruitBaseModel with RoleModel as its type argument, adding no members.
 */
package com.telneria.core.model.common

import com.telneria.core.base.model.RecruitBaseModel

class RoleDto:RecruitBaseModel<RoleModel>()
