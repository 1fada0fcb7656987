/*
 * Response wrapper whose payload holds the result of a related contract check and its message.
 */
package com.telneria.xxf.mainFunctionModule.businessopportunity.entry

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity
import java.io.Serializable

/**
 * 商机 校验关联合同道 bean 实体类
 */
class BusinessCheckRelatedContractBean : BaseEntity<BusinessCheckRelatedContractBean.Bean>() {

  /**
   * message defaults to empty and success to false until filled.
   */
  class Bean : Serializable {
    /**
     * 成功/失败信息
     */
    var message: String = ""

    /**
     * 是否成功
     */
    var success: Boolean? = false
  }
}
