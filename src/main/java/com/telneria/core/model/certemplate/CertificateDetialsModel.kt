/*
 * Data class holding one mutable String property named data.
 */
package com.telneria.core.model.certemplate

data class CertificateDetialsModel(
    var data: String
)
