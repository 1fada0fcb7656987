/*
 * Observable login form state for data binding: username and password start empty, and loginType
 * starts at 2.
 */
package com.telneria.xxp.demo

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

data class  UserLoginModel (
    val username: ObservableField<String?> = ObservableField<String?>(""),
    val password: ObservableField<String?> = ObservableField<String?>(""),
    val loginType: ObservableInt = ObservableInt(2)

)
