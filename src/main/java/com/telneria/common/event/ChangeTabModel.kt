/*
 * Immutable record of a tab position, x and y floats, and BottomViewData.
 */
package com.telneria.common.event

import com.telneria.common.db.data.BottomViewData

data class ChangeTabModel(val position:Int,val x:Float,val y:Float,val tabData:BottomViewData)
