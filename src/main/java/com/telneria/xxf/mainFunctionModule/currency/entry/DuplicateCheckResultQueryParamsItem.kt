/*
 * Serializable pair of a query condition and a field name id.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry

import java.io.Serializable

class DuplicateCheckResultQueryParamsItem(
        var condition: String? ="", var fieldNameId: String? ="") : Serializable
