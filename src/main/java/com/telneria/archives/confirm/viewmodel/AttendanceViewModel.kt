/*
 * Backs the attendance-confirmation screens. Each public method runs one AttendanceRepository
 * request inside emit and returns the response as LiveData. Most methods also copy the returned
 * rows into the shared mListData list. mListData, page and size are shared by all calls. The list
 * and detail loaders and getAttendanceNumber clear the list and reset page first, while the
 * ranking, manager and to-do loaders append to whatever the list already holds. uploadSignUrl
 * keeps whichever value confirm or uploadSignFile wrote last.
 */
package com.telneria.archives.confirm.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData

import com.telneria.archives.bean.AttendanceNumberBean
import com.telneria.archives.bean.HomeBean
import com.telneria.archives.confirm.bean.AttendanceConfirmBean
import com.telneria.archives.confirm.bean.AttendanceDetailBean
import com.telneria.archives.confirm.bean.ManagerBean
import com.telneria.archives.confirm.bean.ToDoList
import com.telneria.archives.confirm.repository.AttendanceRepository
import com.telneria.attendance.bean.DataBinFileUpload
import com.telneria.commonHrm.base.BaseResponse
import com.telneria.commonHrm.kt.base.viewmodel.BaseViewModel
import com.telneria.core.ext.otherwise
import com.telneria.core.ext.yes

import java.io.File

class AttendanceViewModel (private val attendanceRepository: AttendanceRepository) : BaseViewModel(){

    /**
     * Typed Any because it holds three kinds of item: response rows, the string "no" added when a
     * lookup returns nothing, and, in getAttendanceNumber, the whole data value as one item.
     */
    val mListData = ObservableArrayList<Any>()
    /**
     * One-based page index passed with size to getAttendanceData. The loaders that clear mListData
     * reset it to 1, and each load-more call raises it by one.
     */
    var page = 1
    var size = 10

    /**
     * Null until confirm or uploadSignFile completes; after that it holds whichever of their
     * values was written later.
     */
    var uploadSignUrl:String? = null


    //考勤确认主页数据

    fun getAttendanceListData(companyCode:String,employeeCode:String,select:Int): LiveData<AttendanceConfirmBean> {
        return emit {
            mListData.clear()
            page = 1
            val data = attendanceRepository.getAttendanceData(companyCode,employeeCode,select,page,size)
            // The !! operators throw if the response has no data or no records. An empty page
            // leaves the freshly cleared list empty, with no "no" marker.
            data.data!!.records!!.isNotEmpty().yes {
                mListData.addAll(data.data!!.records!!)
            }
            data
        }
    }
    //考勤确认主页加载更多
    fun getAttendanceMoreData(companyCode:String,employeeCode:String,select:Int): LiveData<AttendanceConfirmBean> {
        return emit {
            // Raised before the request, so with size 10, a first load at page 1 followed by two
            // load-more calls requests page 3.
            page += 1
            val data = attendanceRepository.getAttendanceData(companyCode,employeeCode,select,page,size)
            // Rows are appended after those already loaded, so earlier pages stay in the list.
            data.data!!.records!!.isNotEmpty().yes {
                mListData.addAll(data.data!!.records!!)
            }
            data
        }
    }

    //考勤确认详情

    fun getAttendanceDetail(companyCode:String,employeeCode:String,month:String,confirmCode:String): LiveData<AttendanceDetailBean> {
        return emit {
            mListData.clear()
            page = 1
            val data = attendanceRepository.getAttendanceDetail(companyCode,employeeCode,month,confirmCode)
            data.data!!.isNotEmpty().yes {
                mListData.addAll(data.data!!)
            }.otherwise {
               // Marker item for an empty detail. It is the only item in the list because the list
               // was cleared above.
               mListData.add("no")
            }
            data
        }
    }


    //考勤确认详情——确认功能
    fun confirm(companyCode: String,employeeCode: String,confirmRecordCode: String,confirmStatus: String,signAddress: String ):LiveData<BaseResponse<Any>>{
        return emit {
            val response = attendanceRepository.confirmSign(companyCode,employeeCode,confirmRecordCode,confirmStatus,signAddress)
            // Stores the string form of whatever data the confirm call returns, replacing any
            // address set by uploadSignFile.
            uploadSignUrl = response.data.toString()
            response
        }
    }

    //查看确认状态

    fun lookSign(companyCode: String,employeeCode: String,confirmRecordCode: String,confirmStatus: String,assessmentMonth:String):LiveData<BaseResponse<Any>>{
        return emit {
            attendanceRepository.lookSign(companyCode,employeeCode,confirmRecordCode,confirmStatus,assessmentMonth)
        }
    }

    /**
     * 上传签名文件
     */

    fun uploadSignFile(file: File): LiveData<DataBinFileUpload> {
        return emit {
            val response = attendanceRepository.uploadSignFile(file)
            // Replaces uploadSignUrl with the full file address from the upload response.
            this.uploadSignUrl = response.wholeFileAddr
            response
        }
    }

    //查询当日排行
    fun getDayRankList(companyCode: String,employeeCode: String): LiveData<HomeBean> {
        return emit {
            val data = attendanceRepository.getAttendanceRankList(companyCode,employeeCode)
            // Neither rank loader clears mListData, so calling getDayRankList and then
            // getMonthRankList leaves day rows followed by month rows in one list.
            data.data!!.dayList!!.isNotEmpty().yes {
                mListData.addAll(data.data!!.dayList!!)
            }.otherwise {
                mListData.add("no")
            }
            data
        }
    }

    //查询当月排行

    fun getMonthRankList(companyCode: String,employeeCode: String): LiveData<HomeBean> {
        return emit {
            // Makes the same request as getDayRankList; the only difference is which list from the
            // response gets copied.
            val data = attendanceRepository.getAttendanceRankList(companyCode,employeeCode)
            data.data!!.monthList!!.isNotEmpty().yes {
                mListData.addAll(data.data!!.monthList!!)
            }.otherwise {
                mListData.add("no")
            }
            data
        }
    }

    //查询联络人

    fun getManagerList(companyCode: String): LiveData<ManagerBean> {
        return emit {
            val data = attendanceRepository.getManagerList(companyCode)
            data.data!!.isNotEmpty().yes {
                mListData.addAll(data.data!!)
            }.otherwise {
                mListData.add("no")
            }
            data
        }
    }

    //查询待办消息
    fun getToDoList(employeeCode: String): LiveData<BaseResponse<List<ToDoList>>> {
        return emit {
            val data = attendanceRepository.getToDoList(employeeCode)
            data.data!!.isNotEmpty().yes {
                mListData.addAll(data.data!!)
            }.otherwise {
                mListData.add("no")
            }
            data
        }
    }


    //弹性工作年假假数量
    fun getAttendanceNumber(companyCode: String,employeeCode: String): LiveData<AttendanceNumberBean> {
        return emit {
            mListData.clear()
            page = 1
            val data = attendanceRepository.getAttendanceNumber(companyCode,employeeCode)
            // Uses add rather than addAll, so the whole data value becomes a single list element.
            data.data!!.isNotEmpty().yes {
                mListData.add(data.data)
            }
            data
        }
    }

}
