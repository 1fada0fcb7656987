/*
 * Pairs a supplier name with its supplier code, both read-only strings.
 */
package com.telneria.xtravel.data

data class SupplierBean(
        /**
         * 供应商名称
         */
        val supplierName: String,
        /**
         * 供应商code
         */
        val supplierCode: String
)
