/*
 * Resolves a TicketResitory from Koin whenever it is invoked, so callers can hold a lazy getter
 * instead of the repository itself.
 */
package com.telneria.xxp

import com.telneria.common.public_business.ticket.TicketResitory
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Holds the component whose Koin instance is used, plus an optional qualifier and an optional
 * parameter factory for the lookup.
 */
class BottomTabViewTicketInject10(private val thisInject: KoinComponent,
                                  private val qualifier: Qualifier?,
                                  private val parameters: (() -> DefinitionParameters)?)
: Function0<TicketResitory> {
    /**
     * Reads the root scope on each call; Koin throws if no matching TicketResitory definition is
     * registered.
     */
    override fun invoke() = thisInject.getKoin()._scopeRegistry.rootScope
        .get<TicketResitory>(qualifier = qualifier, parameters = parameters)
}
