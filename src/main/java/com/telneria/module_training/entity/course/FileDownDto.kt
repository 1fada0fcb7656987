/*
 * Pairs a file name with its URL as read-only values.
 */
package com.telneria.module_training.entity.course

class FileDownDto(val fileName:String, val url:String)
