/*
 * Holds price text in an observable field, so data-binding layouts can show and update it.
 */
package com.telneria.social.model

import androidx.databinding.ObservableField

data class SocialSecurityHomeModel(val price: ObservableField<String> = ObservableField("只需69.9元/人/月"))
