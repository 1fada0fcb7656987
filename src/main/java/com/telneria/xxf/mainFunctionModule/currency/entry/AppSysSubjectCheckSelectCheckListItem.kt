/*
 * Models the response for choosing which subjects to duplicate-check. The Bean lists subjects, and
 * each subject carries its own list of check fields with id, code, name and value. Subjects also
 * implement MultiItemEntity, so the list can feed a multi-type adapter directly.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity
import com.telneria.platform.adapter.base.entity.MultiItemEntity

import java.io.Serializable
import java.util.ArrayList

/**
 * * 说明：选择需要查重的主体返回的bean，主体下面包括查重字段
 */
 class AppSysSubjectCheckSelectCheckListItem : BaseEntity<AppSysSubjectCheckSelectCheckListItem.Bean>() {


    class Bean :Serializable{

        var subjectCheckDataList: ArrayList<SubjectCheckDataListBean>? = null

        class SubjectCheckDataListBean : Serializable , MultiItemEntity {//最外层的，组织的单位
            var id: String? = ""
            /**
             * Nullable Boolean that starts false, so callers must treat null as a separate case.
             */
            var isCurrentSubject: Boolean? = false
            var checkFieldList: ArrayList<CheckFieldListBean>? = null//查重字段


            class CheckFieldListBean : Serializable{
                var fieldId: String? = ""
                var fieldCode: String? = ""
                var fieldName: String? = ""
                var fieldValue: String? = ""

            }

            /**
             * Always reports type 0, so every subject uses the same item layout.
             */
            override fun getItemType(): Int {
                return 0
            }
        }


    }
}
