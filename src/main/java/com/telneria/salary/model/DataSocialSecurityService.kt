/*
 * Social security service entry extending BaseJsonData, with a name and two flags.
 */
package com.telneria.salary.model

import com.telneria.commonHrm.network.BaseJsonData

class DataSocialSecurityService : BaseJsonData<Any>() {
    var name: String? = null

    /**
     * 是否为基数
     */
    var isBase = false
    var isUp = false
}
