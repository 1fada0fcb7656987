/*
 * Both properties have defaults, so MineBody() builds with no arguments.
 */
package com.telneria.module_mine.model

data class MineBody(var img:Int = 0, var name:String = "")
