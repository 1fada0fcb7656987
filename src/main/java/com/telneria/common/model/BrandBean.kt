/*
 * Pairs a nullable brand name with an Int id; both fields are reassignable.
 */
package com.telneria.common.model

data class BrandBean(
    var brandName: String?,
    var brandId: Int
)
