package com.telneria.common.utils

import java.math.BigDecimal
import java.math.RoundingMode

/** Exact decimal arithmetic on doubles (through BigDecimal). */
object ArithUtils {

    fun sub(v1: Double, v2: Double): Double = BigDecimal(v1.toString()).subtract(BigDecimal(v2.toString())).toDouble()

    fun mul(v1: Double, v2: Double): Double = BigDecimal(v1.toString()).multiply(BigDecimal(v2.toString())).toDouble()

    /** v1 / v2 rounded half-up to `scale` decimals; a zero divisor throws ArithmeticException. */
    fun div(v1: Double, v2: Double, scale: Int): Double =
        BigDecimal(v1.toString()).divide(BigDecimal(v2.toString()), scale, RoundingMode.HALF_UP).toDouble()
}
