/*
 * Turns on the view model's loading UI when statistics loading starts.
 */
package com.telneria.module_follow.viewmodel

internal fun statisticsInfoStart(model: MyShelfPageViewModel) { model.showLoadingUI(true) }
