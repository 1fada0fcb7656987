/*
 * Models a user-info response: a BaseJsonData subclass whose one added field, data, holds a
 * DataBean with the current company, the user profile, the user settings and two lists of
 * EmployeeListBean identities. Most logic concerns picking an identity. getSelectedAccount indexes
 * showEmployeeList with the selectedIndex that app code sets, and on any failure builds a personal
 * account through RoleAppsBean.getPersonAccount. That method reads xqyRealStatus and the user's
 * name back from the same DataBean. Most other members are plain accessors, and status values are
 * kept as strings such as "1", "01" or "02", so every check uses String.equals rather than
 * numbers.
 */
package com.telneria.xqy.models.jsondata.afterlogin;

import com.telneria.signsdk.R;
import com.telneria.xqy.models.jsondata.BaseJsonData;

import java.util.List;

/**
 * data is null until setData runs, so callers must check getData() before reading nested fields.
 */
public class DataUserInfo extends BaseJsonData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One user's state after login. Most fields are plain values, but selectedIndex and the
     * isPersonAccount flags on entries are kept by app code, and getSelectedAccount combines them
     * with showEmployeeList.
     */
    public static class DataBean {

        /**
         * currentCompanyId is independent of selectedIndex: changing the selection does not update
         * it, and setting it does not move the selection.
         */
        private String currentCompanyId;
        private UserInfoBean userInfo;
        private UserSettingBean userSetting;
        /**
         * employeeList and showEmployeeList are separate references. getSelectedAccount reads only
         * showEmployeeList, so an entry that exists only in employeeList can never be returned as
         * the selection.
         */
        private List<EmployeeListBean> employeeList;
        private String currentRoleCode;
        private String phoneNumber;
        // 当前用户能看见的内容
        private List<EmployeeListBean> showEmployeeList;

        // 实名状态 1、01/已认证 02/认证失败
        private String xqyRealStatus;

        // 前端自行设置该值，标识当前选择的身份在 showEmployeeList 中的下标
        private int selectedIndex = 0;

        // 当前选择的身份，取不到时返回个人账号
        public EmployeeListBean getSelectedAccount() {

            // Any exception falls back to the personal account. A null showEmployeeList throws
            // NullPointerException, and an index outside 0..size-1 throws
            // IndexOutOfBoundsException. For example, with size 2 and selectedIndex 2 the
            // synthesized account is returned. A null element at a valid index is returned as
            // null, not replaced.
            try {
                return showEmployeeList.get(selectedIndex);
            } catch (Exception e) {
                // The fallback is built fresh on each call, so two calls return different
                // instances, and edits to one are not kept in this DataBean.
                return EmployeeListBean.RoleAppsBean.getPersonAccount(this);
            }
        }

        /**
         * Returns the stored index even when it is negative or past the end; getSelectedAccount is
         * what shows the entry actually in effect.
         */
        public int getSelectedIndex() {
            return selectedIndex;
        }

        /**
         * No bounds check here. An out-of-range value is only caught later, when
         * getSelectedAccount swaps in the personal account.
         */
        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        public List<EmployeeListBean> getShowEmployeeList() {
            return showEmployeeList;
        }

        /**
         * Replacing the list does not reset selectedIndex, so the old index now points into the
         * new list, or past its end, which falls back to the personal account.
         */
        public void setShowEmployeeList(List<EmployeeListBean> showEmployeeList) {
            this.showEmployeeList = showEmployeeList;
        }

        public String getXqyRealStatus() {
            return xqyRealStatus;
        }

        /**
         * getPersonAccount reads this value, but only when userInfo is also non-null. "1" or "01"
         * gives verify status "2"; "02" gives "3" plus a suffixed name; anything else gives null.
         */
        public void setXqyRealStatus(String xqyRealStatus) {
            this.xqyRealStatus = xqyRealStatus;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getCurrentRoleCode() {
            return currentRoleCode;
        }

        public void setCurrentRoleCode(String currentRoleCode) {
            this.currentRoleCode = currentRoleCode;
        }

        public String getCurrentCompanyId() {
            return currentCompanyId;
        }

        public void setCurrentCompanyId(String currentCompanyId) {
            this.currentCompanyId = currentCompanyId;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public UserSettingBean getUserSetting() {
            return userSetting;
        }

        public void setUserSetting(UserSettingBean userSetting) {
            this.userSetting = userSetting;
        }

        /**
         * Returned as stored; may be null, and nothing here copies it into showEmployeeList.
         */
        public List<EmployeeListBean> getEmployeeList() {
            return employeeList;
        }

        public void setEmployeeList(List<EmployeeListBean> employeeList) {
            this.employeeList = employeeList;
        }

        /**
         * Holder of the user's setting record. Every field is a String, including flags such as
         * enable, facesSign, gesturePassword and type, so callers compare against strings like "1"
         * rather than integers, and an absent flag reads as null rather than 0.
         */
        public static class UserSettingBean {
            /**
             * createBy :
             * createTime :
             * enable : 1
             * facesOrFinger :
             * facesSign : 1
             * gesturePassword : 0
             * id :
             * keyword :
             * remark :
             * updateBy :
             * updateTime :
             * userId : 1
             */

            private String createBy;
            private String createTime;
            private String enable;
            private String facesOrFinger;
            private String facesSign;
            private String gesturePassword;// 0/设置失败 1/设置成功
            private String id;
            private String keyword;
            private String remark;
            private String updateBy;
            private String updateTime;
            private String userId;
            private String gestureLocus; // 手势密码轨迹划线字符串
            private String type; // 是否设置手势密码 0：未设置，1：已设置
            /**
             * Kept apart from gesturePassword and gestureLocus; setting one leaves the others
             * unchanged.
             */
            private String gesturePasswordValue;

            public String getGestureLocus() {
                return gestureLocus;
            }

            public void setGestureLocus(String gestureLocus) {
                this.gestureLocus = gestureLocus;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getGesturePasswordValue() {
                return gesturePasswordValue;
            }

            public void setGesturePasswordValue(String gesturePasswordValue) {
                this.gesturePasswordValue = gesturePasswordValue;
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

            public String getEnable() {
                return enable;
            }

            public void setEnable(String enable) {
                this.enable = enable;
            }

            public String getFacesOrFinger() {
                return facesOrFinger;
            }

            public void setFacesOrFinger(String facesOrFinger) {
                this.facesOrFinger = facesOrFinger;
            }

            public String getFacesSign() {
                return facesSign;
            }

            public void setFacesSign(String facesSign) {
                this.facesSign = facesSign;
            }

            public String getGesturePassword() {
                return gesturePassword;
            }

            public void setGesturePassword(String gesturePassword) {
                this.gesturePassword = gesturePassword;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getKeyword() {
                return keyword;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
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

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        /**
         * Profile and verification record of the user. isRealName is the only derived member;
         * every other member returns or stores its field unchanged, and all values, including
         * dates and flags, are strings.
         */
        public static class UserInfoBean {

            private String activeFlag;// 启用标志 1:用户激活，0：未激活
            private String activeTime;
            private String address;
            private String birthday;

            private String educationStatus;
            // 身份证号
            private String idNo;
            private String idTpe;
            // 身份认证状态 0/未认证 1/初审 2/复审 3/认证通过
            private String identityStatus;
            private String livingMatchStatus;
            private String livingMatchTime;
            private String livingMatchUrl;
            private String mobileNumber;
            private String name;
            private String nationCode;
            private String ocrMatchStatus;
            private String ocrMatchTime;
            private String openId;
            private String politicalStatus;
            private String registerTime;
            // 性别 1/男 0 /女
            private String sex;
            private String threeMatchStatus;
            // 三要素认证时间
            private String threeMatchTime;
            private String twoMatchStatus;
            private String twoMatchTime;
            private String userId;
            // 用户头像 url
            private String userLogo;
            // 视频认证状态
            private String videoMatchStatus;
            // 视频认证时间
            private String videoMatchTime;
            // 视频认证地址
            private String videoMatchUrl;
            // 是否实名认证 1:已经实名认证，0：未实名
            private String xqyRealName;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getOpenId() {
                return openId;
            }

            public void setOpenId(String openId) {
                this.openId = openId;
            }

            // 是否已经实名认证
            public boolean isRealName() {
                // Only the exact string "1" counts, so null, "01", " 1" or "true" all give false;
                // putting the literal first keeps a null value from throwing. This reads
                // xqyRealName on this bean, not DataBean.xqyRealStatus, which getPersonAccount
                // checks and where "01" is also accepted.
                if ("1".equals(getXqyRealName()))
                    return true;
                return false;
            }

            public String getXqyRealName() {
                return xqyRealName;
            }

            public void setXqyRealName(String xqyRealName) {
                this.xqyRealName = xqyRealName;
            }

            public String getIdentityStatus() {
                return identityStatus;
            }

            public void setIdentityStatus(String identityStatus) {
                this.identityStatus = identityStatus;
            }

            public String getActiveFlag() {
                return activeFlag;
            }

            public void setActiveFlag(String activeFlag) {
                this.activeFlag = activeFlag;
            }

            public String getActiveTime() {
                return activeTime;
            }

            public void setActiveTime(String activeTime) {
                this.activeTime = activeTime;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getEducationStatus() {
                return educationStatus;
            }

            public void setEducationStatus(String educationStatus) {
                this.educationStatus = educationStatus;
            }

            public String getIdNo() {
                return idNo;
            }

            public void setIdNo(String idNo) {
                this.idNo = idNo;
            }

            public String getIdTpe() {
                return idTpe;
            }

            public void setIdTpe(String idTpe) {
                this.idTpe = idTpe;
            }

            public String getLivingMatchStatus() {
                return livingMatchStatus;
            }

            public void setLivingMatchStatus(String livingMatchStatus) {
                this.livingMatchStatus = livingMatchStatus;
            }

            public String getLivingMatchTime() {
                return livingMatchTime;
            }

            public void setLivingMatchTime(String livingMatchTime) {
                this.livingMatchTime = livingMatchTime;
            }

            public String getLivingMatchUrl() {
                return livingMatchUrl;
            }

            public void setLivingMatchUrl(String livingMatchUrl) {
                this.livingMatchUrl = livingMatchUrl;
            }

            public String getMobileNumber() {
                return mobileNumber;
            }

            public void setMobileNumber(String mobileNumber) {
                this.mobileNumber = mobileNumber;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNationCode() {
                return nationCode;
            }

            public void setNationCode(String nationCode) {
                this.nationCode = nationCode;
            }

            public String getOcrMatchStatus() {
                return ocrMatchStatus;
            }

            public void setOcrMatchStatus(String ocrMatchStatus) {
                this.ocrMatchStatus = ocrMatchStatus;
            }

            public String getOcrMatchTime() {
                return ocrMatchTime;
            }

            public void setOcrMatchTime(String ocrMatchTime) {
                this.ocrMatchTime = ocrMatchTime;
            }

            public String getPoliticalStatus() {
                return politicalStatus;
            }

            public void setPoliticalStatus(String politicalStatus) {
                this.politicalStatus = politicalStatus;
            }

            public String getRegisterTime() {
                return registerTime;
            }

            public void setRegisterTime(String registerTime) {
                this.registerTime = registerTime;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getThreeMatchStatus() {
                return threeMatchStatus;
            }

            public void setThreeMatchStatus(String threeMatchStatus) {
                this.threeMatchStatus = threeMatchStatus;
            }

            public String getThreeMatchTime() {
                return threeMatchTime;
            }

            public void setThreeMatchTime(String threeMatchTime) {
                this.threeMatchTime = threeMatchTime;
            }

            public String getTwoMatchStatus() {
                return twoMatchStatus;
            }

            public void setTwoMatchStatus(String twoMatchStatus) {
                this.twoMatchStatus = twoMatchStatus;
            }

            public String getTwoMatchTime() {
                return twoMatchTime;
            }

            public void setTwoMatchTime(String twoMatchTime) {
                this.twoMatchTime = twoMatchTime;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserLogo() {
                return userLogo;
            }

            public void setUserLogo(String userLogo) {
                this.userLogo = userLogo;
            }

            public String getVideoMatchStatus() {
                return videoMatchStatus;
            }

            public void setVideoMatchStatus(String videoMatchStatus) {
                this.videoMatchStatus = videoMatchStatus;
            }

            public String getVideoMatchTime() {
                return videoMatchTime;
            }

            public void setVideoMatchTime(String videoMatchTime) {
                this.videoMatchTime = videoMatchTime;
            }

            public String getVideoMatchUrl() {
                return videoMatchUrl;
            }

            public void setVideoMatchUrl(String videoMatchUrl) {
                this.videoMatchUrl = videoMatchUrl;
            }
        }

        /**
         * One entry of employeeList or showEmployeeList. getPersonAccount also builds one to stand
         * for the personal account, with companyId "0" and isPersonAccount true. Fields come from
         * the response except isPersonAccount, which stays false unless app code sets it.
         */
        public static class EmployeeListBean {
            private String label;// 用户App显示的公司
            private String checkRole;//审核角色 1、普通用户，仅报备多点地址 2、商家，可以自主审核多点地址 3、管理员，可以审核企业下所有用户的多点地址 ,还对应了集团身份职位
            private String companyId;
            private String companyName;
            private String entryDate;
            private String id;
            // 身份证号
            private String idNo;
            // 身份证加密
            private String idNoEncode;
            // 集团身份认证状态 0/未认证 1/初审 2/复审 3/认证通过 4/认证失败，身份证不通过 5/三要素不通过 6/人脸识别不通过
            private String identityStatus;
            private String userId;
            private String userName;

            // 本地状态Icon
            private int localStateIcon;

            // 是否是个人账号，前端自行设置
            private boolean isPersonAccount;

            /**
             * For synthesized personal accounts getPersonAccount sets this to "2", "3" or null;
             * for other entries it holds whatever was assigned.
             */
            private String verifyStatus;
            private String issue;
            private String legal;

            public String getLegal() {
                return legal;
            }

            public void setLegal(String legal) {
                this.legal = legal;
            }

            public int getLocalStateIcon() {
                // Derived from isPersonAccount on each call, so it follows setPersonAccount at
                // once. true gives R.mipmap.xqy_icon_real_name and false gives
                // R.mipmap.xqy_icon_real_name_blue; a list entry left at the default false
                // therefore gets the _blue one.
                return isPersonAccount ? R.mipmap.xqy_icon_real_name : R.mipmap.xqy_icon_real_name_blue;
            }

            public String getIssue() {
                return issue;
            }

            public void setIssue(String issue) {
                this.issue = issue;
            }

            public String getVerifyStatus() {
                return verifyStatus;
            }

            public void setVerifyStatus(String verifyStatus) {
                this.verifyStatus = verifyStatus;
            }


            public boolean isPersonAccount() {
                return isPersonAccount;
            }

            /**
             * Drives getLocalStateIcon. It is separate from RoleAppsBean.isPersonAccount, which
             * setCompanyInfo takes from its own argument rather than from this flag.
             */
            public void setPersonAccount(boolean personAccount) {
                isPersonAccount = personAccount;
            }

            public String getCheckRole() {
                return checkRole;
            }

            public void setCheckRole(String checkRole) {
                this.checkRole = checkRole;
            }

            /**
             * Typed Object, unlike the neighbouring fields, so any value is kept as assigned and
             * callers must check its runtime type before using it; the same holds for
             * firstLoginTime.
             */
            private Object activeTime;

            public Object getActiveTime() {
                return activeTime;
            }

            public void setActiveTime(Object activeTime) {
                this.activeTime = activeTime;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            /**
             * defaultCompany and isDefaultCompany are independent fields; setting one does not
             * change or check the other.
             */
            private String defaultCompany;

            public String getDefaultCompany() {
                return defaultCompany;
            }

            public void setDefaultCompany(String defaultCompany) {
                this.defaultCompany = defaultCompany;
            }

            // 部门名
            private String deptName;

            public String getDeptName() {
                return deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            private String employeeCode;

            public String getEmployeeCode() {
                return employeeCode;
            }

            public void setEmployeeCode(String employeeCode) {
                this.employeeCode = employeeCode;
            }

            private String enployeeNikeName;

            public String getEnployeeNikeName() {
                return enployeeNikeName;
            }

            public void setEnployeeNikeName(String enployeeNikeName) {
                this.enployeeNikeName = enployeeNikeName;
            }

            public String getEntryDate() {
                return entryDate;
            }

            public void setEntryDate(String entryDate) {
                this.entryDate = entryDate;
            }

            /**
             * Same rule as activeTime: stored as Object and returned as-is, including null.
             */
            private Object firstLoginTime;

            public Object getFirstLoginTime() {
                return firstLoginTime;
            }

            public void setFirstLoginTime(Object firstLoginTime) {
                this.firstLoginTime = firstLoginTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIdNo() {
                return idNo;
            }

            public void setIdNo(String idNo) {
                this.idNo = idNo;
            }

            public String getIdNoEncode() {
                return idNoEncode;
            }

            public void setIdNoEncode(String idNoEncode) {
                this.idNoEncode = idNoEncode;
            }

            public String getIdentityStatus() {
                return identityStatus;
            }

            public void setIdentityStatus(String identityStatus) {
                this.identityStatus = identityStatus;
            }

            /**
             * Separate from defaultCompany; no member here derives one from the other.
             */
            private String isDefaultCompany;

            public String getIsDefaultCompany() {
                return isDefaultCompany;
            }

            public void setIsDefaultCompany(String isDefaultCompany) {
                this.isDefaultCompany = isDefaultCompany;
            }

            private String jobName;

            public String getJobName() {
                return jobName;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }

            private String jobStatus;

            public String getJobStatus() {
                return jobStatus;
            }

            public void setJobStatus(String jobStatus) {
                this.jobStatus = jobStatus;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            /**
             * mobile, mobileEncode, mobileNumber and telNumber are four separate fields with no
             * conversion between them; setting one leaves the rest as they were.
             */
            private String mobile;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            private String mobileEncode;

            public String getMobileEncode() {
                return mobileEncode;
            }

            public void setMobileEncode(String mobileEncode) {
                this.mobileEncode = mobileEncode;
            }

            private String mobileNumber;

            public String getMobileNumber() {
                return mobileNumber;
            }

            public void setMobileNumber(String mobileNumber) {
                this.mobileNumber = mobileNumber;
            }

            private String positionName;

            public String getPositionName() {
                return positionName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            private String telNumber;

            public String getTelNumber() {
                return telNumber;
            }

            public void setTelNumber(String telNumber) {
                this.telNumber = telNumber;
            }

            /**
             * Stored as given; no member in this class reads it, unlike verifyStatus, which
             * getPersonAccount fills.
             */
            private String threeMatchStatus;

            public String getThreeMatchStatus() {
                return threeMatchStatus;
            }

            public void setThreeMatchStatus(String threeMatchStatus) {
                this.threeMatchStatus = threeMatchStatus;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Null until setRoleApps runs; nothing in this class fills it, including
             * getPersonAccount.
             */
            private List<RoleAppsBean> roleApps;

            public List<RoleAppsBean> getRoleApps() {
                return roleApps;
            }

            public void setRoleApps(List<RoleAppsBean> roleApps) {
                this.roleApps = roleApps;
            }

            /**
             * Every setter here is private except setRoleName, and Java lets private members of a
             * nested class be reached only within DataUserInfo. So code outside DataUserInfo fills
             * companyName, companyId, checkRole and isPersonAccount only through setCompanyInfo,
             * and roleCode has no non-private setter. The static getPersonAccount lives here but
             * returns an EmployeeListBean, not a RoleAppsBean.
             */
            public static class RoleAppsBean {
                // 具体账户详情
                private String companyName;
                private String companyId;
                private String roleCode;
                private String checkRole;
                private boolean isPersonAccount;

                private String roleName;// {“00”:"普通用户”},{“01”:"审核用户”,"02":"系统管理员”},

                /**
                 * Copies companyName, companyId and checkRole from the given entry and stores the
                 * flag passed in, not employeeListBean.isPersonAccount(). A null entry leaves
                 * every field, including isPersonAccount, untouched, so the call does nothing
                 * rather than throwing. roleCode and roleName are never touched.
                 */
                public void setCompanyInfo(EmployeeListBean employeeListBean, boolean isPersonAccount) {
                    if (employeeListBean != null) {
                        this.companyName = employeeListBean.getCompanyName();
                        this.companyId = employeeListBean.getCompanyId();
                        this.checkRole = employeeListBean.getCheckRole();
                        this.isPersonAccount = isPersonAccount;
                    }
                }

                /**
                 * Builds a fresh EmployeeListBean for the personal account from dataBean alone; a
                 * null dataBean is allowed and leads to the last branch. Apart from companyId,
                 * isPersonAccount, verifyStatus and companyName, every field of the result keeps
                 * its default, such as null userId and roleApps.
                 */
                public static EmployeeListBean getPersonAccount(DataBean dataBean) {

                    EmployeeListBean personAccount = new EmployeeListBean();
                    personAccount.setCompanyId("0");
                    personAccount.setPersonAccount(true);

                    String xqyRealStatus = null;
                    String userName = null;
                    // xqyRealStatus comes from dataBean itself, yet it is read only when userInfo
                    // is non-null too. With a null userInfo, a "01" status is ignored and
                    // verifyStatus ends up null.
                    if (dataBean != null && dataBean.getUserInfo() != null) {
                        xqyRealStatus = dataBean.getXqyRealStatus();
                        userName = dataBean.getUserInfo().getName();
                    }
                    // 根据实名状态设置认证状态
                    if ("1".equals(xqyRealStatus) || "01".equals(xqyRealStatus)) {
                        // 个人账户不需要进一步认证
                        personAccount.setVerifyStatus("2");
                        // Example: status "01" with user name "A" gives verifyStatus "2" and
                        // companyName "A".
                        personAccount.setCompanyName(userName);
                    } else if ("02".equals(xqyRealStatus)) {
                        personAccount.setVerifyStatus("3");
                        // Status "02" with name "A" gives verifyStatus "3" and companyName
                        // "A(认证失败)". String concatenation turns a null userName into "null(认证失败)".
                        personAccount.setCompanyName(userName + "(认证失败)");
                    } else {
                        // Every other status, including null, "0" or "03", leaves verifyStatus
                        // null, and companyName is just userName, which may itself be null.
                        personAccount.setVerifyStatus(null);
                        personAccount.setCompanyName(userName);
                    }

                    return personAccount;
                }

                public String getCheckRole() {
                    return checkRole;
                }

                /**
                 * Private, so only code inside DataUserInfo can call it; elsewhere checkRole
                 * changes only through setCompanyInfo.
                 */
                private void setCheckRole(String checkRole) {
                    this.checkRole = checkRole;
                }

                public boolean isPersonAccount() {
                    return isPersonAccount;
                }

                private void setPersonAccount(boolean personAccount) {
                    isPersonAccount = personAccount;
                }

                public String getCompanyName() {
                    return companyName;
                }

                private void setCompanyName(String companyName) {
                    this.companyName = companyName;
                }

                public String getCompanyId() {
                    return companyId;
                }

                private void setCompanyId(String companyId) {
                    this.companyId = companyId;
                }

                public String getRoleCode() {
                    return roleCode;
                }

                private void setRoleCode(String roleCode) {
                    this.roleCode = roleCode;
                }

                public String getRoleName() {
                    return roleName;
                }

                /**
                 * The only public setter in RoleAppsBean. roleName takes any string, with no check
                 * against the codes noted on the field.
                 */
                public void setRoleName(String roleName) {
                    this.roleName = roleName;
                }


            }

        }
    }
}
