/*
 * Wraps a HistoryListApi instance; the class declares no members.
 */
package com.telneria.module_mine.repository

import com.telneria.module_mine.api.HistoryListApi

class HistoryListRepository(private val historyListApi: HistoryListApi) {

}
