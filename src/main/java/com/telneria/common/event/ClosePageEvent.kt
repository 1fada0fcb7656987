/*
 * Plain holder of one tag string, so equality is by reference, not by tag.
 */
package com.telneria.common.event

class ClosePageEvent(var tag:String)
