/*
 * Gson token keeping the ArrayList<String> generic type for deserialization.
 */
package com.telneria.module_home.viewmodels

import com.google.gson.reflect.TypeToken

class HistoryListTypeToken : TypeToken<ArrayList<String>>() {
}
