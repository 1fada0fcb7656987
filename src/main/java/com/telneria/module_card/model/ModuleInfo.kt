package com.telneria.module_card.model

/**
 * One entry of a recommend card's moduleInfo list. The server fills the fields that the card's
 * type uses (schedule, flight, meeting, report, approval, quota, shop...), so each is nullable;
 * the jump fields (name, requestType, requestUrl, businessId, titleStyle, ticketParameters) are
 * the ones a function card opens with (a ticket H5 link also fills its ticket parameters from
 * orderId, from, the cities and tradeChannel; a company-car card carries travelNo, a contract card
 * xqyContractNo); a goods entry (goodsType 2 bean product, 3 local shop,
 * else goods) carries the shop, price and postage fields.
 */
class ModuleInfo {
    var airlineCnname: String? = null
    var applyId: String? = null
    var arrival: String? = null
    var arrivalCity: String? = null
    var arrivalCityCode: String? = null
    var arrivalDate: String? = null
    var arrivalTime: String? = null
    var attendanceTime: String? = null
    var attendanceType: String? = null
    var avatar: String? = null
    var boardGate: String? = null
    var boardState: String? = null
    var businessId: Int = 0
    var cause: String? = null
    var checkinTable: String? = null
    var commentCount: Int? = null
    var contentInfo: ContentInfo? = null
    var contractName: String? = null
    var createTime: String? = null
    var dataId: String? = null
    var deadTime: String? = null
    var departure: String? = null
    var departureCity: String? = null
    var departureCityCode: String? = null
    var departureDate: String? = null
    var departureTime: String? = null
    var destination: String? = null
    var driverCarType: String? = null
    var driverCard: String? = null
    var driverName: String? = null
    var driverPhone: String? = null
    var duration: String? = null
    var dynamicContent: String? = null
    var emergency: String? = null
    var eventArea: String? = null
    var exceptionTime: String? = null
    var findTime: String? = null
    var flightDeptimeReadyDate: String? = null
    var flightId: String? = null
    var followStatus: Int? = null
    var forwardCount: Int? = null
    var from: String? = null
    var hotelAddress: String? = null
    var hotelName: String? = null
    var htmlContent: String? = null
    var icon: String? = null
    var id: String? = null
    var ifNormal: Int? = null
    var innerLink: InnerLink? = null
    var inviteurl: String? = null
    var lastCheckinTime: String? = null
    var mainId: String? = null
    var meetingNo: String? = null
    var meetingRoom: String? = null
    var meetingTime: String? = null
    var message: String? = null
    var msgContent: String? = null
    var msgTitle: String? = null
    var name: String? = null
    var orderId: String? = null
    var people: String? = null
    var personalSignature: String? = null
    var picture: String? = null
    var position: String? = null
    var processInstanceId: String? = null
    var recommendedInfo: MutableList<RecommendedInfo>? = null
    var remindContent: String? = null
    var remindTime: String? = null
    var reportDate: String? = null
    var reportName: String? = null
    var reportType: String? = null
    var requestType: Int = 0
    var requestUrl: String? = null
    var resId: Int = 0
    var resourceType: String? = null
    var sendPerson: String? = null
    var senderName: String? = null
    var startName: String? = null
    var state: String? = null
    var status: String? = null
    var statusDescription: String? = null
    var subject: String? = null
    var taskId: String? = null
    var templateContentList: List<Templatecontent>? = null
    var thumbCount: Int? = null
    var ticketParameters: Map<String, Any>? = null
    var tips: String? = null
    var title: String? = null
    var titleStyle: Int = 0
    var topTitle: String? = null
    var total: Int? = null
    var tradeChannel: String? = null
    var transport: String? = null
    var travelNo: String? = null
    var updateTime: String? = null
    var userName: String? = null
    var videoUrl: String? = null
    var xqyContractNo: String? = null
    var goodsType: Int = 0
    var image_url: String? = null
    var sku_name: String? = null
    var custom_price: String? = null
    var linePrice: String? = null
    var price: String? = null
    var postage_type: String? = null
    var interestsName: String? = null
    var interestsScore: String? = null
    var interestsPrice: String? = null
    var shopLogo: String? = null
    var shopName: String? = null
    var distance: String? = null
    var distanceUnit: String? = null
    var perConsumAmount: String? = null
}
