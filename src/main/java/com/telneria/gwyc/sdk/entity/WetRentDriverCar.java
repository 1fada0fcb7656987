/*
 * Holds one vehicle's record as a flat set of fields covering ownership, technical data, loans,
 * insurance, rental and lending contracts, termination requests and mileage billing, exchanged as
 * JSON through Gson. Gson fills and reads the package-private fields directly by reflection, so
 * the getter and setter pairs serve Java callers and are not run during conversion. Every field is
 * a String except three doubles for prices, so codes, dates and most amounts travel as text, and
 * any parsing or range checking is left to callers. Three fields carry @SerializedName to tie them
 * to fixed JSON keys.
 */
package com.telneria.gwyc.sdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so Java serialization derives the
 * version from the class shape; adding, removing or retyping a field changes it, and reading a
 * stream written under the old shape then throws InvalidClassException. Only the implicit
 * no-argument constructor exists. It leaves each String null and each double 0.0 until a JSON key
 * or a setter fills it.
 */
public class WetRentDriverCar implements Serializable {
    /**
     * 数据id
     */
    String id;
    /**
     * 状态
     */
    String enable;

    /**
     * 备注
     */
    String remark;

    /**
     * 运营商id
     */
    String operateInfoId;

    /**
     * 运营企业id
     */
    String operateCompanyId;

    /**
     * 企业id
     */
    String companyInfoId;
    /**
     * 按里程计费时E站公司履行车辆的日租
     */
    double rentPriceMile;
    /**
     * 按里程计费时承租人向经销商支付的日租
     */
    double hirePriceMile;

    /**
     * 车辆审核详情id
     */
    String approvalInfoId;

    /**
     * 车主                 用户表
     */
    String carOwnerId;

    /**
     * 车辆类型       车辆类型表
     */
    String carTypeId;

    /**
     * 车辆等级    车辆级别表
     */
    String carLevelId;

    /**
     * 车管员id                    用户表
     */
    String employeeId;

    /**
     * 油品种类      油品类型表
     */
    String oilTypeId;

    /**
     * 状态：1、正常在店；2、正常在外；3、挂靠在店；4、挂靠在外
     */
    String status;

    /**
     * 车牌号
     */
    String carNumber;

    /**
     * 驾驶员id（创建人，用户表）
     */
    String lliableDriver;

    /**
     * 车辆品牌
     */
    String carBrand;

    /**
     * 获得途径: 1买商业车，2买公务车，3外部挂靠车
     */
    String carUsed;

    /**
     * 车辆获得途径序号
     */
    String carUsedIdno;

    /**
     * 购车日期
     */
    String buyDate;

    /**
     * 购车价格
     */
    String buyPrice;

    /**
     * 载人数(项)
     */
    String carLoadNumber;

    /**
     * 载重量(kg)
     */
    String carLoadKg;

    /**
     * 发动机功率
     */
    String enginePower;

    /**
     * 发动机排量:升
     */
    String carDisplacement;

    /**
     * 使用年限
     */
    String registerYear;

    /**
     * 发动机号:0:已添加,1:未添加
     */
    String carEngno;

    /**
     * 车棚色（颜色编码）
     */
    String carColor;

    /**
     * 驾驶证附带COM文件
     */
    String driverLicense;

    /**
     * 车辆折旧费用
     */
    String depreciationFee;

    /**
     * 是否有贷款0无，1有
     */
    String isLoan;

    /**
     * 贷款额度万元(保留两位小数)
     */
    String loanQuota;

    /**
     * 贷款方式：1一次性还本付息，2分期归还
     */
    String loanWay;

    /**
     * 贷款开始日期
     */
    String loanStartTime;

    /**
     * 贷款年限
     */
    String loanYear;

    /**
     * 银行利息(%)
     */
    String interest;


    /**
     * 日/月租
     */
    String rentType;

    /**
     * 租金
     */
    double rentPrice;

    /**
     * 租赁开始日期
     */
    String rentStartTime;

    /**
     * 租赁结束日期
     */
    String rentEndTime;

    /**
     * 租赁期限（自然语言表述，例：20年2月19日起至2032年2月19日止）
     */
    String rentFrom;

    /**
     * 租赁期限（止）
     */
    String rentTo;

    /**
     * 是否有车：1，有；2没有
     */
    String isCar;

    /**
     * 检验时间
     */
    String checkTime;

    /**
     * 保险时间
     */
    String safeTime;

