/*
 * Plain, non-data holder of one reassignable AddressModel, so equality is by reference.
 */
package com.telneria.common.event

import com.telneria.core.model.enterprise.AddressModel

class CitySelectEvent(var city:AddressModel)
