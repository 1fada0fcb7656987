/*
 * Matches only the activity's current filePosition, which is read each time the filter is called.
 */
package com.telneria.xqy.open

class OperateSignSelectFilter(private val action: OperateSignAction) : (Int) -> Boolean {

    override fun invoke(position: Int): Boolean {
        return action.activity.filePosition == position
    }

}
