/*
 * Holds a seeker's wanted cities, positions, welfare items, and salary range; lists start null,
 * salary bounds zero.
 */
package com.telneria.core.model.job

class SeekWantPositions {
    var id = 0L

    var wantCitiesResponseVoList: List<City>? = null

    var wantPositionsResponseVoList: List<Positions>? = null

    var wantWelfaresResponseVoList: List<UserDictModel>? = null

    var wantSalaryMin: Number? = 0

    var wantSalaryMax: Number? = 0
}
