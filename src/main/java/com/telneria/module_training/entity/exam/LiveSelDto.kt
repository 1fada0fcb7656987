/*
 * Pairs a display index with a mutable checked flag that starts false.
 */
package com.telneria.module_training.entity.exam

class LiveSelDto(var showIndex: Int, var isChecked: Boolean = false)
