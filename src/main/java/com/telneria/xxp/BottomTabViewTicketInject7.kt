/*
 * Wraps a Koin root-scope lookup of TicketResitory as a Function0, so the dependency is fetched
 * only when the function is called.
 */
package com.telneria.xxp

import com.telneria.common.public_business.ticket.TicketResitory
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Keeps the component, qualifier and parameter factory to use for every later lookup.
 */
class BottomTabViewTicketInject7(private val thisInject: KoinComponent,
                                 private val qualifier: Qualifier?,
                                 private val parameters: (() -> DefinitionParameters)?)
: Function0<TicketResitory> {
    /**
     * Each call asks the root scope again, and a missing TicketResitory definition makes Koin
     * throw.
     */
    override fun invoke() = thisInject.getKoin()._scopeRegistry.rootScope
        .get<TicketResitory>(qualifier = qualifier, parameters = parameters)
}
