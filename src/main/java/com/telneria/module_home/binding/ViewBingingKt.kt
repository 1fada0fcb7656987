/*
 * Defines a data-binding adapter: a layout's setCardName attribute on a CarTopView hands the bound
 * CardListModel's cardName to that view.
 */
@file:JvmName("ViewBingingKt")

package com.telneria.module_home.binding

import androidx.databinding.BindingAdapter
import com.telneria.common.view.CarTopView
import com.telneria.module_card.model.CardListModel

@BindingAdapter(value = ["setCardName"], requireAll = false)
fun setCardName(view: CarTopView, data: CardListModel) {
    view.setCardName(data.cardName)
}
