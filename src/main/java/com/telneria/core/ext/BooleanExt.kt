package com.telneria.core.ext

// 封闭类
sealed class BooleanExt<out T>