    /**
     * 车辆状态       0挂靠未审核，1准备好，在店，2已配车，3已借出，4挂在外，5拒绝挂靠
     */
    String carState;

    /**
     * 第三者责任保险金额
     */
    String thirdInsuranceMoney;

    /**
     * 保险起始日期
     */
    String insuranceStartDate;

    /**
     * 保险结束日期
     */
    String insuranceEndDate;

    /**
     * 年度审验到期日期
     */
    String annualCheckDate;

    /**
     * 获得途径：1是转让，2是再分配
     */
    String carUsedCompany;

    /**
     * 运营状态::1准备好，在店，2已配车，3已借出，4挂在外
     */
    String useType;

    /**
     * 加油卡id
     */
    String oilCardId;

    /**
     * 联系电话
     */
    String driverPhone;

    /**
     * 借出开始日期
     */
    String lendStartTime;

    /**
     * 借出结束日期
     */
    String lendEndTime;

    /**
     * 经营方式：1租，2借，3拨
     */
    String useMode;

    /**
     * 车辆有效期止
     */
    String carValidno;

    /**
     * 百公里油耗    保留两位小数，单位：升
     */
    String oilWear;

    /**
     * gps品牌型号
     */
    String gpsInfo;

    /**
     * 租赁代理状态：0未签约，1出租中，2已收车，3已绑定车号，牌，4申请撤回，5撤回拒绝，6已撤回 7、待发起租赁申请，8、已发起租赁申请，9、租赁申请失败
     * 30、待发起解除合同 31、已发起解除合同 32、解除合同申请失败  40、自主召车
     */
    String rentStatus;

    /**
     * 注册日期
     */
    String registerDate;

    /**
     * 发证时间
     */
    String issueDate;

    /**
     * 户籍所在地(地址)
     */
    String carLocation;

    /**
     * 道路运输证
     */
    String road;

    /**
     * 车辆台账的车架号
     */
    String chassis;

    /**
     * 车辆台账车辆发票价
     */
    String invoicePrice;

    /**
     * 车辆台账保险公司
     */
    String insuranceCompany;

    /**
     * 子状态
     */
    String subState;

    /**
     * Carries no annotation, so Gson uses the field name subOperateName itself as its JSON key; it
     * sits beside subState, but nothing in the class links the two values.
     */
    String subOperateName;

    /**
     * 租赁代理状态
     */
    String rentStatusName;

    /**
     * 拒绝原因（租赁合同签署）
     */
    String contractRefuseReason;

    /**
     * 签署合同拒绝原因
     */
    String refuseReason;

    /**
     * 签约前个体工商户状态
     */
    String individualBusinessStatus;

    /**
     * 个体工商户名称
     */
    String individualBusinessName;

    /**
     * 个体工商户经营者姓名
     */
    String individualBusinessManager;

    /**
     * 个体工商户营业执照注册号
     */
    String individualBusinessLicense;

    /**
     * 个体工商户营业执照注册时间
     */
    @SerializedName("businessRegisteTime")
    String businessRegisterTime;

    /**
     * 是否是转包，1为又，2位否【个人车主承包需要上传承包协议】
     */
    String isSubcontracting;

    /**
     * 续签状态0待发起，1已发起，2拒绝
     */
    String renewState;

    /**
     * 车主联系方式
     */
    String mobile;

    /**
     * 车辆类型
     */
    String carType;

    /**
     * 负责人
     */
    String userName;

    /**
     * 退租申请状态：8、待发起租赁申请，9、已发起租赁申请，10、租赁申请失败
     */
    String rentApplyState;

    /**
     * 起租日期
     */
    String rentStart;

    /**
     * 解除合同日期（实际退租日期）
     */
    String rentEnd;

    /**
     * 合同编号
     */
    String rentContactNo;

    /**
     * 退租信息（解除合同信息）
     */
    String rentContactInfo;

    /**
     * 退租状态审核状态：10、已发起租赁申请，11、退租申请结果
     */
    String rentState;

    /**
     * 申请时间
     */
    String rentSubmitDate;

    /**
     * 申请人id
     */
    String rentSubmitEmpId;

    /**
     * 企业审核时间
     */
    String rentConfirmDate;

    /**
     * 解除合同申请提交时间
     */
    String rentFireSubmitDate;

    /**
     * 解除合同申请状态
     */
    String rentFireState;

    /**
     * 解除合同申请人id
     */
    String rentFireSubmitEmpId;

    /**
     * 退租申请结果
     */
    String rentResult;

