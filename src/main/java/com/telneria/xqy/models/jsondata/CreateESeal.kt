/*
 * Response wrapper whose non-null data field holds a single DataUserDataList.DataBean.
 */
package com.telneria.xqy.models.jsondata

import com.telneria.xqy.models.jsondata.sign.DataUserDataList

data class CreateESeal(val data: DataUserDataList.DataBean):BaseJsonData()
