package com.telneria.core.model.enterprise

import com.telneria.core.base.model.RecruitBaseModel

/**
 * 省市区
 */
class AddressDto : RecruitBaseModel<AddressModel>()
