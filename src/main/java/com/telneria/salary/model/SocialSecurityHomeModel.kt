/*
 * Exposes a price label as an ObservableField, so data-bound views update whenever it is set.
 */
package com.telneria.salary.model

import androidx.databinding.ObservableField

data class SocialSecurityHomeModel(
    val price: ObservableField<String?> = ObservableField("只需69.9元/人/月")
)
