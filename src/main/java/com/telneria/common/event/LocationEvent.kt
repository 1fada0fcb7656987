package com.telneria.common.event

import com.telneria.core.model.map.Location

/** The last location fix of the recruit module, posted sticky on EventBus. */
class LocationEvent(var location: Location)
