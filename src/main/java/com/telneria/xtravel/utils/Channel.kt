package com.telneria.xtravel.utils

/** The business lines a ticket or jump targets, with the client ids the app's ticket calls use (GalaxyApplication). */
enum class Channel(val clientId: Int) {
    ZT(1), XQY(4), SL(5), SZFL(8), FH(10), GWYC(12), FL(15)
}
