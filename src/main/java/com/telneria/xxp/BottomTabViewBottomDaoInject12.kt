/*
 * Resolves a BottomDao from Koin whenever it is invoked, so callers can hold a lazy getter instead
 * of the instance itself.
 */
package com.telneria.xxp

import com.telneria.common.db.BottomDao
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Holds the component whose Koin instance is used, plus an optional qualifier and an optional
 * parameter factory for the lookup.
 */
class BottomTabViewBottomDaoInject12(private val thisInject: KoinComponent,
                                     private val qualifier: Qualifier?,
                                     private val parameters: (() -> DefinitionParameters)?)
: Function0<BottomDao> {
    /**
     * Reads the root scope each time; Koin throws if no matching definition is registered.
     */
    override fun invoke() = thisInject.getKoin()._scopeRegistry.rootScope
        .get<BottomDao>(qualifier = qualifier, parameters = parameters)
}
