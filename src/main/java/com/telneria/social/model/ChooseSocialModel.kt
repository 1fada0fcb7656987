/*
 * Describes one selectable social entry: a display name, a drawable resource id with a default
 * image, and a mutable selection flag.
 */
package com.telneria.social.model

import com.telneria.social.R

data class ChooseSocialModel(
    var isSelect: Boolean = false,
    var name: String = "",
    var image: Int = R.drawable.sb_choose_scoial
)
