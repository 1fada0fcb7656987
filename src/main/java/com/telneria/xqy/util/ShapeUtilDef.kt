/*
 * These extensions apply preset color schemes. The font presets start from fontSelector on a
 * TextView, set a normal color and a pressed color, and end with setColor. The background presets
 * start from selector on a View, chain color, radius and edit calls, and return the builder
 * without applying it. Each setX wrapper then calls setBackground on that builder. Returning the
 * builder lets a caller change it before applying, and calls later in a chain act on the state
 * left by earlier ones.
 */
package com.telneria.xqy.util

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes

import com.telneria.signsdk.R

/**
 * The Long literal 0xFFFFFFFF must pass through toInt to fit an Int color, which gives -1 (opaque
 * white). The pressed color is the same white with alpha 0x80.
 */
fun TextView.fontWhiteSelector() = fontSelector(this)
    .color(0xFFFFFFFF.toInt())
    .pressColor(Color.parseColor("#80FFFFFF"))
    .setColor()

fun TextView.fontDarkSelector() = fontSelector(this)
    .color(Color.parseColor("#333333"))
    .pressColor(Color.parseColor("#B3333333"))
    .setColor()

fun TextView.fontGraySelector() = fontSelector(this)
    .colorRes(R.color.xqy_415268)
    .pressColorRes(R.color.xqy_415268, 0.7f)
    .setColor()

/**
 * By default the pressed state uses the same resource color with colorAlpha 0.7f. Pass a different
 * colorAlpha to change how strongly the pressed state shows.
 */
fun TextView.setFontSelector(@ColorRes color: Int, colorAlpha: Float = 0.7f) = fontSelector(this)
    .colorRes(color)
    .pressColorRes(color, colorAlpha)
    .setColor()

fun TextView.fontThemeSelector() = fontSelector(this)
    .colorRes(R.color.xqy_727BE3)
    .pressColor(Color.parseColor("#80727BE3"))
    .setColor()

fun TextView.fontThemeSelector2() = fontSelector(this)
    .colorRes(R.color.xqy_4C78FF)
    .pressColorRes(R.color.xqy_4C78FF, 0.7f)
    .setColor()

fun View.setThemeSelector() = themeSelector().setBackground()
/**
 * Passing two resources to colorRes feeds both into the builder in one call, ahead of editDisable
 * and then editNormal.
 */
fun View.themeSelector() = selector(this)
    .colorRes(R.color.xqy_727BE3, R.color.xqy_689CFF)
    .radius(23f)
    .editDisable()
    .editNormal()

fun View.setThemeSelector2() = themeSelector2().setBackground()
fun View.themeSelector2() = selector(this)
    .colorRes(R.color.xqy_648AFB)
    .radius(2f)
    .editRipple()
    .editNormal()

fun View.setThemeSelector3() = themeSelector3().setBackground()
fun View.themeSelector3() = selector(this)
    .colorRes(R.color.xqy_4C78FF)
    .radius(6f)
    .editRipple()
    .editNormal()

fun View.setRedSelector() = redSelector().setBackground()
fun View.redSelector() = selector(this)
    .colorRes(R.color.xqy_F15856, R.color.xqy_FFBDBC)
    .radius(23f)
    .editDisable()
    .editNormal()

fun View.setGraySelector() = graySelector().setBackground()
fun View.graySelector() = selector(this)
    .colorRes(R.color.xqy_969CA5, R.color.xqy_D4D7DC)
    .radius(23f)
    .editDisable()
    .editNormal()

fun View.setWhiteSelector() = whiteSelector().setBackground()
/**
 * colorRes is called once before editRipple and again before editNormal. Reordering these calls
 * changes which color the builder holds when each edit call runs.
 */
fun View.whiteSelector() = selector(this)
    .colorRes(R.color.white)
    .editRipple()
    .colorRes(R.color.xqy_EEEEEE)
    .editNormal()

fun View.setGraySelector2() = graySelector2().setBackground()
fun View.graySelector2() = selector(this)
    .colorRes(R.color.xqy_F4F6F9)
    .radius(2f)
    .editRipple()
    .editNormal()

fun View.setGraySelector3() = graySelector3().setBackground()
fun View.graySelector3() = selector(this)
    .colorRes(R.color.xqy_F4F6F9)
    .radius(6f)
    .editRipple()
    .editNormal()
