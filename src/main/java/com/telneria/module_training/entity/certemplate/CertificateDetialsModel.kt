/*
 * Wraps one mutable, non-null string field, which must be supplied at construction.
 */
package com.telneria.module_training.entity.certemplate

data class CertificateDetialsModel (
    var data : String
)
