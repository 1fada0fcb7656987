/*
 * Holds an icon, a path and text fields; the secondary constructors set omitted strings to empty
 * and tagBg to 0.
 */
package com.telneria.xtravel.data

data class  MenuBean(
    val icon: Int,
    val title: String,
    val desc: String,
    val tag: String,
    val tagBg: Int,
    val path: String
) {
    constructor(icon: Int,title: String,desc: String,path:String):this(icon,title,desc,"",0,path)

    constructor(icon: Int, path: String):this(icon,"","","",0,path)
}
