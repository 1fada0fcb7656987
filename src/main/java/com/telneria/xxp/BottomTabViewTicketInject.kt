/*
 * Supplies a TicketResitory on demand by resolving it from the root scope of the given component's
 * Koin instance.
 */
package com.telneria.xxp

import com.telneria.common.public_business.ticket.TicketResitory
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/** 注入TicketResitory **/
class BottomTabViewTicketInject(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?)
    : Function0<TicketResitory> {
    /**
     * The lookup runs again on every call, passing the stored qualifier and parameter factory
     * through unchanged to Koin.
     */
    override fun invoke() = thisInject.getKoin()._scopeRegistry.rootScope
        .get<TicketResitory>(qualifier = qualifier, parameters = parameters)
}
