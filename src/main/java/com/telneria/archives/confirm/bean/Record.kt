/*
 * Groups one year's Month entries; both the year and the list may be null.
 */
package com.telneria.archives.confirm.bean

import java.util.ArrayList

data class Record(
    val year : String? = null,
    val month : ArrayList<Month>? = null
)
