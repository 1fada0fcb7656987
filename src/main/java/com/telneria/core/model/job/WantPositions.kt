package com.telneria.core.model.job

/**
 * One of the seeker's wanted positions; each becomes a tab of the job list.
 */
class WantPositions {
    var id: Int = 0
    var name: String = ""
}
