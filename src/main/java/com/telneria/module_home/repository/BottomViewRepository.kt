/*
 * Both methods clear the bottom-view table and refill it from a new BottomViewDefault list, and
 * getBottom drops one default entry before inserting.
 */
package com.telneria.module_home.repository

import com.telneria.common.db.BottomDao
import com.telneria.common.db.data.BottomViewDefault

class BottomViewRepository(bottomDao: BottomDao) {
    private val bottomDao = bottomDao
    fun getBottom(){
        bottomDao.deleteAll()
        val default = BottomViewDefault()
        val list = default.datas
        // Removes the fifth default entry; a list with fewer than five entries throws here.
        list.removeAt(4)
        bottomDao.insertBottomData(list)
    }

    fun addBottom() {
        bottomDao.deleteAll()
        bottomDao.insertBottomData(BottomViewDefault().datas)
    }
}
