/*
 * Mutable row pairing a type name with three nullable Float amounts.
 */
package com.telneria.salary.model

/**
 * Elements of RecordSocialModel.recordDetails take this type.
 */
data class RecordDetails(var typeName: String? = null,var unitPrice: Float? = null,var personPrice:Float? = null,var amountPrice:Float? = null)
