/*
 * Models a response carrying a list of rescue orders. The outer class extends BaseJsonData and
 * holds one RescueList, which pairs a total with a list of RescueData records, one per order. Both
 * nested classes are static, so they can be created without an outer instance. Amounts use double
 * and flags use int, while ids, statuses, times and addresses stay strings.
 */
package com.telneria.gwyc.sdk.entity.body;

import com.telneria.gwyc.sdk.entity.BaseJsonData;

import java.util.List;

public class RescueOrderFormListBody extends BaseJsonData {


	/**
	 * Has no default, so getData() returns null until set; reading the order list needs a null
	 * check on this field and again on the nested list.
	 */
	private RescueList data;

	public RescueList getData() {
		return data;
	}

	public void setData(RescueList data) {
		this.data = data;
	}

	public static class RescueList{

		/**
		 * The total is a String, so it must be parsed before numeric use, and nothing here ties it
		 * to the size of the data list.
		 */
		private String total;

		/**
		 * Shares the name data with the outer field, so the outer getData() returns a RescueList
		 * while this getData() returns the list of orders.
		 */
		private List<RescueData> data;

		public String getTotal() {
			return total;
		}

		public void setTotal(String total) {
			this.total = total;
		}

		public List<RescueData> getData() {
			return data;
		}

		public void setData(List<RescueData> data) {
			this.data = data;
		}

		/**
		 * One rescue order; it declares no constructor, so every field starts at null, 0 or 0.0
		 * and is filled one at a time through the setters.
		 */
		public static class RescueData{

			/**
			 * These display fields sit beside caseLocation and caseDestLocation below as separate
			 * values; nothing here derives one from the other.
			 */
			private String caseLocationShow;
			private String caseDestLocationShow;
			/**
			 * Status values, here and in rescueStatus below, are free strings; no set of allowed
			 * values is enforced in this class.
			 */
			private String payStatus;	//支付状态
			private String id;//	订单流水号
			private String supplierId;//	供应商id
			private String resuceTypeId;//	救援类型Id
			private String resuceType;//	救援类型
			private String resuceOrderNo;	//救援单号
			/**
			 * These three amounts are primitive doubles, so an unset value reads as 0.0 rather
			 * than null and cannot be told apart from a real zero.
			 */
			private double expectMiles;//预计里程
			private double expectPrice; //预计价格
			private double totalFee; //总费用
			private String rescueStatus;//救援状态
			/**
			 * Flags here and in enable below are ints that default to 0 when never set; any other
			 * values carry whatever meaning the sender gives them.
			 */
			private int isRead; //是否已读
			private String reporterName;//报修人
			private String reporterPone;//报修人电话
			private String vehicleNo;//车牌号
			private String vehicleType;//车辆型号
			private String caseLocation;//报修地址
			private String caseDestLocation;//目的地
			private String problemType;//故障类型
			/**
			 * Dates and times in this record, including createTime and updateTime, are plain
			 * strings; no format is parsed or checked.
			 */
			private String sendDate;//	救援日期
			private String chargeType;//结算方式
			private String incidentType;//事故类型
			private String createBy;//	创建人
			private String createTime;//创建时间
			private String updateBy;//	更新人
			private String updateTime;//更新时间
			/**
			 * Like isRead, a 0 here cannot be told apart from a value that was never set.
			 */
			private int enable;//	是否禁用

			public String getCaseLocationShow() {
				return caseLocationShow;
			}

			public void setCaseLocationShow(String caseLocationShow) {
				this.caseLocationShow = caseLocationShow;
			}

			public String getCaseDestLocationShow() {
				return caseDestLocationShow;
			}

			public void setCaseDestLocationShow(String caseDestLocationShow) {
				this.caseDestLocationShow = caseDestLocationShow;
			}

			public String getPayStatus() {
				return payStatus;
			}

			public void setPayStatus(String payStatus) {
				this.payStatus = payStatus;
			}

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public String getSupplierId() {
				return supplierId;
			}

			public void setSupplierId(String supplierId) {
				this.supplierId = supplierId;
			}

			public String getResuceTypeId() {
				return resuceTypeId;
			}

			public void setResuceTypeId(String resuceTypeId) {
				this.resuceTypeId = resuceTypeId;
			}

			public String getResuceType() {
				return resuceType;
			}

			public void setResuceType(String resuceType) {
				this.resuceType = resuceType;
			}

			public String getResuceOrderNo() {
				return resuceOrderNo;
			}

			public void setResuceOrderNo(String resuceOrderNo) {
				this.resuceOrderNo = resuceOrderNo;
			}

			public double getExpectMiles() {
				return expectMiles;
			}

			public void setExpectMiles(double expectMiles) {
				this.expectMiles = expectMiles;
			}

			public double getExpectPrice() {
				return expectPrice;
			}

			public void setExpectPrice(double expectPrice) {
				this.expectPrice = expectPrice;
			}

			public double getTotalFee() {
				return totalFee;
			}

			public void setTotalFee(double totalFee) {
				this.totalFee = totalFee;
			}

			public String getRescueStatus() {
				return rescueStatus;
			}

			public void setRescueStatus(String rescueStatus) {
				this.rescueStatus = rescueStatus;
			}

			public int getIsRead() {
				return isRead;
			}

			public void setIsRead(int isRead) {
				this.isRead = isRead;
			}

			public String getReporterName() {
				return reporterName;
			}

			public void setReporterName(String reporterName) {
				this.reporterName = reporterName;
			}

			public String getReporterPone() {
				return reporterPone;
			}

			public void setReporterPone(String reporterPone) {
				this.reporterPone = reporterPone;
			}

			public String getVehicleNo() {
				return vehicleNo;
			}

			public void setVehicleNo(String vehicleNo) {
				this.vehicleNo = vehicleNo;
			}

			public String getVehicleType() {
				return vehicleType;
			}

			public void setVehicleType(String vehicleType) {
				this.vehicleType = vehicleType;
			}

			public String getCaseLocation() {
				return caseLocation;
			}

			public void setCaseLocation(String caseLocation) {
				this.caseLocation = caseLocation;
			}

			public String getCaseDestLocation() {
				return caseDestLocation;
			}

			public void setCaseDestLocation(String caseDestLocation) {
				this.caseDestLocation = caseDestLocation;
			}

			public String getProblemType() {
				return problemType;
			}

			public void setProblemType(String problemType) {
				this.problemType = problemType;
			}

			public String getSendDate() {
				return sendDate;
			}

			public void setSendDate(String sendDate) {
				this.sendDate = sendDate;
			}

			public String getChargeType() {
				return chargeType;
			}

			public void setChargeType(String chargeType) {
				this.chargeType = chargeType;
			}

			public String getIncidentType() {
				return incidentType;
			}

			public void setIncidentType(String incidentType) {
				this.incidentType = incidentType;
			}

			public String getCreateBy() {
				return createBy;
			}

			public void setCreateBy(String createBy) {
				this.createBy = createBy;
			}

			public String getCreateTime() {
				return createTime;
			}

			public void setCreateTime(String createTime) {
				this.createTime = createTime;
			}

			public String getUpdateBy() {
				return updateBy;
			}

			public void setUpdateBy(String updateBy) {
				this.updateBy = updateBy;
			}

			public String getUpdateTime() {
				return updateTime;
			}

			public void setUpdateTime(String updateTime) {
				this.updateTime = updateTime;
			}

			public int getEnable() {
				return enable;
			}

			public void setEnable(int enable) {
				this.enable = enable;
			}
		}
	}
}
