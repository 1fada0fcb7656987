/*
 * Position entry compared by value; only enName may be null.
 */
package com.telneria.core.model.job

data class Positions(var id: Long, var enName: String?, var name: String)
