/*
 * Supplies an InitRepository on demand by resolving it from the root scope of the given
 * component's Koin instance.
 */
package com.telneria.xxp

import com.telneria.common.public_business.InitRepository
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class BottomTabViewInitRepositoryInject(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<InitRepository> {
    /**
     * The lookup runs again on every call, passing the stored qualifier and parameter factory
     * through unchanged.
     */
    override fun invoke() = thisInject.getKoin()._scopeRegistry.rootScope
        .get<InitRepository>(qualifier = qualifier, parameters = parameters)
}
