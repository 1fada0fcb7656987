/*
 * Declares an interface with no members, so no calls can be made through it.
 */
package com.telneria.module_mine.api

interface HistoryListApi {
}
