/*
 * Defines top-level integer event codes; CHANGE_POS and CHANGE_BG_APPROVAL both equal 0.
 */
@file:JvmName("AddChannelEventKt")

package com.telneria.module_home.event

const val CHANGE_POS = 0

const val CHANGE_BG_APPROVAL = 0

const val UPDATE = 1

const val CHANGE_UPDATE = 2