    /**
     * E申请时租赁价格
     */
    String rentApplyPrice;

    /**
     * 归还日期
     */
    String returnTime;

    /**
     * 解除合同申请时间
     */
    String rentFireStart;

    /**
     * 万元月租
     */
    String hirePrice;

    /**
     * 租赁开始时间
     */
    String hireStart;

    /**
     * 租赁结束时间
     */
    String hireEnd;

    /**
     * 是否发送联系单状态：0未发送，1已发送，2发送失败
     */
    String sendContactStatus;

    /**
     * 错误信息
     */
    String sendContactErrorMsg;

    /**
     * TLM出租期限开始
     */
    @SerializedName("efectiveStartDate")
    String effectiveStartDate;

    /**
     * TLM出租期限结束
     */
    @SerializedName("effectiveEndDate")
    String effectiveEndDate;

    /**
     * 租赁合同状态
     */
    String rentContractState;

    /**
     * 租赁合同编号
     */
    String rentContractNo;

    /**
     * 租赁日期
     */
    String rentDate;

    /**
     * 运营商公司名称
     */
    String operCompanyName;

    /**
     * 员工所在公司名称
     */
    String staffCompanyName;

    /**
     * 使用开始日期
     */
    String useStartDate;

    /**
     * 员工名字
     */
    String staffName;

    /**
     * 员工电话号码
     */
    String userPhoneNumber;

    /**
     * 驾驶证
     */
    String drivingLicense;

    /**
     * 联系人id
     */
    String lliableDriverId;

    /**
     * 车辆类型名称
     */
    String carTypeName;

    /**
     * 车主名称
     */
    String carOwner;

    /**
     * 车辆验车日期
     */
    String checkDate;

    /**
     * 员工电话
     */
    String phoneNumber;

    /**
     * 附带数据
     */
    String customInfo;

    /**
     * 1：待配置，2：已配置，3已配置部分
     */
    String vehicleConfigStatus;

    /**
     * 企业合作uuid
     */
    String recordId;

    /**
     * 承租公司名称
     */
    String rentCompanyName;

    /**
     * 公司按里程计费时需要的字段
     */
    String rentPriceUnit;

    /**
     * 证件编号
     */
    String certificateCard;

    /**
     * 银行号
     */
    String bankAccount;

    /**
     * 公司名
     */
    String companyName;

    /**
     * 计算时间
     */
    String rentStartTimeOut;

    /**
     * 车辆图片
     */
    String carPic;

    /**
     * 银行卡
     */
    String bank;

    /**
     * 银行用户名称
     */
    String bankUserName;

    /**
     * 是否挂靠：1是否挂靠 2非挂靠
     */
    String isFals;

    /**
     * 油车考核月份
     */
    String rentMonth;

    /**
     * 日里程
     */
    String totalMiles;

    /**
     * 续签合同编号
     */
    String renewContactNo;
    /**
     * No setter here touches another field, so keeping reContractStatus in step with renewState
     * and renewContactNo is up to whichever code sets them.
     */
    String reContractStatus;

    /**
     * 车辆日均里程考核状态1、待考核，2已考核
     */
    String mileageStatus;
    /**
     * 车辆日均获得里程费
     */
    String mileagePrice;
    /**
     * 车辆月获得里程费
     */
    String totalMileagePrice;
    /**
     * 行程状态：1履约,2实名认证,3行程中,4创建订单成功扣款不成功，5完成,6审核中
     */
    String tripState;
    /**
     * 耗油量
     */
    String oilConsumptionAmount;

    /**
     * Returns null until a setter or a JSON id key supplies a value; like every accessor in this
     * class it does no lookup, conversion or defaulting.
     */
    public String getId() {
        return id;
    }

    /**
     * Stores the argument as given, null and the empty string included; no setter in this class
     * trims, checks or rejects its input.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOperateInfoId() {
        return operateInfoId;
    }

    public void setOperateInfoId(String operateInfoId) {
        this.operateInfoId = operateInfoId;
    }

    public String getOperateCompanyId() {
        return operateCompanyId;
    }

    public void setOperateCompanyId(String operateCompanyId) {
        this.operateCompanyId = operateCompanyId;
    }

    public String getCompanyInfoId() {
        return companyInfoId;
    }

    public void setCompanyInfoId(String companyInfoId) {
        this.companyInfoId = companyInfoId;
    }

    /**
     * A primitive double, so an absent JSON key or a never-set record reads as 0.0 and cannot be
     * told apart from a real zero price.
     */
    public double getRentPriceMile() {
        return rentPriceMile;
    }

