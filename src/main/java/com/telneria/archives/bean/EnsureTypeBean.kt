package com.telneria.archives.bean

/**
 * One kind of attendance confirmation: its name and the route of its screen.
 */
data class EnsureTypeBean(val typeName: String, val path: String)
