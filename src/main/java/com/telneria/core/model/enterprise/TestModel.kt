/*
 * Data class whose generated equals, hashCode and copy cover only name, id and imageUrl, while the
 * custom toString also prints the two body properties.
 */
package com.telneria.core.model.enterprise

data class TestModel(var name:String,var id:Int,var imageUrl:String) {
    override fun toString(): String {
        return "TestModel(name='$name', id=$id, imageUrl='$imageUrl', isSelected=$isSelected, lightName=$lightName)"
    }

    var isSelected:Boolean= false

    var lightName: String?=null


}
