/*
 * Acts as a zero-argument function returning a TicketResitory taken from the Koin root scope of
 * the given component.
 */
package com.telneria.xxp

import com.telneria.common.public_business.ticket.TicketResitory
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * The qualifier and parameters may be null, in which case Koin resolves the definition by type
 * alone.
 */
class BottomTabViewTicketInject4(private val thisInject: KoinComponent,
                                 private val qualifier: Qualifier?,
                                 private val parameters: (() -> DefinitionParameters)?)
: Function0<TicketResitory> {
    /**
     * There is no caching here, so each call is a fresh resolution whose result depends on how
     * TicketResitory is defined.
     */
    override fun invoke() = thisInject.getKoin()._scopeRegistry.rootScope
        .get<TicketResitory>(qualifier = qualifier, parameters = parameters)
}
