package com.telneria.common.db.data

import java.util.ArrayList

/**
 * 列表数据实体
 *
 */
data class ComUsedUnFoldListModel(var title: String,
                                  var showtitle: Boolean,
                                  var funType: String,
                                  var list: ArrayList<ComUsedFoldModel>)
