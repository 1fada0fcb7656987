/*
 * Mutable job listing record whose fields start as zero, empty strings or an empty list, so none
 * of them is null.
 */
package com.telneria.core.model.job

import java.util.ArrayList

class InteractiveData {
    var cityId = 0
    var cityName = ""
    var companyName = ""
    var education = ""
    var id: Long = 0
    var isFaceTalk = 0
    var jobYearMax = 0
    var jobYearMin = 0
    var name = ""
    var provinceId = 0
    var provinceName = ""
    var salaryMax = 0
    var salaryMin = 0
    var salaryType = ""
    var status = 0
    var type = 0
    var welfare = ""
    var workExperience = ""
    /**
     * Each instance gets its own new empty list.
     */
    var welfareList: MutableList<String> = ArrayList()

}
