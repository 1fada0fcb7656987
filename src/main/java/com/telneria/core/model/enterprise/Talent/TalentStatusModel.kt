package com.telneria.core.model.enterprise.Talent

/**
 * 人才状态模型
 */
data class TalentStatusModel(val isChangePhone:Int, var isFavorite: Int, var tag:Int)
