/*
 * Empty start hook for the hotel search; it does nothing.
 */
package com.telneria.module_home.viewmodels

internal suspend fun SearchViewModel.hotelSearchOnStart() {
}
