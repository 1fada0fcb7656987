/*
 * Declares the empty class ViewExt, which has no members or behavior of its own.
 */
package com.telneria.xfh.utils

class ViewExt
