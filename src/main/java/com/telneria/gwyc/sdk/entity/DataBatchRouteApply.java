/*
 * Response model for a batch route application. The data object holds the applicant, company,
 * approval process and status, plus routeDataJson, a JSON string listing the trips. Calling
 * update() on the data object parses that string with Gson into routeList of RouteDataJsonBean.
 * routeList is therefore null until update() runs, setRouteList is called or the JSON itself has a
 * routeList key, and it does not follow later changes to routeDataJson. Each trip carries
 * addresses, times, car details, picture fields and a passenger list. The static getStaffs turns
 * such a passenger list into StaffEntity objects holding a name and a staff id.
 */
package com.telneria.gwyc.sdk.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DataBatchRouteApply extends BaseJsonData {

    private DataBean data;

    /**
     * Null when the response has no data object, so callers check before use.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The applicant's record for one application, with its trips stored as JSON text.
     */
    public static class DataBean {

        private String id;
        private String userId;
        private String userName;
        /**
         * Typed Object, so Gson fills this and position with its own generic values (maps, lists,
         * strings or numbers) according to the JSON shape.
         */
        private Object department;
        private String departmentName;
        private Object position;
        private String positionName;
        private String companyId;
        private String companyName;
        private String employeeId;
        private String processId;
        private String applyStatus;
        /**
         * Raw trip list as a JSON string; routeList is derived from it only when update() is
         * called.
         */
        private String routeDataJson;
        private String createBy;
        private String createTime;
        private String updateBy;
        private String updateTime;
        /**
         * Primitive, so it reads 0 when the JSON has no enable key.
         */
        private int enable;


        /**
         * Filled by Gson only if the response has a routeList key; otherwise it stays null until
         * update() or setRouteList.
         */
        private List<RouteDataJsonBean> routeList;

        // 将 routeDataJson 解析为行程列表
        public void update() {
            // Replaces routeList on every call. The TypeToken keeps the element type, so Gson
            // builds RouteDataJsonBean objects rather than generic maps. A null routeDataJson
            // makes fromJson return null, leaving routeList null, and malformed JSON throws a
            // JsonSyntaxException.
            routeList = new Gson().fromJson(routeDataJson,
                    new TypeToken<List<RouteDataJsonBean>>() {
                    }.getType());
        }

        /**
         * Sets trips directly; routeDataJson is not rewritten to match, so a later update() call
         * overwrites this list.
         */
        public void setRouteList(List<RouteDataJsonBean> routeList) {
            this.routeList = routeList;
        }

        public List<RouteDataJsonBean> getRouteList() {
            return routeList;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public Object getDepartment() {
            return department;
        }

        public void setDepartment(Object department) {
            this.department = department;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public Object getPosition() {
            return position;
        }

        public void setPosition(Object position) {
            this.position = position;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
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

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getProcessId() {
            return processId;
        }

        public void setProcessId(String processId) {
            this.processId = processId;
        }

        public String getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }

        public String getRouteDataJson() {
            return routeDataJson;
        }

        public void setRouteDataJson(String routeDataJson) {
            this.routeDataJson = routeDataJson;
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

        /**
         * One trip as stored in routeDataJson. Gson maps JSON keys to these fields by name, so
         * each field, endAddres included, matches only a key spelled exactly the same way.
         */
        public static class RouteDataJsonBean {

            private String startAddress;
            private String endAddres;
            private String startTime;
            private String endTime;
            private String onCarTime;
            private String offCarTime;
            private String carBrand;
            private String carPurpose;
            /**
             * Riders on this trip; null when the JSON lacks the key, a case getStaffs handles.
             */
            private List<PassengerBean> passenger;
            private String carNumber;
            private String runRoad;
            private String carUseType;
            private String onCarPicture;
            private String offCarPictureBeans;
            private String routeId;
            private String onCarPictures;
            private String offCarPicture;

            public void setOffCarPictureBeans(String offCarPictureBeans) {
                this.offCarPictureBeans = offCarPictureBeans;
            }

            public void setOnCarPictures(String onCarPictures) {
                this.onCarPictures = onCarPictures;
            }

            public String getOffCarPictureBeans() {
                return offCarPictureBeans;
            }

            public String getOnCarPictures() {
                return onCarPictures;
            }

            public String getOnCarTime() {
                return onCarTime;
            }

            public void setOnCarTime(String onCarTime) {
                this.onCarTime = onCarTime;
            }

            public String getCarBrand() {
                return carBrand;
            }

            public void setCarBrand(String carBrand) {
                this.carBrand = carBrand;
            }

            public String getCarPurpose() {
                return carPurpose;
            }

            public void setCarPurpose(String carPurpose) {
                this.carPurpose = carPurpose;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public void setStartAddress(String startAddress) {
                this.startAddress = startAddress;
            }

            public String getOnCarPicture() {
                return onCarPicture;
            }

            public void setOnCarPicture(String onCarPicture) {
                this.onCarPicture = onCarPicture;
            }

            /**
             * Declared among the methods but parsed and stored like any other field of the trip.
             */
            private String carPurposeRemark;

            public String getCarPurposeRemark() {
                return carPurposeRemark;
            }

            public void setCarPurposeRemark(String carPurposeRemark) {
                this.carPurposeRemark = carPurposeRemark;
            }

            public String getRunRoad() {
                return runRoad;
            }

            public void setRunRoad(String runRoad) {
                this.runRoad = runRoad;
            }

            public String getCarUseType() {
                return carUseType;
            }

            /**
             * True only when carUseType is exactly "1"; null or any other value gives false, and
             * calling equals on the constant means a null field cannot throw.
             */
            public boolean isPublicCard() {
                return "1".equals(carUseType);
            }

            public void setCarUseType(String carUseType) {
                this.carUseType = carUseType;
            }

            public String getCarNumber() {
                return carNumber;
            }

            public void setCarNumber(String carNumber) {
                this.carNumber = carNumber;
            }

            public String getEndAddres() {
                return endAddres;
            }

            public void setEndAddres(String endAddres) {
                this.endAddres = endAddres;
            }

            public String getRouteId() {
                return routeId;
            }

            public void setRouteId(String routeId) {
                this.routeId = routeId;
            }

            public String getOffCarPicture() {
                return offCarPicture;
            }

            public void setOffCarPicture(String offCarPicture) {
                this.offCarPicture = offCarPicture;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getOffCarTime() {
                return offCarTime;
            }

            public void setOffCarTime(String offCarTime) {
                this.offCarTime = offCarTime;
            }

            public List<PassengerBean> getPassenger() {
                return passenger;
            }

            /**
             * Static, so it converts whatever list it is given rather than reading this trip's
             * passenger field; callers pass getPassenger() explicitly.
             */
            public static List<StaffEntity> getStaffs(List<PassengerBean> passenger) {
                // Always returns a new list, empty for null input, so callers need no null check
                // on the result.
                List<StaffEntity> list = new ArrayList<>();
                if (passenger == null) {
                    return list;
                }
                // One StaffEntity per passenger in list order, duplicates kept; a null element
                // would throw a NullPointerException at bean.getPassenger().
                for (PassengerBean bean : passenger) {
                    StaffEntity temp = new StaffEntity();
                    // The passenger text becomes the staff name, and passengerId becomes the staff
                    // id.
                    temp.setName(bean.getPassenger());
                    temp.setStaffId(bean.getPassengerId());
                    list.add(temp);
                }
                return list;
            }

            public void setPassenger(List<PassengerBean> passenger) {
                this.passenger = passenger;
            }

            /**
             * One rider as given in the trip JSON: a name and an id.
             */
            public static class PassengerBean {

                private String passenger;
                private String passengerId;

                public String getPassenger() {
                    return passenger;
                }

                public void setPassenger(String passenger) {
                    this.passenger = passenger;
                }

                public String getPassengerId() {
                    return passengerId;
                }

                public void setPassengerId(String passengerId) {
                    this.passengerId = passengerId;
                }
            }

            /**
             * A photo entry with a URL and an integer type.
             */
            public static class OnCarPictureBean {

                /**
                 * Gson fills this only from a JSON key with this exact spelling.
                 */
                private String phtotoUrl;
                private int pictureType;

                public String getPhtotoUrl() {
                    return phtotoUrl;
                }

                public void setPhtotoUrl(String phtotoUrl) {
                    this.phtotoUrl = phtotoUrl;
                }

                public int getPictureType() {
                    return pictureType;
                }

                public void setPictureType(int pictureType) {
                    this.pictureType = pictureType;
                }
            }

            /**
             * Same two fields as OnCarPictureBean, kept as a separate type.
             */
            public static class OffCarPictureBean {

                private String phtotoUrl;
                private int pictureType;

                public String getPhtotoUrl() {
                    return phtotoUrl;
                }

                public void setPhtotoUrl(String phtotoUrl) {
                    this.phtotoUrl = phtotoUrl;
                }

                public int getPictureType() {
                    return pictureType;
                }

                public void setPictureType(int pictureType) {
                    this.pictureType = pictureType;
                }
            }
        }
    }
}
