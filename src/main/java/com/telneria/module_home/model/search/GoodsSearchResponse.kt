/*
 * Pairs the main and recommended goods results, either of which may be null.
 */
package com.telneria.module_home.model.search

data class GoodsSearchResponse(val mall: GoodsSearchModel?, val recommendMall: GoodsSearchModel?)
