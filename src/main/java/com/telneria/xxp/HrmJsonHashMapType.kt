/*
 * Gives Gson the generic Map<String, String> type for parsing memos.
 */
package com.telneria.xxp

import com.google.gson.reflect.TypeToken

class HrmJsonHashMapType:TypeToken<Map<String,String>>() {
}
