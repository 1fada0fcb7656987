package com.telneria.module_training.entity.exam

// 试题类型分类
data class AppSubjectCategory(val id:Int,val name:String) {
}
