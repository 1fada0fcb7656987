/*
 * Builds a default set of bottom view entries when the object is created: the init block parses an
 * embedded JSON array of four ComUsedFoldModel records with Gson and turns each one into a
 * BottomViewData appended to datas. Parsing goes into a local list first, so a parse failure only
 * prints a stack trace and adds no entries. Because the entries are appended rather than assigned,
 * any items already in a datas list passed to the constructor stay in front of the defaults.
 */
package com.telneria.common.db.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class BottomViewDefault(val datas: ArrayList<BottomViewData> = ArrayList()) {
    init {
        // Local buffer so a thrown parse error leaves nothing half-added to datas.
        val functionList=ArrayList<ComUsedFoldModel>()
        try {
             // The TypeToken gives Gson the generic element type, since a plain class literal
             // would lose it; array order is kept, so records come out in their listed sequence 1
             // to 4, and the sequence field is not used to sort here.
             with(Gson().fromJson<ArrayList<ComUsedFoldModel>>(
                 "[{\n" +
                         "\t\"name\": \"首页\",\n" +
                         "\t\"icon\": \"https://cdn.example/icon_function/main_tab/main_tab_home_selected.png\",\n" +
                         "\t\"iconType\": 2,\n" +
                         "\t\"description\": \"底部-首页\",\n" +
                         "\t\"requestUrl\": \"sdk:15\",\n" +
                         "\t\"requestType\": 1,\n" +
                         "\t\"clientType\": 1,\n" +
                         "\t\"id\": 122,\n" +
                         "\t\"icon2\": \"https://cdn.example/icon_function/main_tab/main_tab_home_default.png\",\n" +
                         "\t\"sequence\": 1\n" +
                         "}, {\n" +
                         "\t\"name\": \"薪友\",\n" +
                         "\t\"icon\": \"https://cdn.example/icon_function/main_tab/main_tab_im_selected.png\",\n" +
                         "\t\"iconType\": 2,\n" +
                         "\t\"description\": \"底部-IM\",\n" +
                         "\t\"requestUrl\": \"sdk:16\",\n" +
                         "\t\"requestType\": 1,\n" +
                         "\t\"clientType\": 1,\n" +
                         "\t\"id\": 123,\n" +
                         "\t\"icon2\": \"https://cdn.example/icon_function/main_tab/main_tab_im_default.png\",\n" +
                         "\t\"sequence\": 2\n" +
                         "}, {\n" +
                         "\t\"name\": \"薪圈\",\n" +
                         "\t\"icon\": \"https://cdn.example/icon_function/main_tab/xinquan_blue%403x.png\",\n" +
                         "\t\"iconType\": 2,\n" +
                         "\t\"description\": \"底部-薪圈\",\n" +
                         "\t\"requestUrl\": \"sdk:19\",\n" +
                         "\t\"requestType\": 1,\n" +
                         "\t\"clientType\": 1,\n" +
                         "\t\"id\": 138,\n" +
                         "\t\"icon2\": \"https://cdn.example/icon_function/main_tab/xinquan_gray%403x.png\",\n" +
                         "\t\"sequence\": 3\n" +
                         "}, {\n" +
                         "\t\"name\": \"我的\",\n" +
                         "\t\"icon\": \"https://cdn.example/icon_function/main_tab/main_tab_me_selected.png\",\n" +
                         "\t\"iconType\": 2,\n" +
                         "\t\"description\": \"底部-我的\",\n" +
                         "\t\"requestUrl\": \"sdk:17\",\n" +
                         "\t\"requestType\": 1,\n" +
                         "\t\"clientType\": 1,\n" +
                         "\t\"id\": 124,\n" +
                         "\t\"icon2\": \"https://cdn.example/icon_function/main_tab/main_tab_me_default.png\",\n" +
                         "\t\"sequence\": 4\n" +
                         "}]",
                 object : TypeToken<ArrayList<ComUsedFoldModel>>() {}.type
             )) {
                 // Inside with, this is the parsed list, copied into the buffer.
                 functionList.addAll(this)
             }
        } catch (e: Exception) {
           // Any failure, including a null parse result reaching addAll, ends here and the buffer
           // stays empty.
           e.printStackTrace()
        }
        // Runs even after a failure; with an empty buffer it simply adds nothing.
        functionList.forEach {

            // Passes the id as text (122 becomes "122"), the icon field, two zeros and false; the
            // seventh argument is false for ids 122, 123 and 124 and true otherwise, so among the
            // four records only id 138 gets true.
            datas.add(BottomViewData(it.name,it.id.toString(),it.icon,0,0,false,!(it.id==122||it.id==123||it.id==124),it))
        }
    }

}
