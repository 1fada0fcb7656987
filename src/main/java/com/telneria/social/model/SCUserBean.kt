package com.telneria.social.model

/** The user centre answer (getUserCenterInfo): the same fields as [UserInfoBean]. */
typealias SCUserBean = UserInfoBean
