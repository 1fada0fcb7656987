/*
 * Serializable record of one interview invitation: the candidate's profile, the offered position
 * with its salary range, and the candidate's wanted salary range.
 */
package com.telneria.core.model.enterprise

import java.io.Serializable

/**面试邀请
 */
class Interaction : Serializable{
    var id : Long = 0
    var avatar : String = ""
    var userId : String = ""
    var birthday : String = ""
    var education : String = ""
    var gender : Int = 1
    var grand : Int = 1 // 普通 1s 1 商务 2 s 2 vip 3 s 3 渠道 4 s 4
    var isFaceTalk : Int = 0 //1 想要面谈 2 不想要面谈
    var myAge : Int = 0
    var name : String = ""
    /**
     * Null means no position id is set, while the other numeric fields fall back to defaults.
     */
    var positionId : Long? = null
    var positionName : String = ""
    var positionSalaryMax : Int = 0
    var positionSalaryMin : Int = 0
    var salaryType : String? = null
    var wantSalaryMax : Int = 0
    var wantSalaryMin : Int = 0
    var workExperience : String = ""
}
