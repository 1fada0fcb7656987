/*
 * Filter matching every position except the activity's current filePosition.
 */
package com.telneria.xqy.open

class SelectSignPositionDiffers(private val action: SelectSignAction) : (Int) -> Boolean {

    override fun invoke(position: Int): Boolean {
        return action.activity.filePosition != position
    }

}
