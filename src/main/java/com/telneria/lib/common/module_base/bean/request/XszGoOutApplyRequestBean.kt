/*
 * Request payload for a go-out trip application. Mutable properties hold the trip reason, cities
 * and city codes, times, approval nodes, copied users and employee and company codes. Most strings
 * default to empty. The nested copy-to-user, approval-node and employee beans only hold fields and
 * a toString that prints part of them.
 */
package com.telneria.lib.common.module_base.bean.request

import com.telneria.lib.common.module_base.approval.response.XszApprovalNodesBean
import com.telneria.lib.common.module_base.approval.response.XszEmpListBean
import com.telneria.lib.common.module_base.base.BaseBean
import com.telneria.lib.common.module_base.entity.XszMessageTravelInfoBean

import java.io.Serializable

/**
 * Implements Serializable, so an instance can be passed wherever a Serializable is expected.
 */
class XszGoOutApplyRequestBean : BaseBean(), Serializable {
    var insufficientQuotaFlag: Boolean = false
    var messageTravelInfo: XszMessageTravelInfoBean? = null
    var messageTime: Long = 0
    var travelReason: String? = ""
    var departureCity: String? = ""
    var destinationCity: String? = ""
    var travelTime: String? = ""
    var tripMode: String? = ""
    var tripPerson: String? = ""
    var approvalNodes: List<XszApprovalNodesBean>? = null
    var copytoUser: List<XszEmpListBean>? = null
    var employeeCode: String? = ""
    var companyId: String? = ""
    var companyCode: String? = ""
    var businessDataHttpUrl: String? = ""
    var businessId: String? = ""
    var title1: String? = ""
    var users: String? = ""
    var employeeCodes: String? = ""
    var userCode: String? = ""
    /**
     * Unlike the other strings, this one defaults to null, so it stays null until set.
     */
    var userNames : String? = null
    var plannedTravelTime: Int = 0 //出差时长
    var departureCityCode: String? = ""
    var destinationCityCode: String? = ""
    var plannedTravelStartTime: String? = ""
    var plannedTravelEndTime: String? = ""
    var tripCode: String? = ""
    var synchronizeIm: String? = "0" //是不是同时发送到IM的标识
    var businessSource: String? = ""
    var approveId: String? = ""
    var referenceId: String? = ""
    var messageCode: String? = ""
    var registerSource: String? = ""
    var initBusinessBeginTime: String? = ""
    var initBusinessEndTime: String? = ""
    var actualDepartureCityCode: String? = ""
    var actualDestinationCityCode: String? = ""
    var subsidiesCode: String? = ""
    /**
     * Nullable, but it starts at 0 rather than null.
     */
    var allowanceType: Int? = 0
    var startTime: String? = ""
    var endTime: String? = ""
    var files: String? = ""
    /**
     * Type is inferred as a non-null Int with a default of 1.
     */
    var employeeType = 1

    class CopytoUserBean {
        var userId: String? = ""
        var userName: String? = ""
        var userLogoUrl: String? = ""
        var photo: String? = ""

        /**
         * Prints only userId and userName; userLogoUrl and photo are left out.
         */
        override fun toString(): String {
            return ("CopytoUserBean{" +
                    "userId='" + userId + '\'' +
                    ", userName='" + userName + '\'' +
                    '}')
        }
    }

    class ApprovalNodesBean {
        var title: String? = ""
        /**
         * The property keeps the name isIsUserTask and defaults to true; toString labels it
         * isUserTask.
         */
        var isIsUserTask = true
        var empList: List<EmpListBean>? = null

        override fun toString(): String {
            return ("ApprovalNodesBean{" +
                    "title='" + title + '\'' +
                    ", isUserTask=" + isIsUserTask +
                    ", empList=" + empList +
                    '}')
        }

        class EmpListBean {
            var empName: String? = ""
            var empCode: String? = ""
            var userLogoUrl: String? = ""
            var photo: String? = ""

            /**
             * Prints empName and empCode only; userLogoUrl and photo are left out.
             */
            override fun toString(): String {
                return ("EmpListBean{" +
                        "empName='" + empName + '\'' +
                        ", empCode='" + empCode + '\'' +
                        '}')
            }
        }
    }
}
