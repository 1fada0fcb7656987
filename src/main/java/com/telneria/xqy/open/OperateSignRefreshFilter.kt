/*
 * Filter that accepts only the position equal to the activity's current filePosition.
 */
package com.telneria.xqy.open

class OperateSignRefreshFilter(private val action: OperateSignAction) : (Int) -> Boolean {

    override fun invoke(position: Int): Boolean {
        return action.activity.filePosition == position
    }

}
