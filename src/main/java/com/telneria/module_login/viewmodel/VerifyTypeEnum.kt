package com.telneria.module_login.viewmodel

import androidx.lifecycle.LiveDataScope

/** What a checked verification code goes on to: registering, or setting a password. */
enum class VerifyTypeEnum { REGISTER, SET_PASSWORD }

internal suspend fun LiveDataScope<Any>.emitRegisterSuccess() = emit(VerifyTypeEnum.REGISTER)

internal suspend fun LiveDataScope<Any>.emitSetPasswordSuccess() = emit(VerifyTypeEnum.SET_PASSWORD)
