package com.telneria.common.event

/** Asks the personnel lists to reload; tag says which. */
class RefreshPersonnelEvent(var tag: String)
