package com.telneria.common.event

/** Asks the lists subscribed on EventBus to reload; tag says which. */
class RefreshEvent(var tag: String)
