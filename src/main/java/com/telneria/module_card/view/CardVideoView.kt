/*
 * Supplies a LastAdapter row type for the video card layout, and each read builds a fresh Type
 * whose bind step does nothing.
 */
package com.telneria.module_card.view

import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardVideoBinding
import com.github.nitrico.lastadapter.Type

class CardVideoView{

    val cardVideoView: Type<LayoutCardVideoBinding>
        get() = Type<LayoutCardVideoBinding>(R.layout.layout_card_video)
            .onBind {
            }
}
