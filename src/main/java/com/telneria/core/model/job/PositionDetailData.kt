package com.telneria.core.model.job

import com.telneria.core.model.common.CommonDictModel

//职位详情
data class PositionDetailData(
        val address: String,  //公司地址
        val positionName: String,  //职位名称
        var provinceId:Int,//省份id
        var provinceName:String,//省份名称
        var cityId:Int,//城市id
        var cityName:String,//城市名称
        var comment: String,  //职位描述
        var companyId: String,  //公司id
        var districtId: Int,  //区id
        var districtName: String,  //区名
        var education: String,  //学历要求
        var educationName: String,
        var gpsLatitude: String?,  //公司地址gps纬度
        var gpsLongitude: String,  //公司地址gps经度
        var grand: Int,  //到岗时间
        var id: Long,  //职位id
        var isFaceTalk: Int,  //是否支持视频面试
        var jobYearMax: Int,  //最长工作年限
        var jobYearMin: Int,  //最短工作年限
        var name: String,
        var recruitName: String,  //HR名字
        var positionCategory: String,  //职位类别
        var positionType: Int,  //职位类型
        var reflashDate: String,  //刷新时间
        var salaryMax: Int,  //薪资最大值
        var salaryMin: Int,  //薪资最小值
        var salaryType: Int,  //薪资类型
        var totalApplyNumber: Int,  //累计投递人数
        var totalViewNumber: Int,  //累计查看人数
        var yesterdayApplyNumber: Int,  //昨天投递人数
        var yesterdayViewNumber: Int,  //昨天查看人数
        var userId: String,  //hr 用户id
        var companyName: String,  //公司名字
        var workExperience: String,  //工作年限
        var workExperienceName: String,  //工作年限名称
        var salaryStr: String,  //薪资描述
        var welfaresResponseVoList: List<CommonDictModel>,  //福利字典
        var isDeliver: Int,  //求职者是否已投递
        var isStatus: Int,  //此职位目前状态
        var positionRecommendPersonVo: PositionRecommendPersonVo?,  //HR 信息
        var welfares: String,  //福利
        var enterpriseSize: String,  //公司规模描述
        var industry: String,
        var phone: String,  //hr 电话
        var isFavorite: Int,
        var avatar: String  //hr头像

)