    /**
     * Accepts any double, including negatives, NaN and infinities; under Gson's default settings
     * NaN or an infinite value is refused on output, so serializing the whole object would throw.
     */
    public void setRentPriceMile(double rentPriceMile) {
        this.rentPriceMile = rentPriceMile;
    }

    /**
     * Kept apart from rentPriceMile; neither per-mile price is derived from the other here, so a
     * difference such as 300.0 minus 260.0 giving 40.0 has to be computed by the caller.
     */
    public double getHirePriceMile() {
        return hirePriceMile;
    }

    public void setHirePriceMile(double hirePriceMile) {
        this.hirePriceMile = hirePriceMile;
    }

    public String getApprovalInfoId() {
        return approvalInfoId;
    }

    public void setApprovalInfoId(String approvalInfoId) {
        this.approvalInfoId = approvalInfoId;
    }

    public String getCarOwnerId() {
        return carOwnerId;
    }

    public void setCarOwnerId(String carOwnerId) {
        this.carOwnerId = carOwnerId;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public String getCarLevelId() {
        return carLevelId;
    }

    public void setCarLevelId(String carLevelId) {
        this.carLevelId = carLevelId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getOilTypeId() {
        return oilTypeId;
    }

    public void setOilTypeId(String oilTypeId) {
        this.oilTypeId = oilTypeId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The codes noted on the field are Strings, so comparisons go through equals with "1" to "4".
     * When Gson binds a JSON number here it keeps the literal text: 1 arrives as "1", but 1.0
     * arrives as "1.0" and matches no code.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    /**
     * Reads only the lliableDriver field and its JSON key of the same name; lliableDriverId is a
     * separate field with its own accessors and is never filled from this one.
     */
    public String getLliableDriver() {
        return lliableDriver;
    }

    public void setLliableDriver(String lliableDriver) {
        this.lliableDriver = lliableDriver;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarUsed() {
        return carUsed;
    }

    public void setCarUsed(String carUsed) {
        this.carUsed = carUsed;
    }

    public String getCarUsedIdno() {
        return carUsedIdno;
    }

    public void setCarUsedIdno(String carUsedIdno) {
        this.carUsedIdno = carUsedIdno;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getCarLoadNumber() {
        return carLoadNumber;
    }

    public void setCarLoadNumber(String carLoadNumber) {
        this.carLoadNumber = carLoadNumber;
    }

    public String getCarLoadKg() {
        return carLoadKg;
    }

    public void setCarLoadKg(String carLoadKg) {
        this.carLoadKg = carLoadKg;
    }

    public String getEnginePower() {
        return enginePower;
    }

    public void setEnginePower(String enginePower) {
        this.enginePower = enginePower;
    }

    public String getCarDisplacement() {
        return carDisplacement;
    }

    public void setCarDisplacement(String carDisplacement) {
        this.carDisplacement = carDisplacement;
    }

    public String getRegisterYear() {
        return registerYear;
    }

    public void setRegisterYear(String registerYear) {
        this.registerYear = registerYear;
    }

    public String getCarEngno() {
        return carEngno;
    }

    public void setCarEngno(String carEngno) {
        this.carEngno = carEngno;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getDriverLicense() {
        return driverLicense;
    }

    public void setDriverLicense(String driverLicense) {
        this.driverLicense = driverLicense;
    }

    public String getDepreciationFee() {
        return depreciationFee;
    }

    public void setDepreciationFee(String depreciationFee) {
        this.depreciationFee = depreciationFee;
    }

    public String getIsLoan() {
        return isLoan;
    }

    /**
     * The loan fields are independent of this flag: setting isLoan to "0" does not clear
     * loanQuota, loanWay, loanStartTime, loanYear or interest, so earlier loan values stay until
     * each is overwritten.
     */
    public void setIsLoan(String isLoan) {
        this.isLoan = isLoan;
    }

    public String getLoanQuota() {
        return loanQuota;
    }

    /**
     * Taken as text in the ten-thousand-yuan unit given in the field's note, so "12.50" stands for
     * 125,000 yuan. As a String it carries no binary rounding, but arithmetic needs a parse first,
     * for example into BigDecimal.
     */
    public void setLoanQuota(String loanQuota) {
        this.loanQuota = loanQuota;
    }

    public String getLoanWay() {
        return loanWay;
    }

    public void setLoanWay(String loanWay) {
        this.loanWay = loanWay;
    }

    public String getLoanStartTime() {
        return loanStartTime;
    }

    public void setLoanStartTime(String loanStartTime) {
        this.loanStartTime = loanStartTime;
    }

    public String getLoanYear() {
        return loanYear;
    }

    public void setLoanYear(String loanYear) {
        this.loanYear = loanYear;
    }

    /**
     * Returned as percentage text, so "4.35" means 4.35 percent and must be divided by 100 before
     * it is used as a rate.
     */
    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    /**
     * A double, unlike hirePrice and rentApplyPrice, which are Strings; comparing or combining
     * them requires parsing the text side first.
     */
    public double getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(double rentPrice) {
        this.rentPrice = rentPrice;
    }

    public String getRentStartTime() {
        return rentStartTime;
    }

    public void setRentStartTime(String rentStartTime) {
        this.rentStartTime = rentStartTime;
    }

    public String getRentEndTime() {
        return rentEndTime;
    }

    public void setRentEndTime(String rentEndTime) {
        this.rentEndTime = rentEndTime;
    }

    /**
     * Holds free text such as the example in the field's note, not a parseable date; rentStartTime
     * and rentEndTime are separate fields and are not derived from it.
     */
    public String getRentFrom() {
        return rentFrom;
    }

    public void setRentFrom(String rentFrom) {
        this.rentFrom = rentFrom;
    }

    public String getRentTo() {
        return rentTo;
    }

    public void setRentTo(String rentTo) {
        this.rentTo = rentTo;
    }

    public String getIsCar() {
        return isCar;
    }

    public void setIsCar(String isCar) {
        this.isCar = isCar;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getSafeTime() {
        return safeTime;
    }

    public void setSafeTime(String safeTime) {
        this.safeTime = safeTime;
    }

    /**
     * carState and useType share the codes 1 to 4 in their notes but are stored separately; no
     * method here copies one into the other, so they can differ.
     */
    public String getCarState() {
        return carState;
    }

    public void setCarState(String carState) {
        this.carState = carState;
    }

    public String getThirdInsuranceMoney() {
        return thirdInsuranceMoney;
    }

    public void setThirdInsuranceMoney(String thirdInsuranceMoney) {
        this.thirdInsuranceMoney = thirdInsuranceMoney;
    }

    /**
     * insuranceStartDate and insuranceEndDate are independent strings in no enforced format;
     * nothing here checks that the end falls after the start.
     */
    public String getInsuranceStartDate() {
        return insuranceStartDate;
    }

    public void setInsuranceStartDate(String insuranceStartDate) {
        this.insuranceStartDate = insuranceStartDate;
    }

    public String getInsuranceEndDate() {
        return insuranceEndDate;
    }

    public void setInsuranceEndDate(String insuranceEndDate) {
        this.insuranceEndDate = insuranceEndDate;
    }

    public String getAnnualCheckDate() {
        return annualCheckDate;
    }

    public void setAnnualCheckDate(String annualCheckDate) {
        this.annualCheckDate = annualCheckDate;
    }

    public String getCarUsedCompany() {
        return carUsedCompany;
    }

    public void setCarUsedCompany(String carUsedCompany) {
        this.carUsedCompany = carUsedCompany;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getOilCardId() {
        return oilCardId;
    }

    public void setOilCardId(String oilCardId) {
        this.oilCardId = oilCardId;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getLendStartTime() {
        return lendStartTime;
    }

    /**
     * Stored as given; the lending period in lendStartTime and lendEndTime is not tied by this
     * class to the rental period fields or to useMode.
     */
    public void setLendStartTime(String lendStartTime) {
        this.lendStartTime = lendStartTime;
    }

    public String getLendEndTime() {
        return lendEndTime;
    }

    public void setLendEndTime(String lendEndTime) {
        this.lendEndTime = lendEndTime;
    }

    public String getUseMode() {
        return useMode;
    }

    public void setUseMode(String useMode) {
        this.useMode = useMode;
    }

    public String getCarValidno() {
        return carValidno;
    }

    public void setCarValidno(String carValidno) {
        this.carValidno = carValidno;
    }

    public String getOilWear() {
        return oilWear;
    }

    public void setOilWear(String oilWear) {
        this.oilWear = oilWear;
    }

    public String getGpsInfo() {
        return gpsInfo;
    }

    public void setGpsInfo(String gpsInfo) {
        this.gpsInfo = gpsInfo;
    }

    /**
     * The codes are Strings with gaps, "0" to "9", then "30" to "32" and "40". Text ordering puts
     * "30" before "4", so a range test on this value needs an integer parse first.
     */
    public String getRentStatus() {
        return rentStatus;
    }

    public void setRentStatus(String rentStatus) {
        this.rentStatus = rentStatus;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getCarLocation() {
        return carLocation;
    }

    public void setCarLocation(String carLocation) {
        this.carLocation = carLocation;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public String getChassis() {
        return chassis;
    }

    public void setChassis(String chassis) {
        this.chassis = chassis;
    }

    public String getInvoicePrice() {
        return invoicePrice;
    }

    public void setInvoicePrice(String invoicePrice) {
        this.invoicePrice = invoicePrice;
    }

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    public String getSubState() {
        return subState;
    }

    public void setSubState(String subState) {
        this.subState = subState;
    }

    public String getSubOperateName() {
        return subOperateName;
    }

    public void setSubOperateName(String subOperateName) {
        this.subOperateName = subOperateName;
    }

    /**
     * Not computed from rentStatus; it holds whatever text the JSON or a setter supplied, so it
     * can disagree with the current code.
     */
    public String getRentStatusName() {
        return rentStatusName;
    }

    public void setRentStatusName(String rentStatusName) {
        this.rentStatusName = rentStatusName;
    }

    public String getContractRefuseReason() {
        return contractRefuseReason;
    }

    public void setContractRefuseReason(String contractRefuseReason) {
        this.contractRefuseReason = contractRefuseReason;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getIndividualBusinessStatus() {
        return individualBusinessStatus;
    }

    public void setIndividualBusinessStatus(String individualBusinessStatus) {
        this.individualBusinessStatus = individualBusinessStatus;
    }

    public String getIndividualBusinessName() {
        return individualBusinessName;
    }

    public void setIndividualBusinessName(String individualBusinessName) {
        this.individualBusinessName = individualBusinessName;
    }

    public String getIndividualBusinessManager() {
        return individualBusinessManager;
    }

    public void setIndividualBusinessManager(String individualBusinessManager) {
        this.individualBusinessManager = individualBusinessManager;
    }

    public String getIndividualBusinessLicense() {
        return individualBusinessLicense;
    }

    public void setIndividualBusinessLicense(String individualBusinessLicense) {
        this.individualBusinessLicense = individualBusinessLicense;
    }

    /**
     * Gson binds this field to the JSON key businessRegisteTime, not businessRegisterTime. A
     * payload using the second spelling leaves the field null, and serialization writes the first
     * spelling.
     */
    public String getBusinessRegisterTime() {
        return businessRegisterTime;
    }

    public void setBusinessRegisterTime(String businessRegisterTime) {
        this.businessRegisterTime = businessRegisterTime;
    }

    public String getIsSubcontracting() {
        return isSubcontracting;
    }

    public void setIsSubcontracting(String isSubcontracting) {
        this.isSubcontracting = isSubcontracting;
    }

    public String getRenewState() {
        return renewState;
    }

    public void setRenewState(String renewState) {
        this.renewState = renewState;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRentApplyState() {
        return rentApplyState;
    }

    public void setRentApplyState(String rentApplyState) {
        this.rentApplyState = rentApplyState;
    }

    public String getRentStart() {
        return rentStart;
    }

    public void setRentStart(String rentStart) {
        this.rentStart = rentStart;
    }

    public String getRentEnd() {
        return rentEnd;
    }

    public void setRentEnd(String rentEnd) {
        this.rentEnd = rentEnd;
    }

    /**
     * rentContactNo and rentContractNo are two distinct fields with distinct JSON keys; a value
     * set through one is not visible through the other's getter.
     */
    public String getRentContactNo() {
        return rentContactNo;
    }

    public void setRentContactNo(String rentContactNo) {
        this.rentContactNo = rentContactNo;
    }

    public String getRentContactInfo() {
        return rentContactInfo;
    }

    public void setRentContactInfo(String rentContactInfo) {
        this.rentContactInfo = rentContactInfo;
    }

    public String getRentState() {
        return rentState;
    }

    public void setRentState(String rentState) {
        this.rentState = rentState;
    }

    public String getRentSubmitDate() {
        return rentSubmitDate;
    }

    public void setRentSubmitDate(String rentSubmitDate) {
        this.rentSubmitDate = rentSubmitDate;
    }

    public String getRentSubmitEmpId() {
        return rentSubmitEmpId;
    }

    public void setRentSubmitEmpId(String rentSubmitEmpId) {
        this.rentSubmitEmpId = rentSubmitEmpId;
    }

    public String getRentConfirmDate() {
        return rentConfirmDate;
    }

    public void setRentConfirmDate(String rentConfirmDate) {
        this.rentConfirmDate = rentConfirmDate;
    }

    public String getRentFireSubmitDate() {
        return rentFireSubmitDate;
    }

    public void setRentFireSubmitDate(String rentFireSubmitDate) {
        this.rentFireSubmitDate = rentFireSubmitDate;
    }

    public String getRentFireState() {
        return rentFireState;
    }

    public void setRentFireState(String rentFireState) {
        this.rentFireState = rentFireState;
    }

    public String getRentFireSubmitEmpId() {
        return rentFireSubmitEmpId;
    }

    public void setRentFireSubmitEmpId(String rentFireSubmitEmpId) {
        this.rentFireSubmitEmpId = rentFireSubmitEmpId;
    }

    public String getRentResult() {
        return rentResult;
    }

    public void setRentResult(String rentResult) {
        this.rentResult = rentResult;
    }

    public String getRentApplyPrice() {
        return rentApplyPrice;
    }

    public void setRentApplyPrice(String rentApplyPrice) {
        this.rentApplyPrice = rentApplyPrice;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public String getRentFireStart() {
        return rentFireStart;
    }

    public void setRentFireStart(String rentFireStart) {
        this.rentFireStart = rentFireStart;
    }

    /**
     * Text in the ten-thousand-yuan monthly unit from the field's note, so "0.35" means 3,500 yuan
     * a month; it is not converted to or from the double rentPrice.
     */
    public String getHirePrice() {
        return hirePrice;
    }

    public void setHirePrice(String hirePrice) {
        this.hirePrice = hirePrice;
    }

    public String getHireStart() {
        return hireStart;
    }

    public void setHireStart(String hireStart) {
        this.hireStart = hireStart;
    }

    public String getHireEnd() {
        return hireEnd;
    }

    public void setHireEnd(String hireEnd) {
        this.hireEnd = hireEnd;
    }

    public String getSendContactStatus() {
        return sendContactStatus;
    }

    /**
     * Setting the status back to "1" does not clear sendContactErrorMsg, so an earlier message can
     * remain alongside a status that reports a successful send.
     */
    public void setSendContactStatus(String sendContactStatus) {
        this.sendContactStatus = sendContactStatus;
    }

    public String getSendContactErrorMsg() {
        return sendContactErrorMsg;
    }

    public void setSendContactErrorMsg(String sendContactErrorMsg) {
        this.sendContactErrorMsg = sendContactErrorMsg;
    }

    /**
     * Gson reads and writes this under efectiveStartDate, while effectiveEndDate uses its own
     * spelling. So {"efectiveStartDate":"a","effectiveEndDate":"b"} fills both fields, but
     * {"effectiveStartDate":"a"} leaves this one null.
     */
    public String getEffectiveStartDate() {
        return effectiveStartDate;
    }

    public void setEffectiveStartDate(String effectiveStartDate) {
        this.effectiveStartDate = effectiveStartDate;
    }

    /**
     * The annotation repeats the field's own name, so the JSON key stays effectiveEndDate even if
     * the Java field is later renamed.
     */
    public String getEffectiveEndDate() {
        return effectiveEndDate;
    }

    public void setEffectiveEndDate(String effectiveEndDate) {
        this.effectiveEndDate = effectiveEndDate;
    }

    public String getRentContractState() {
        return rentContractState;
    }

    public void setRentContractState(String rentContractState) {
        this.rentContractState = rentContractState;
    }

    /**
     * Separate from rentContactNo and from renewContactNo; none of the contract-number fields are
     * copied between one another here.
     */
    public String getRentContractNo() {
        return rentContractNo;
    }

    public void setRentContractNo(String rentContractNo) {
        this.rentContractNo = rentContractNo;
    }

    public String getRentDate() {
        return rentDate;
    }

    public void setRentDate(String rentDate) {
        this.rentDate = rentDate;
    }

    public String getOperCompanyName() {
        return operCompanyName;
    }

    public void setOperCompanyName(String operCompanyName) {
        this.operCompanyName = operCompanyName;
    }

    public String getStaffCompanyName() {
        return staffCompanyName;
    }

    public void setStaffCompanyName(String staffCompanyName) {
        this.staffCompanyName = staffCompanyName;
    }

    public String getUseStartDate() {
        return useStartDate;
    }

    public void setUseStartDate(String useStartDate) {
        this.useStartDate = useStartDate;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getUserPhoneNumber() {
        return userPhoneNumber;
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getLliableDriverId() {
        return lliableDriverId;
    }

    public void setLliableDriverId(String lliableDriverId) {
        this.lliableDriverId = lliableDriverId;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getCarOwner() {
        return carOwner;
    }

    public void setCarOwner(String carOwner) {
        this.carOwner = carOwner;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCustomInfo() {
        return customInfo;
    }

    /**
     * Stores an opaque string. If it carries nested JSON, Gson still treats it as a plain string
     * and escapes its quotes on output rather than embedding an object.
     */
    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
    }

    public String getVehicleConfigStatus() {
        return vehicleConfigStatus;
    }

    public void setVehicleConfigStatus(String vehicleConfigStatus) {
        this.vehicleConfigStatus = vehicleConfigStatus;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRentCompanyName() {
        return rentCompanyName;
    }

    public void setRentCompanyName(String rentCompanyName) {
        this.rentCompanyName = rentCompanyName;
    }

    /**
     * A String kept beside the double rentPriceMile; nothing in the class applies it to that price
     * or checks that the two are set together.
     */
    public String getRentPriceUnit() {
        return rentPriceUnit;
    }

    public void setRentPriceUnit(String rentPriceUnit) {
        this.rentPriceUnit = rentPriceUnit;
    }

    public String getCertificateCard() {
        return certificateCard;
    }

    public void setCertificateCard(String certificateCard) {
        this.certificateCard = certificateCard;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getRentStartTimeOut() {
        return rentStartTimeOut;
    }

    public void setRentStartTimeOut(String rentStartTimeOut) {
        this.rentStartTimeOut = rentStartTimeOut;
    }

    public String getCarPic() {
        return carPic;
    }

    public void setCarPic(String carPic) {
        this.carPic = carPic;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    /**
     * Like the other is-prefixed fields here, this is a String code rather than a boolean. A JSON
     * true bound by Gson arrives as "true", which matches neither documented code.
     */
    public String getIsFals() {
        return isFals;
    }

    public void setIsFals(String isFals) {
        this.isFals = isFals;
    }


    public String getRentMonth() {
        return rentMonth;
    }

    public void setRentMonth(String rentMonth) {
        this.rentMonth = rentMonth;
    }

    /**
     * Text, so a daily figure such as "123.4" must be parsed before it can be multiplied by a
     * price; the class computes neither mileagePrice nor totalMileagePrice from it.
     */
    public String getTotalMiles() {
        return totalMiles;
    }

    public void setTotalMiles(String totalMiles) {
        this.totalMiles = totalMiles;
    }

    public String getRenewContactNo() {
        return renewContactNo;
    }

    public void setRenewContactNo(String renewContactNo) {
        this.renewContactNo = renewContactNo;
    }

    public String getReContractStatus() {
        return reContractStatus;
    }

    public void setReContractStatus(String reContractStatus) {
        this.reContractStatus = reContractStatus;
    }

    public String getMileageStatus() {
        return mileageStatus;
    }

    public void setMileageStatus(String mileageStatus) {
        this.mileageStatus = mileageStatus;
    }

    public String getMileagePrice() {
        return mileagePrice;
    }

    public void setMileagePrice(String mileagePrice) {
        this.mileagePrice = mileagePrice;
    }

    /**
     * Held independently of mileagePrice and not summed from daily values here. A month of 30 days
     * at "20" a day reads as "600" only if the supplier of the record wrote that total.
     */
    public String getTotalMileagePrice() {
        return totalMileagePrice;
    }

    public void setTotalMileagePrice(String totalMileagePrice) {
        this.totalMileagePrice = totalMileagePrice;
    }

    public String getTripState() {
        return tripState;
    }

    public void setTripState(String tripState) {
        this.tripState = tripState;
    }

    public String getOilConsumptionAmount() {
        return oilConsumptionAmount;
    }

    /**
     * Stores the amount as text with no unit attached; oilWear holds a per-100-km figure in
     * litres, and the two values are not reconciled by this class.
     */
    public void setOilConsumptionAmount(String oilConsumptionAmount) {
        this.oilConsumptionAmount = oilConsumptionAmount;
    }
}
