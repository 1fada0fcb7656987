package com.telneria.xxf.mainTab.superHome.entry;

public class HomeItemsData implements java.io.Serializable {
    private String customerDynamics;
    private String toDayCalendarBeanList;
    private String customerAtlas;
    private String informationStatistics;
    private String statisticalAnalyses;

    public String getCustomerDynamics() {
        return customerDynamics;
    }

    public void setCustomerDynamics(String customerDynamics) {
        this.customerDynamics = customerDynamics;
    }

    public String getToDayCalendarBeanList() {
        return toDayCalendarBeanList;
    }

    public void setToDayCalendarBeanList(String toDayCalendarBeanList) {
        this.toDayCalendarBeanList = toDayCalendarBeanList;
    }

    public String getCustomerAtlas() {
        return customerAtlas;
    }

    public void setCustomerAtlas(String customerAtlas) {
        this.customerAtlas = customerAtlas;
    }

    public String getInformationStatistics() {
        return informationStatistics;
    }

    public void setInformationStatistics(String informationStatistics) {
        this.informationStatistics = informationStatistics;
    }

    public String getStatisticalAnalyses() {
        return statisticalAnalyses;
    }

    public void setStatisticalAnalyses(String statisticalAnalyses) {
        this.statisticalAnalyses = statisticalAnalyses;
    }

    public static class TODAYCALENDARBeanList implements java.io.Serializable {
        private boolean isIsFullDay;
        private String scheduleTimeType;
        private String startTime;
        private String endTime;
        private String scheduleType;
        private String scheduleDesc;
        private String address;

        public boolean isIsFullDay() {
            return isIsFullDay;
        }

        public void setIsFullDay(boolean isIsFullDay) {
            this.isIsFullDay = isIsFullDay;
        }

        public String getScheduleTimeType() {
            return scheduleTimeType;
        }

        public void setScheduleTimeType(String scheduleTimeType) {
            this.scheduleTimeType = scheduleTimeType;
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

        public String getScheduleType() {
            return scheduleType;
        }

        public void setScheduleType(String scheduleType) {
            this.scheduleType = scheduleType;
        }

        public String getScheduleDesc() {
            return scheduleDesc;
        }

        public void setScheduleDesc(String scheduleDesc) {
            this.scheduleDesc = scheduleDesc;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    public static class STATISTICALANALYSESBean implements java.io.Serializable {

        public static class TeamMemberDistributionBean implements java.io.Serializable {
            private String points;
            private String type;

            public String getPoints() {
                return points;
            }

            public void setPoints(String points) {
                this.points = points;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public static class PointsBean implements java.io.Serializable {
                private String latitude;
                private String longitude;
                private String count;

                public String getLatitude() {
                    return latitude;
                }

                public void setLatitude(String latitude) {
                    this.latitude = latitude;
                }

                public String getLongitude() {
                    return longitude;
                }

                public void setLongitude(String longitude) {
                    this.longitude = longitude;
                }

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }
            }
        }

        public static class TeamCountLevelBean implements java.io.Serializable {
            private String subTypeName;
            private String subType;

            public String getSubTypeName() {
                return subTypeName;
            }

            public void setSubTypeName(String subTypeName) {
                this.subTypeName = subTypeName;
            }

            public String getSubType() {
                return subType;
            }

            public void setSubType(String subType) {
                this.subType = subType;
            }
        }

        public static class TYPE_TEAMMEMBER implements java.io.Serializable {
        }

        public static class TYPE_TEAMTRIP implements java.io.Serializable {
        }

        public static class TYPE_TEAMMEMBERDISTRIBUTION implements java.io.Serializable {
        }

        public static class TYPE_TEAMCOUNTLEVEL implements java.io.Serializable {
        }

        public static class TeamCountByTypeBean implements java.io.Serializable {
        }
    }

    public static class BACKLOGBean implements java.io.Serializable {
        private String upper;
        private String lower;

        public String getUpper() {
            return upper;
        }

        public void setUpper(String upper) {
            this.upper = upper;
        }

        public String getLower() {
            return lower;
        }

        public void setLower(String lower) {
            this.lower = lower;
        }

        public static class LowerBean implements java.io.Serializable {
            private String businessName;
            private String pushTime;

            public String getBusinessName() {
                return businessName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public String getPushTime() {
                return pushTime;
            }

            public void setPushTime(String pushTime) {
                this.pushTime = pushTime;
            }
        }
    }
}
