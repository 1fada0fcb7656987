/*
 * Each method turns both doubles into BigDecimal through Double.toString, works in decimal and
 * converts back. For example, add(0.1, 0.2) gives 0.3 where plain 0.1 + 0.2 gives
 * 0.30000000000000004.
 */
package com.telneria.xfh.utils;

import java.math.BigDecimal;

/** Exact decimal sums and products of amounts. */
public final class Arith {
    private Arith() {
    }

    public static double add(double a, double b) {
        return new BigDecimal(Double.toString(a)).add(new BigDecimal(Double.toString(b))).doubleValue();
    }

    public static double mul(double a, double b) {
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).doubleValue();
    }
}
