/*
 * Names a channel by name and integer item type, plus mutable selection and editing flags.
 */
package com.telneria.common.model

data class DataCustomChannel(var name:String,var itemType:Int) {
    /**
     * Body properties are left out of equals, hashCode and copy, so a copy starts unselected and
     * editable.
     */
    var isSelect = false
    var canEdit = true
}
