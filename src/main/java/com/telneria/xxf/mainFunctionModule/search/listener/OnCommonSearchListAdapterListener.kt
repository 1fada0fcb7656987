/*
 * Declares the callbacks a search-results adapter uses to report an item click, a phone click
 * carrying two phone strings, and a team selection carrying a list of team strings.
 */
package com.telneria.xxf.mainFunctionModule.search.listener

import android.view.View

import com.telneria.xxf.mainFunctionModule.search.entry.CommonSearchListItem

interface OnCommonSearchListAdapterListener {
    fun onAdapterItemClick(view: View?, position: Int, bean: CommonSearchListItem.Bean?)
    fun onAdapterItemBookPhoneClick(view: View, position: Int, bean: CommonSearchListItem.Bean?, phoneNumber: String?, callPhoneNumber: String?)
    fun onTeamSelectItemClick(bean: CommonSearchListItem.Bean?, customerTeamList: ArrayList<String>)
}
