package com.telneria.core.model.enterprise.Talent

/**
 * 人才信息
 */
data class TalentModel(

        val avatar: String, //avatar    	头像
        var birthday: String, //birthday    	生日
        var createBy: String,
        var createTime: String,
        var currentIncome: Int, //currentIncome    	目前月收入
        var education: String, //education    	教育水平
        var grand: String, //grand    	籍贯
        var gpsLatitude: Double, //gpsLatitude    	gis坐标纬度
        var gpsLongitude: Double, //gpsLongitude    	gis坐标经度
        var id: Long,
        var myAge: String, //myAge    	我的年纪
        var name: String, //name    	真实姓名
        var phone: String, //phone    	联系电话
        var updateBy: String,
        var updateTime: String,
        var userId: String, //userId    	用户id
        var wantCities: String, //wantCities    	意向城市
        var wantPositions: String, //wantPositions    	意向职位
        var wantPositionsStatus: Int, //wantPositionsStatus    	意向职位状态
        var wantSalaryMax: Int, //wantSalaryMax    	意向薪酬最高

        var wantSalaryMin: Int, //wantSalaryMin    	意向薪酬最低
        var wantWelfares: String, //wantWelfares    	意向福利

        var workExperience: String, //workExperience    	工作经验

        var onlineStatus: Int, //在线状态
        var gender: Int, //性别
        var serveId: String,
        var sid: String,
        var recommendSuccess:Int?=null,
        var bonusFlag:Int?=null,

        //人才是否可解绑手机号码
        var isChangePhone: Int?=null
) {

    /**
     * 是否被选中
     */
    var isSelected: Boolean = false
}
